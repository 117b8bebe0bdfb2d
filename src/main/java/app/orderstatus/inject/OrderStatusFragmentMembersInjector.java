/*
 * Static setters that each write one injected value into one field of an OrderPartyInteractor. The
 * order-party component calls them after resolving the values. The method names do not match the
 * fields: injectImageLoader sets groupOrderDialog, injectRouter sets groupOrderManager and
 * injectPresenter sets activeOrderManager, so read each body before renaming. Values are stored as
 * given, without checks.
 */
package app.orderstatus.inject;

import android.content.Context;

import com.lanroren.android.root.loggedin.home.venues.venuemenu.order.orderstatus.OrderStatusInteractor;
import com.lanroren.android.util.views.EmojiDialog;

import events.AndroidEventsService;
import dagger.MembersInjector;

public abstract class OrderStatusFragmentMembersInjector implements MembersInjector<OrderPartyInteractor> {

    public static void injectPresenter(OrderPartyInteractor instance, OrderStatusInteractor presenter) {
        instance.activeOrderManager = presenter;
    }

    public static void injectAnalytics(OrderPartyInteractor instance, AndroidEventsService analytics) {
        instance.androidEventsService = analytics;
    }

    public static void injectContext(OrderPartyInteractor instance, Context context) {
        instance.context = context;
    }

    public static void injectImageLoader(OrderPartyInteractor instance, EmojiDialog imageLoader) {
        instance.groupOrderDialog = imageLoader;
    }

    public static void injectRouter(OrderPartyInteractor instance, com.lanroren.android.root.loggedin.home.venues.venuemenu.order.orderstatus.OrderPartyInteractor router) {
        instance.groupOrderManager = router;
    }
}
