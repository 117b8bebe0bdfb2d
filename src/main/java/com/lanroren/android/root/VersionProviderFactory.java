/*
 * Dagger factory that supplies RootComponent.RootModule's VersionProvider; it needs no
 * dependencies, so create returns one shared factory from a lazy holder.
 */
package com.lanroren.android.root;

import dagger.internal.Preconditions;

import com.brivobex.remote.config.VersionProvider;
import dagger.internal.Factory;

public final class VersionProviderFactory implements Factory {

    public static VersionProviderFactory create() {
        return InstanceHolder.INSTANCE;
    }

    public static VersionProvider provideVersionProvider() {
        // Evaluated on every get call with no caching here; a null result raises
        // NullPointerException instead of being returned.
        return (VersionProvider) Preconditions.checkNotNullFromProvides(
                RootComponent.RootModule.provideVersionProvider());
    }

    @Override
    public VersionProvider get() {
        return provideVersionProvider();
    }

    private static final class InstanceHolder {
        private static final VersionProviderFactory INSTANCE = new VersionProviderFactory();
    }
}
