package com.lanroren.android.root;

import V6.d_2;

import com.brivobex.remote.config.VersionProvider;

public final class VersionProviderFactory implements V6.b_2 {

    /**
     * Every call returns the same shared instance.
     */
    public static VersionProviderFactory create() {
        return InstanceHolder.INSTANCE;
    }

    public static VersionProvider provideVersionProvider() {
        // Takes no input, so the version data comes wholly from RootModule.provideVersionProvider.
        return (VersionProvider) d_2.e(
                RootBuilder.RootModule.provideVersionProvider());
    }

    @Override
    public VersionProvider get() {
        return provideVersionProvider();
    }

    private static final class InstanceHolder {
        private static final VersionProviderFactory INSTANCE = new VersionProviderFactory();
    }
}
