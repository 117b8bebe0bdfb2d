/*
 * Renders the search header: a message with the keyword in bold, reading "Searching for" while a
 * search runs and "Results for" otherwise, plus a progress bar shown only while searching.
 */
package com.lanroren.android.root.loggedin.home.search.epoxy

import android.view.View
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelClass
import com.airbnb.epoxy.EpoxyModelWithHolder
import app.core.EpoxyViewHolder
import app.core.fromHtml as html
import app.ui.binding.CircularProgressBinding

@EpoxyModelClass
abstract class SearchHeaderEpoxyModel : EpoxyModelWithHolder<EpoxyViewHolder>() {
  @EpoxyAttribute
  @set:JvmName("assignKeyword")
  lateinit var keyword: String

  @EpoxyAttribute
  @get:JvmName("isSearching")
  var searching = false

  override fun bind(holder: EpoxyViewHolder) {
    super.bind(holder)

    val binding = CircularProgressBinding.bind(holder.containerView)

    val message = if (searching) "Searching for " else "Results for ";
    binding.message.text = (message + " \"<b>$keyword</b>\"").html()

    // A bar that is already visible during a running search keeps its state, because the write
    // below would set the same value.
    if (binding.progressBar.visibility == View.VISIBLE && searching) {
      return
    }

    // INVISIBLE keeps the bar's layout space, so the message does not shift when searching stops.
    binding.progressBar.visibility = if (searching) View.VISIBLE else View.INVISIBLE
  }
}
