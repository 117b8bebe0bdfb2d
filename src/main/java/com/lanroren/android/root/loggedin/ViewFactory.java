/*
 * Provides the RefreshOrdersStream from LoggedInBuilder.LoggedInModule.provideOrderStatusStream
 * and throws NullPointerException on null. create() returns one shared factory that holds no
 * state. ComponentImpl caches the first result and hands it to both the interactor and the child
 * accessors.
 */
package com.lanroren.android.root.loggedin;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import orders.RefreshOrdersStream;

public final class ViewFactory implements Factory<RefreshOrdersStream> {
    public static ViewFactory create() {
        return Companion.getInstance();
    }

    private static final class Companion {

        private static final ViewFactory INSTANCE = new ViewFactory();

        static ViewFactory getInstance() {
            return INSTANCE;
        }
    }

    public static RefreshOrdersStream provideOrderStatusStream() {
        return Preconditions.checkNotNullFromProvides(LoggedInBuilder.LoggedInModule.provideOrderStatusStream());
    }

    @Override
    public RefreshOrdersStream get() {
        return provideOrderStatusStream();
    }
}
