/*
 * Adds builder functions for the location selector rows, plus adapters that turn Kotlin lambdas
 * into the listener objects the models store. Each builder is inline: it creates a model, runs the
 * block on it and adds it to the controller. The onBind adapters give the caller the typed row
 * view, and the click adapters wrap a no-argument lambda in a VoidAction.
 */
package com.lanroren.android.root.loggedin.home.locationselector.epoxy

import com.airbnb.epoxy.EpoxyController
import com.airbnb.epoxy.EpoxyModel
import com.airbnb.epoxy.OnModelBoundListener
import functions.VoidAction

/*
 * The builders that Epoxy's processor writes for the rows of the location selector: each creates the
 * model, lets the block set it up and adds it to the controller. The bound and click listeners are
 * handed to the models in the form they store.
 */

inline fun EpoxyController.currentLocationEpoxyModel(modelInitializer: CurrentLocationEpoxyModel.() -> Unit) {
    CurrentLocationEpoxyModel().apply { modelInitializer() }.addTo(this)
}

inline fun EpoxyController.turnOnLocationServicesEpoxyModel(modelInitializer: TurnOnLocationServicesEpoxyModel.() -> Unit) {
    TurnOnLocationServicesEpoxyModel().apply { modelInitializer() }.addTo(this)
}

inline fun EpoxyController.recentLocationEpoxyModel(modelInitializer: RecentLocationEpoxyModel.() -> Unit) {
    RecentLocationEpoxyModel().apply { modelInitializer() }.addTo(this)
}

inline fun EpoxyController.emptyStateEpoxyModel(modelInitializer: EmptyStateEpoxyModel.() -> Unit) {
    EmptyStateEpoxyModel().apply { modelInitializer() }.addTo(this)
}

inline fun EpoxyController.noResultEpoxyModel(modelInitializer: NoResultEpoxyModel.() -> Unit) {
    NoResultEpoxyModel().apply { modelInitializer() }.addTo(this)
}

inline fun EpoxyController.noLocationEpoxyModel(modelInitializer: NoLocationEpoxyModel2.() -> Unit) {
    NoLocationEpoxyModel2().apply { modelInitializer() }.addTo(this)
}

inline fun EpoxyController.searchResultEpoxyModel(modelInitializer: SearchResultEpoxyModel.() -> Unit) {
    SearchResultEpoxyModel().apply { modelInitializer() }.addTo(this)
}

/**
 * The listener is wrapped with erased types and the view is cast to CurrentLocationView; a bound
 * view of any other type throws a ClassCastException on bind.
 */
fun CurrentLocationEpoxyModel.onBind(listener: (EpoxyModel<*>, CurrentLocationView, Int) -> Unit): CurrentLocationEpoxyModel =
    withCallback(OnModelBoundListener<EpoxyModel<Any>, Any> { model, view, position -> listener(model, view as CurrentLocationView, position) })

/**
 * Same wrapping as above, but stored through setOnModelBoundListener, and the view is cast to
 * TurnOnLocationServicesView.
 */
fun TurnOnLocationServicesEpoxyModel.onBind(listener: (EpoxyModel<*>, TurnOnLocationServicesView, Int) -> Unit): TurnOnLocationServicesEpoxyModel =
    setOnModelBoundListener(OnModelBoundListener<EpoxyModel<Any>, Any> { model, view, position -> listener(model, view as TurnOnLocationServicesView, position) })

/**
 * The lambda takes no arguments, so the click handler receives nothing about the row that was
 * clicked.
 */
fun EmptyStateEpoxyModel.onActionClickListener(listener: () -> Unit): EmptyStateEpoxyModel = withClickListener(VoidAction(listener))

fun NoLocationEpoxyModel2.onActionClickListener(listener: () -> Unit): NoLocationEpoxyModel2 = withClickListener(VoidAction(listener))
