package com.lanroren.android.root;

import V6.d_2;

import android.content.Context;
import android.content.SharedPreferences;

import javax.inject.Provider;

public final class SharedPreferencesFactory implements V6.b_2 {

    private final Provider<Context> contextProvider;

    public SharedPreferencesFactory(Provider<Context> contextProvider) {
        this.contextProvider = contextProvider;
    }

    public static SharedPreferencesFactory create(Provider<Context> contextProvider) {
        return new SharedPreferencesFactory(contextProvider);
    }

    /**
     * Delegates to RootModule.provideSharedPreferences, which picks the preferences file.
     */
    public static SharedPreferences provideSharedPreferences(
            Context context) {
        return (SharedPreferences) d_2.e(
                RootBuilder.RootModule.provideSharedPreferences(context));
    }

    @Override
    public SharedPreferences get() {
        // Resolves the context on every call.
        return provideSharedPreferences(contextProvider.get());
    }
}
