package com.lanroren.android.di;

import V6.d_2;

import com.brivobex.remote.ClientIdInterceptor;

public final class ClientIdInterceptorFactory implements V6.b_2 {

    /**
     * Delegates to NetworkModule, passing the result through V6.d_2.e before the cast.
     */
    public static ClientIdInterceptor provideClientIdInterceptor() {
        return (ClientIdInterceptor) d_2.e(NetworkModule.provideClientIdInterceptor());
    }

    public static ClientIdInterceptorFactory create() {
        // Every call returns the one shared instance.
        return InstanceHolder.INSTANCE;
    }

    @Override
    public ClientIdInterceptor get() {
        return provideClientIdInterceptor();
    }

    private static final class InstanceHolder {
        private static final ClientIdInterceptorFactory INSTANCE = new ClientIdInterceptorFactory();
    }
}
