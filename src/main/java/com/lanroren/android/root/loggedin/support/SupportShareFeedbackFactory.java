/*
 * Supplies a ShareFeedbackInteractor.ShareFeedbackListener for the support component by passing
 * the SupportInteractor to SupportModule.provideShareFeedbackListener and rejecting a null result.
 */
package com.lanroren.android.root.loggedin.support;

import com.lanroren.android.root.loggedin.sharefeedback.ShareFeedbackInteractor;

import javax.inject.Provider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SupportShareFeedbackFactory implements Factory<ShareFeedbackInteractor.ShareFeedbackListener> {
  /**
   * In DaggerSupportComponent this returns the interactor given to the builder.
   */
  private final Provider<SupportInteractor> interactorProvider;

  public SupportShareFeedbackFactory(Provider<SupportInteractor> interactorProvider) {
    this.interactorProvider = interactorProvider;
  }

  public static SupportShareFeedbackFactory create(
      Provider<SupportInteractor> interactorProvider) {
    return new SupportShareFeedbackFactory(interactorProvider);
  }

  /**
   * Asks the module for the factory built from this interactor and passes it through Preconditions.checkNotNullFromProvides.
   */
  public static ShareFeedbackInteractor.ShareFeedbackListener provideShareFeedbackViewModelFactory(
      SupportInteractor interactor) {
    return Preconditions.checkNotNullFromProvides(SupportBuilder.SupportModule.provideShareFeedbackListener(interactor));
  }

  @Override
  public ShareFeedbackInteractor.ShareFeedbackListener get() {
    // Builds through the module on every call; the component wraps this factory in DoubleCheck, so
    // interactorListener() returns one listener.
    return provideShareFeedbackViewModelFactory(interactorProvider.get());
  }
}
