package com.lanroren.android.di;

import com.google.gson.d_2;

public final class GsonFactory implements V6.b_2 {
    /**
     * Every call returns the same shared instance.
     */
    public static GsonFactory create() {
        return InstanceHolder.INSTANCE;
    }

    public static d_2 provideGson() {
        // Result of AppModule.provideGson, passed through V6.d_2.e.
        return (d_2) V6.d_2.e(AppModule.provideGson());
    }

    @Override
    public d_2 get() {
        return provideGson();
    }

    private static final class InstanceHolder {
        private static final GsonFactory INSTANCE = new GsonFactory();

    }
}
