package com.lanroren.android.di;

import V6.d_2;

import okhttp3.logging.HttpLoggingInterceptor;

public final class HttpLoggingInterceptorFactory implements V6.b_2 {

    /**
     * Every call returns the same instance, created lazily by the holder class.
     */
    public static HttpLoggingInterceptorFactory create() {
        return InstanceHolder.INSTANCE;
    }

    public static HttpLoggingInterceptor provideLoggingInterceptor() {
        // Takes no arguments, so any configuration of the logging interceptor lives in
        // NetworkModule.
        return (HttpLoggingInterceptor) d_2.e(
                NetworkModule.provideHttpLoggingInterceptor());
    }

    @Override
    public HttpLoggingInterceptor get() {
        return provideLoggingInterceptor();
    }

    private static final class InstanceHolder {
        private static final HttpLoggingInterceptorFactory INSTANCE = new HttpLoggingInterceptorFactory();

    }
}
