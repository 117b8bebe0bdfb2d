/*
 * Runs a 0-to-1 animator for half a second and, on each frame, moves the marker to the
 * interpolator's point between its starting position and the target.
 */
package markers

import android.animation.ValueAnimator
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.Marker

/**
 * Moves a map marker to a new position over a short animation.
 */
object MarkerAnimator {
    private const val DURATION_MS = 500L

    /** Does nothing for a marker the map did not add (null). */
    fun animateTo(marker: Marker?, target: LatLng, interpolator: PositionInterpolator) {
        // A null marker returns before any animator is created.
        if (marker == null) return
        // The start is captured once, so every frame interpolates from the original spot rather
        // than from the previous frame's position.
        val start = marker.position
        ValueAnimator.ofFloat(0f, 1f).apply {
            duration = DURATION_MS
            addUpdateListener { marker.position = interpolator.interpolate(it.animatedFraction, start, target) }
            start()
        }
    }
}
