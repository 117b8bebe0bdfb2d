/*
 * Declares the chained setters of the fee summary row; each returns the builder so that the calls
 * can be strung together, and FeesEpoxyModel.orderReview and its companions in the Kotlin
 * extensions forward to them.
 */
package com.lanroren.android.root.loggedin.home.venues.venuemenu.order.revieworder.epoxy;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.brivobex.data.order.model.Adjustment;
import com.brivobex.data.order.model.OrderReviewEntity;

import callbacks.Consumer;

/**
 * Chained setters of the fee summary row: the review it sums up, the service fee, whether the tax
 * line shows, and the fee info callback.
 */
public interface FeesEpoxyModelBuilder {

    FeesEpoxyModelBuilder id(long id);

    FeesEpoxyModelBuilder setKey(@Nullable CharSequence key);

    /**
     * The Consumer is raw, with no type argument; the Kotlin extension supplies a
     * Consumer<Adjustment>.
     */
    FeesEpoxyModelBuilder setCallback(@NonNull Consumer listener);

    FeesEpoxyModelBuilder setOrderReview(@NonNull OrderReviewEntity orderReview);

    FeesEpoxyModelBuilder serviceFee(Adjustment serviceFee);

    FeesEpoxyModelBuilder setPaymentRequired(boolean shouldShowTax);
}
