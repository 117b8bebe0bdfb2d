package com.lanroren.android.root;

import V6.d_2;

import app.state.StateRelay;

public final class StateFactory implements V6.b_2 {

    public static StateFactory create() {
        return InstanceHolder.INSTANCE;
    }

    /**
     * The StateRelay comes from RootModule.provideAnalyticsTracker, not from a method named after
     * state.
     */
    public static StateRelay provideState() {
        return (StateRelay) d_2.e(
                RootBuilder.RootModule.provideAnalyticsTracker());
    }

    @Override
    public StateRelay get() { return provideState(); }

    private static final class InstanceHolder {
        private static final StateFactory INSTANCE = new StateFactory();
    }
}
