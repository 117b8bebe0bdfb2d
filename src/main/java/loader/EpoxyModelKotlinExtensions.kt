/*
 * Adds one loading row to an Epoxy controller in a single call; the caller's block configures the
 * model before addTo, so the controller takes it already set up.
 */
package loader

import app.epoxy.models.LoaderModel2
import com.airbnb.epoxy.EpoxyController

/*
 * The builder that Epoxy's processor writes for the loading row: creates the model, lets the block
 * set it up and adds it to the controller.
 */

inline fun EpoxyController.loaderModel(modelInitializer: LoaderModel2.() -> Unit) {
    LoaderModel2().apply { modelInitializer() }.addTo(this)
}
