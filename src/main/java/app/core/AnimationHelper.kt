package app.core

import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import com.lanroren.android.R
import androidx.interpolator.view.animation.FastOutSlowInInterpolator

/**
 * Each helper loads a fresh animation from resources and starts it at once. All three use the same
 * interpolator.
 */
object AnimationHelper {
    fun playAnimationWithDuration(target: View, duration: Long) {
        val zoom = AnimationUtils.loadAnimation(target.context, R.anim.zoomin_scale)
        zoom.interpolator = FastOutSlowInInterpolator()
        // Overrides whatever duration the zoom resource defines.
        zoom.duration = duration
        target.startAnimation(zoom)
    }

    fun playFadeAnimation(target: View) {
        val fade = AnimationUtils.loadAnimation(target.context, R.anim.anim_fade_in)
        fade.interpolator = FastOutSlowInInterpolator()
        target.startAnimation(fade)
    }

    fun playScaleAnimation(target: View) {
        val scale = AnimationUtils.loadAnimation(target.context, R.anim.anim_zoom_fade_in)
        scale.interpolator = FastOutSlowInInterpolator()
        target.startAnimation(scale)
    }

    fun fadeIn(target: View) {
        val fade = AnimationUtils.loadAnimation(target.context, R.anim.anim_fade_in)
        fade.interpolator = FastOutSlowInInterpolator()
        target.startAnimation(fade)
    }

    fun fadeOut(target: View) {
        val fade = AnimationUtils.loadAnimation(target.context, R.anim.anim_fade_out)
        fade.interpolator = FastOutSlowInInterpolator()
        target.startAnimation(fade)
    }

    /** Makes a screen that was just added visible, fading it in. */
    fun show(target: View) {
        target.visibility = View.VISIBLE
        fadeIn(target)
    }

    /** Fades out a screen that is about to be removed. */
    fun hide(target: View) {
        fadeOut(target)
    }

    /** Slides a full-screen view in from the right as it is added. */
    fun animateIn(target: View) {
        val slide = AnimationUtils.loadAnimation(target.context, R.anim.slide_in_right)
        slide.interpolator = FastOutSlowInInterpolator()
        target.startAnimation(slide)
    }

    /** Slides a full-screen view out to the right as it is removed. */
    fun animateOut(target: View) {
        val slide = AnimationUtils.loadAnimation(target.context, R.anim.slide_out_right)
        slide.interpolator = FastOutSlowInInterpolator()
        target.startAnimation(slide)
    }
}
