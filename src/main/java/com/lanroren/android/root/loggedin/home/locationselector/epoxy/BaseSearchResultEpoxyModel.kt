/*
 * Shows one Places autocomplete prediction as a two-line row; the controller sets the prediction
 * and listener, and bind fills both lines and sends the tapped prediction back.
 */
package com.lanroren.android.root.loggedin.home.locationselector.epoxy

import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelClass
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.google.android.libraries.places.api.model.AutocompletePrediction
import app.ui.binding.TextPairBinding
import app.core.EpoxyViewHolder

@EpoxyModelClass
abstract class BaseSearchResultEpoxyModel : EpoxyModelWithHolder<EpoxyViewHolder>() {

    @EpoxyAttribute
    lateinit var searchResult: AutocompletePrediction

    @EpoxyAttribute(EpoxyAttribute.Option.DoNotHash)
    lateinit var listener: (AutocompletePrediction) -> Unit

    override fun bind(holder: EpoxyViewHolder) {
        super.bind(holder)
        val binding = TextPairBinding.bind(holder.itemView)

        // Passing null as the style gives the text without highlighting of the matched part of the
        // query.
        binding.first.text = searchResult.getPrimaryText(null)
        binding.second.text = searchResult.getSecondaryText(null)

        holder.itemView.setOnClickListener { listener(searchResult) }
    }
}
