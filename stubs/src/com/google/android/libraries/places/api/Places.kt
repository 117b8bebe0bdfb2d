// Stand-in for the Places SDK (com.google.android.libraries.places:places). The served 6.x releases
// need Jetpack Compose and an AndroidX far newer than this build's aapt and androidx.core 1.3.2
// allow, and the places service itself can't be had. This one looks places up with the platform's
// Geocoder (see PlacesClient).
package com.google.android.libraries.places.api

import android.content.Context
import com.google.android.libraries.places.api.net.GeocoderPlacesClient
import com.google.android.libraries.places.api.net.PlacesClient

object Places {

    private var apiKey: String? = null

    @JvmStatic
    fun initialize(context: Context, apiKey: String) {
        // Here the key is only kept for isInitialized and is never validated or sent, and the
        // context goes unused.
        this.apiKey = apiKey
    }

    @JvmStatic
    fun isInitialized(): Boolean = apiKey != null

    @JvmStatic
    fun createClient(context: Context): PlacesClient {
        check(isInitialized()) { "Places must be initialized first" }
        return GeocoderPlacesClient(context.applicationContext)
    }
}
