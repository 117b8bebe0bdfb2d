/*
 * Supplies a LocationRepository from LoggedInBuilder.LoggedInModule.provideLocationRepository and
 * throws NullPointerException if it is null. The factory has no state, so create() returns a
 * single shared instance and every get() calls the module again.
 */
package com.lanroren.android.root.loggedin;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import location.LocationRepository;

public final class LocationFactory implements Factory<LocationRepository> {
    public static LocationFactory create() {
        return Companion.getInstance();
    }

    private static final class Companion {

        private static final LocationFactory INSTANCE = new LocationFactory();

        static LocationFactory getInstance() {
            return INSTANCE;
        }
    }

    public static LocationRepository provideLocationRepository() {
        return Preconditions.checkNotNullFromProvides(LoggedInBuilder.LoggedInModule.provideLocationRepository());
    }

    @Override
    public LocationRepository get() {
        return provideLocationRepository();
    }
}
