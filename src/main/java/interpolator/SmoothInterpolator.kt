/*
 * Maps animation progress through 3t² − 2t³, which is slow at both ends and fastest in the middle.
 */
package interpolator

import android.view.animation.Interpolator

/**
 * Eases in and out (smoothstep), for the venue menu's slide and fade animations.
 */
class SmoothInterpolator : Interpolator {
    /**
     * 0 and 1 map to themselves; t = 0.25 gives 0.0625 × 2.5 = 0.15625.
     */
    override fun getInterpolation(input: Float): Float = input * input * (3 - 2 * input)
}
