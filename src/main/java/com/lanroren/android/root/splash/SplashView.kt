/*
 * Plays the splash animation that matches the splash type and signals its end through
 * splashEvents, which the interactor watches. For Default the signal is sent when the main
 * animation reaches full progress. For Registered it is sent only after a second, short animation
 * shows the user's name. The binding is set in onFinishInflate, so setSplash must not run before
 * inflation has finished.
 */
package com.lanroren.android.root.splash

import io.reactivex.Observable
import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import androidx.annotation.RawRes
import androidx.constraintlayout.widget.ConstraintLayout
import com.lanroren.android.R
import com.lanroren.android.root.splash.SplashInteractor.SplashPresenter
import com.lanroren.android.root.splash.SplashType.Default
import com.lanroren.android.root.splash.SplashType.Registered
import app.ui.binding.SplashBinding
import util.setStatusBarColor2
import io.reactivex.subjects.PublishSubject
import androidx.interpolator.view.animation.FastOutSlowInInterpolator

class SplashView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0) : ConstraintLayout(context, attrs, defStyle), SplashPresenter {

    /**
     * A PublishSubject delivers only the events sent after a subscription, so an end that is
     * reached before the interactor subscribes is not replayed.
     */
    private val splashSubject: PublishSubject<Unit> = PublishSubject.create()

    override val splashEvents: Observable<Unit>
        get() = splashSubject.hide()

    lateinit var binding: SplashBinding

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        setStatusBarColor2(R.color.splashBackground)
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        binding = SplashBinding.bind(this)
    }

    fun setSplash(splashType: SplashType) {
        // The raw resource id chooses which animation plays, and the when covers both cases of the
        // sealed type.
        @RawRes val animRes: Int = when (splashType) {
            is Default    -> R.raw.splash
            is Registered -> R.raw.splash_reg
        }

        binding.animation.apply {
            setAnimation(animRes)
            playAnimation()
            // Runs on every animation frame: the logo is hidden from the first frame on, and only
            // a fraction of exactly 1f, the end, starts the finish step.
            addAnimatorUpdateListener({ animator: ValueAnimator ->
                val progress = animator.animatedFraction
                binding.logo.visibility = View.GONE
                if (progress == 1f) {
                    when (splashType) {
                        is Default    -> splashSubject.onNext(Unit)
                        is Registered -> showName(splashType.name)
                    }
                }
            })
        }
    }

    private fun showName(name: String) {
        val nameSplashAnim = AnimationUtils.loadAnimation(context, R.anim.splash_name).apply {
            // These settings override the duration and interpolator from the loaded animation
            // resource, so the name animation runs for 300 ms.
            this.duration = 300L
            this.interpolator = FastOutSlowInInterpolator()
            this.setAnimationListener(object : Animation.AnimationListener {
                override fun onAnimationStart(animation: Animation) {
                }

                override fun onAnimationEnd(animation: Animation) {
                    // For a Registered splash this is the only place the done signal is sent.
                    splashSubject.onNext(Unit)
                }

                override fun onAnimationRepeat(animation: Animation) {
                }
            })
        }

        binding.message.apply {
            // The message is made visible and filled with the name before its animation starts.
            visibility = View.VISIBLE
            text = name
            startAnimation(nameSplashAnim)
        }
    }

    companion object
}
