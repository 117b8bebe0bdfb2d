/*
 * Chainable setup for the current user's party row. It covers a key, the UserEntity, whether the
 * user has an order, whether the row is expanded, and the add and expand callbacks, with each call
 * returning the builder.
 */
package com.lanroren.android.root.loggedin.home.venues.venuemenu.order.revieworder.epoxy;

import functions.VoidAction;
import androidx.annotation.Nullable;

import com.brivobex.data.user.entity.UserEntity;

public interface OrderPartyCurrentUserEpoxyModelBuilder {

  OrderPartyCurrentUserEpoxyModelBuilder setKey(@Nullable CharSequence key);

  OrderPartyCurrentUserEpoxyModelBuilder setUser(UserEntity user);

  OrderPartyCurrentUserEpoxyModelBuilder userHasOrder(boolean userHasOrder);

  OrderPartyCurrentUserEpoxyModelBuilder expanded(boolean expanded);

  OrderPartyCurrentUserEpoxyModelBuilder setAddListener(VoidAction addListener);

  OrderPartyCurrentUserEpoxyModelBuilder setExpandListener(VoidAction expandListener);
}
