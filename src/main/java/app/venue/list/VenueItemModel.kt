/*
 * Binds one venue card in an Epoxy list: name, address, category, a Cloudinary image loaded with
 * Glide, a status badge, up to two promotion labels and a loyalty counter. The builder sets the
 * attributes, and `bind` reads them in a fixed order. It sets the texts, sizes the image and
 * margins, and sets the badge (`textEight`). Only then does it call `bindPromotions`, which
 * measures that badge, and finally `bindLoyalty`. A tap on the image passes the venue and its
 * promotions to `listener`.
 */
package app.venue.list

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import app.R
import app.core.EpoxyViewHolder
import core.getDisplaySize
import core.dpToPx
import app.format.BadgeType
import app.format.VenueFormatter
import app.ui.binding.GuidedCardBinding
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelClass
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DecodeFormat
import com.cloudinary.android.MediaManager
import com.brivobex.data.ads.entity.PromotionEntity
import com.brivobex.data.loyalty.entity.LoyaltyEntity
import com.brivobex.data.venue.entity.VenueEntity
import java.util.Locale
import kotlin.math.roundToInt

@EpoxyModelClass(layout = R.layout.guided_card)
abstract class VenueItemModel() : EpoxyModelWithHolder<EpoxyViewHolder>() {

    /**
     * Lateinit: `bind` reads it at once, so it must be set before binding or an
     * UninitializedPropertyAccessException is thrown.
     */
    @EpoxyAttribute
    @set:JvmName("setVenueField")
    lateinit var venue: VenueEntity

    /**
     * Called on image tap with the venue and `promotions`, or an empty list when that is null.
     */
    @EpoxyAttribute
    lateinit var listener: (VenueEntity, List<PromotionEntity>) -> Unit

    @EpoxyAttribute
    lateinit var secondaryListener: (Any?) -> Unit

    @EpoxyAttribute
    var loyalty: LoyaltyEntity? = null

    @EpoxyAttribute
    var category: String? = null

    /**
     * Null or empty hides both promotion labels.
     */
    @EpoxyAttribute
    var promotions: List<PromotionEntity>? = null

    /**
     * Only the value "TEMPLATE_MENU" changes behaviour: it keeps the category's original casing.
     */
    @EpoxyAttribute
    var layoutType: String? = null

    @EpoxyAttribute
    var highlighted: Boolean = false

    @EpoxyAttribute
    var showPromotions: Boolean = false

    /**
     * In dp; `applyMargins` converts it to px for the left and right margins.
     */
    @EpoxyAttribute
    var horizontalMargin: Int = 0

    @EpoxyAttribute
    var fullWidth: Boolean = true

    /**
     * Width is the display width minus 24dp, and height is width × 7/16. Example: display 1080px
     * at density 3 gives 1008 × 441; with `fullWidth` false it gives 907 × 397.
     */
    private fun resizeImage(view: ImageView) {
        var imageWidth: Float = view.getDisplaySize().x - view.dpToPx(24).toFloat()
        if (!fullWidth) {
            imageWidth *= 0.9f
        }

        val imageHeight = imageWidth / (16f / 7f)
        val layoutParams = view.layoutParams

        layoutParams.height = imageHeight.roundToInt()
        layoutParams.width = imageWidth.roundToInt()
        view.layoutParams = layoutParams
    }

    private fun onVenueClicked(model: VenueItemModel, view: View) {
        model.listener(model.venue, model.promotions ?: emptyList())
    }

    private fun hidePromotions(holder: EpoxyViewHolder) {
        with(GuidedCardBinding.bind(holder.itemView)) {
            textFour.visibility = View.GONE
            textSeven.visibility = View.GONE
        }
    }

    /**
     * Same basis as the image width, so promotion widths scale with the card.
     */
    private fun contentWidth(holder: EpoxyViewHolder): Int =
            holder.itemView.getDisplaySize().x - holder.toPx(24)

    private fun EpoxyViewHolder.toPx(dp: Int): Int =
            this.itemView.dpToPx(dp)

