/*
 * Slides a message banner down into a parent, then slides it out after a delay, or removes it at
 * once on dismiss. BannerViewFactory.create inflates the view and stores that parent, and show,
 * animateOut and dismiss all add the view to it or remove it from it, so create must come first.
 * The shown flag pairs show with animateOut: show sets it and schedules animateOut, which clears
 * it and runs the caller's hide callback when the slide-out ends.
 */
package com.lanroren.android.root.loggedin.home.venues.venuemenu.ui

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.animation.Animation
import android.view.animation.TranslateAnimation
import android.widget.LinearLayout
import core.dpToPx
import app.core.getActivity
import extensions.inflateView
import app.ui.binding.BannerViewBinding

class BannerView
    @JvmOverloads
    constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0,
    ) : LinearLayout(context, attrs, defStyleAttr) {
        lateinit var binding: BannerViewBinding
        // Set only by BannerViewFactory.create, so a banner inflated any other way throws
        // UninitializedPropertyAccessException on show or dismiss.
        private lateinit var parent: ViewGroup
        // While true, further show calls do nothing, so a second message is dropped rather than
        // queued.
        private var shown: Boolean = false

        sealed class BannerType {
            object Warning : BannerType()

            object Standard : BannerType()
        }

        // Resizes the hierarchy's root view, not the banner: 100 dp when shouldAddHeight is true,
        // else 80 dp, both passed through dpToPx.
        fun adjustRootHeight(shouldAddHeight: Boolean) {
            val root: View = binding.root.rootView
            val params: ViewGroup.LayoutParams = root.layoutParams
            params.height = root.dpToPx(if (shouldAddHeight) 100 else 80)
            root.requestLayout()
        }

        fun show(
            message: String,
            applyShowAdjustments: () -> Unit = {},
            applyHideAdjustments: () -> Unit = {},
            type: BannerType = BannerType.Standard,
            showCheck: Boolean = false,
        ) {
            if (shown) return
            shown = true

            when (type) {
                BannerType.Warning -> setBackgroundResource(2131099827)
                BannerType.Standard -> setBackgroundResource(2131099985)
            }

            parent.addView(this)

            binding.bannerImage.visibility = if (showCheck) View.VISIBLE else View.GONE
            binding.bannerText.text = message

            // Enters from one banner height above its laid-out spot. It waits 250 ms and runs 500
            // ms, so it is fully in at 750 ms and rests there until the hide at 3000 ms.
            val animate = TranslateAnimation(0F, 0F, -layoutParams.height.toFloat(), 0F)
            animate.duration = 500
            animate.startOffset = 250
            animate.fillAfter = false
            this.startAnimation(animate)

            applyShowAdjustments()

            this.postDelayed({ animateOut(applyHideAdjustments) }, 3000)
        }

        private fun animateOut(onEnd: () -> Unit) {
            // Keeps onEnd to one run per show.
            if (!shown) return
            shown = false

            val animate = TranslateAnimation(0F, 0F, 0F, -layoutParams.height.toFloat())
            animate.duration = 500
            animate.fillAfter = false
            animate.setAnimationListener(
                object : Animation.AnimationListener {
                    override fun onAnimationStart(animation: Animation?) {}

                    // The hide callback runs only after the slide-up ends, right after
                    // FLAG_FULLSCREEN is cleared on the hosting activity's window.
                    override fun onAnimationEnd(animation: Animation?) {
                        parent.getActivity()
                            .window
                            .apply {
                                clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
                                onEnd()
                            }
                    }

                    override fun onAnimationRepeat(animation: Animation?) {}
                },
            )
            this.startAnimation(animate)
            parent.removeView(this)
        }

        // Removes the banner at once, with no slide-out and no hide callback, and also sets
        // FLAG_FORCE_NOT_FULLSCREEN.
        fun dismiss() {
            clearAnimation()
            parent.removeView(this)

            parent.getActivity().window.apply {
                clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
                addFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN)
            }
        }

        override fun onFinishInflate() {
            super.onFinishInflate()
            binding = BannerViewBinding.bind(this)
        }

        companion object BannerViewFactory {
            fun create(parent: ViewGroup): BannerView {
                // Throws ClassCastException if the layout's root is not a BannerView.
                val result = parent.inflateView(2131558561) as BannerView
                result.parent = parent
                return result
            }
        }
    }
