/*
 * Binds a promotion row that shows the title, shows a divider only when expanded, and calls
 * onClick on tap, which defaults to a no-op. After layout the title is checked for ellipsizing,
 * and if it was cut, its tail is replaced with a bold " ...more" suffix.
 */
package com.lanroren.android.root.loggedin.home.venues.venuemenu.epoxy

import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.StyleSpan
import android.view.View
import android.widget.TextView
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelClass
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.lanroren.android.R
import com.brivobex.data.ads.entity.PromotionEntity
import app.core.EpoxyViewHolder
import app.ui.binding.ImageTextBinding2 as ImageTextBinding

@EpoxyModelClass(layout = R.layout.image_text)
abstract class PromotionEpoxyModel: EpoxyModelWithHolder<EpoxyViewHolder>() {

    @set:JvmName("updatePromotion")
    @EpoxyAttribute lateinit var promotion: PromotionEntity
    @EpoxyAttribute var expanded = false
    @EpoxyAttribute var onClick: () -> Unit = ::emptyAction

    override fun bind(holder: EpoxyViewHolder) {
        super.bind(holder)
        val views = ImageTextBinding.bind(holder.itemView)
        holder.itemView.setOnClickListener { handleClick(this, it) }

        views.labelText.text = promotion.title

        views.dividerView.visibility = if (expanded) View.VISIBLE else View.GONE

        // Posted because the TextView layout, and so its ellipsis data, exists only after the view
        // has been measured and laid out.
        views.labelText.post { views.labelText.appendEllipsisSuffix(" ...more") }

    }

    companion object {
        private fun emptyAction() {}

        private fun handleClick(model: PromotionEpoxyModel, view: View) {
            model.onClick()
        }

        // Replaces the ellipsized tail of the text with a bold suffix
        private fun TextView.appendEllipsisSuffix(moreText: String) {
            // Ellipsizing happens on the last visible line, so the ellipsis is read from that line.
            val lastLine = layout.lineCount - 1
            val ellipsisCount = layout.getEllipsisCount(lastLine)
            // Zero means the last line fits, so the text stays as it was set.
            if (ellipsisCount != 0) {
                // Cuts from the ellipsis start minus the suffix length to the end, which leaves
                // room for the suffix on the last line. For example, if the last line starts at
                // 40, the ellipsis starts at 20 within it and " ...more" is 8 chars, all text from
                // 52 on is dropped; the floor at zero covers a suffix longer than the visible
                // text.
                val textWithoutEllipsis = text.removeRange(
                    (layout.getLineStart(lastLine) + layout.getEllipsisStart(lastLine) -
                        moreText.length).coerceAtLeast(0),
                    text.length
                )
                val spannableStringBuilder =
                    SpannableStringBuilder().append(textWithoutEllipsis)
                val moreTextStart = spannableStringBuilder.length
                spannableStringBuilder.append(moreText)
                spannableStringBuilder.setSpan(
                    StyleSpan(Typeface.BOLD),
                    moreTextStart,
                    spannableStringBuilder.length,
                    Spannable.SPAN_INCLUSIVE_EXCLUSIVE
                )
                text = spannableStringBuilder
            }
        }
    }
}
