/*
 * Static setters that each write one field of an OrderRefinementInteractor directly, overwriting
 * any earlier value. No checks happen here, so a null argument is stored as given. The
 * order-refinement component calls all five during injection, with values from its builder inputs
 * and dependencies.
 */
package com.lanroren.android.root.loggedin.home.venues.venuemenu.orderrefinement;

import events.AndroidEventsService;

import com.brivobex.data.menu.entity.RefinedMenuItem;

import dagger.MembersInjector;

import javax.inject.Named;

public abstract class OrderRefinementMembersInjector implements MembersInjector<OrderRefinementInteractor> {
    /**
     * Writes the events-service field.
     */
    public static void setTracker(OrderRefinementInteractor orderRefinementInteractor, AndroidEventsService androidEventsService) {
        orderRefinementInteractor.androidEventsService = androidEventsService;
    }

    @Named(value="isForUpdate")
    public static void setForUpdate(OrderRefinementInteractor orderRefinementInteractor, boolean isForUpdate) {
        orderRefinementInteractor.isForUpdate = isForUpdate;
    }

    /**
     * Writes the listener field.
     */
    public static void setFactory(OrderRefinementInteractor orderRefinementInteractor, OrderRefinementInteractor.Listener listener) {
        orderRefinementInteractor.listener = listener;
    }

    public static void setItem(OrderRefinementInteractor orderRefinementInteractor, RefinedMenuItem item) {
        orderRefinementInteractor.menuItem = item;
    }

    public static void setPresenter(OrderRefinementInteractor orderRefinementInteractor, OrderRefinementInteractor.Presenter presenter) {
        orderRefinementInteractor.presenter = presenter;
    }
}
