/*
 * Renders one suggestion row by wrapping each case-insensitive occurrence of highlighted inside
 * keyword in bold tags, then passing the HTML through the imported fromHtml helper into the single
 * text view.
 */
package com.lanroren.android.root.loggedin.home.search.epoxy

import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelClass
import com.airbnb.epoxy.EpoxyModelWithHolder
import app.core.EpoxyViewHolder
import app.core.fromHtml as html
import app.ui.binding.SingleTextBinding2

@EpoxyModelClass
abstract class KeywordHighlightEpoxyModel : EpoxyModelWithHolder<EpoxyViewHolder>() {
  @EpoxyAttribute
  @set:JvmName("assignKeyword")
  lateinit var keyword: String

  @EpoxyAttribute
  @set:JvmName("assignHighlighted")
  lateinit var highlighted: String

  override fun bind(holder: EpoxyViewHolder) {
    super.bind(holder)

    val binding = SingleTextBinding2.bind(holder.containerView)

    val boldHighlighted = "<b>$highlighted</b>"
    // With ignoreCase the inserted text is highlighted itself: "Best Pizza" with "piz" becomes
    // "Best <b>piz</b>za", and the next step turns it into "<b>Piz</b>za".
    val result = keyword.replace(highlighted, boldHighlighted, true)

    // Show the text from the first highlighted match onwards, capitalised
    binding.textView.text = (if (result.contains("<b>")) {
      "<b>" + result.substringAfter("<b>").capitalize()
    } else {
      result
    }).html()
  }
}
