/*
 * Dagger factory that builds the review-order listener from the order interactor via
 * OrderBuilder.OrderProviders.provideReviewOrder, looking the interactor up on each get().
 */
package com.lanroren.android.root.loggedin.home.venues.venuemenu.order;

import com.lanroren.android.root.loggedin.home.venues.venuemenu.order.revieworder.ReviewOrderFragment;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ReviewOrderFactory implements Factory<ReviewOrderFragment.ReviewOrderListener> {
  private final Provider<OrderInteractor> fragmentProvider;

  public ReviewOrderFactory(Provider<OrderInteractor> fragmentProvider) {
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  public ReviewOrderFragment.ReviewOrderListener get() {
    return provideReviewOrder(fragmentProvider.get());
  }

  public static ReviewOrderFactory create(
      Provider<OrderInteractor> fragmentProvider) {
    return new ReviewOrderFactory(fragmentProvider);
  }

  /**
   * Throws NullPointerException when the provider method returns null; DaggerOrderComponent wraps
   * the factory in DoubleCheck, so revieworderPresenter() sees one listener.
   */
  public static ReviewOrderFragment.ReviewOrderListener provideReviewOrder(OrderInteractor fragment) {
    return Preconditions.checkNotNullFromProvides(OrderBuilder.OrderProviders.provideReviewOrder(fragment));
  }
}
