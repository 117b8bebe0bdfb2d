/*
 * Builds the search results list from state pushed in by its setters, and each setter then
 * requests a model build. setKeyword starts a search and marks both the place search and the menu
 * search as running. setPlacesResult and setPlacesByMenuResult store results and clear the
 * matching running flag. buildModels shows only an empty state when no search is running and both
 * lists are empty. Otherwise it emits the keyword header, optional suggestions, a divider, the
 * places section and then the menu section. Taps go out through the four constructor listeners and
 * are logged to analytics.
 */
package com.lanroren.android.root.loggedin.home.search.epoxy

import app.epoxy.models.DividerEpoxyModelModel as DividerEpoxyModel
import app.epoxy.models.DividerModel
import components.HeaderEpoxyModel
import app.epoxy.models.LoaderModel2
import android.os.Bundle
import com.airbnb.epoxy.Carousel
import com.airbnb.epoxy.CarouselModel_
import com.airbnb.epoxy.EpoxyController
import com.lanroren.android.R
import com.google.firebase.analytics.FirebaseAnalytics
import com.brivobex.data.venue.entity.Menu
import com.brivobex.data.venue.entity.VenueEntity
import menuitems.MenuItemEpoxyModel
import venue.epoxy.VenueEpoxyModel
import venue.epoxy.ViewMoreButtonModel as ViewMoreButtonEpoxyModel
import com.lanroren.android.root.loggedin.home.search.epoxy.SearchKeywordEpoxyModel_ as SearchKeywordEpoxyModel
import java.util.Locale
import java.util.concurrent.CopyOnWriteArrayList

