/*
 * Produces a PlacesClient from a Context provider by calling the module's providePlacesClient; a
 * null result makes checkNotNullFromProvides throw NullPointerException.
 */
package com.lanroren.android.root.loggedin.home.locationselector;

import android.content.Context;

import com.google.android.libraries.places.api.net.PlacesClient;

import javax.inject.Provider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PlacesClientFactory implements Factory {
    private final Provider contextProvider;

    public PlacesClientFactory(Provider contextProvider2) {
        this.contextProvider = contextProvider2;
    }

    @Override
    public PlacesClient get() {
        // Reads the context and builds a client on every call; the component wraps this factory in
        // DoubleCheck to keep one.
        return providePlacesClient((Context) this.contextProvider.get());
    }

    public static PlacesClientFactory create(Provider contextProvider2) {
        return new PlacesClientFactory(contextProvider2);
    }

    public static PlacesClient providePlacesClient(Context context) {
        return (PlacesClient) Preconditions.checkNotNullFromProvides(LocationSelectorBuilder.LocationSelectorModule.providePlacesClient(context));
    }
}
