/*
 * Declares chainable setters for a credit row model: a payment-required flag, an Adjustment used
 * as the balance, a CharSequence key as the model id, a Consumer callback and an
 * OrderReviewEntity.
 */
package com.lanroren.android.root.loggedin.home.venues.venuemenu.order.revieworder.epoxy;

import com.brivobex.data.order.model.Adjustment;
import com.brivobex.data.order.model.OrderReviewEntity;

import callbacks.Consumer;

/**
 * Every method returns the builder itself so calls can be chained.
 */
public interface CreditModelBuilder {

    CreditModelBuilder paymentRequired(boolean required);

    CreditModelBuilder balance(Adjustment balance);

    /**
     * @param key Defines the unique ID for this model.
     */
    CreditModelBuilder key(CharSequence key);

    CreditModelBuilder callback(Consumer callback);

    CreditModelBuilder review(OrderReviewEntity review);
}
