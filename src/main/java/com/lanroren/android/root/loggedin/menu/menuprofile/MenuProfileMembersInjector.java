/*
 * Static setters that write dependencies directly into MenuProfileInteractor's fields, one field
 * per method; the menu profile component calls them during injection. Each assigns its argument as
 * given, with no null check, so the caller must validate values first. A later call overwrites the
 * earlier value.
 */
package com.lanroren.android.root.loggedin.menu.menuprofile;

import com.google.firebase.analytics.FirebaseAnalytics;

import dagger.MembersInjector;
import login.LoginRequestStream;
import userstatus.UserStatusStream;

/**
 * Abstract and holding only static methods, so it is never instantiated.
 */
public abstract class MenuProfileMembersInjector implements MembersInjector<MenuProfileInteractor> {
    public static void injectState(MenuProfileInteractor instance, MenuProfileInteractor.Presenter state) {
        instance.presenter = state;
    }

    public static void injectApiClient(MenuProfileInteractor instance, UserStatusStream userStatusStream) {
        instance.userStatusStream = userStatusStream;
    }

    public static void injectNavigator(MenuProfileInteractor instance, MenuProfileInteractor.Listener navigator) {
        instance.listener = navigator;
    }

    public static void injectAnalytics(MenuProfileInteractor instance, FirebaseAnalytics analytics) {
        instance.analytics = analytics;
    }

    public static void injectTracker(MenuProfileInteractor instance, LoginRequestStream loginRequestStream) {
        instance.loginRequestStream = loginRequestStream;
    }
}
