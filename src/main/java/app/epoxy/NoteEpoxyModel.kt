/*
 * Epoxy model for card_text whose bind writes the lateinit note into contentText, so note must be
 * set before the model is bound.
 */
package app.epoxy

import app.core.EpoxyViewHolder
import app.ui.binding.CardTextBinding
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelClass
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.lanroren.android.R

@EpoxyModelClass(layout = R.layout.card_text)
abstract class NoteEpoxyModel : EpoxyModelWithHolder<EpoxyViewHolder>() {

    @EpoxyAttribute
    lateinit var note: String

    override fun bind(holder: EpoxyViewHolder) {
        super.bind(holder)
        with(CardTextBinding.bind(holder.itemView)) {
            contentText.text = note
        }
    }
}
