/*
 * An Epoxy model that draws one loyalty card. Bind fills the views from the loyalty entity, then
 * either tints the card as redeemable or resets it to the normal palette. The rewardUnlocked flag
 * switches to a shorter card, hides the title block and swaps in the confetti animation. With
 * animateColors set, seven parallel colour animators fade the card into its redeemable look, and
 * the last one starts the animation view when it finishes. The binding field is set in bind and
 * read by the tint helpers, the listener and unbind, so none of them may run before bind.
 */
package app.loyalty

import app.format.VenueFormatter
import android.view.animation.AccelerateDecelerateInterpolator
import app.core.EpoxyViewHolder
import core.dpToPx
import app.ui.binding.LoyaltyCardBinding

import android.animation.Animator
import android.animation.ArgbEvaluator
import android.animation.ValueAnimator
import android.content.res.ColorStateList
import android.graphics.Color
import android.view.View

import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import androidx.core.view.updateLayoutParams

import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelClass
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.bumptech.glide.Glide
import com.brivobex.R
import com.brivobex.data.loyalty.entity.LoyaltyEntity

import java.util.Locale

@EpoxyModelClass(layout = R.layout.view_loyalty)
abstract class LoyaltyCardModel : EpoxyModelWithHolder<EpoxyViewHolder>() {

    /**
     * This is assigned on every bind, and every later use of it relies on that.
     */
    lateinit var binding: LoyaltyCardBinding
    @EpoxyAttribute lateinit var loyalty: LoyaltyEntity
    @EpoxyAttribute var rewardUnlocked = false
    @EpoxyAttribute var animateColors = false
    private val totalFreeCoffee: Int
        get() = loyalty.freeCoffee

    /**
     * A card is redeemable when it already holds free coffees or its count equals the threshold
     * exactly; a count above the threshold does not match.
     */
    private fun isRedeemable() = totalFreeCoffee > 0 || loyalty.threshold == loyalty.count

    override fun bind(holder: EpoxyViewHolder) {
        super.bind(holder)
        binding = LoyaltyCardBinding.bind(holder.itemView)
        with(binding) {
            coffeeShopTitle.text = loyalty.venueName
            Glide.with(holder.itemView).load(loyalty.venueLogo).into(coffeeShopLogo)
            // A redeemable card shows a full bar. For example, with threshold 10, count 4 and one
            // free coffee it shows 10; otherwise it shows the raw count.
            val nextCoffeeCount = if (isRedeemable()) loyalty.threshold else loyalty.count
            // Only an unlocked, redeemable reward folds in the stamps spent on free coffees:
            // threshold 10, two free and count 3 give 10 * 2 + 3 = 23.
            totalCoffeeCount.text = if (rewardUnlocked && isRedeemable()) {
                (loyalty.threshold * totalFreeCoffee + loyalty.count).toString()
            } else {
                nextCoffeeCount.toString()
            }
            // This is typed Any? because Glide gets either a drawable resource id for the two
            // known types or the entity's iconImage for any other type.
            val backgroundImageRes: Any? =
                when (loyalty.loyaltyType) {
                    "PRIMARY" -> R.drawable.icon_badge_bg
                    "SECONDARY" -> R.drawable.icon_badge_bg_secondary
                    else -> loyalty.iconImage
                }
            Glide.with(holder.itemView)
                .load(backgroundImageRes)
                .placeholder(2131230986)
                .into(backgroundImage)
            // Shown beside the count as its denominator, so threshold 10 reads "/ 10".
            venueDistance.text = "/ ${loyalty.threshold}"
            progressBar.setAnimated(true)
            progressBar.setThreshold(loyalty.threshold)
            progressBar.setProgress(nextCoffeeCount)

            val animationRes: Int = if (rewardUnlocked) R.raw.confetti else R.raw.animation_loyalty_card
            val visibility = if (rewardUnlocked) View.GONE else View.VISIBLE

            // An unlocked reward uses the shorter card, 104 dp instead of 180, converted to pixels
            // before it goes into the item's layout params.
            val cardHeightInDp = if (rewardUnlocked) {
                104
            } else {
                180
            }
            val height = holder.itemView.dpToPx(cardHeightInDp)
            animationView.setAnimation(animationRes)

            // These views are set on every bind, both hidden and shown, so a reused view never
            // keeps the state left by an earlier card.
            coffeeShopTitle.visibility = visibility
            subtitle.visibility = visibility
            line2.visibility = visibility
            coffeeShopLogo.visibility = visibility
            venueLogo.visibility = visibility
            holder.itemView.updateLayoutParams {
                this.height = height
            }

            if (isRedeemable()) {
                // Each call starts its own animator at once. All seven share the 250 ms delay and
                // 250 ms duration, so they run together and finish in the colours the static
                // branch below sets directly.
                if (animateColors) {
                    // Fade the card into its redeemable colours, then start the animation
                    animateColorChange(Color.WHITE, resolveColor(holder, R.color.primary)) { holder.itemView.backgroundTintList = ColorStateList.valueOf(it) }
                    animateColorChange(resolveColor(holder, R.color.colorPrimary), Color.WHITE) { tintPrimaryTexts(it) }
                    animateColorChange(resolveColor(holder, R.color.primary), Color.WHITE) { tintThresholdText(it) }
                    animateColorChange(resolveColor(holder, R.color.subtitle), Color.WHITE) { tintDistanceText(it) }
                    animateColorChange(resolveColor(holder, R.color.icon), Color.WHITE) { tintIcon(it) }
                    animateColorChange(resolveColor(holder, R.color.colorPrimaryLight), Color.WHITE) { tintStatusText(it) }
                    // Only this footer animator carries the listener. It is attached after start
                    // but still sees the end, which cannot come before this bind call returns.
                    animateColorChange(Color.parseColor("#e5e5e5"), resolveColor(holder, R.color.text_input_error)) { tintFooterBackground(it) }
                        .addListener(object : Animator.AnimatorListener {
                            override fun onAnimationStart(animation: Animator) {}

                            override fun onAnimationEnd(animation: Animator) {
                                binding.animationView.visibility = View.VISIBLE
                                binding.animationView.playAnimation()
                            }

                            override fun onAnimationCancel(animation: Animator) {}

                            override fun onAnimationRepeat(animation: Animator) {}
                        })
                } else {
                    // These are the same end colours the animators reach, applied at once, and the
                    // animation starts immediately.
                    holder.itemView.backgroundTintList = ColorStateList.valueOf(holder.itemView.resources.getColor(R.color.primary))
                    totalCoffeeCount.setTextColor(Color.WHITE)
                    coffeeShopTitle.setTextColor(Color.WHITE)
                    venueDistance.setTextColor(Color.WHITE)
                    subtitle.setTextColor(Color.WHITE)
                    venueLogo.imageTintList = ColorStateList.valueOf(Color.WHITE)
                    totalCard.setTextColor(Color.WHITE)
                    line2.backgroundTintList = ColorStateList.valueOf(resolveColor(holder, R.color.text_input_error))
                    animationView.visibility = View.VISIBLE
                    animationView.playAnimation()
                }
            } else {
                // Every colour is reset and the animation paused, so a view that last showed a
                // redeemable card loses its white text and its playing animation.
                holder.itemView.backgroundTintList = ColorStateList.valueOf(holder.itemView.resources.getColor(R.color.BG_700))
                totalCoffeeCount.setTextColor(resolveColor(holder, R.color.colorPrimary))
                coffeeShopTitle.setTextColor(resolveColor(holder, R.color.colorPrimary))
                venueDistance.setTextColor(resolveColor(holder, R.color.primary))
                subtitle.setTextColor(resolveColor(holder, R.color.subtitle))
                venueLogo.imageTintList = ColorStateList.valueOf(resolveColor(holder, R.color.icon))
                totalCard.setTextColor(resolveColor(holder, R.color.colorPrimaryLight))
                line2.backgroundTintList = ColorStateList.valueOf(Color.parseColor("#e5e5e5"))
                animationView.visibility = View.INVISIBLE
                animationView.pauseAnimation()
            }
        }

        // The root locale keeps uppercasing independent of the device language.
        val name = loyalty.name?.uppercase(Locale.ROOT) ?: "COFFEE"
        binding.totalCard.text =
            if (totalFreeCoffee > 0) {
                if (rewardUnlocked) {
                    "FREE ".plus(name).plus(" AWAITS YOU ")
                } else {
                    "REDEEM FREE ".plus(name)
                }
            } else {
                val coffeeLeft = loyalty.threshold - loyalty.count
                "$coffeeLeft MORE TILL FREE $name"
            }
        binding.subtitle.text = "${VenueFormatter.formatDistance(loyalty.distance.toString())} away"
    }

