/*
 * Dagger factory that supplies NetworkModule's HTTP logging interceptor through a single shared
 * factory instance that is created lazily.
 */
package com.lanroren.android.di;

import dagger.internal.Preconditions;

import okhttp3.logging.HttpLoggingInterceptor;
import dagger.internal.Factory;

public final class HttpLoggingInterceptorFactory implements Factory {

    public static HttpLoggingInterceptorFactory create() {
        return InstanceHolder.INSTANCE;
    }

    public static HttpLoggingInterceptor provideLoggingInterceptor() {
        // checkNotNullFromProvides throws NullPointerException if the module returns null, so
        // callers never receive a null interceptor from this method or from get.
        return (HttpLoggingInterceptor) Preconditions.checkNotNullFromProvides(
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
