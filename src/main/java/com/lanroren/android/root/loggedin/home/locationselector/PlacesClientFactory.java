package com.lanroren.android.root.loggedin.home.locationselector;

import android.content.Context;

import com.google.android.libraries.places.api.net.PlacesClient;

import javax.inject.Provider;

/**
 * Holds no client; each get() asks the context provider again and calls the module once more.
 */
public final class PlacesClientFactory implements V6.b_2 {
    private final Provider contextProvider;

    public PlacesClientFactory(Provider contextProvider2) {
        this.contextProvider = contextProvider2;
    }

    @Override
    public PlacesClient get() {
        return providePlacesClient((Context) this.contextProvider.get());
    }

    public static PlacesClientFactory create(Provider contextProvider2) {
        return new PlacesClientFactory(contextProvider2);
    }

    /**
     * Static, so it can be called without a factory instance.
     */
    public static PlacesClient providePlacesClient(Context context) {
        return (PlacesClient) V6.d_2.e(LocationSelectorBuilder.LocationSelectorModule.providePlacesClient(context));
    }
}
