/*
 * Wraps OrderRefinementFactory so a Kotlin test can get the options screen's router. Navigation
 * goes to the given events service, and every refined item the screen reports is appended to the
 * caller's list, which the test then reads.
 */
package com.lanroren.android.root.loggedin.home.venues.venuemenu.orderrefinement;

import android.view.ViewGroup;

import com.brivobex.data.menu.entity.RefinedMenuItem;
import com.uber.rib.core.ViewRouter;

import java.util.List;

import events.AndroidEventsService;

/**
 * Builds the item options screen as the order builds it. The screen's classes are internal to the
 * app's module, which a Kotlin test can't name; Java sees them.
 */
final class RefinementScreen {
  private RefinementScreen() {
  }

  static ViewRouter<?, ?> open(AndroidEventsService events, ViewGroup parent, RefinedMenuItem item,
      List<RefinedMenuItem> added) {
    return new OrderRefinementFactory(new OrderRefinementFactory.Dependencies() {
      @Override
      public AndroidEventsService getNavigator() {
        return events;
      }

      @Override
      public OrderRefinementInteractor.Listener getListener() {
        return new OrderRefinementInteractor.Listener() {
          // Ignored: these tests read only the refined item.
          @Override
          public void onItemIdSelected(String itemId) {
          }

          @Override
          public void onItemRefined(RefinedMenuItem refined) {
            added.add(refined);
          }
        };
      }
    }).createRouter(parent, item, false);
  }
}
