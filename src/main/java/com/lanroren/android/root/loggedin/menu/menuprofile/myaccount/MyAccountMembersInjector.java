/*
 * Static setters that each write one dependency into a MyAccountInteractor field; the My Account
 * component calls them during injection. None checks for null, so the component checks parent
 * values before calling them. A repeated call overwrites the previous value. injectInteractor
 * stores the presenter streams, and injectViewModel stores the back listener.
 */
package com.lanroren.android.root.loggedin.menu.menuprofile.myaccount;

import android.content.Context;

import com.google.firebase.analytics.FirebaseAnalytics;

import dagger.MembersInjector;
import events.AndroidEventsService;
import app.state.StateRelay;
import userstatus.MutableUserStatusStream;

/**
 * Abstract with only static members, so it is never instantiated itself.
 */
public abstract class MyAccountMembersInjector implements MembersInjector<MyAccountInteractor> {
    public static void injectAppState(MyAccountInteractor instance, AndroidEventsService androidEvents) {
        instance.androidEventsService = androidEvents;
    }

    public static void injectContext(MyAccountInteractor instance, Context context) {
        instance.context = context;
    }

    public static void injectAnalytics(MyAccountInteractor instance, FirebaseAnalytics firebaseAnalytics) {
        instance.firebaseAnalytics = firebaseAnalytics;
    }

    public static void injectViewModel(MyAccountInteractor instance, MyAccountInteractor.MyAccountBackListener listener) {
        instance.listener = listener;
    }

    public static void injectInteractor(MyAccountInteractor instance, MyAccountInteractor.MyAccountStreams presenter) {
        instance.presenter = presenter;
    }

    public static void injectLocalStore(MyAccountInteractor instance, StateRelay refreshUserStream) {
        instance.refreshUserStream = refreshUserStream;
    }

    public static void injectUserSession(MyAccountInteractor instance, MutableUserStatusStream userStatusStream) {
        instance.userStatusStream = userStatusStream;
    }
}
