/*
 * Static setters write injected values into LoggedInInteractor's fields one at a time.
 * ComponentImpl.injectInteractorFields calls them on an existing interactor, passing values owned
 * by the parent and instances from its cached providers. The setters assign directly: they do no
 * null checks of their own and overwrite any earlier value, so null checks happen in the caller.
 */
package com.lanroren.android.root.loggedin;

import android.content.Context;

import app.state.StateRelay;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.brivobex.data.user.UserRepository;

import dagger.MembersInjector;

import orders.RefreshOrdersStream;
import scheduler.SchedulerProvider;
import userstatus.MutableUserStatusStream;
import verification.MobileVerificationRequestStream;

import javax.inject.Named;

/**
 * Abstract and not instantiated here; callers use only its static methods.
 */
public abstract class LoggedInInjector implements MembersInjector<LoggedInInteractor> {

    /**
     * Each setter writes the field directly, which requires that field to be non-private and
     * reachable from this package; tightening a field's access breaks this class.
     */
    public static void setContext(final LoggedInInteractor instance,
                                  final Context context) {
        instance.context = context;
    }

    public static void setAnalytics(final LoggedInInteractor instance,
                                    final FirebaseAnalytics firebaseAnalytics) {
        instance.firebaseAnalytics = firebaseAnalytics;
    }

    @Named("isFromMainScreen")
    public static void setFromMainScreen(final LoggedInInteractor instance,
                                         final boolean isFromMainScreen) {
        instance.isFromMainScreen = isFromMainScreen;
    }

    /**
     * Stores a LoggedInInteractor.VerificationListener in the interactor's listener field;
     * ComponentImpl supplies the parent's getInteractorDependency() here.
     */
    public static void setRouterListener(final LoggedInInteractor instance,
                                         final LoggedInInteractor.VerificationListener listener) {
        instance.listener = listener;
    }

    public static void setPresenter(final LoggedInInteractor instance,
                                    final MobileVerificationRequestStream mobileVerificationRequestStream) {
        instance.mobileVerificationRequestStream = mobileVerificationRequestStream;
    }

    public static void setSessionProvider(final LoggedInInteractor instance,
                                          final MutableUserStatusStream mutableUserStatusStream) {
        instance.mutableUserStatusStream = mutableUserStatusStream;
    }

    public static void setInteractorListener(
            final LoggedInInteractor instance,
            final LoggedInInteractor.LoggedInPresenter presenter) {
        instance.presenter = presenter;
    }

    public static void setNavigator(final LoggedInInteractor instance,
                                    final RefreshOrdersStream refreshOrdersStream) {
        instance.refreshOrdersStream = refreshOrdersStream;
    }

    /**
     * Stores the StateRelay that the component obtains from the parent's getHomeDependency().
     */
    public static void setMenuHandler(final LoggedInInteractor instance, final StateRelay refreshUserStream) {
        instance.refreshUserStream = refreshUserStream;
    }

    public static void setWalletListener(final LoggedInInteractor instance,
                                         final SchedulerProvider schedulerProvider) {
        instance.schedulerProvider = schedulerProvider;
    }

    @Named("shouldVerifyMobile")
    public static void setShouldVerifyMobile(final LoggedInInteractor instance,
                                             final boolean shouldVerifyMobile) {
        instance.shouldVerifyMobile = shouldVerifyMobile;
    }

    public static void setUserRepository(final LoggedInInteractor instance,
                                         final UserRepository userRepository) {
        instance.userRepository = userRepository;
    }
}
