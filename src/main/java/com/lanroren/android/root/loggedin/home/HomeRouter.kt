/*
 * Manages the child screens of the home screen. Each attach method asks its builder for a child,
 * keeps it in a nullable field, and attaches it. Venues and minimized order status are added to
 * the binding's homeRibMinimizedOrdersContainer, and the location selector is added to
 * fullScreenView. Venues, search and minimized order status also push their interactor into a
 * BehaviorRelay, which the *Attached observables cast to a concrete type. Search works
 * differently: a scene transition swaps the content of fullScreenView, and detachSearch can only
 * undo it after attachSearch has set scene and searchBinding. willDetach tears every child down.
 */
package com.lanroren.android.root.loggedin.home

import android.view.Gravity
import android.view.View
import android.view.ViewGroup

import app.ads.home.HomeAdsComponent as AdsHomeComponent
import app.ads.home.AdsHomeController
import app.ui.binding.HomeViewBinding
import app.ui.binding.SearchViewBinding
import androidx.core.view.forEachIndexed
import com.uber.rib.core.ViewRouter

import com.lanroren.android.root.loggedin.home.carousels.CarouselPresenter
import com.lanroren.android.root.loggedin.home.carousels.CarouselsScreen as CarouselsComponent
import com.lanroren.android.root.loggedin.home.locationselector.LocationSelectorBuilder
import com.lanroren.android.root.loggedin.home.locationselector.LocationSelectorPresenter
import com.lanroren.android.root.loggedin.home.minimizedorderstatus.MinimizedOrderStatusBuilder
import com.lanroren.android.root.loggedin.home.minimizedorderstatus.MinimizedOrderStatusPresenter as MinimizedOrderStatusRouter
import com.lanroren.android.root.loggedin.home.search.SearchViewBuilder as SearchBuilder
import com.lanroren.android.root.loggedin.home.search.VenueMenuPresenter as SearchRouter
import com.lanroren.android.root.loggedin.home.venues.VenuesBuilder as VenuesComponent
import com.lanroren.android.root.loggedin.home.venues.VenuesRouter
import com.jakewharton.rxrelay2.BehaviorRelay
import androidx.transition.ChangeBounds
import androidx.transition.Fade
import com.lanroren.android.root.loggedin.home.minimizedorderstatus.MinimizedOrderStatusInteractor
import com.lanroren.android.root.loggedin.home.search.SearchFragment
import com.lanroren.android.root.loggedin.home.venues.VenuesWorkflow
import io.reactivex.Observable

/**
 * Adds and removes children of [HomeView].
 */
