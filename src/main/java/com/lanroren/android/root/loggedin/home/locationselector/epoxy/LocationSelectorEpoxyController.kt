/*
 * Builds the location picker list with Epoxy from state that the public setters change; each
 * setter updates fields and then calls requestModelBuild, after which Epoxy runs buildModels and
 * diffs the output against the previous list. buildModels picks one layout: recents under a
 * location row, an empty state, a no-results row, a no-location row, or search results, with
 * clicks routed to the constructor callbacks.
 */
package com.lanroren.android.root.loggedin.home.locationselector.epoxy

import com.airbnb.epoxy.EpoxyController
import com.google.android.libraries.places.api.model.AutocompletePrediction
import com.brivobex.data.location.LocationUpdate.Location
import components.dividerEpoxyModel
import components.dividerModel
import components.headerEpoxyModel
import components.size

class LocationSelectorEpoxyController(
    private val onAutoCompleteSelected: (AutocompletePrediction) -> Unit,
    private val onRecentSelected: (Location) -> Unit,
    private val onCurrentLocation: () -> Unit,
    private val onLocationSettings: () -> Unit,
) : EpoxyController() {

    private val results = mutableListOf<AutocompletePrediction>()
    private val recents = mutableListOf<Location>()
    private var hasQuery = false
    /**
     * True from when a query is set until results arrive, which keeps the no-results row hidden
     * while a search is pending.
     */
    private var isSearching = false
    private var isLocationEnabled = true

    override fun buildModels() {
        // Results always take priority: every branch before the results loop needs results to be
        // empty.
        if (recents.isNotEmpty() && results.isEmpty() && !hasQuery) {
            if (isLocationEnabled) {
                currentLocationEpoxyModel {
                    id("currentLocation")
                    // The click listener is attached when the view gets bound
                    onBind { _, view, _ -> view.setOnClickListener { onCurrentLocation() } }
                }
            } else {
                turnOnLocationServicesEpoxyModel {
                    id("turnOnLocationServices")
                    onBind { _, view, _ -> view.setOnClickListener { onLocationSettings() } }
                }
            }

            dividerEpoxyModel { id("currentLocationDivider") }

            dividerModel {
                id("recentlySearchedPadding")
                size(2131100482)
            }

            headerEpoxyModel {
                id("recentlySearched")
                title("Recently searched")
            }

            dividerEpoxyModel { id("recentlySearchedDivider") }

            recents.forEachIndexed { index: Int, it: Location ->
                recentLocationEpoxyModel {
                    id("recents$index")
                    location(it)
                    listener(this@LocationSelectorEpoxyController.onRecentSelected)
                }

                dividerEpoxyModel { id("recentlySearchedDivider$index") }
            }
            return
        }

        if (recents.isEmpty() && results.isEmpty() && isLocationEnabled && !hasQuery) {
            emptyStateEpoxyModel {
                id("emptyState")
                onActionClickListener(onCurrentLocation)
            }
            return
        }

        if (hasQuery && results.isEmpty() && !isSearching) {
            noResultEpoxyModel {
                id("noResults")
            }
            return
        }

        // Example: no recents, no query and location off lands here; so does a pending query with
        // location off, since isSearching skipped the no-results row.
        if (results.isEmpty() && !isLocationEnabled) {
            noLocationEpoxyModel {
                id("noLocation")
                onActionClickListener(onLocationSettings)
            }
            return
        }



        // Reached with non-empty results, or with none while a search is pending and location is
        // on, which builds an empty list.
        results.forEachIndexed { index, it ->
            searchResultEpoxyModel {
                id(it.placeId)
                searchResult(it)
                listener(this@LocationSelectorEpoxyController.onAutoCompleteSelected)
            }

            // With 3 results this adds divider0 and divider1, so no divider follows the last row.
            if (index < results.size - 1) {
                dividerEpoxyModel { id("divider$index") }
            }
        }
    }

    fun setRecentlySearched(recents: List<Location>) {
        this.recents.clear()
        this.recents.addAll(recents)
        requestModelBuild()
    }

    fun setSearchResults(results: List<AutocompletePrediction>) {
        // Results end the pending search even when the list is empty, letting the no-results row
        // show.
        this.isSearching = false
        this.results.clear()
        this.results.addAll(results)
        requestModelBuild()
    }

    fun toggleHasQuery(hasQuery: Boolean) {
        this.hasQuery = hasQuery
        // Setting a query marks a search as pending; clearing it ends one.
        this.isSearching = hasQuery
        requestModelBuild()
    }

    fun toggleIsLocationEnabled(isLocationEnabled: Boolean) {
        this.isLocationEnabled = isLocationEnabled
        requestModelBuild()
    }
}
