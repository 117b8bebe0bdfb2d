/*
 * Provides a MutableAdsStream from LoggedInBuilder.LoggedInModule.provideMutableAdsStream and
 * rejects null with NullPointerException. The factory holds no state and is shared through
 * create(). ComponentImpl caches its first result and returns it both as MutableAdsStream and as
 * AdsStream.
 */
package com.lanroren.android.root.loggedin;

import app.ads.home.MutableAdsStream;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class WalletFactory implements Factory<MutableAdsStream> {
    public static WalletFactory create() {
        return Companion.getInstance();
    }

    private static final class Companion {

        private static final WalletFactory INSTANCE = new WalletFactory();

        static WalletFactory getInstance() {
            return INSTANCE;
        }
    }

    public static MutableAdsStream provideMutableAdsStream() {
        return Preconditions.checkNotNullFromProvides(LoggedInBuilder.LoggedInModule.provideMutableAdsStream());
    }

    @Override
    public MutableAdsStream get() {
        return provideMutableAdsStream();
    }
}
