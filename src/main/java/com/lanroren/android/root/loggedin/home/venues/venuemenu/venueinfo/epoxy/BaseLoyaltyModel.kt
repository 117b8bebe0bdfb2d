/*
 * Renders a loyalty card. Bind picks the icon, colors and animation by loyalty type and
 * completion, fills the progress meter and sets the title and count text. A loyalty is complete
 * when it has a free coffee or its count equals its threshold. Complete cards get a tinted
 * background, white text and a played animation, either at once or after two delayed color
 * animators. Incomplete cards use fixed colors and hide the animation.
 */
package com.lanroren.android.root.loggedin.home.venues.venuemenu.venueinfo.epoxy

import android.animation.Animator
import android.animation.ArgbEvaluator
import android.animation.ValueAnimator
import android.content.res.ColorStateList
import android.graphics.Color
import android.view.View
import androidx.core.content.ContextCompat
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.bumptech.glide.Glide
import com.brivobex.data.loyalty.entity.LoyaltyEntity
import app.extensions.ViewHolderScope
import app.ui.binding.LoyaltyCardBinding2 as LoyaltyCardBinding
import android.view.animation.AccelerateDecelerateInterpolator
import app.core.EpoxyViewHolder

/**
 * Basic loyalty model.
 */
abstract class BaseLoyaltyModel : EpoxyModelWithHolder<EpoxyViewHolder>() {

    @EpoxyAttribute
    lateinit var loyalty: LoyaltyEntity

    /**
     * When true and the loyalty is complete, bind fades the colors in instead of setting them at
     * once.
     */
    @EpoxyAttribute
    var isAnimated: Boolean = false
        private set

    /**
     * Chooses which of the two animation values is passed to setAnimation.
     */
    @EpoxyAttribute
    var isHighlighted: Boolean = false
        private set

    /**
     * Complete loyalties stop the card animation on unbind; bind starts it again.
     */
    override fun unbind(holder: EpoxyViewHolder) {
        super.unbind(holder)

        val binding = LoyaltyCardBinding.bind(holder.itemView)

        if (this.isComplete(this.loyalty)) {
            binding.animation.cancelAnimation()
        }
    }

    override fun bind(holder: EpoxyViewHolder) {
        super.bind(holder)

        val binding = LoyaltyCardBinding.bind(holder.itemView)

        // A complete card shows a full meter. For threshold 10, count 4 and freeCoffee 0, progress
        // is 4.
        val progress = if (this.isComplete(this.loyalty)) {
            this.loyalty.threshold
        } else {
            this.loyalty.count
        }

        // PRIMARY and any unknown type share one value, and only SECONDARY differs. The progress
        // and filled colors below follow the same rule.
        val drawableRes = if (this.loyalty.loyaltyType == "PRIMARY") {
            2131230966
        } else if (this.loyalty.loyaltyType == "SECONDARY") {
            2131230971
        } else {
            2131230966
        }

        Glide.with(holder.itemView)
            .load(drawableRes)
            .into(binding.icon)

        // For complete cards the numerator is threshold * freeCoffee + count. Threshold 10,
        // freeCoffee 2 and count 3 give "23/10", and count 10 with freeCoffee 0 gives "10/10".
        // Incomplete cards show the count, e.g. "4/10".
        val progressNum = if (this.isComplete(this.loyalty)) {
            this.loyalty.threshold * this.loyalty.freeCoffee + this.loyalty.count
        } else {
            progress
        }

        binding.subtitle.text = "$progressNum/${this.loyalty.threshold}"

        binding.progress.setAnimated(true)
        // Dividers are the meter's ticks, which slim mode hides; the meter is always rounded.
        binding.progress.setSlimMode(false)
        binding.progress.setThreshold(this.loyalty.threshold)
        binding.progress.setProgress(progress)

        val animRes = if (isHighlighted) {
            2131820577
        } else {
            2131820547
        }

        binding.animation.setAnimation(animRes)

        val progressRes = if (this.loyalty.loyaltyType == "PRIMARY") {
            2131099985
        } else if (this.loyalty.loyaltyType == "SECONDARY") {
            2131099827
        } else {
            2131099985
        }

        val filledRes = if (this.loyalty.loyaltyType == "PRIMARY") {
            2131099990
        } else if (this.loyalty.loyaltyType == "SECONDARY") {
            2131099832
        } else {
            2131099990
        }

        binding.progress.setFilledColorRes(filledRes)
        binding.progress.setProgressColorRes(progressRes)

        if (this.isComplete(this.loyalty)) {
            // Both animators wait 250 ms and then run 250 ms. The background fades from white to
            // the progress color, and the text fades from the incomplete text color to white.
            if (this.isAnimated) {
                this.animateColor(
                    Color.WHITE, this.resolveColor(holder, progressRes)
                ) {
                    this.applyBackgroundTint(holder, it)
                }
                val animator = this.animateColor(
                    this.resolveColor(holder, 2131099685), Color.WHITE
                ) {
                    this.applyTextColors(binding, it)
                }

                // Only the text animator gets this listener, so the card animation shows and plays
                // once that fade ends, about 500 ms after bind.
                animator.addListener(LoyaltyAnimatorListener(binding))
            } else {
                // Sets at once the end state the animated path reaches, then plays the animation.
                holder.itemView.backgroundTintList = ColorStateList.valueOf(
                    holder.itemView.resources.getColor(progressRes)
                )
                binding.subtitle.setTextColor(Color.WHITE)
                binding.title.setTextColor(Color.WHITE)
                binding.animation.visibility = View.VISIBLE
                binding.animation.playAnimation()
            }
        } else {
            // INVISIBLE keeps the animation's layout space. Cancelling stops an animation left
            // running from a complete card that used this recycled view.
            holder.itemView.backgroundTintList = ColorStateList.valueOf(
                holder.itemView.resources.getColor(2131100482)
            )
            binding.subtitle.setTextColor(this.resolveColor(holder, 2131099685))
            binding.title.setTextColor(this.resolveColor(holder, 2131099685))
            binding.animation.visibility = View.INVISIBLE
            binding.animation.cancelAnimation()
        }

        // Only the first character is capitalized, and a null name falls back to "Coffee", so
        // "tea" gives "Free Tea".
        binding.title.text = "Free ${(this.loyalty.name ?: "Coffee").capitalize()}"
    }

