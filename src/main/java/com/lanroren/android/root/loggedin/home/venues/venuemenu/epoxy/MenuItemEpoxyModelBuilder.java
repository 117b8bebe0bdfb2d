/*
 * Lists the chainable setters for a menu item row: the menu item, a loyalty promotion, ids and a
 * click consumer. MenuItemModel implements each one and returns itself.
 */
package com.lanroren.android.root.loggedin.home.venues.venuemenu.epoxy;

import callbacks.Consumer;

import com.brivobex.data.menu.entity.MenuItem;
import com.brivobex.data.venue.entity.LoyaltyPromotionEntity;

public interface MenuItemEpoxyModelBuilder {
    MenuItemEpoxyModelBuilder setPromotion(LoyaltyPromotionEntity paramLoyaltyPromotionEntity);

    MenuItemEpoxyModelBuilder setMenuItem(MenuItem paramMenuItem);

    MenuItemEpoxyModelBuilder setIds(Number... paramVarArgs);

    MenuItemEpoxyModelBuilder setClickListener(Consumer paramValueAction);
}
