/*
 * A ConstraintLayout shown when the favourites list is empty. Once its XML children are inflated,
 * it looks them up through a view binding and sets the image from EmptyStateResources.
 */
package com.lanroren.android.root.loggedin.favorites.favouritevenues.epoxy

import android.content.Context
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout
import common.EmptyStateResources
import com.lanroren.android.root.loggedin.favorites.favouritevenues.epoxy.FavouriteVenueEmptyStateBinding

/**
 * Empty state view shown when there are no favourite venues.
 */
class FavouriteVenueEmptyStateEpoxyModel @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    override fun onFinishInflate() {
        super.onFinishInflate()

        // Binding must wait until onFinishInflate, because the child views do not exist before
        // then.
        val binding = FavouriteVenueEmptyStateBinding.bind(this)

        binding.image.setImageResource(EmptyStateResources.emptyStateImage())
    }
}
