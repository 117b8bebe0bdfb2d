/*
 * Produces the ShareFeedbackRouter from providers of the component, view and interactor. It
 * delegates to ShareFeedbackModule.provideRouter and rejects a null result with a
 * NullPointerException.
 */
package com.lanroren.android.root.loggedin.sharefeedback;

import javax.inject.Provider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ShareFeedbackPresenterFactory implements Factory<ShareFeedbackRouter> {
  /**
   * Hands back the owning component, which the module receives along with the view and interactor.
   */
  private final Provider<ShareFeedbackBuilder.ShareFeedbackComponent> componentProvider;

  private final Provider<ShareFeedbackView> viewProvider;

  private final Provider<ShareFeedbackInteractor> interactorProvider;

  public ShareFeedbackPresenterFactory(
      Provider<ShareFeedbackBuilder.ShareFeedbackComponent> componentProvider,
      Provider<ShareFeedbackView> viewProvider, Provider<ShareFeedbackInteractor> interactorProvider) {
    this.componentProvider = componentProvider;
    this.viewProvider = viewProvider;
    this.interactorProvider = interactorProvider;
  }

  public static ShareFeedbackPresenterFactory create(
      Provider<ShareFeedbackBuilder.ShareFeedbackComponent> componentProvider,
      Provider<ShareFeedbackView> viewProvider,
      Provider<ShareFeedbackInteractor> interactorProvider) {
    return new ShareFeedbackPresenterFactory(componentProvider, viewProvider, interactorProvider);
  }

  /**
   * Static form used without providers. It passes the module's router through Preconditions.checkNotNullFromProvides.
   */
  public static ShareFeedbackRouter provideRouter(ShareFeedbackBuilder.ShareFeedbackComponent component,
      ShareFeedbackView view, ShareFeedbackInteractor interactor) {
    return Preconditions.checkNotNullFromProvides(ShareFeedbackBuilder.ShareFeedbackModule.provideRouter(component, view, interactor));
  }

  @Override
  public ShareFeedbackRouter get() {
    // All three providers are read on each call, in the order component, view, interactor, and
    // nothing is cached here; the component's DoubleCheck wrapper is what makes router() return a
    // single instance.
    return provideRouter(componentProvider.get(), viewProvider.get(), interactorProvider.get());
  }
}
