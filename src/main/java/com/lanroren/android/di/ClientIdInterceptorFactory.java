/*
 * Dagger factory that supplies the client-id interceptor from NetworkModule. create hands out one
 * shared factory instance, and every get call invokes the module method again.
 */
package com.lanroren.android.di;

import dagger.internal.Preconditions;

import com.brivobex.remote.ClientIdInterceptor;
import dagger.internal.Factory;

public final class ClientIdInterceptorFactory implements Factory {

    /**
     * Delegates to NetworkModule, passing the result through Preconditions.checkNotNullFromProvides before the cast.
     */
    public static ClientIdInterceptor provideClientIdInterceptor() {
        return (ClientIdInterceptor) Preconditions.checkNotNullFromProvides(NetworkModule.provideClientIdInterceptor());
    }

    public static ClientIdInterceptorFactory create() {
        // The first call here loads InstanceHolder, and the JVM runs its static initializer only
        // once, so all callers share one factory.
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
