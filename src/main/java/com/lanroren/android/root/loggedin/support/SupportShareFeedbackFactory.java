package com.lanroren.android.root.loggedin.support;

import com.lanroren.android.root.loggedin.sharefeedback.ShareFeedbackInteractor;

import javax.inject.Provider;

/**
 * Adapts a SupportInteractor into a ShareFeedbackViewModelFactory using the support module.
 */
public final class SupportShareFeedbackFactory implements V6.b_2<ShareFeedbackInteractor.ShareFeedbackViewModelFactory> {
  private final Provider<SupportInteractor> interactorProvider;

  public SupportShareFeedbackFactory(Provider<SupportInteractor> interactorProvider) {
    this.interactorProvider = interactorProvider;
  }

  public static SupportShareFeedbackFactory create(
      Provider<SupportInteractor> interactorProvider) {
    return new SupportShareFeedbackFactory(interactorProvider);
  }

  /**
   * Asks the module for the factory built from this interactor and passes it through V6.d_2.e.
   */
  public static ShareFeedbackInteractor.ShareFeedbackViewModelFactory provideShareFeedbackViewModelFactory(
      SupportInteractor interactor) {
    return V6.d_2.e(SupportBuilder.SupportModule.provideShareFeedbackViewModelFactory(interactor));
  }

  @Override
  public ShareFeedbackInteractor.ShareFeedbackViewModelFactory get() {
    return provideShareFeedbackViewModelFactory(interactorProvider.get());
  }
}
