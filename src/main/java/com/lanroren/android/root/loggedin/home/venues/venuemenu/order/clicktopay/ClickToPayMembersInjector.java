/*
 * Static setters that the ClickToPay component calls to fill a ClickToPayFragment's fields after
 * the fragment exists. Each writes its argument straight into the field with no checks, so any
 * null check happens in the caller, and the fields must be reachable from this package.
 */
package com.lanroren.android.root.loggedin.home.venues.venuemenu.order.clicktopay;

import android.content.Context;

import config.ConfigStream;

import dagger.MembersInjector;

import events.AndroidEventsService;

import scheduler.SchedulerProvider;

public abstract class ClickToPayMembersInjector implements MembersInjector<ClickToPayFragment> {
    public static void injectMetrics(ClickToPayFragment instance, AndroidEventsService metrics) {
        instance.metrics = metrics;
    }

    public static void injectPreferences(ClickToPayFragment instance, ConfigStream preferences) {
        instance.preferences = preferences;
    }

    public static void injectContext(ClickToPayFragment instance, Context context) {
        instance.context = context;
    }

    public static void injectNavigator(ClickToPayFragment instance, ClickToPayFragment.ClickToPayNavigator navigator) {
        instance.navigator = navigator;
    }

    public static void injectPresenter(ClickToPayFragment instance, ClickToPayFragment.ClickToPayPresenter presenter) {
        instance.presenter = presenter;
    }

    /**
     * The field called repository holds a SchedulerProvider, so go by the type, not the name.
     */
    public static void injectRepository(ClickToPayFragment instance, SchedulerProvider repository) {
        instance.repository = repository;
    }

    /**
     * The component passes its builder's token here; token is the only builder input that is never
     * null-checked, so venueId may end up null.
     */
    public static void injectVenueId(ClickToPayFragment instance, String venueId) {
        instance.venueId = venueId;
    }
}
