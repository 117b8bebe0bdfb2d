/*
 * Exposes the bound tile's item view to the code that fills it.
 */
package app.core

import android.view.View

/**
 * The holder of a tile in the search suggestions (a trend or a cuisine): the bound view.
 */
class TrendHolder : EpoxyViewHolder() {
    fun view(): View = itemView
}
