/*
 * Dagger factory with no dependencies, so one instance kept in the nested holder class serves
 * every create call. Each get calls the module's provider method afresh, so whether the stream is
 * shared depends on that method.
 */
package com.lanroren.android.root.loggedin;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import retrieval.RetrieveLoyaltyStream;

/**
 * Stateless singleton factory for the stream that asks the loyalty screen to load its cards again.
 */
public final class RetrieveLoyaltyFactory implements Factory<RetrieveLoyaltyStream> {
    public static RetrieveLoyaltyFactory create() {
        return Companion.getInstance();
    }

    private static final class Companion {

        /**
         * Initialised when the holder class first loads, which happens on the first create call.
         */
        private static final RetrieveLoyaltyFactory INSTANCE = new RetrieveLoyaltyFactory();

        static RetrieveLoyaltyFactory getInstance() {
            return INSTANCE;
        }
    }

    /**
     * A null from the module throws here.
     */
    public static RetrieveLoyaltyStream provideRetrieveLoyaltyStream() {
        return Preconditions.checkNotNullFromProvides(LoggedInBuilder.LoggedInModule.provideRetrieveLoyaltyStream());
    }

    @Override
    public RetrieveLoyaltyStream get() {
        return provideRetrieveLoyaltyStream();
    }
}
