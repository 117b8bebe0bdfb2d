/*
 * Dagger factory that obtains SharedPreferences for a Context through RootComponent.RootModule,
 * taking the Context from its provider on each get call.
 */
package com.lanroren.android.root;

import dagger.internal.Preconditions;

import android.content.Context;
import android.content.SharedPreferences;

import javax.inject.Provider;
import dagger.internal.Factory;

public final class SharedPreferencesFactory implements Factory {

    private final Provider<Context> contextProvider;

    public SharedPreferencesFactory(Provider<Context> contextProvider) {
        this.contextProvider = contextProvider;
    }

    public static SharedPreferencesFactory create(Provider<Context> contextProvider) {
        // Each call creates a separate factory around the given Context provider.
        return new SharedPreferencesFactory(contextProvider);
    }

    public static SharedPreferences provideSharedPreferences(
            Context context) {
        // checkNotNullFromProvides turns a null preferences result into a NullPointerException, so
        // get never returns null.
        return (SharedPreferences) Preconditions.checkNotNullFromProvides(
                RootComponent.RootModule.provideSharedPreferences(context));
    }

    @Override
    public SharedPreferences get() {
        return provideSharedPreferences(contextProvider.get());
    }
}
