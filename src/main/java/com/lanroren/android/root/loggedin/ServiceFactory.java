/*
 * Provides a LoyaltyStream from LoggedInBuilder.LoggedInModule.provideLoyaltyStream and throws
 * NullPointerException if it is null. With no inputs or state, one shared factory from create()
 * serves every caller. ComponentImpl caches its first result for getLoyaltyStream() and
 * loyaltyStream().
 */
package com.lanroren.android.root.loggedin;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import loyalty.LoyaltyStream;

public final class ServiceFactory implements Factory<LoyaltyStream> {
    public static ServiceFactory create() {
        return Companion.getInstance();
    }

    private static final class Companion {
        private static final ServiceFactory INSTANCE = new ServiceFactory();

        static ServiceFactory getInstance() {
            return INSTANCE;
        }
    }

    public static LoyaltyStream provideLoyaltyStream() {
        return Preconditions.checkNotNullFromProvides(LoggedInBuilder.LoggedInModule.provideLoyaltyStream());
    }

    @Override
    public LoyaltyStream get() {
        return provideLoyaltyStream();
    }
}
