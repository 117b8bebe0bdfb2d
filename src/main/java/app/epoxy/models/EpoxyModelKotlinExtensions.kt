/*
 * Adds a controller builder for DividerModel.
 */
package app.epoxy.models

import com.airbnb.epoxy.EpoxyController

/*
 * The builders that Epoxy's processor writes for the models of this package: each creates its
 * model, lets the block set it up and adds it to the controller.
 */

inline fun EpoxyController.DividerModel(modelInitializer: DividerModel.() -> Unit) {
    // The block runs inside apply before addTo, so every setting lands before the model is added.
    DividerModel().apply { modelInitializer() }.addTo(this)
}
