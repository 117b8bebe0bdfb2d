/*
 * Shows the favourite-order empty-state icon; the image is set in onFinishInflate because the
 * binding can only find its child views once they have been inflated into this ConstraintLayout.
 */
package com.lanroren.android.root.loggedin.favorites.favouriteorders.epoxy

import android.content.Context
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout
import app.ui.binding.FavouriteOrderEmptyStateBinding
import core.EmptyStateIcons

class FavouriteOrderEmptyStateEpoxyModel @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {
    override fun onFinishInflate() {
        super.onFinishInflate()
        FavouriteOrderEmptyStateBinding.bind(this).run {
            image.setImageResource(EmptyStateIcons.favouriteOrderIcon)
        }
    }
}
