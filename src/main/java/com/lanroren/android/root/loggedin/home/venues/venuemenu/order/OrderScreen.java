/*
 * Contract the order screen implements: review, show an order or a menu item, set a dine-in number
 * and show the order party.
 */
package com.lanroren.android.root.loggedin.home.venues.venuemenu.order;

import com.brivobex.data.menu.entity.MenuItem;
import com.brivobex.data.order.model.OrderEntity;

public interface OrderScreen {

  // Default-argument bridge: bit 0 of the mask replaces the title with null.
  static void reviewOrder$default(OrderScreen screen, String title, int mask, Object handler) {
    if (handler != null) {
      throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: reviewOrder");
    }
    // For example, mask 1 or 3 yields reviewOrder(null), while mask 0 or 2 forwards title
    // unchanged.
    screen.reviewOrder((mask & 1) != 0 ? null : title);
  }

  void reviewOrder(String title);

  void showOrder(OrderEntity response);

  void showMenuItem(MenuItem item);

  void setDineInNumber(String serverDownError);

  void showOrderParty(boolean processing);
}
