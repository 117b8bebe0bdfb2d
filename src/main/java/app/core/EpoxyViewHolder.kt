package app.core

import android.view.View
import app.extensions.ViewHolderScope
import com.airbnb.epoxy.EpoxyHolder

open class EpoxyViewHolder : EpoxyHolder(), ViewHolderScope {

    override lateinit var containerView: View

    /** The bound row view, under the name the models read it by. */
    val itemView: View
        get() = containerView

    /**
     * Epoxy calls this before use. Until then containerView is unset, and reading it throws.
     */
    override fun bindView(itemView: View) {
        this.containerView = itemView
    }
}
