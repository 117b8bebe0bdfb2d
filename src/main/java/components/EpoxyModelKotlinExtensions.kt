/*
 * Gives list controllers one-block builders for the two divider kinds and the section header. Each
 * builder configures a new model before adding it, so Epoxy sees no change after the add.
 */
package components

import app.epoxy.models.DividerEpoxyModelModel
import app.epoxy.models.DividerModel
import com.airbnb.epoxy.EpoxyController

/*
 * The builders that Epoxy's processor writes for the list rows the location and search lists share:
 * each creates the model, lets the block set it up and adds it to the controller.
 */

inline fun EpoxyController.dividerEpoxyModel(modelInitializer: DividerEpoxyModelModel.() -> Unit) {
    // The same divider builder as the one in the util epoxy package, but with a lowercase name.
    DividerEpoxyModelModel().apply { modelInitializer() }.addTo(this)
}

inline fun EpoxyController.dividerModel(modelInitializer: DividerModel.() -> Unit) {
    DividerModel().apply { modelInitializer() }.addTo(this)
}

/** The section divider's one attribute, its background colour resource. */
fun DividerModel.size(backgroundResource: Int): DividerModel = setBackgroundResource(backgroundResource)

/**
 * This function is internal because HeaderEpoxyModel is internal, and a public inline function
 * cannot call a constructor that is not public.
 */
internal inline fun EpoxyController.headerEpoxyModel(modelInitializer: HeaderEpoxyModel.() -> Unit) {
    HeaderEpoxyModel().apply { modelInitializer() }.addTo(this)
}
