/*
 * Turns the home-screen data pushed in through the HomeView, VenueInteractor, carousel,
 * favourite-order and loyalty callbacks into one Epoxy model list. Each setter copies its input
 * into fields, stores any click listeners and calls requestModelBuild. buildModels then reads
 * those fields in a fixed order: ads carousel, favourite orders, deals nearby, named carousels,
 * nearby venues with an optional house ad, opening-later venues and a trailing loader. The
 * no-internet state and the empty-data loader stop the build early, and the no-location state cuts
 * off everything after the named carousels.
 */
package com.lanroren.android.root.loggedin.home.epoxy

import app.ads.home2.AdItemModel
import app.ads.home2.HouseAdModel
import carousel.AdsCarouselModel
import com.airbnb.epoxy.Carousel
import com.airbnb.epoxy.CarouselModel_
import com.airbnb.epoxy.EpoxyController
import com.airbnb.epoxy.EpoxyModel
import com.airbnb.epoxy.EpoxyModelGroup
import com.lanroren.android.R
import com.lanroren.android.root.loggedin.favorites.favouriteorders.FavouriteOrdersCallback
import com.lanroren.android.root.loggedin.favorites.favouriteorders.epoxy.FavouriteOrderBaseModel_ as FavouriteOrderModel
import com.lanroren.android.root.loggedin.home.RefreshDoneListener
import com.lanroren.android.root.loggedin.home.carousels.CarouselsListener
import com.lanroren.android.root.loggedin.home.venues.LoyaltyListener
import com.lanroren.android.root.loggedin.home.venues.VenueInteractor
import com.brivobex.data.ads.entity.AdEntity
import com.brivobex.data.ads.entity.AdGroupEntity
import com.brivobex.data.ads.entity.PromotionEntity
import com.brivobex.data.carousel.CarouselEntity
import com.brivobex.data.carousel.CarouselItemEntity
import com.brivobex.data.loyalty.entity.LoyaltyEntity
import com.brivobex.data.order.model.FavouriteOrderEntity
import com.brivobex.data.venue.entity.Location
import com.brivobex.data.venue.entity.Loyalty
import com.brivobex.data.venue.entity.Tag
import com.brivobex.data.venue.entity.VenueEntity
import app.core.ScrollListener
import app.ads.home.HomeView2 as HomeView
import app.epoxy.models.LoaderModel2 as LoaderModel
import venue.VenueItemModel
import java.util.concurrent.CopyOnWriteArrayList

