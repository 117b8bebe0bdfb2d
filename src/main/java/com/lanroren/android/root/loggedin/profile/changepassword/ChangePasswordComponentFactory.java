/*
 * Hand-builds the change-password screen's graph in Dagger's generated style. Its builder gathers
 * a ChangePasswordScreen, a ChangePasswordView and a ChangePasswordDependencies parent, and
 * build() creates the component only when all three were set. The component lazily produces one
 * ChangePasswordRouter through ChangePasswordPresenterFactory from itself, the view and the
 * screen. inject() fills a ChangePasswordScreen's fields with the view and four objects read from
 * the parent via ChangePasswordMembersInjector.
 */
package com.lanroren.android.root.loggedin.profile.changepassword;

import com.uber.rib.core.Interactor;
import com.uber.rib.core.Interactor_MembersInjector;

import com.lanroren.android.root.loggedin.profile.changepassword.ChangePasswordBuilder.ChangePasswordComponent;
import com.lanroren.android.root.loggedin.profile.changepassword.ChangePasswordBuilder.ChangePasswordComponent.Builder;
import com.lanroren.android.root.loggedin.profile.changepassword.ChangePasswordBuilder.ChangePasswordDependencies;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ChangePasswordComponentFactory {
  private ChangePasswordComponentFactory() {
  }

  public static Builder builder() {
    return new ChangePasswordComponentBuilder();
  }

  /**
   * The three setters can be called in any order, and a repeat overwrites the earlier value. A
   * null argument fails with NullPointerException at the moment it is passed in.
   */
  private static final class ChangePasswordComponentBuilder implements Builder {
    private ChangePasswordScreen target;

    private ChangePasswordView changePasswordView;

    private ChangePasswordDependencies parentComponent;

    @Override
    public ChangePasswordComponent build() {
      // Missing inputs raise IllegalStateException, checked screen first, then view, then
      // dependencies.
      Preconditions.checkBuilderRequirement(target, ChangePasswordScreen.class);
      Preconditions.checkBuilderRequirement(changePasswordView, ChangePasswordView.class);
      Preconditions.checkBuilderRequirement(parentComponent, ChangePasswordDependencies.class);
      return new ChangePasswordComponentImpl(parentComponent, target, changePasswordView);
    }

    @Override
    public ChangePasswordComponentBuilder screen(ChangePasswordScreen target) {
      this.target = Preconditions.checkNotNull(target);
      return this;
    }

    @Override
    public ChangePasswordComponentBuilder dependencies(
        ChangePasswordDependencies parentComponent) {
      this.parentComponent = Preconditions.checkNotNull(parentComponent);
      return this;
    }

    @Override
    public ChangePasswordComponentBuilder view(ChangePasswordView changePasswordView) {
      this.changePasswordView = Preconditions.checkNotNull(changePasswordView);
      return this;
    }
  }

  private static final class ChangePasswordComponentImpl implements ChangePasswordComponent {
    private final ChangePasswordDependencies parentComponent;

    /**
     * Set by the field initializer before the constructor body runs, so initialize already sees it
     * non-null.
     */
    private final ChangePasswordComponentImpl changePasswordComponentImpl = this;

    private Provider<ChangePasswordView> changePasswordViewInstanceProvider;

    private Provider<ChangePasswordView> changePasswordViewProvider;

    private Provider<ChangePasswordComponent> changePasswordComponentProvider;

    private Provider<ChangePasswordScreen> changePasswordScreenProvider;

    private Provider<ChangePasswordRouter> changePasswordRouterProvider;

    private ChangePasswordComponentImpl(ChangePasswordDependencies parentComponent,
        ChangePasswordScreen target, ChangePasswordView changePasswordView) {

      this.parentComponent = parentComponent;
      initialize(parentComponent, target, changePasswordView);
    }

    private void initialize(final ChangePasswordDependencies parentComponent,
        final ChangePasswordScreen target, final ChangePasswordView changePasswordView) {
      this.changePasswordViewInstanceProvider = InstanceFactory.create(changePasswordView);
      // The view also serves as the screen's presenter.
      this.changePasswordViewProvider = DoubleCheck.provider(changePasswordViewInstanceProvider);
      this.changePasswordComponentProvider = InstanceFactory.create(changePasswordComponentImpl);
      this.changePasswordScreenProvider = InstanceFactory.create(target);
      // DoubleCheck runs the factory once. The first router() call builds the ChangePasswordRouter
      // and later calls return that instance.
      this.changePasswordRouterProvider = DoubleCheck.provider(ChangePasswordPresenterFactory.create(changePasswordComponentProvider, changePasswordViewInstanceProvider, changePasswordScreenProvider));
    }

    @Override
    public ChangePasswordRouter router() {
      return changePasswordRouterProvider.get();
    }

    public void injectChangePassword(ChangePasswordScreen changePasswordScreen) {
      injectChangePasswordScreen(changePasswordScreen);
    }

    @Override
    public void inject(Interactor changePasswordScreen) {
      // Throws ClassCastException for any Interactor other than a ChangePasswordScreen.
      injectChangePassword((ChangePasswordScreen) changePasswordScreen);
    }

    /**
     * Sets fields in this order and reads the parent's methods on every call. A null from any of
     * them throws NullPointerException after the earlier fields were already written.
     */
    private ChangePasswordScreen injectChangePasswordScreen(ChangePasswordScreen instance) {
      // The view is written twice, into the RIBs Interactor base presenter and into the screen's
      // own presenter field.
      Interactor_MembersInjector.injectPresenter(instance, changePasswordViewProvider.get());
      ChangePasswordMembersInjector.injectPresenter(instance, changePasswordViewProvider.get());
      ChangePasswordMembersInjector.injectNavigator(instance, Preconditions.checkNotNullFromComponent(parentComponent.androidEventsService()));
      // changePasswordListener() goes into the listener field via injectViewModel, and
      // schedulerProvider() goes in via injectAnalytics.
      ChangePasswordMembersInjector.injectViewModel(instance, Preconditions.checkNotNullFromComponent(parentComponent.changePasswordListener()));
      ChangePasswordMembersInjector.injectAnalytics(instance, Preconditions.checkNotNullFromComponent(parentComponent.schedulerProvider()));
      ChangePasswordMembersInjector.injectUserRepository(instance, Preconditions.checkNotNullFromComponent(parentComponent.userRepository()));
      return instance;
    }
  }
}