class SearchResultsEpoxyController(
  private val suggestionSelectedListener: (String) -> Unit,
  private val viewMoreListener: () -> Unit,
  private val loadMoreListener: () -> Unit,
  private val venueSelectedListener: (VenueEntity) -> Unit
) : EpoxyController() {
  companion object {
    const val SEARCH_TERM = "search_term"
    const val VENUE_ID = "venue_id"

    const val EDGE_MARGIN = 16
    /**
     * Compared by exact equality in the menu onBind: with 20 menu places, only binding index 14
     * (20 - 14 = 6) calls loadMoreListener, only while hasMorePlacesWithMenu holds, and again on
     * each rebind of that item.
     */
    const val ITEMS_LEFT_THRESHOLD = 6
    /**
     * Epoxy's dp padding takes left, top, right, bottom and item spacing, so the carousel gets 16
     * dp at the sides, at the bottom and between items, and none on top.
     */
    private val MENU_CAROUSEL_PADDING = Carousel.Padding.dp(EDGE_MARGIN, 0, EDGE_MARGIN, EDGE_MARGIN, EDGE_MARGIN)
  }

  /**
   * Must be assigned before any tap, view-more click or threshold bind, since each of those logs
   * an event; reading it earlier throws UninitializedPropertyAccessException.
   */
  lateinit var analytics: FirebaseAnalytics

  private var hasMorePlaces: Boolean = false
  private var hasMorePlacesWithMenu: Boolean = false
  /**
   * The setters refill this list with clear and then addAll; its iterators read a snapshot, so a
   * build that is iterating it is not disturbed by a concurrent write.
   */
  private var menu = CopyOnWriteArrayList<VenueEntity>()
  private var keyword = ""
  private var keywordSuggestions: List<String> = emptyList()
  private var places = CopyOnWriteArrayList<VenueEntity>()

  private var isSearchingMenu: Boolean = false
  private var isSearchingPlaces: Boolean = false

  private var isSuggestionsEnabled: Boolean = true

  private fun isMenuEmpty(): Boolean {
    return menu.isEmpty()
  }

  /* Event logging */
  private fun logMenuItemTapped(
    venueId: String,
    item: Menu
  ) {
    // keyword is read when the tap happens, so it reports the latest setKeyword value even for
    // rows built under an earlier one.
    val bundle = Bundle()
    bundle.putString(SEARCH_TERM, keyword)
    bundle.putString(VENUE_ID, venueId)
    bundle.putString("item_name", item.name)
    bundle.putString("item_id", item.id.toString())
    analytics.logEvent("tap_search_result_item", bundle)
  }

  private fun logVenueTapped(id: String) {
    val bundle = Bundle()
    bundle.putString(SEARCH_TERM, keyword)
    bundle.putString(VENUE_ID, id)
    analytics.logEvent("tap_search_result_venue", bundle)
  }

  /* Build sections */
  private fun buildEmptyState() {
    SearchEmptyStateEpoxyModelModel_()
      .id("emptyState")
      .addTo(this)
  }

  private fun buildOnTheMenu() {
    // Each menu place yields a full-width venue row followed by a horizontal carousel of its menu
    // items.
    if (isMenuEmpty().not()) {
      HeaderEpoxyModel()
        .id("menuTitle")
        .title(R.string.mu_on_the_menu)
        .backgroundColor(R.color.mu_white)
        .spanSizeOverride { totalSpanCount, _, _ -> totalSpanCount }
        .addTo(this)

      menu.forEachIndexed { index, place ->
        val id = place.id.toString()
        // The "menuPlace" suffix keeps these ids apart from the "place" ids in buildPlaces, so one
        // venue can appear in both sections.
        VenueEpoxyModel()
          .id(id + "menuPlace")
          .venue(place)
          .onBind { _, view, _ ->
            // Request the next page once the bound item is the threshold distance from the end
            if (menu.size - index == ITEMS_LEFT_THRESHOLD && hasMorePlacesWithMenu) {
              val bundle = Bundle()
              bundle.putString(SEARCH_TERM, keyword)
              analytics.logEvent("tap_search_result_view_more_menu", bundle)

              loadMoreListener()
            }

            view.containerView.setOnClickListener {
              logVenueTapped(place.id.toString())
              venueSelectedListener(place)
            }
          }
          .spanSizeOverride { totalSpanCount, _, _ -> totalSpanCount }
          .addTo(this)

        // place.menus is force-unwrapped, so every place given to setPlacesByMenuResult needs a
        // non-null menus list, or the build throws.
        CarouselModel_()
          .id(id + "carousel")
          .models(place.menus!!.map { item ->
            MenuItemEpoxyModel()
              .id(item.id)
              .menu(item)
              .onBind { _, view, _ ->
                view.containerView.setOnClickListener {
                  // A menu item tap logs the item but opens its venue, the same as tapping the
                  // venue row.
                  logMenuItemTapped(place.id.toString(), item)
                  venueSelectedListener(place)
                }
              }
          })
          .padding(MENU_CAROUSEL_PADDING)
          .spanSizeOverride { totalSpanCount, _, _ -> totalSpanCount }
          .onBind { _, view, _ ->
            view.setNestedScrollingEnabled(false)
            view.setBackgroundResource(R.color.mu_white)
          }
          .addTo(this)
      }

      if (hasMorePlacesWithMenu) {
        LoaderModel2()
          .id(Math.random())
          .addTo(this)
      }
    }
  }

  private fun buildPlaces() {
    if (places.isEmpty()) {
      return
    }

    HeaderEpoxyModel()
      .id("placesTitle")
      .title(R.string.mu_all_places)
      .backgroundColor(R.color.mu_white)
      .spanSizeOverride { totalSpanCount, _, _ -> totalSpanCount }
      .addTo(this)

    places.forEachIndexed { index, place ->
      VenueEpoxyModel()
        .id(place.id.toString() + "place")
        .venue(place)
        .spanSizeOverride { totalSpanCount, _, _ -> totalSpanCount }
        .onBind { _, view, _ ->
          view.containerView.setOnClickListener {
            logVenueTapped(place.id.toString())
            venueSelectedListener(place)
          }
        }
        .addTo(this)

      // Dividers go only between rows: three places give div0 and div1, and none after the last.
      if (index < places.size - 1) {
        DividerEpoxyModel()
          .setIdentifier("div$index")
          .setMargin(EDGE_MARGIN)
          .setSpanSizeOverride { totalSpanCount, _, _ -> totalSpanCount }
          .addTo(this)
      }
    }

    if (hasMorePlaces) {
      buildViewMorePlaces()
    }

    DividerModel()
      .setIdentifier("sectionPlaceDivider")
      .setBackgroundResource(R.color.mu_slate)
      .setSpanSizeOverride { totalSpanCount, _, _ -> totalSpanCount }
      .addTo(this)
  }

  private fun buildSearchKeyword() {
    SearchKeywordEpoxyModel()
      .id("searchKeyword")
      .keyword(keyword)
      .searching(isSearchingMenu || isSearchingPlaces)
      .spanSizeOverride { totalSpanCount, _, _ -> totalSpanCount }
      .addTo(this)
  }

  private fun buildSuggestions() {
    // The keyword is lowercased with Locale.ROOT so the highlight does not depend on the device
    // locale.
    keywordSuggestions.forEach { suggestion ->
      KeywordSuggestionEpoxyModel_()
        .id(suggestion)
        .highlighted(keyword.lowercase(Locale.ROOT))
        .keyword(suggestion)
        .onBind { _, view, _ ->
          view.containerView.setOnClickListener { suggestionSelectedListener(suggestion) }
        }
        .spanSizeOverride { totalSpanCount, _, _ -> totalSpanCount }
        .addTo(this)
    }
  }

  private fun buildViewMorePlaces() {
    // While a follow-up page is loading, the view-more button is swapped for a loader.
    if (isSearchingPlaces) {
      LoaderModel2()
        .id("loadingPlaces")
        .addTo(this)
    } else {
      ViewMoreButtonEpoxyModel()
        .id("viewMore")
        .onBind { _, view, _ ->
          view.setOnClickListener {
            val bundle = Bundle()
            bundle.putString(SEARCH_TERM, keyword)
            analytics.logEvent("tap_search_result_view_more_venues", bundle)

            // Set before the rebuild so this button turns into the loader; setPlacesResult clears
            // the flag and replaces the whole list with what it is given.
            isSearchingPlaces = true
            viewMoreListener()

            requestModelBuild()
          }
        }
        .addTo(this)
    }
  }

  /* Logic */
  private fun shouldShowEmptyState(): Boolean {
    // While either search runs, the normal layout with its spinner header is shown instead, even
    // if both lists are empty.
    return isSearchingPlaces.not()
      && isSearchingMenu.not()
      && places.isEmpty()
      && isMenuEmpty()
  }

  override fun buildModels() {
    if (shouldShowEmptyState()) {
      buildEmptyState()
      return
    }

    buildSearchKeyword()

    if (isSuggestionsEnabled) {
      buildSuggestions()
    }

    DividerModel()
      .setIdentifier("sectionDivider")
      .setBackgroundResource(R.color.mu_slate)
      .setSpanSizeOverride { totalSpanCount, _, _ -> totalSpanCount }
      .addTo(this)

    buildPlaces()
    buildOnTheMenu()
  }

  fun setKeyword(keyword: String) {
    this.keyword = keyword
    // Old places, menu and suggestions stay visible until the result setters replace them; only
    // the has-more flags reset, which hides both load-more footers.
    hasMorePlaces = false
    hasMorePlacesWithMenu = false
    isSearchingPlaces = true
    isSearchingMenu = true
    requestModelBuild()
  }

  fun setKeywordSuggestions(keywordSuggestions: List<String>) {
    this.keywordSuggestions = keywordSuggestions
    requestModelBuild()
  }

  fun setPlacesByMenuResult(menuPlaces: List<VenueEntity>, hasMorePlacesWithMenu: Boolean) {
    menu.clear()
    menu.addAll(menuPlaces)
    this.hasMorePlacesWithMenu = hasMorePlacesWithMenu
    isSearchingMenu = false
    requestModelBuild()
  }

  fun setPlacesResult(places: List<VenueEntity>, hasMorePlaces: Boolean) {
    this.places.clear()
    this.places.addAll(places)
    this.hasMorePlaces = hasMorePlaces
    isSearchingPlaces = false
    requestModelBuild()
  }

  fun toggleSuggestions(isEnabled: Boolean) {
    isSuggestionsEnabled = isEnabled
    requestModelBuild()
  }
}
