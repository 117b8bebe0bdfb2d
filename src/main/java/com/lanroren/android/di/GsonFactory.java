/*
 * Dagger factory that exposes AppModule's Gson; the factory is a lazy singleton, and get adds no
 * caching of its own.
 */
package com.lanroren.android.di;

import com.google.gson.Gson;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class GsonFactory implements Factory {
    public static GsonFactory create() {
        return InstanceHolder.INSTANCE;
    }

    public static Gson provideGson() {
        // Result of AppModule.provideGson, passed through Preconditions.checkNotNullFromProvides.
        return (Gson) Preconditions.checkNotNullFromProvides(AppModule.provideGson());
    }

    @Override
    public Gson get() {
        // Each call runs AppModule.provideGson again; a null result throws NullPointerException in
        // the precondition check instead of being returned.
        return provideGson();
    }

    private static final class InstanceHolder {
        private static final GsonFactory INSTANCE = new GsonFactory();

    }
}
