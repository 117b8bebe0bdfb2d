/*
 * Lets an EpoxyController's model-building code declare each of this package's models as one block
 * call. The functions are inline, so the block is copied into the call site with no lambda object.
 * The model is added only after the block returns, so the controller sees it fully configured.
 */
package com.lanroren.android.root.loggedin.home.venues.venuemenu.epoxy

import com.airbnb.epoxy.EpoxyController

/*
 * The builders that Epoxy's processor writes for the models of this package: each creates its
 * model, lets the block set it up and adds it to the controller.
 */

inline fun EpoxyController.PromotionModel(modelInitializer: PromotionModel.() -> Unit) {
    // apply returns the model itself, so the object the block configured is the one added to this
    // controller.
    PromotionModel().apply { modelInitializer() }.addTo(this)
}

inline fun EpoxyController.VenueHeaderModel(modelInitializer: VenueHeaderModel.() -> Unit) {
    VenueHeaderModel().apply { modelInitializer() }.addTo(this)
}

inline fun EpoxyController.VenueHoursModel(modelInitializer: VenueHoursModel.() -> Unit) {
    VenueHoursModel().apply { modelInitializer() }.addTo(this)
}

inline fun EpoxyController.CategoryModel(modelInitializer: CategoryModel.() -> Unit) {
    CategoryModel().apply { modelInitializer() }.addTo(this)
}

inline fun EpoxyController.MenuItemModel(modelInitializer: MenuItemModel.() -> Unit) {
    MenuItemModel().apply { modelInitializer() }.addTo(this)
}

inline fun EpoxyController.MenuReportingModel(modelInitializer: MenuReportingModel.() -> Unit) {
    MenuReportingModel().apply { modelInitializer() }.addTo(this)
}
