package util

/**
 * Lengths for layout parameters, which take whole pixels.
 */
object DpUtils {
    /**
     * Rounds a length that is already in pixels (such as a share of the display size) to whole pixels.
     */
    fun dpAsPx(value: Double): Int = Math.round(value).toInt()
}