class HomeEpoxyController :
    EpoxyController(),
    HomeView,
    VenueInteractor,
    CarouselsListener,
    FavouriteOrdersCallback,
    LoyaltyListener {

    companion object {
        const val EDGE_MARGIN = 12
        /**
         * The house ad is inserted just before the nearby venue at index 3, after the first three
         * venues. It therefore needs at least four nearby venues to appear.
         */
        const val HOUSE_AD_INDEX = 3
        /**
         * Paging fires when the venue that is exactly this many places from the end is bound. With
         * 20 venues that is index 14. A list shorter than 6 never matches, so it never triggers
         * paging from this check.
         */
        const val ITEMS_LEFT_THRESHOLD = 6
        
        /**
         * Epoxy's Padding.dp takes left, top, right, bottom and item spacing, so every carousel
         * gets 12dp side insets, no vertical inset and 12dp between items.
         */
        private val CAROUSEL_PADDING =
            Carousel.Padding.dp(
                EDGE_MARGIN,
                0,
                EDGE_MARGIN,
                0,
                EDGE_MARGIN,
            )
    }

    /**
     * Public click hooks for the no-location, no-internet and no-places models. They default to
     * no-ops and are read when buildModels runs, so they should be set before the next build.
     */
    var locationSettingsListener: () -> Unit = {}
    var refreshListener: () -> Unit = {}
    var noPlacesListener: () -> Unit = {}

    /**
     * Notified only by onSetAdsModel and onSetVenues, right after each requests a build.
     */
    private var refreshDoneListener: RefreshDoneListener? = null

    /**
     * Holds only AdItemModel instances, because onSetAdsModel filters out every other model type.
     */
    private var adModels: List<EpoxyModel<out Any>> = emptyList()
    private var houseAds: AdGroupEntity? = null

    /**
     * Set by onVenuesError and cleared by onSetVenues. While it is set, the no-places model is
     * shown even if older nearby venues are still listed below it.
     */
    private var venueError: Throwable? = null

    private var scrollListener: ScrollListener? = null
    /**
     * These lists are cleared and refilled in place rather than reassigned. Iterating a
     * CopyOnWriteArrayList in buildModels works on a snapshot, so a concurrent refill cannot break
     * the loop.
     */
    private var nearbyVenues = CopyOnWriteArrayList<VenueEntity>()
    private var opensLaterVenues = CopyOnWriteArrayList<VenueEntity>()
    private var carousels = CopyOnWriteArrayList<CarouselEntity>()

    /**
     * Only venue ids are kept; they drive each venue item's favourite flag through contains.
     */
    private var favouriteVenues = listOf<Int>()

    /**
     * Keyed by venueId. associateBy keeps the last entry when two share an id.
     */
    private var loyalty = emptyMap<Int, LoyaltyEntity>()

    private var topVenues = CopyOnWriteArrayList<VenueEntity>()
    private var venueFavouritedListener: (VenueEntity) -> Unit = {}
    private var venueSelectedListener: (VenueEntity, List<PromotionEntity>) -> Unit =
        { _: VenueEntity, _: List<PromotionEntity> -> }
    private var houseAdsListener: (AdEntity) -> Unit = {}
    private var carouselItemListener: (CarouselItemEntity, String) -> Unit =
        { _: CarouselItemEntity, _: String -> }

    /**
     * Set to true by onSetVenues and never reset inside this controller. It is public so other
     * code can read or clear it.
     */
    var ignoreUpdate = false

    /**
     * Both start true, so the first build shows only the no-internet screen until
     * toggleNoInternet(false) is called.
     */
    private var shouldShowNoInternet = true
    private var shouldShowNoLocation = true

    /**
     * Keyed by venue id. It feeds the "Deals nearby" carousel and also supplies promotions to
     * matching venues in the other sections.
     */
    private var venueAds = emptyMap<Int, AdEntity>()

    private var favouriteOrders = CopyOnWriteArrayList<FavouriteOrderEntity>()
    private var onFavouriteOrderSelectedListener: (FavouriteOrderEntity) -> Unit = {}
    private var onFavouriteOrderDeleteListener: (FavouriteOrderEntity) -> Unit = {}

    fun getRefreshDoneListener(): RefreshDoneListener? = refreshDoneListener

    fun setRefreshDoneListener(refreshDoneListener: RefreshDoneListener?) {
        this.refreshDoneListener = refreshDoneListener
    }

    /**
     * Each toggle stores the flag and rebuilds at once; the two flags are checked at different
     * points in buildModels.
     */
    fun toggleNoInternet(shouldShow: Boolean) {
        shouldShowNoInternet = shouldShow
        requestModelBuild()
    }

    fun toggleNoLocation(shouldShow: Boolean) {
        shouldShowNoLocation = shouldShow
        requestModelBuild()
    }

    // Known loyalty entries take the name and icon of the venue's first promotion
    private fun getLoyalty(venue: VenueEntity): LoyaltyEntity? {
        // Fallback chain: known entry with the promotion's icon and name (name "coffee" if the
        // promotion gives none), else the promotion alone, else null. For example, venue 7 in
        // loyalty whose first promotion has a null name gets name "coffee".
        return loyalty[venue.id]?.copy(
            iconImage = venue.loyaltyPromotions?.firstOrNull()?.toLoyaltyEntity()?.iconImage,
            name = venue.loyaltyPromotions?.firstOrNull()?.toLoyaltyEntity()?.name ?: "coffee",
        ) ?: venue.loyaltyPromotions?.firstOrNull()?.toLoyaltyEntity()
    }

    private fun getVenueIdFromAction(action: String): Int? {
        return action.substringAfter("venue/").substringBefore("/").toIntOrNull()
    }

    private fun shouldAddHomeAd(index: Int): Boolean =
        houseAds?.ads.orEmpty().isNotEmpty() && index == HOUSE_AD_INDEX

    /**
     * Order matters: the early returns below decide which later sections can appear at all.
     */
    override fun buildModels() {
        if (shouldShowNoInternet) {
            NoInternetModel()
                .id("noInternet")
                .onClick(refreshListener)
                .addTo(this)
            return
        }

        // Only ad models, carousels and nearby venues count here. A state holding only favourite
        // orders or venue ads still shows just the loader.
        if (adModels.isEmpty() && carousels.isEmpty() && nearbyVenues.isEmpty()) {
            LoaderModel()
                .id("loader")
                .addTo(this)
            return
        }

        if (adModels.isNotEmpty()) {
            // The ads carousel is wrapped in a group with its own layout. On bind it requests
            // focus and turns off nested scrolling on the carousel view.
            EpoxyModelGroup(
                R.layout.model_ads_carousel,
                AdsCarouselModel()
                    .id("adsCarousel")
                    .models(adModels)
                    .padding(CAROUSEL_PADDING)
                    .onBind { _, view, _ ->
                        view.requestFocus()
                        view.isNestedScrollingEnabled = false
                    },
            ).id("adsGroup").addTo(this)
        }

        if (favouriteOrders.isNotEmpty()) {
            TitleModel()
                .id("orderAgainFavouritesTitle")
                .title("Order again from")
                .addTo(this)
            // Exactly one order is shown on its own, filled. Two or more go into an unfilled
            // horizontal carousel.
            if (favouriteOrders.size == 1) {
                // display order by itself rather than in carousel
                val favouriteOrder = favouriteOrders.firstOrNull() ?: return
                FavouriteOrderModel()
                    .id(favouriteOrder.id)
                    .order(favouriteOrder)
                    .filled(true)
                    .onClickListener(onFavouriteOrderSelectedListener)
                    .onRetryListener(onFavouriteOrderDeleteListener)
                    .addTo(this)
            } else {
                CarouselModel_()
                    .id("orderAgainCarousel")
                    .models(
                        favouriteOrders.map { favouriteOrder ->
                            FavouriteOrderModel()
                                .id(favouriteOrder.id)
                                .order(favouriteOrder)
                                .filled(false)
                                .onClickListener(onFavouriteOrderSelectedListener)
                                .onRetryListener(onFavouriteOrderDeleteListener)
                        },
                    ).padding(CAROUSEL_PADDING)
                    .addTo(this)
            }
        }

        // Every ad in venueAds must carry a venue, because ad.venue!! throws otherwise. Tapping an
        // item forwards the ad to houseAdsListener instead of venueSelectedListener.
        if (venueAds.isNotEmpty()) {
            TitleModel().id("adsTitle").title("Deals nearby").addTo(this)
            AdsCarouselModel()
                .id("adsCarousel")
                .models(
                    venueAds.map { (id, ad) ->
                        val venue = ad.venue!!
                        VenueItemModel()
                            .id(id)
                            .venue(venue)
                            .promotions(ad.promotions)
                            .showPromotions(true)
                            .single(venueAds.size == 1)
                            .loyalty(getLoyalty(venue))
                            .onVenueSelected { _, _ -> houseAdsListener.invoke(ad) }
                    },
                ).padding(CAROUSEL_PADDING)
                .onBind { _, view, _ ->
                    view.requestFocus()
                    view.isNestedScrollingEnabled = false
                }.addTo(this)
        }

        // Items whose action has no venue id are dropped. Each remaining item becomes a minimal
        // VenueEntity. A carousel named "Pizza" with actions venue/5 and venue/9 gives ids "Pizza
        // - 5 - 0" and "Pizza - 9 - 1". single uses the unfiltered item count, and the carousel
        // model id is the carousel name.
        if (carousels.isNotEmpty()) {
            carousels.forEach { carousel ->
                TitleModel().id("${carousel.name}-title").title(carousel.name).addTo(this)
                carousel.items
                    .filter { getVenueIdFromAction(it.action) != null }
                    .mapIndexed { index, item ->
                        val venue =
                            VenueEntity(
                                id = getVenueIdFromAction(item.action)!!,
                                coverImage = item.image,
                                name = item.title,
                                location = Location(item.distance ?: ""),
                                tags = item.tags?.toMutableList(),
                                loyaltyPromotions = item.loyaltyPromotions?.toMutableList(),
                            )
                        VenueItemModel()
                            .id("${carousel.name} - ${venue.id} - $index")
                            .venue(venue)
                            .promotions(venueAds[venue.id]?.promotions)
                            .showPromotions(true)
                            .template(
                                carousel.template,
                            ).single(carousel.items.size == 1)
                            .loyalty(getLoyalty(venue))
                            .footnote(item.footnote)
                            .onVenueSelected(venueSelectedListener)
                    }.let {
                        CarouselModel_()
                            .id(carousel.name)
                            .models(it)
                            .padding(CAROUSEL_PADDING)
                            .addTo(this)
                    }
            }
        }

        // Returning here hides the venue lists, the no-places model and the trailing loader, but
        // keeps the ads, favourite orders and carousels built above.
        if (shouldShowNoLocation) {
            NoLocationModel()
                .id("noLocation")
                .onClick(locationSettingsListener)
                .addTo(this)
            return
        }

        // Shown when the list is empty or a venue error is pending. With an error and old venues,
        // both this model and the venues appear.
        if (nearbyVenues.isEmpty() || venueError != null) {
            NoPlacesModel()
                .id("noPlacesNearby")
                .onClick(noPlacesListener)
                .addTo(this)
        }

        if (nearbyVenues.isNotEmpty()) {
            TitleModel().id("venuesTitle").title("Top places nearby").addTo(this)
        }
        // houseAds is read again when the ad is clicked, so the click uses whatever house ads are
        // current at that moment.
        nearbyVenues.forEachIndexed { index, venue ->
            if (shouldAddHomeAd(index)) {
                HouseAdModel()
                    .id("houseAd")
                    .ad(houseAds!!.ads.first())
                    .onClick {
                        houseAdsListener.invoke(houseAds!!.ads.first())
                    }
                    .addTo(this)
            }
            VenueItemModel()
                .id(venue.id)
                .venue(venue)
                .edgeMargin(EDGE_MARGIN)
                .loyalty(getLoyalty(venue))
                .promotions(venueAds[venue.id]?.promotions)
                .showPromotions(true)
                .favourite(favouriteVenues.contains(venue.id))
                .onVenueSelected(venueSelectedListener)
                .onFavourited(venueFavouritedListener)
                .onBind { _, _, _ ->
                    // Request the next page when few items are left
                    if (nearbyVenues.size - index == ITEMS_LEFT_THRESHOLD) {
                        if (scrollListener?.hasMore() == true) scrollListener?.loadMore()
                    }
                }.addTo(this)
        }
        if (opensLaterVenues.isNotEmpty()) {
            TitleModel()
                .id("opensLaterTitle")
                .title("Opening Later")
                .addTo(this)

        }
        // Uses the same threshold, measured against this list's own size rather than the combined
        // total.
        opensLaterVenues.forEachIndexed { index, venue ->
            VenueItemModel()
                .id(venue.id)
                .venue(venue)
                .edgeMargin(EDGE_MARGIN)
                .loyalty(getLoyalty(venue))
                .promotions(venueAds[venue.id]?.promotions)
                .showPromotions(true)
                .favourite(favouriteVenues.contains(venue.id))
                .onVenueSelected(venueSelectedListener)
                .onFavourited(venueFavouritedListener)
                .onBind { _, _, _ ->
                    if (opensLaterVenues.size - index == ITEMS_LEFT_THRESHOLD) {
                        if (scrollListener?.hasMore() == true) scrollListener?.loadMore()
                    }
                }.addTo(this)
        }
        // Shown while more pages exist. Math.random() gives the loader a different id on every
        // build.
        if (scrollListener?.hasMore() == true) {
            LoaderModel()
                .id(Math.random())
                .addTo(this)
        }
    }

    override fun onSetAdsModel(
        models: List<EpoxyModel<out Any>>,
        venueAds: Map<Int, AdEntity>,
        houseAds: AdGroupEntity,
        houseAdsListener: (AdEntity) -> Unit,
    ) {
        // Only AdItemModel instances are kept. houseAds must be non-null here, which is why
        // shouldAddHomeAd can safely use houseAds!! later.
        this.adModels = models.filterIsInstance<AdItemModel>()
        this.houseAds = houseAds
        this.venueAds = venueAds
        this.houseAdsListener = houseAdsListener

        requestModelBuild()
        // Fired right after the build is requested, whether or not any ad arrived.
        refreshDoneListener?.onRefreshDone()
    }

    override fun onSetCarousels(
        carousels: List<CarouselEntity>,
        onCarouselItemSelected: (CarouselItemEntity, String) -> Unit,
    ) {
        // carouselItemListener is stored here, but buildModels passes venueSelectedListener to
        // carousel items instead.
        this.carouselItemListener = onCarouselItemSelected
        this.carousels.clear()
        this.carousels.addAll(carousels)
        requestModelBuild()
    }

    override fun onSetFavoriteVenues(favoriteVenues: List<VenueEntity>) {
        // Only ids are kept, so the favourite flag matches by id alone.
        this.favouriteVenues = favoriteVenues.map { it.id }
        requestModelBuild()
    }

    override fun onSetFavouriteOrders(
        models: List<FavouriteOrderEntity>,
        onFavOrderSelectedListener: (FavouriteOrderEntity) -> Unit,
        onFavOrderDeleteListener: (FavouriteOrderEntity) -> Unit,
    ) {
        this.onFavouriteOrderSelectedListener = onFavOrderSelectedListener
        this.onFavouriteOrderDeleteListener = onFavOrderDeleteListener
        this.favouriteOrders.clear()
        this.favouriteOrders.addAll(models)
        requestModelBuild()
    }

    override fun onSetLoyalty(loyalty: List<LoyaltyEntity>) {
        // Rebuilding the map replaces all earlier loyalty data instead of merging with it.
        this.loyalty = loyalty.associateBy { it.venueId }
        requestModelBuild()
    }

    override fun onSetTopVenues(models: List<VenueEntity>) {
        this.topVenues.clear()
        this.topVenues.addAll(models)
        requestModelBuild()
    }

    /**
     * No rebuild here, so existing models keep the old listener until something else triggers a
     * build.
     */
    override fun onSetVenueSelectedListener(venueSelectedListener: (VenueEntity, List<PromotionEntity>) -> Unit) {
        this.venueSelectedListener = venueSelectedListener
    }

    override fun onSetVenues(
        models: List<VenueEntity>,
        opensLaterModels: List<VenueEntity>,
        venueFavouritedListener: (VenueEntity) -> Unit,
        listener: ScrollListener,
    ) {
        // A fresh result clears any earlier error, so the no-places model only reappears if the
        // new list is empty.
        venueError = null
        this.nearbyVenues.clear()
        this.nearbyVenues.addAll(models)
        this.opensLaterVenues.clear()
        this.opensLaterVenues.addAll(opensLaterModels)

        this.scrollListener = listener
        this.venueFavouritedListener = venueFavouritedListener

        // Set before the build request, so the flag is already true when the rebuild runs.
        ignoreUpdate = true

        requestModelBuild()
        refreshDoneListener?.onRefreshDone()
    }

    /**
     * The current venues are kept, so the no-places model shows above any venues already on
     * screen.
     */
    override fun onVenuesError(throwable: Throwable) {
        this.venueError = throwable
        requestModelBuild()
    }
}
