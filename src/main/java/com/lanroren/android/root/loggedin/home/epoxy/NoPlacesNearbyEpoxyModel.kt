/*
 * A card that shows the shared empty-state image once inflated, with an action button that sends
 * taps to a callback from the caller.
 */
package com.lanroren.android.root.loggedin.home.epoxy

import android.content.Context
import android.util.AttributeSet
import androidx.cardview.widget.CardView
import databinding.NoPlacesNearbyBinding
import images.EmptyStateImages

class NoPlacesNearbyEpoxyModel @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : CardView(context, attrs, defStyleAttr) {

    private val binding: NoPlacesNearbyBinding by lazy { NoPlacesNearbyBinding.bind(this) }

    override fun onFinishInflate() {
        super.onFinishInflate()
        // Set initial icon
        binding.iconImage.setImageResource(EmptyStateImages.imageRes())
    }

    fun setClickListener(listener: (() -> Unit)?) {
        // Passing null keeps the button clickable, but taps then do nothing.
        binding.actionButton.setOnClickListener { listener?.invoke() }
    }
}
