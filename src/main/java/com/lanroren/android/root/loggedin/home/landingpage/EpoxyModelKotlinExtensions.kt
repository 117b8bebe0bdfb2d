/*
 * Adds builder functions for the landing page rows. Each is inline, so the setup block runs at the
 * call site with the new model as its receiver.
 */
package com.lanroren.android.root.loggedin.home.landingpage

import com.airbnb.epoxy.EpoxyController

/*
 * The builders that Epoxy's processor writes for the landing page rows: each creates the model, lets
 * the block set it up through the model's builder and adds it to the controller.
 */

inline fun EpoxyController.headerModel(modelInitializer: HeaderModelBuilder.() -> Unit) {
    // This compiles only because LandingPageHeaderEpoxyModel is a HeaderModelBuilder, so the block
    // sets the model itself before addTo gives it to this controller.
    LandingPageHeaderEpoxyModel().apply { modelInitializer() }.addTo(this)
}

inline fun EpoxyController.emptyStateModel(modelInitializer: EmptyStateModelBuilder.() -> Unit) {
    LandingPageEmptyStateEpoxyModel().apply { modelInitializer() }.addTo(this)
}
