/*
 * Supplies a MobileVerificationRequestStream from LoggedInBuilder.LoggedInModule with no inputs,
 * and throws NullPointerException if the result is null. create() always returns one shared
 * factory that holds no state, and each get() calls the module again.
 */
package com.lanroren.android.root.loggedin;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import verification.MobileVerificationRequestStream;

public final class ConfigFactory implements Factory<MobileVerificationRequestStream> {
    public static ConfigFactory create() {
        return Companion.getInstance();
    }

    private static final class Companion {

        /**
         * The holder class is initialised on the first getInstance() call, so the instance is
         * built lazily.
         */
        private static final ConfigFactory INSTANCE = new ConfigFactory();

        static ConfigFactory getInstance() {
            return INSTANCE;
        }
    }

    public static MobileVerificationRequestStream provideMobileVerificationRequestStream() {
        return Preconditions.checkNotNullFromProvides(LoggedInBuilder.LoggedInModule.provideMobileVerificationRequestStream());
    }

    @Override
    public MobileVerificationRequestStream get() {
        return provideMobileVerificationRequestStream();
    }
}
