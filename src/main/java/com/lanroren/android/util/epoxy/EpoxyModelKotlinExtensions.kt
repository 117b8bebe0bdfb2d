/*
 * Builders that let an EpoxyController add a divider or a loader row in one block; the block
 * configures the model before addTo, so nothing is set on it after it is added.
 */
package com.lanroren.android.util.epoxy

import app.epoxy.models.DividerEpoxyModelModel
import app.epoxy.models.LoaderModel2
import com.airbnb.epoxy.EpoxyController

/*
 * The builders that Epoxy's processor writes for the views of this package (their models are in
 * app.epoxy.models): each creates the model, lets the block set it up and adds it to the controller.
 */

inline fun EpoxyController.DividerEpoxyModel(modelInitializer: DividerEpoxyModelModel.() -> Unit) {
    DividerEpoxyModelModel().apply { modelInitializer() }.addTo(this)
}

/**
 * The builder named LoaderModel creates a LoaderModel2.
 */
inline fun EpoxyController.LoaderModel(modelInitializer: LoaderModel2.() -> Unit) {
    LoaderModel2().apply { modelInitializer() }.addTo(this)
}
