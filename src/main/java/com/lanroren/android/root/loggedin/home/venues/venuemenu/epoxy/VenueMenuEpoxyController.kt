/*
 * Builds the venue menu screen from state passed to its public setters, each of which stores the
 * value and requests a rebuild. buildModels emits the promotions, the venue header when a venue is
 * known, and a divider, then either the venue hours or the menu. The menu is a loader until it
 * arrives; after that each category header is followed by its items when expanded, then come two
 * dividers and a reporting row. Expanded categories, per-item loyalty promotions and a pending
 * scroll target persist between builds. Scrolling to an item expands its category and scrolls once
 * the rebuild's diff reports the inserted rows.
 */
package com.lanroren.android.root.loggedin.home.venues.venuemenu.epoxy

import android.os.Bundle
import androidx.recyclerview.widget.ListUpdateCallback
import com.airbnb.epoxy.DiffResult
import com.airbnb.epoxy.EpoxyController
import com.airbnb.epoxy.OnModelBuildFinishedListener
import com.lanroren.android.R
import com.google.firebase.analytics.FirebaseAnalytics
import com.brivobex.data.ads.entity.PromotionEntity
import com.brivobex.data.loyalty.entity.LoyaltyEntity
import com.brivobex.data.menu.entity.MenuCategory
import com.brivobex.data.menu.entity.MenuEntity
import com.brivobex.data.menu.entity.MenuItem
import com.brivobex.data.venue.entity.LoyaltyPromotionEntity
import com.brivobex.data.venue.entity.VenueEntity
import com.lanroren.android.util.epoxy.DividerEpoxyModel
import app.epoxy.models.DividerModel
import com.lanroren.android.util.epoxy.LoaderModel

