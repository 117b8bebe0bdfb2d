/*
 * Each builder makes a new model, runs the caller's block on it and adds it to the controller, so
 * one call builds one row.
 */
package ui

import app.epoxy.models.DividerEpoxyModelModel
import app.epoxy.models.DividerModel
import com.airbnb.epoxy.EpoxyController

/*
 * The builders Epoxy's processor writes for the shared list rows the review order list uses: the
 * thin divider, the section divider and the section header.
 */

inline fun EpoxyController.divider(modelInitializer: DividerEpoxyModelModel.() -> Unit) {
    DividerEpoxyModelModel().apply(modelInitializer).addTo(this)
}

inline fun EpoxyController.sectionDivider(modelInitializer: DividerModel.() -> Unit) {
    DividerModel().apply(modelInitializer).addTo(this)
}

/**
 * Internal because HeaderEpoxyModel is internal, and a public inline function cannot use a
 * non-public type.
 */
internal inline fun EpoxyController.headerEpoxyModel(modelInitializer: HeaderEpoxyModel.() -> Unit) {
    HeaderEpoxyModel().apply(modelInitializer).addTo(this)
}
