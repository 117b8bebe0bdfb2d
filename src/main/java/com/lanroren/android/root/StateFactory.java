/*
 * Dagger factory that supplies a StateRelay from RootComponent.RootModule.provideAnalyticsTracker,
 * shared through one lazily created factory instance.
 */
package com.lanroren.android.root;

import dagger.internal.Preconditions;

import app.state.StateRelay;
import dagger.internal.Factory;

public final class StateFactory implements Factory {

    public static StateFactory create() {
        return InstanceHolder.INSTANCE;
    }

    public static StateRelay provideState() {
        // Invoked again on each get call; a null relay makes the precondition throw
        // NullPointerException.
        return (StateRelay) Preconditions.checkNotNullFromProvides(
                RootComponent.RootModule.provideAnalyticsTracker());
    }

    @Override
    public StateRelay get() { return provideState(); }

    private static final class InstanceHolder {
        private static final StateFactory INSTANCE = new StateFactory();
    }
}