class VenueMenuEpoxyController(
    private val listener: (MenuItem) -> Unit,
    private val headerListener: () -> Unit,
    private val scroller: (Int) -> Unit,
    private val reportListener: () -> Unit,
    private val promotionsListener: () -> Unit,
    private val analytics: FirebaseAnalytics
) : EpoxyController() {

    /* PROPERTIES */
    private var menu : MenuEntity? = null
    private var venue: VenueEntity? = null
    private var loyalty: LoyaltyEntity? = null
    /**
     * Maps a menu item id to the loyalty promotion covering it; when two promotions list the same
     * id, the later one in the list wins.
     */
    private val loyaltyIndicators: MutableMap<Int, LoyaltyPromotionEntity> = mutableMapOf()
    /**
     * Categories are matched with in and remove, so MenuCategory equality decides which categories
     * count as expanded.
     */
    private val expandedCategories : MutableList<MenuCategory> = mutableListOf()
    /**
     * Item id whose scroll was requested before the menu was loaded; setMenu replays it.
     */
    private var menuItemToScroll: Int? = null
    /**
     * Setting this directly doesn't rebuild; toggleDetail sets it and rebuilds.
     */
    var showDetail = false
    private val promotions: MutableList<PromotionEntity> = mutableListOf()

    /**
     * Forwards only the start position of each inserted range and ignores removals, moves and
     * changes.
     */
    private class ItemInsertedListener(private val onInserted: (Int) -> Unit) :
        ListUpdateCallback {

        override fun onRemoved(position: Int, count: Int) {}
        override fun onInserted(position: Int, count: Int) { onInserted.invoke(position) }
        override fun onMoved(fromPosition: Int, toPosition: Int) {}
        override fun onChanged(position: Int, count: Int, payload: Any?) {}
    }

    /**
     * Registers a one-shot listener that removes itself after the next finished build and reports
     * that build's insertions, so it must be called before requestModelBuild.
     */
    private fun doAfterInsert(onInserted: (Int) -> Unit) {
        addModelBuildListener(object : OnModelBuildFinishedListener {
            override fun onModelBuildFinished(result: DiffResult) {
                removeModelBuildListener(this)
                result.dispatchTo(ItemInsertedListener(onInserted))
            }
        })
    }

    /* PUBLIC */
    fun scrollToMenuItem(menuItemId: Int) {
        // Kept until the menu is set when it has not been loaded yet
        menuItemToScroll = menuItemId
        if (menu == null) return else menuItemToScroll = null

        val m = menu ?: return
        var categoryIndex: Pair<MenuCategory, Int>? = null
        // The first category that contains the id wins; the pair holds that category and the
        // item's index within it.
        for (category in m.categories) {
            if (categoryIndex != null) break
            val index = category.items.indexOfFirst { it.id == menuItemId }
            if (index == -1) continue
            categoryIndex = category to index
        }

        val category = categoryIndex ?: return
        if (category.first !in expandedCategories) {
            expandedCategories.add(category.first)
        }

        // Adds the item index to each inserted range's start; when the only insertion is this
        // category's items, that gives the item's adapter position, e.g. 5 + 2 = 7.
        doAfterInsert { scroller(it + category.second) }
        requestModelBuild()
    }

    fun setLoyalty(model: LoyaltyEntity?) {
        loyalty = model
        requestModelBuild()
    }

    fun setLoyaltyIndicators(loyaltyPromotions: List<LoyaltyPromotionEntity>) {
        loyaltyIndicators.clear()
        loyaltyPromotions.forEach { promotion ->
            promotion.menuIds.forEach {
                loyaltyIndicators[it] = promotion
            }
        }
        requestModelBuild()
    }

    fun setMenu(menu: MenuEntity) {
        this.menu = menu
        // Replays a scroll requested before the menu arrived, once the menu has been built.
        menuItemToScroll?.also { pendingId ->
            menuItemToScroll = null
            addModelBuildListener(object : OnModelBuildFinishedListener {
                override fun onModelBuildFinished(result: DiffResult) {
                    removeModelBuildListener(this)
                    scrollToMenuItem(pendingId)
                }
            })
        }
        requestModelBuild()
    }

    fun setPromotions(promotions: List<PromotionEntity>) {
        this.promotions.clear()
        this.promotions.addAll(promotions)
        requestModelBuild()
    }

    fun setVenue(venue: VenueEntity) {
        this.venue = venue
        requestModelBuild()
    }

    fun toggleDetail(detailsVisible: Boolean) {
        showDetail = detailsVisible
        requestModelBuild()
    }

    /* EpoxyController */
    override fun buildModels() {
        // Promotion ids come from list position, and every promotion except the last shows a
        // divider.
        promotions.forEachIndexed { index, promotion ->
            PromotionModel {
                id("promotion$index")
                setPromotion(promotion)
                setShowDivider(index < promotions.size - 1)
                setClickListener { promotionsListener() }
            }
        }
        venue?.also {
            VenueHeaderModel {
                id("venueHeader")
                setVenue(it)
                setLoyalty2(loyalty)
                setClickListener { headerListener() }
            }
        }

        DividerEpoxyModel {
            id("headerDivider")
            setMargin(0)
        }

        // Details mode shows only the venue hours, and shows nothing when the venue is unknown.
        when (showDetail) {
            true -> buildVenueDetails()
            false -> buildVenueMenu()
        }
    }

    private fun buildVenueDetails() {
        val v = venue ?: return
        VenueHoursModel {
            id("venueInfo")
            setVenue(v)
        }
    }

    private fun buildVenueMenu() {
        val m = menu
        // A loader stands in for the whole menu, including the reporting rows, until setMenu is
        // called.
        if (m == null) {
            LoaderModel {
                id("loaderModel")
            }
            return
        }

        m.categories.forEach { category ->
            CategoryModel {
                setIds(category.id)
                setGroupTitle(category.name)
                setExpanded(category in expandedCategories)
                // Toggling changes only the controller's state and then rebuilds; the analytics
                // event, with the category name, is logged on expand and never on collapse.
                setClickListener {
                    if (category in expandedCategories) {
                        expandedCategories.remove(category)
                    }
                    else {
                        expandedCategories.add(category)

                        val name = category.name
                        val params = Bundle().apply {
                            putString(FirebaseAnalytics.Param.ITEM_CATEGORY, name)
                        }

                        analytics.logEvent(FirebaseAnalytics.Event.VIEW_ITEM_LIST, params)
                    }

                    requestModelBuild()
                }
            }

            if (category in expandedCategories) {
                category.items.forEach { menuItem ->
                    MenuItemModel {
                        setIds(menuItem.id)
                        // The item's promotion is copied with the loyalty type of the current
                        // LoyaltyEntity, which is null when none is set; items without a promotion
                        // get null.
                        setPromotion(loyaltyIndicators[menuItem.id]?.copy(
                            loyaltyType = loyalty?.loyaltyType
                        ))
                        setMenuItem(menuItem)
                        setClickListener { this@VenueMenuEpoxyController.listener(it as MenuItem) }
                    }
                }
            }
        }

        DividerModel {
            id("menureportingDiv1")
            setBackgroundResource(R.color.grey_border)
        }

        DividerModel {
            id("menureportingDiv2")
            setBackgroundResource(R.color.grey_border)
        }

        MenuReportingModel {
            id("menuReporting")
            setClickListener { reportListener() }
        }
    }
}
