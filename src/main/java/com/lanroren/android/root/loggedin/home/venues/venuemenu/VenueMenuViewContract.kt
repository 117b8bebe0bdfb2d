/*
 * Lists the view-side calls in three kinds: show and set calls that push data or state to the
 * screen, Observable getters that report taps, selections and dialog results back to the
 * interactor, and two calls that hand the view a callback. The interactor never calls these
 * directly; each reaches the view through VenueMenuView's mapping.
 */
package com.lanroren.android.root.loggedin.home.venues.venuemenu

import app.format.BadgeType
import com.brivobex.data.loyalty.entity.LoyaltyEntity
import com.brivobex.data.menu.entity.MenuEntity
import com.brivobex.data.venue.entity.LoyaltyPromotionEntity
import com.brivobex.data.venue.entity.VenueEntity
import io.reactivex.Observable

/**
 * The venue menu view's own calls, under the names VenueMenuView gives them; VenueMenuView maps
 * the interactor's VenueMenuPresenter calls onto these.
 */
interface VenueMenuViewContract {
    fun showUnavailableItems(unAvailableItems: List<String>)
    fun showVenueDialog(venue: VenueEntity, type: BadgeType)
    fun scrollToMenuItem(id: Int)
    /**
     * Streams typed Observable<Any> declare no payload type, so a subscriber that needs a value
     * must cast it. The Observable<Unit> ones only signal that something happened.
     */
    fun getMenuItemTaps(): Observable<Unit>
    fun getGroupOrderCleared(): Observable<Any>
    fun getOrderDismissals(): Observable<Any>
    fun getMenuItemSelections(): Observable<Any>
    fun showFavorited(isFavorited: Boolean)
    fun showCreateGroupOrderEnabled(enabled: Boolean)
    fun showProgress(shouldShow: Boolean)
    fun showPromotions(promotions: List<com.brivobex.data.ads.entity.PromotionEntity>)
    /**
     * The callback and the action lambda below are handed to the view, and the contract alone does
     * not fix when they run.
     */
    fun showOrderConfirmation(onConfirmAction: (Any) -> Unit)
    fun hideCreateGroupOrder()
    fun isCreateGroupOrderEnabled(): Boolean
    fun getMenuResults(): Observable<Any>
    fun showDineInNumber(dineInNumber: String)
    fun showVenue(venue: VenueEntity)
    fun getCheckoutEvents(): Observable<Any>
    fun favouriteVenue(venue: VenueEntity)
    fun showMenu(menu: MenuEntity)
    fun getFavouriteClicks(): Observable<Any>
    fun showLoyaltyIndicators(loyaltyPromotions: List<LoyaltyPromotionEntity>)
    fun showLoading(shouldShow: Boolean)
    fun getOrderTaps(): Observable<Unit>
    fun getGroupOrderUpdates(): Observable<Any>
    fun showPromotionsList(promotions: List<com.brivobex.data.ads.entity.PromotionEntity>)
    fun showLoyalty(loyalty: LoyaltyEntity?)
    fun setCreateGroupOrder(shouldShow: Boolean, delayAnimation: Boolean)
    fun getOrderPartyEvents(): Observable<Unit>
    fun showGroupOrderDialog(venueName: String, action: () -> Unit)
}
