/*
 * Chained setters for a payments-list ad model: single-ad layout, edge margin values, ad listener,
 * fill flag, ad entity and aspect ratio.
 */
package com.lanroren.android.root.loggedin.payments.epoxy;

import callbacks.Consumer;

import com.brivobex.data.ads.entity.AdEntity;

public interface PaymentAdModelBuilder {
  PaymentAdModelBuilder setAdSingle(boolean adSingle);

  PaymentAdModelBuilder setEdgeMargin(Number... edgeMargin);

  PaymentAdModelBuilder setAdListener(Consumer adListener);

  PaymentAdModelBuilder setFilled(boolean filled);

  PaymentAdModelBuilder setAd(AdEntity ad);

  PaymentAdModelBuilder setAspectRatio(float aspectRatio);
}
