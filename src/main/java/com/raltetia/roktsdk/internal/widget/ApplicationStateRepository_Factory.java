/*
 * Dagger factory for ApplicationStateRepository, which needs no dependencies. create always
 * returns one shared factory, while get and newInstance build a new repository on every call.
 */
package com.raltetia.roktsdk.internal.widget;

import dagger.internal.Factory;

public final class ApplicationStateRepository_Factory implements Factory {

    /**
     * The JVM initialises this nested class only when create first reads INSTANCE, so the shared
     * factory is built lazily and exactly once.
     */
    private static final class InstanceHolder {
        private static final ApplicationStateRepository_Factory INSTANCE = new ApplicationStateRepository_Factory();

        static ApplicationStateRepository_Factory getInstance() {
            return INSTANCE;
        }
    }

    public static ApplicationStateRepository_Factory create() {
        return InstanceHolder.getInstance();
    }

    public static ApplicationStateRepository newInstance() {
        return new ApplicationStateRepository();
    }

    @Override
    public ApplicationStateRepository get() {
        return newInstance();
    }
}