class HomeRouter(
    view: HomeView,
    interactor: HomeInteractor,
    component: HomeScreenBuilder.HomeComponent,
    private val fullScreenView: ViewGroup,
    private val adsBuilder: AdsHomeComponent,
    private val carouselsBuilder: CarouselsComponent,
    private val venuesBuilder: VenuesComponent,
    private val searchBuilder: SearchBuilder,
    private val locationSelectorBuilder: LocationSelectorBuilder,
    private val minimizedOrderStatusBuilder: MinimizedOrderStatusBuilder
) : ViewRouter<HomeView, HomeInteractor>(view, interactor, component) {


    /**
     * Each child field is null while that child is detached. Detach methods return early on null,
     * and the venues, search, location selector and minimized order status attach methods return
     * early when it is not null.
     */
    private var venues: VenuesRouter? = null

    private var ads: AdsHomeController? = null

    private var carousels: CarouselPresenter? = null

    private var search: SearchRouter? = null

    private var locationSelector: LocationSelectorPresenter? = null

    private var minimizedOrderStatus: MinimizedOrderStatusRouter? = null

    private val binding = HomeViewBinding.bind(view)

    /**
     * A BehaviorRelay replays its latest value to new subscribers, so an observer that subscribes
     * after attach still gets the interactor. Detach methods do not reset these relays.
     */
    val venueRelay: BehaviorRelay<Any?> = BehaviorRelay.create()
    val searchRelay: BehaviorRelay<Any?> = BehaviorRelay.create()
    val minimizedStatusRelay: BehaviorRelay<Any?> = BehaviorRelay.create()

    /**
     * Holds the children of fullScreenView past index 0 while search is shown. attachSearch fills
     * it and detachSearch adds the views back and empties it.
     */
    private val hiddenViews = mutableListOf<View>()
    private var scene: androidx.transition.Scene? = null

    /**
     * Set in attachSearch and cleared in detachSearch. buildTitleTransition reads it with !!, so
     * it must be called between those two points.
     */
    private var searchBinding: SearchViewBinding? = null

    /**
     * One ChangeBounds shared by entering and leaving search, aimed at the views with transition
     * names "search" and "searchIcon".
     */
    private val searchTransition = ChangeBounds().apply {
        setPathMotion(HorizontalPathMotion())
        addTarget("search")
        addTarget("searchIcon")
    }

    fun attachVenues() {
        if (venues != null) {
            return
        }

        // The container is passed as the parent for inflation, and the view is added to it on the
        // next lines.
        val router = venuesBuilder.buildRouter(binding.homeRibMinimizedOrdersContainer, view)
        venues = router
        binding.homeRibMinimizedOrdersContainer.addView(router.view)
        attachChild(router)
        venueRelay.accept(router.interactor)
    }

    fun detachVenues() {
        val router = venues ?: return
        // The child is detached before its view is removed, and the field is cleared last, so
        // attachVenues can build a new one afterwards.
        detachChild(router)
        binding.homeRibMinimizedOrdersContainer.removeView(router.view)
        venues = null
    }

    /**
     * No null check here, so each call builds and attaches a new controller. No view is added for
     * it.
     */
    fun attachAds() {
        val router = adsBuilder.createController()
        ads = router
        attachChild(router)
    }

    fun detachAds() {
        val router = ads ?: return
        detachChild(router)
        ads = null
    }

    fun attachCarousels() {
        val router = carouselsBuilder.createPresenter()
        carousels = router
        attachChild(router)
    }

    fun detachCarousels() {
        val router = carousels ?: return
        detachChild(router)
        carousels = null
    }

    fun attachSearch(keyword: String = "") {
        if (search != null) {
            return
        }
        // The keyword defaults to empty, which is how openSearch calls it.
        val router = searchBuilder.buildPresenter(fullScreenView, keyword)
        this.search = router
        searchBinding = SearchViewBinding.bind(router.view)
        // Wraps the current first child of fullScreenView as a scene. detachSearch returns to this
        // scene to bring the home content back.
        scene = androidx.transition.Scene(fullScreenView, fullScreenView.getChildAt(0))
        // Entering a scene replaces every child of the root, so the extra children are kept to be added back later.
        fullScreenView.forEachIndexed { index, child ->
            if (index != 0) {
                hiddenViews.add(child)
            }
        }

        // The target scene holds only the search view.
        val newScene = androidx.transition.Scene(fullScreenView, router.view)

        val set = androidx.transition.TransitionSet().apply {
            this.addTransition(searchTransition)
            this.addTransition(buildTitleTransition())
        }

        // Entering the new scene replaces the children of fullScreenView with router.view. The
        // child is attached and its interactor published only after the swap.
        androidx.transition.TransitionManager.go(newScene, set)
        attachChild(router)
        searchRelay.accept(router.interactor)
    }

    fun detachSearch() {
        val router = search ?: return
        detachChild(router)

        // The fade on headerView is used only on the way back.
        val searchIconTransition = Fade().addTarget(searchBinding!!.headerView)

        val set = androidx.transition.TransitionSet().apply {
            this.addTransition(buildTitleTransition())
            this.addTransition(searchTransition)
            this.addTransition(searchIconTransition)
        }

        // Going back to the saved scene restores child 0 only. The views stashed in hiddenViews
        // are then appended after it, in their original order.
        androidx.transition.TransitionManager.go(scene!!, set)


        hiddenViews.forEach {
            fullScreenView.addView(it)
        }

        hiddenViews.clear()

        searchBinding = null
        search = null

    }

    /**
     * The selector view is appended last, so it draws above the other children of fullScreenView.
     */
    fun attachLocationSelector() {
        if (locationSelector != null) {
            return
        }
        val router = locationSelectorBuilder.createPresenter(fullScreenView)
        locationSelector = router
        fullScreenView.addView(router.view)
        attachChild(router)
    }

    fun detachLocationSelector() {
        val router = locationSelector ?: return
        detachChild(router)
        fullScreenView.removeView(router.view)

        locationSelector = null
    }

    fun attachMinimizedOrderStatus() {
        if (minimizedOrderStatus != null) {
            return
        }

        // Shares homeRibMinimizedOrdersContainer with venues, and its view is added after any
        // venues view.
        val router = minimizedOrderStatusBuilder.buildPresenter(binding.homeRibMinimizedOrdersContainer)
        minimizedOrderStatus = router
        binding.homeRibMinimizedOrdersContainer.addView(router.view)
        attachChild(router)
        minimizedStatusRelay.accept(router.interactor)
    }

    fun detachMinimizedOrderStatus() {
        val router = minimizedOrderStatus ?: return

        detachChild(router)
        binding.homeRibMinimizedOrdersContainer.removeView(router.view)
        minimizedOrderStatus = null
    }

    /** The venues screen once attached, for the deep links that act on it. */
    fun venuesAttached(): Observable<VenuesWorkflow> = venueRelay.map { it as VenuesWorkflow }

    /** The search screen once attached; openSearch attaches it with no keyword. */
    fun searchAttached(): Observable<SearchFragment> = searchRelay.map { it as SearchFragment }

    /**
     * Opens search with an empty keyword.
     */
    fun openSearch() = attachSearch()

    /** The minimized order status once attached. */
    fun minimizedOrderStatusAttached(): Observable<MinimizedOrderStatusInteractor> =
        minimizedStatusRelay.map { it as MinimizedOrderStatusInteractor }

    /**
     * Each detach call returns early for a child that is not attached, so this can run whatever
     * was opened.
     */
    override fun willDetach() {
        super.willDetach()
        detachVenues()
        detachAds()
        detachCarousels()
        detachSearch()
        detachLocationSelector()
        detachMinimizedOrderStatus()
    }

    /**
     * A new Slide is built on each call because its target, titleText, belongs to the current
     * searchBinding.
     */
    private fun buildTitleTransition() = androidx.transition.Slide(Gravity.END).apply {
        addTarget(searchBinding!!.titleText)
    }

    /**
     * Moves views only horizontally: the path starts at (startX, endY), so any vertical change
     * happens at once. For example, moving from (10, 50) to (200, 80) draws a line from (10, 80)
     * to (200, 80).
     */
    class HorizontalPathMotion : androidx.transition.PathMotion() {
        override fun getPath(startX: Float, startY: Float, endX: Float, endY: Float): android.graphics.Path {
            return android.graphics.Path().apply {
                moveTo(startX, endY)
                lineTo(endX, endY)
            }
        }
    }
}
