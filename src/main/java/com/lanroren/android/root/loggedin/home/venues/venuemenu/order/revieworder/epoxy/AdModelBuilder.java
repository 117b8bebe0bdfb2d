/*
 * Declares chainable setters for an ad model: visibility, alpha, numeric ids, the AdEntity and a
 * Consumer callback, each returning the builder.
 */
package com.lanroren.android.root.loggedin.home.venues.venuemenu.order.revieworder.epoxy;

import com.brivobex.data.ads.entity.AdEntity;

import callbacks.Consumer;

public interface AdModelBuilder {
  AdModelBuilder setVisible(boolean visible);

  AdModelBuilder setAlpha(float alpha);

  AdModelBuilder id(Number... numbers);

  AdModelBuilder setAd(AdEntity adEntity);

  AdModelBuilder setAdCallback(Consumer callback);
}
