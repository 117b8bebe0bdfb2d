/*
 * Static setters that write an events service and a reward dialog straight into a
 * FreeCoffeeInteractor's fields during component injection. Values are stored exactly as given,
 * with no checks.
 */
package app.orderstatus.inject;

import events.AndroidEventsService;
import app.coffee.reward.CoffeeRewardDialog;

import dagger.MembersInjector;

public abstract class OrderStatusActivityMembersInjector implements MembersInjector<FreeCoffeeInteractor> {

    public static void injectPresenter(FreeCoffeeInteractor instance, AndroidEventsService presenter) {
        instance.androidEventsService = presenter;
    }

    public static void injectRouter(FreeCoffeeInteractor instance, CoffeeRewardDialog router) {
        instance.freeCoffeeDialog = router;
    }
}