    /**
     * Resolves current color resource.
     */
    private fun resolveColor(scope: ViewHolderScope, color: Int): Int {
        // Fails with a NullPointerException if the holder's containerView is not set.
        return ContextCompat
            .getColor(scope.containerView!!.context, color)
    }

    /**
     * Threshold 10 with count 10 is complete, as is count 4 with freeCoffee 1. Count 4 with
     * freeCoffee 0 is not.
     */
    private fun isComplete(loyalty: LoyaltyEntity): Boolean {
        return loyalty.freeCoffee > 0 || loyalty.threshold == loyalty.count
    }

    private fun applyBackgroundTint(holder: EpoxyViewHolder, color: Int) {
        holder.itemView.backgroundTintList = ColorStateList.valueOf(color)
    }

    private fun applyTextColors(binding: LoyaltyCardBinding, color: Int) {
        binding.subtitle.setTextColor(color)
        binding.title.setTextColor(color)
    }

    /**
     * Animates color.
     */
    private fun animateColor(
        startColor: Int,
        endColor: Int,
        listener: (Int) -> Unit
    ): ValueAnimator {
        // ArgbEvaluator blends each color channel separately between the two ARGB ints.
        val animator = ValueAnimator
            .ofObject(ArgbEvaluator(), startColor, endColor)
        animator.addUpdateListener { this.dispatchAnimatedValue(listener, it) }
        animator.duration = 250
        animator.startDelay = 250
        animator.interpolator = AccelerateDecelerateInterpolator()
        // Starts before returning, and the caller attaches any end listener to the returned
        // animator.
        animator.start()
        return animator
    }

    private fun dispatchAnimatedValue(listener: (Int) -> Unit, animator: ValueAnimator) {
        // The cast holds because ofObject received Int colors, so the evaluator yields Int values.
        val color = animator.getAnimatedValue() as Int
        listener(color)
    }

    /**
     * Reacts only to the end of the text fade, when it makes the card animation visible and plays
     * it.
     */
    class LoyaltyAnimatorListener(
        private val binding: LoyaltyCardBinding
    ) :
        Animator.AnimatorListener {

        override fun onAnimationStart(animation: Animator) {
        }

        override fun onAnimationEnd(animation: Animator) {
            this.binding.animation.visibility = View.VISIBLE
            this.binding.animation.playAnimation()
        }

        override fun onAnimationCancel(animation: Animator) {
        }

        override fun onAnimationRepeat(animation: Animator) {
        }
    }

    companion object
}
