package com.lanroren.android.root.loggedin.loyalty.ui

import androidx.interpolator.view.animation.FastOutSlowInInterpolator as ProgressInterpolator
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.util.TypedValue
import android.widget.LinearLayout
import androidx.core.content.res.ResourcesCompat
import com.lanroren.android.R
import kotlin.math.pow

/**
 * Horizontal loyalty meter that fills a rounded bar to a share of the width given by progress over
 * threshold, with optional tick marks at each step between zero and the threshold.
 */
class LoyaltyProgressBar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    /** The current progress, set through [setProgress]. */
    private var progress = 0

    /** The threshold value. */
    private var threshold = 0

    private companion object {
        /** Applies the animated width from [setProgress] and redraws the view. */
        fun applyAnimatedValue(bar: LoyaltyProgressBar, animator: ValueAnimator) {
            // The animator is built with ofInt, so its animated value is always an Int here.
            bar.drawnWidth = animator.animatedValue as Int
            bar.invalidate()
        }
    }

    /** A flag indicating whether the progress meter should be animated. Off by default. */
    private var animated = false
    /**
     * The width, set after invoking [setProgress], for the [Canvas.drawRoundRect] call in the
     * [onDraw] method.
     */
    private var drawnWidth = 0

    /**
     * When set, the ticks are not drawn. Off by default.
     */
    private var slimMode = false

    /**
     * Whether [ratio] spaces the ticks
     * evenly. Off by default.
     */
    private var evenSpacing = false

    /** Paint for the progress meter. Defaults to #f26722. */
    private var progressPaint: Paint = Paint().apply {
        color = Color.parseColor("#f26722")
    }

    /** The stroke width used by the various paint objects. */
    private val strokeWidth = dpToPx(1.0f)

    /** Paint for the empty ticks. Defaults to a light gray. */
    private val emptyPaint = Paint().apply {
        color = Color.parseColor("#CCCCCC")
        strokeWidth = this@LoyaltyProgressBar.strokeWidth
    }

    /** Paint for the ticks inside the progress meter. White. */
    private val tickPaint = Paint().apply {
        color = Color.WHITE
        strokeWidth = this@LoyaltyProgressBar.strokeWidth
    }

    /**
     * Paint for the filled progress meter. Defaults to #CC5100. This paint is only used in
     * conjunction with [animated].
     */
    private var filledPaint = Paint().apply {
        color = Color.parseColor("#CC5100")
    }

    /** Paint for the ticks once the animated meter is full. A semi-transparent black. */
    private val shadowPaint = Paint().apply {
        color = Color.parseColor("#33000000")
        strokeWidth = this@LoyaltyProgressBar.strokeWidth
    }

    /** The cached list of positions for the ticks. See [computeTickPositions]. */
    private var tickPositions = listOf<Float>()

    /**
     * Converts [i] into a ratio using the formula `(i / [threshold]) ^ .7`, or `i / [threshold]`
     * when [evenSpacing] is set. The curve makes the spacing between ticks tighter as [i] grows.
     */

    private fun ratio(i: Int, threshold: Int): Double = if (evenSpacing) (
        i.toDouble() / threshold.toDouble()
        ) else
        (i.toDouble() / threshold.toDouble()).pow(.7)

    /** Computes the positions for the ticks. See [tickPositions] for more details. */
    private fun computeTickPositions(width: Int) {
        // One tick per step strictly between zero and the threshold, so a threshold of 4 gives
        // ticks at 1, 2 and 3. With width 300 and even spacing those sit at 75, 150 and 225; with
        // the curve the first sits near 300 × 0.25^0.7 ≈ 114. A threshold of 0 or 1 gives no
        // ticks.
        tickPositions = (1 until threshold).map { width * ratio(it, threshold).toFloat() }
    }

    /**
     * Converts density-independent pixels to pixels using the current display metrics.
     */
    private fun dpToPx(dp: Float) =
        TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            dp,
            resources.displayMetrics
        )

    /**
     * Takes effect on the next tick computation, which happens on a size change or setThreshold.
     */
    fun setEvenSpacing(hasEvenSpacing: Boolean) {
        this.evenSpacing = hasEvenSpacing
    }

    /**
     * Sets whether or not the progress meter should be animated.
     */
    fun setAnimated(shouldAnimate: Boolean) {
        animated = shouldAnimate
    }

    /**
     * Only affects onDraw, and no redraw is requested here.
     */
    fun setSlimMode(isSlimMode: Boolean) {
        slimMode = isSlimMode
    }

    /**
     * Draws the progress meter up to [drawnWidth] when [progress] is positive and, unless
     * [slimMode] is set, the ticks. When [animated] is set and the meter fills the whole width,
     * the meter is drawn with [filledPaint] and the ticks with [shadowPaint].
     */
    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // Draw the progress
        if (progress > 0) {
            // drawnWidth may still be the last animated frame, so this can draw a partly filled
            // bar while an animation runs.
            drawProgress(canvas, drawnWidth)
        }

        if (!slimMode) {
            // Draw the ticks
            tickPositions.forEachIndexed { index, xPos ->
                val paintToUse =
                    when {
                        // Tick drawing uses the view width while drawProgress compares against the
                        // canvas width. With animation on, a full meter shades every tick
                        // regardless of progress.
                        width == drawnWidth && animated -> shadowPaint
                        // Tick index 0 marks step 1, so the ticks below the current progress are
                        // drawn white.
                        index < progress - 1 -> tickPaint
                        else -> emptyPaint
                    }
                // Ticks run down from the top edge to 30% of the view height.
                canvas.drawLine(xPos, 0f, xPos, height * 0.3f, paintToUse)
            }
        }
    }

    private fun drawProgress(canvas: Canvas, progressWidth: Int) {
        // Only paint with the filled paint when the width matches and when animated is true.
        val paintToUse = if (progressWidth == canvas.width && animated) filledPaint else progressPaint
        // The progress is a rounded rect that is adjusted with width from 0 to progressWidth.
        canvas.drawRoundRect(
            0f,
            0f,
            progressWidth.toFloat(),
            canvas.height.toFloat(),
            (canvas.height / 2).toFloat(),
            (canvas.height / 2).toFloat(),
            paintToUse
        )
    }

    /**
     * Setting the background here replaces any background given in the layout XML.
     */
    override fun onFinishInflate() {
        super.onFinishInflate()
        setBackgroundResource(R.drawable.progress_background)
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // The tick positions are dependent on the width, so it must be recalculated.
        computeTickPositions(w)
        // Reapplies the current progress so drawnWidth follows the new width. With animation on,
        // this starts an animation from and to the same value.
        setProgress(progress)
    }

    /** Sets the color resource for the "filled" progress meter. See [filledPaint] for details. */
    fun setFilledColorRes(colorRes: Int) {
        // A new Paint replaces the old one, so any other properties of the previous paint are not
        // carried over.
        filledPaint = Paint().apply {
            color = ResourcesCompat.getColor(resources, colorRes, null)
        }
    }

    /**
     * Sets the progress, updating the width being used for the [Canvas.drawRoundRect] call in the
     * [onDraw] method. If [animated] is set, then the change of width is animated.
     */
    fun setProgress(i: Int) {
        // The animation starts from the width for the previous progress, not from the current
        // drawnWidth. An interrupted animation jumps before animating.
        if (animated) {
            ValueAnimator.ofInt(
                (width * ratio(progress, threshold)).toInt(),
                (width * ratio(i, threshold)).toInt()
            ).apply {
                duration = 350L // Animation duration
                interpolator = ProgressInterpolator()
                addUpdateListener {
                    applyAnimatedValue(this@LoyaltyProgressBar, this)
                }
                start()
            }
        } else {
            drawnWidth = (width * ratio(i, threshold)).toInt()
            invalidate()
        }
        // Stored after the animator is set up, because the start value above needs the previous
        // progress.
        progress = i
    }

    /** Sets the color resource for the [progressPaint]. */
    fun setProgressColorRes(colorRes: Int) {
        progressPaint = Paint().apply {
            color = ResourcesCompat.getColor(resources, colorRes, null)
        }
    }

    /** Sets the threshold value, recomputing the tick positions and reapplying the progress. */
    fun setThreshold(t: Int) {
        // The ticks are computed with the current width, which is 0 before layout. onSizeChanged
        // recomputes them once the view has a size.
        threshold = t
        computeTickPositions(width)
        setProgress(progress)
    }
}
