/*
 * Provides the PaymentSourcesRelay from LoggedInBuilder.LoggedInModule.providePaymentSourcesRelay
 * and throws NullPointerException on null. create() reuses one instance that holds no state.
 * ComponentImpl wraps it in DoubleCheck, so the relay is created once per component even though
 * get() here calls the module each time.
 */
package com.lanroren.android.root.loggedin;

import app.payments.sources.PaymentSourcesRelay;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PartyRepositoryFactory implements Factory<PaymentSourcesRelay> {
    public static PartyRepositoryFactory create() {
        return Companion.getInstance();
    }

    private static final class Companion {

        private static final PartyRepositoryFactory INSTANCE = new PartyRepositoryFactory();

        static PartyRepositoryFactory getInstance() {
            return INSTANCE;
        }
    }

    public static PaymentSourcesRelay providePaymentSourcesRelay() {
        return Preconditions.checkNotNullFromProvides(LoggedInBuilder.LoggedInModule.providePaymentSourcesRelay());
    }

    @Override
    public PaymentSourcesRelay get() {
        return providePaymentSourcesRelay();
    }
}
