/*
 * Binds a button row layout whose whole item view forwards taps to this model's clickListener.
 */
package com.lanroren.android.root.loggedin.home.venues.venuemenu.epoxy

import android.view.View
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelClass
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.lanroren.android.R
import app.core.EpoxyViewHolder

@EpoxyModelClass(layout = R.layout.button)
abstract class ButtonEpoxyModel: EpoxyModelWithHolder<EpoxyViewHolder>() {

    @EpoxyAttribute lateinit var clickListener: () -> Unit

    override fun bind(holder: EpoxyViewHolder) {
        super.bind(holder)
        // clickListener is lateinit and is read only at tap time, so a model built without it
        // binds fine but throws on the first tap.
        holder.itemView.setOnClickListener { handleClick(this, it) }
    }

    companion object {
        private fun handleClick(model: ButtonEpoxyModel, view: View) {
            model.clickListener()
        }
    }
}