    /**
     * The item view's layout params must be MarginLayoutParams or the cast throws; the top margin
     * is forced to 0 and the bottom margin is kept.
     */
    private fun applyMargins(holder: EpoxyViewHolder) {
        val view = holder.itemView
        val layoutParams = view.layoutParams as ViewGroup.MarginLayoutParams
        val margin = holder.toPx(horizontalMargin)
        layoutParams.setMargins(margin, 0, margin, layoutParams.bottomMargin)
        view.layoutParams = layoutParams
    }

    /**
     * Hides both loyalty slots first so a recycled view shows nothing stale. A `loyaltyType` other
     * than PRIMARY or SECONDARY leaves both hidden.
     */
    private fun bindLoyalty(holder: EpoxyViewHolder) {
        with(GuidedCardBinding.bind(holder.itemView)) {
            textOne.visibility = View.GONE
            textThree.visibility = View.GONE
            imageOne.visibility = View.GONE
            imageThree.visibility = View.GONE

            loyalty?.run {
                // Reads as full when a free coffee is pending or the count has reached the
                // threshold. Example: count 3, threshold 10 gives "3/10"; with freeCoffee 1 it
                // gives "10/10".
                val text = if (freeCoffee > 0 || threshold == count) {
                    "${threshold}/${threshold}"
                } else {
                    "${count}/${threshold}"
                }

                when (loyaltyType) {
                    "PRIMARY" -> {
                        textOne.visibility = View.VISIBLE
                        imageOne.visibility = View.VISIBLE
                        textOne.text = text
                    }

                    "SECONDARY" -> {
                        textThree.visibility = View.VISIBLE
                        imageThree.visibility = View.VISIBLE
                        textThree.text = text
                    }
                }
            }
        }
    }

    private fun bindPromotions(holder: EpoxyViewHolder) {
        with(GuidedCardBinding.bind(holder.itemView)) {
            val promotionList = promotions
            if (promotionList.isNullOrEmpty()) {
                hidePromotions(holder)
                return
            }

            // Longest title first. The comparator swaps its arguments, and compareValues ranks
            // null lowest, so null titles sort last.
            val sortedList = promotionList.sortedWith(PromotionTitleComparator())

            val margin = holder.toPx(6)
            // Example: content 1008px at density 3 gives margin 18 and maxLength 504 − 18 = 486.
            val maxLength = (contentWidth(holder) * 0.5 - margin).toInt()

            // measure the status badge so the first promotion can share its row
            textEight.measure(0, 0)

            // first promotion
            val firstPromotion = sortedList.getOrNull(0)
            textFour.visibility = if (firstPromotion != null) View.VISIBLE else View.GONE
            textFour.text = firstPromotion?.title
            textFour.measure(0, 0)
            textFour.layoutParams = textFour.layoutParams.apply {
                // Example with content 1008 and maxLength 486, first title natural width 600. With
                // the badge visible at 300 wide, the title takes 1008 − (300 + 36) = 672. With the
                // badge hidden, 600 is not above 756 (0.75 × 1008), so 600 stays. An 800-wide
                // title would be cut to 756 − 18 = 738.
                width = when {
                    textFour.measuredWidth > maxLength
                            && textEight.measuredWidth == maxLength
                            && textEight.visibility == View.VISIBLE -> maxLength
                    textFour.measuredWidth > maxLength
                            && textEight.measuredWidth < maxLength
                            && textEight.visibility == View.VISIBLE ->
                        contentWidth(holder) - (textEight.measuredWidth + margin + margin)
                    textFour.measuredWidth > (contentWidth(holder) * 0.75).toInt()
                    -> (contentWidth(holder) * 0.75).toInt() - margin
                    else -> textFour.measuredWidth
                }
            }

            // second promotion
            val secondPromotion = sortedList.getOrNull(1)
            textSeven.visibility = if (secondPromotion != null) View.VISIBLE else View.GONE
            textSeven.text = secondPromotion?.title
            textSeven.measure(0, 0)
            textSeven.layoutParams = textSeven.layoutParams.apply {
                width = when {
                    // The second label never exceeds half the content width minus the margin.
                    textSeven.measuredWidth <= maxLength -> textSeven.measuredWidth
                    else -> maxLength
                }
            }
        }
    }

