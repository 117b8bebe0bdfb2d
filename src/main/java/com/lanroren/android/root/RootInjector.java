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
 * from this package. The setter names often differ from the field they set, for example
 * setRootPresenter stores androidEventsService and setEventTracker stores mutableUserStatusStream;
 * go by the body, not the name.
 */
public abstract class RootInjector implements MembersInjector<RootInteractor> {
    public static void setOrderStatusListener(RootInteractor instance, OrderStatusInteractor orderStatusListener) {
        instance.activeOrderManager = orderStatusListener;
    }

    /**
     * Despite its name, this stores the events service and not the presenter; the presenter goes
     * through setRootListener.
     */
    public static void setRootPresenter(RootInteractor instance, AndroidEventsService androidEventsService) {
        instance.androidEventsService = androidEventsService;
    }

    public static void setConfigRepository(RootInteractor instance, ConfigRepository configRepository) {
        instance.configRepository = configRepository;
    }

    public static void setContext(RootInteractor instance, Context context) {
        instance.context = context;
    }

    public static void setOrderStatusPresenter(RootInteractor instance, OrderPartyInteractor orderStatusPresenter) {
        instance.groupOrderManager = orderStatusPresenter;
    }

    public static void setAuthenticator(RootInteractor instance, BrivoBexAuthenticator authenticator) {
        instance.brivoBexAuthenticator = authenticator;
    }

    /**
     * This sets loginRequestStream, not a session tracker field.
     */
    public static void setSessionTracker(RootInteractor instance, LoginRequestStream loginRequestStream) {
        instance.loginRequestStream = loginRequestStream;
    }

    /**
     * This stores the logout stream.
     */
    public static void setSettings(RootInteractor instance, LogoutStream logoutStream) {
        instance.logoutStream = logoutStream;
    }

    /**
     * This stores the config stream in mutableConfigStream.
     */
    public static void setDeepLinkHandler(RootInteractor instance, MutableConfigStream mutableConfigStream) {
        instance.mutableConfigStream = mutableConfigStream;
    }

    public static void setEventTracker(RootInteractor instance, MutableUserStatusStream mutableUserStatusStream) {
        instance.mutableUserStatusStream = mutableUserStatusStream;
    }

    /**
     * This is where the presenter field is actually assigned.
     */
    public static void setRootListener(RootInteractor instance, RootInteractor.RootPresenter rootPresenter) {
        instance.presenter = rootPresenter;
    }

    /**
     * This stores the Airship dependencies.
     */
    public static void setLoggedInListener(RootInteractor instance, AirshipDependencies airshipDependencies) {
        instance.pushTokenStream = airshipDependencies;
    }

    /**
     * This stores the StateRelay.
     */
    public static void setNetworkState(RootInteractor instance, StateRelay stateRelay) {
        instance.refreshUserStream = stateRelay;
    }

    public static void setDispatchers(RootInteractor instance, SchedulerProvider schedulerProvider) {
        instance.schedulerProvider = schedulerProvider;
    }

    public static void setSharedPreferences(RootInteractor instance, SharedPreferences sharedPreferences) {
        instance.sharedPref = sharedPreferences;
    }

    public static void setUserRepository(RootInteractor instance, UserRepository userRepository) {
        instance.userRepository = userRepository;
    }
}
