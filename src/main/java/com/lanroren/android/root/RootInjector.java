/*
 * Static setters that write each dependency straight into a RootInteractor field. The component's
 * injection method calls them one after another, after the base presenter injection. No setter
 * checks for null or for an earlier value, so a later call simply overwrites the field.
 */
package com.lanroren.android.root;

import android.content.Context;
import android.content.SharedPreferences;

import app.state.StateRelay;
import com.lanroren.android.root.loggedin.home.venues.venuemenu.order.orderstatus.OrderPartyInteractor;
import com.lanroren.android.root.loggedin.home.venues.venuemenu.order.orderstatus.OrderStatusInteractor;
import com.brivobex.authentication.BrivoBexAuthenticator;
import com.brivobex.data.config.ConfigRepository;
import com.brivobex.data.user.UserRepository;

import scheduler.SchedulerProvider;
import events.AndroidEventsService;
import userstatus.MutableUserStatusStream;
import logout.LogoutStream;
import app.config.data.MutableConfigStream;
import login.LoginRequestStream;
import airship.AirshipDependencies;

import dagger.MembersInjector;

/**
 * Static setters write directly to RootInteractor fields, which therefore have to be reachable
 * from this package.
 */
public abstract class RootInjector implements MembersInjector<RootInteractor> {
    /**
     * The order-status interactor is stored in the activeOrderManager field.
     */
    public static void setActiveOrderManager(RootInteractor instance, OrderStatusInteractor activeOrderManager) {
        instance.activeOrderManager = activeOrderManager;
    }

    public static void setAndroidEventsService(RootInteractor instance, AndroidEventsService androidEventsService) {
        instance.androidEventsService = androidEventsService;
    }

    public static void setConfigRepository(RootInteractor instance, ConfigRepository configRepository) {
        instance.configRepository = configRepository;
    }

    public static void setContext(RootInteractor instance, Context context) {
        instance.context = context;
    }

    /**
     * The order-party interactor is stored in the groupOrderManager field.
     */
    public static void setGroupOrderManager(RootInteractor instance, OrderPartyInteractor groupOrderManager) {
        instance.groupOrderManager = groupOrderManager;
    }

    /**
     * Writes the brivoBexAuthenticator field, whose name differs from the setter's.
     */
    public static void setAuthenticator(RootInteractor instance, BrivoBexAuthenticator authenticator) {
        instance.brivoBexAuthenticator = authenticator;
    }

    public static void setLoginRequestStream(RootInteractor instance, LoginRequestStream loginRequestStream) {
        instance.loginRequestStream = loginRequestStream;
    }

    public static void setLogoutStream(RootInteractor instance, LogoutStream logoutStream) {
        instance.logoutStream = logoutStream;
    }

    public static void setMutableConfigStream(RootInteractor instance, MutableConfigStream mutableConfigStream) {
        instance.mutableConfigStream = mutableConfigStream;
    }

    public static void setMutableUserStatusStream(RootInteractor instance, MutableUserStatusStream mutableUserStatusStream) {
        instance.mutableUserStatusStream = mutableUserStatusStream;
    }

    /**
     * Writes the presenter field declared on RootInteractor, separately from the base Interactor
     * presenter set through Interactor_MembersInjector; the component passes the same object to
     * both.
     */
    public static void setPresenter(RootInteractor instance, RootInteractor.RootPresenter rootPresenter) {
        instance.presenter = rootPresenter;
    }

    /**
     * The AirshipDependencies value is stored in the pushTokenStream field.
     */
    public static void setPushTokenStream(RootInteractor instance, AirshipDependencies airshipDependencies) {
        instance.pushTokenStream = airshipDependencies;
    }

    /**
     * The StateRelay is stored in the refreshUserStream field.
     */
    public static void setRefreshUserStream(RootInteractor instance, StateRelay stateRelay) {
        instance.refreshUserStream = stateRelay;
    }

    public static void setSchedulerProvider(RootInteractor instance, SchedulerProvider schedulerProvider) {
        instance.schedulerProvider = schedulerProvider;
    }

    public static void setSharedPreferences(RootInteractor instance, SharedPreferences sharedPreferences) {
        // The target field is named sharedPref.
        instance.sharedPref = sharedPreferences;
    }

    public static void setUserRepository(RootInteractor instance, UserRepository userRepository) {
        instance.userRepository = userRepository;
    }
}
