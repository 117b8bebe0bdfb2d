// Stand-in for the Maps SDK's model classes (com.google.android.gms:play-services-maps, see
// GoogleMap.kt): places, bounds, the camera and the markers that a GoogleMap keeps. A marker is
// drawn as one plain shape; its icon is not drawn.
package com.google.android.gms.maps.model

import android.graphics.Bitmap
import com.google.android.gms.maps.GoogleMap

/**
 * Taken as given here; the SDK's LatLng clamps latitude to -90..90 and wraps longitude into
 * -180..180.
 */
data class LatLng(@JvmField val latitude: Double, @JvmField val longitude: Double)

class LatLngBounds(@JvmField val southwest: LatLng, @JvmField val northeast: LatLng) {

    val center: LatLng
        get() = LatLng((southwest.latitude + northeast.latitude) / 2, (southwest.longitude + northeast.longitude) / 2)

    fun contains(point: LatLng): Boolean =
        point.latitude in southwest.latitude..northeast.latitude && point.longitude in southwest.longitude..northeast.longitude

    class Builder {
        private val points = mutableListOf<LatLng>()

        fun include(point: LatLng) = apply { points += point }

        /**
         * With no point included this throws NoSuchElementException from minOf, where the SDK's
         * build throws IllegalStateException.
         */
        fun build() = LatLngBounds(
            LatLng(points.minOf { it.latitude }, points.minOf { it.longitude }),
            LatLng(points.maxOf { it.latitude }, points.maxOf { it.longitude })
        )
    }
}

class CameraPosition(@JvmField val target: LatLng, @JvmField val zoom: Float)

class VisibleRegion(@JvmField val latLngBounds: LatLngBounds)

/** A marker's image; the stand-in draws every marker as the same plain shape. */
class BitmapDescriptor internal constructor()

object BitmapDescriptorFactory {
    @JvmStatic
    fun fromBitmap(image: Bitmap) = BitmapDescriptor()
}

class MarkerOptions {
    internal var position = LatLng(0.0, 0.0)

    fun position(position: LatLng) = apply { this.position = position }

    fun icon(icon: BitmapDescriptor?) = this
}

class Marker internal constructor(private val map: GoogleMap, position: LatLng) {

    var position: LatLng = position
        set(value) {
            field = value
            map.view.place(this)
        }

    var title: String? = null

    fun setIcon(icon: BitmapDescriptor?) = Unit

    /** No info window is drawn. */
    fun isInfoWindowShown() = false

    fun remove() = map.remove(this)
}