    override fun bind(holder: EpoxyViewHolder) {
        super.bind(holder)

        with(GuidedCardBinding.bind(holder.itemView)) {

            val address = VenueFormatter.formatAddress(venue)

            textFive.text = venue.name

            textTwo.text = address

            textSix.text = "4.8 (12k)"

            // An explicit `category` overrides the formatter's value; non-null text is uppercased
            // with Locale.US unless the layout is TEMPLATE_MENU.
            textNine.text = (category ?: VenueFormatter.formatCategory(venue)).run {
                if (this != null && layoutType != "TEMPLATE_MENU") {
                    this.uppercase(Locale.US)
                } else {
                    this
                }
            }

            resizeImage(imageFour)
            applyMargins(holder)

            // image
            val imageId = venue.homeImages?.firstOrNull() ?: venue.coverImage

            Glide.with(holder.itemView)
                    .load(MediaManager.get().url().generate(imageId))
                    .placeholder(R.drawable.default_place_grid)
                    .format(DecodeFormat.PREFER_ARGB_8888)
                    .dontTransform()
                    .into(imageFour)

            // Only the image is clickable; the clicked view is not used.
            imageFour.setOnClickListener { view -> onVenueClicked(this@VenueItemModel, view) }

            // Uppercasing with Locale.ROOT makes the status checks case-insensitive without
            // locale-specific letter mapping.
            val venueStatus = venue.status.uppercase(Locale.ROOT)

            // Reset before the branches so a recycled view keeps no badge from an earlier venue.
            textEight.visibility = View.GONE

            // Precedence is CLOSED, then OFFLINE, then temporary unavailability for any other
            // status, else no badge. The unit is "min" only when exactly 1 minute is left.
            when {
                venueStatus == "CLOSED" -> {
                    dividerView.visibility = View.VISIBLE
                    textEight.visibility = View.VISIBLE
                    textEight.text = VenueFormatter.getBadgeText(venue, BadgeType.BADGE)
                            ?: holder.itemView.resources.getText(R.string.closed)
                }
                venueStatus == "OFFLINE" -> {
                    dividerView.visibility = View.VISIBLE
                    textEight.visibility = View.VISIBLE
                    textEight.text = if (VenueFormatter.isTemporarilyUnavailable(venue)) {
                        val timeLeft = VenueFormatter.unavailableMinutes(venue)
                        val timeUnit = if (timeLeft == 1) "min" else "mins"
                        "Unavailable for $timeLeft $timeUnit"
                    } else {
                        holder.itemView.resources.getText(R.string.offline)
                    }
                }
                VenueFormatter.isTemporarilyUnavailable(venue) -> {
                    textEight.text = run {
                        val timeLeft = VenueFormatter.unavailableMinutes(venue)
                        val timeUnit = if (timeLeft == 1) "min" else "mins"
                        "Unavailable for $timeLeft $timeUnit"
                    }
                    dividerView.visibility = View.VISIBLE
                    textEight.visibility = View.VISIBLE
                }
                else -> {
                    dividerView.visibility = View.GONE
                    textEight.visibility = View.GONE
                    textEight.text = ""
                }
            }

            // Must run after the badge is set, because promotion widths depend on the badge's
            // visibility and measured width.
            bindPromotions(holder)
            bindLoyalty(holder)
        }
    }

    /**
     * Orders promotions by descending title length so the longest title takes the first slot.
     */
    class PromotionTitleComparator : Comparator<PromotionEntity> {
        override fun compare(p1: PromotionEntity, p2: PromotionEntity): Int {
            return compareValues( p2.title?.length, p1.title?.length )
        }
    }

    companion object
}
