/*
 * Widens letter spacing over a range of text.
 */
package app.core

import android.text.TextPaint
import android.text.style.MetricAffectingSpan

/**
 * Spreads the characters it covers apart by letterSpacing (in ems), as masked text is shown.
 */
class LetterSpacingSpan(private val letterSpacing: Float) : MetricAffectingSpan() {

    override fun updateDrawState(paint: TextPaint) {
        paint.letterSpacing = letterSpacing
    }

    override fun updateMeasureState(paint: TextPaint) {
        // Setting it in the measure state too makes layout measure the wider text, so the line
        // does not clip.
        paint.letterSpacing = letterSpacing
    }
}
