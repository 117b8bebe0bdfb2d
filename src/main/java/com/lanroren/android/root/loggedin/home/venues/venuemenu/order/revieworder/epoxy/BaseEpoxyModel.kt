/*
 * Abstract Epoxy base model that holds a no-argument callback as an Epoxy attribute, set by
 * default to a no-op lambda, so it can be invoked before anything assigns it.
 */
package com.lanroren.android.root.loggedin.home.venues.venuemenu.order.revieworder.epoxy

import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelWithHolder
import app.core.EpoxyViewHolder

/**
 * Base epoxy model.
 */
abstract class BaseEpoxyModel : EpoxyModelWithHolder<EpoxyViewHolder>() {

    @EpoxyAttribute
    protected var listener: () -> Unit = {}

}
