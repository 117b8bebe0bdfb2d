/*
 * Declares the review-order screen contract. It adds alert, clearing and dismissal calls to the
 * delivery-address view, plus showReviewOrder and a static helper that nulls its arguments by bit
 * mask.
 */
package com.lanroren.android.root.loggedin.home.venues.venuemenu.order.revieworder;

import com.brivobex.data.deliveryaddress.entity.DeliveryAddressEntity;
import com.brivobex.data.order.model.OrderEntity;

import common.AddDeliveryAddressView2;

public interface ReviewOrderView2 extends AddDeliveryAddressView2 {

  // Default-argument helper: every bit set in mask replaces the matching argument with null.
  static void showReviewOrderWithDefaults(ReviewOrderView2 view, String total,
      DeliveryAddressEntity deliveryAddress, OrderEntity order, int mask, Object marker) {
    // Any non-null marker is rejected before the view is touched, so callers must pass null.
    if (marker != null) {
      throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: showReviewOrder");
    }
    // Bits 1, 2 and 4 null out total, deliveryAddress and order in turn; for example, mask 5 calls
    // showReviewOrder(null, deliveryAddress, null).
    view.showReviewOrder((mask & 1) != 0 ? null : total, (mask & 2) != 0 ? null : deliveryAddress,
        (mask & 4) != 0 ? null : order);
  }

  void showFavouritesAlert();

  void clearOrderReview();

  void dismiss();

  void clearOrderParty();

  void showReviewOrder(String total, DeliveryAddressEntity deliveryAddress,
      OrderEntity order);
}
