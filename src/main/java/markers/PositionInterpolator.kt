/*
 * The strategy for a marker's path: MarkerAnimator calls it once per frame with a fraction running
 * from 0 to 1.
 */
package markers

import com.google.android.gms.maps.model.LatLng

/**
 * Gives the position a fraction of the way from one point to another.
 */
interface PositionInterpolator {
    fun interpolate(fraction: Float, from: LatLng, to: LatLng): LatLng

    /** Straight line between the two points. */
    class Standard : PositionInterpolator {
        /**
         * Linear in each axis: fraction 0.5 from (10, 20) to (12, 24) gives (11, 22).
         */
        override fun interpolate(fraction: Float, from: LatLng, to: LatLng): LatLng = LatLng(
            from.latitude + (to.latitude - from.latitude) * fraction,
            from.longitude + (to.longitude - from.longitude) * fraction
        )
    }
}
