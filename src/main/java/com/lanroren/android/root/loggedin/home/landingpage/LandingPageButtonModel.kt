/*
 * Epoxy row model that binds a section layout and sends taps on its button to an optional
 * callback.
 */
package com.lanroren.android.root.loggedin.home.landingpage

import com.airbnb.epoxy.EpoxyModelWithHolder
import app.core.EpoxyViewHolder
import app.ui.binding.LandingSectionBinding

abstract class LandingPageButtonModel : EpoxyModelWithHolder<EpoxyViewHolder>() {

    var clickAction: (() -> Unit)? = null  // Single callback

    override fun bind(holder: EpoxyViewHolder) {
        super.bind(holder)
        val binding = LandingSectionBinding.bind(holder.itemView)
        // The listener reads clickAction at tap time, so a callback assigned after bind still
        // fires, and a null one makes taps do nothing.
        binding.button.setOnClickListener {
            clickAction?.invoke()
        }
    }
}
