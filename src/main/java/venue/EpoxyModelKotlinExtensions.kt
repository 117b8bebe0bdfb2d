/*
 * Lets Kotlin Epoxy controllers build a VenueItemModel with a setup block; addTo then registers
 * the model with this controller.
 */
package venue

import com.airbnb.epoxy.EpoxyController

/*
 * The builder that Epoxy's processor writes for the venue card: creates the model, lets the block
 * set it up and adds it to the controller.
 */

inline fun EpoxyController.venueItemModel(modelInitializer: VenueItemModel.() -> Unit) {
    VenueItemModel().apply { modelInitializer() }.addTo(this)
}