    override fun unbind(holder: EpoxyViewHolder) {
        super.unbind(holder)
        // Unbinding a redeemable card stops the animation; bind starts it again.
        if (isRedeemable()) {
            binding.animationView.cancelAnimation()
        }
    }

    /**
     * Resolves a colour resource through the item view's context.
     */
    private fun resolveColor(holder: EpoxyViewHolder, @ColorRes colorId: Int): Int = ContextCompat.getColor(holder.itemView.context, colorId)

    private fun animateColorChange(
        fromColor: Int,
        toColor: Int,
        consumer: (Int) -> Unit
    ): ValueAnimator {
        // ArgbEvaluator blends each channel between the two ARGB ints, and every frame's value
        // goes to consumer. The animator comes back already started, so callers can only attach
        // listeners.
        return ValueAnimator.ofObject(ArgbEvaluator(), fromColor, toColor)
                .apply {
                    addUpdateListener { animator -> consumer(animator.animatedValue as Int) }
                    duration = 250
                    startDelay = 250
                    interpolator = AccelerateDecelerateInterpolator()
                    start()
                }
    }

    /**
     * The count and the title always share one colour, as they do in both static branches of bind.
     */
    private fun tintPrimaryTexts(color: Int) {
        with(binding) {
            totalCoffeeCount.setTextColor(color)
            coffeeShopTitle.setTextColor(color)
        }
    }

    private fun tintThresholdText(color: Int) {
        binding.venueDistance.setTextColor(color)
    }

    private fun tintDistanceText(color: Int) {
        binding.subtitle.setTextColor(color)
    }

    private fun tintIcon(color: Int) {
        binding.venueLogo.imageTintList = ColorStateList.valueOf(color)
    }

    private fun tintStatusText(color: Int) {
        binding.totalCard.setTextColor(color)
    }

    /**
     * Besides the card itself, line2 is the only view whose background, rather than text or image,
     * is tinted.
     */
    private fun tintFooterBackground(color: Int) {
        binding.line2.backgroundTintList = ColorStateList.valueOf(color)
    }
}
