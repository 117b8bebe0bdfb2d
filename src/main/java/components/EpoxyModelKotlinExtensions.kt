package components

import app.epoxy.models.DividerEpoxyModelModel
import com.airbnb.epoxy.EpoxyController

/*
 * The builders that Epoxy's processor writes for the list rows the location and search lists share:
 * each creates the model, lets the block set it up and adds it to the controller.
 */

inline fun EpoxyController.dividerEpoxyModel(modelInitializer: DividerEpoxyModelModel.() -> Unit) {
    DividerEpoxyModelModel().apply { modelInitializer() }.addTo(this)
}

internal inline fun EpoxyController.dividerModel(modelInitializer: SpaceModel.() -> Unit) {
    SpaceModel().apply { modelInitializer() }.addTo(this)
}

internal inline fun EpoxyController.headerEpoxyModel(modelInitializer: HeaderEpoxyModel.() -> Unit) {
    HeaderEpoxyModel().apply { modelInitializer() }.addTo(this)
}
