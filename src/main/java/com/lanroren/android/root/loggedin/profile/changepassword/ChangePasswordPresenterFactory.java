/*
 * Adapts ChangePasswordModule.provideChangePasswordRouter to Dagger's Factory interface. Each
 * get() fetches the component, view and screen from their providers and asks the module for a
 * ChangePasswordRouter. No caching happens here; ChangePasswordComponentFactory wraps it in
 * DoubleCheck.
 */
package com.lanroren.android.root.loggedin.profile.changepassword;

import com.lanroren.android.root.loggedin.profile.changepassword.ChangePasswordBuilder.ChangePasswordComponent;
import com.lanroren.android.root.loggedin.profile.changepassword.ChangePasswordBuilder.ChangePasswordModule;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ChangePasswordPresenterFactory implements Factory<ChangePasswordRouter> {
  private final Provider<ChangePasswordComponent> componentProvider;

  private final Provider<ChangePasswordView> viewProvider;

  private final Provider<ChangePasswordScreen> dependencyProvider;

  public ChangePasswordPresenterFactory(Provider<ChangePasswordComponent> componentProvider,
      Provider<ChangePasswordView> viewProvider,
      Provider<ChangePasswordScreen> dependencyProvider) {
    this.componentProvider = componentProvider;
    this.viewProvider = viewProvider;
    this.dependencyProvider = dependencyProvider;
  }

  /**
   * Same as the constructor; the component calls this static form.
   */
  public static ChangePasswordPresenterFactory create(
      Provider<ChangePasswordComponent> componentProvider,
      Provider<ChangePasswordView> viewProvider,
      Provider<ChangePasswordScreen> dependencyProvider) {
    return new ChangePasswordPresenterFactory(componentProvider, viewProvider, dependencyProvider);
  }

  /**
   * Rejects a null router from the module with NullPointerException via checkNotNullFromProvides.
   */
  public static ChangePasswordRouter provideChangePasswordPresenter(ChangePasswordComponent component,
      ChangePasswordView view, ChangePasswordScreen dependency) {
    return Preconditions.checkNotNullFromProvides(ChangePasswordModule.provideChangePasswordRouter(component, view, dependency));
  }

  @Override
  public ChangePasswordRouter get() {
    // Resolves all three providers on every call, so an unwrapped factory builds a new router each
    // time.
    return provideChangePasswordPresenter(componentProvider.get(), viewProvider.get(), dependencyProvider.get());
  }
}
