/*
 * Provides the FavouritesStream from LoggedInBuilder.LoggedInModule.provideFavouritesStream and
 * rejects null with NullPointerException. It takes no inputs, so create() returns one shared
 * instance held in the nested holder class, and each get() calls the module again.
 */
package com.lanroren.android.root.loggedin;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import favourites.FavouritesStream;

public final class RepositoryFactory implements Factory<FavouritesStream> {
    public static RepositoryFactory create() {
        return Companion.getInstance();
    }

    private static final class Companion {

        private static final RepositoryFactory INSTANCE = new RepositoryFactory();

        static RepositoryFactory getInstance() {
            return INSTANCE;
        }
    }

    public static FavouritesStream provideFavouritesStream() {
        return Preconditions.checkNotNullFromProvides(LoggedInBuilder.LoggedInModule.provideFavouritesStream());
    }

    @Override
    public FavouritesStream get() {
        return provideFavouritesStream();
    }
}
