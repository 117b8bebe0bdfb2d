/*
 * Each of the four relays is written by one method and read through another that exposes it with
 * hide(), so subscribers cannot push values themselves. Screens share favourites through it
 * without referring to each other: one side stores lists or sends toggle requests, the other
 * subscribes.
 */
package favourites

import com.brivobex.data.order.model.FavouriteOrderEntity
import com.brivobex.data.venue.entity.VenueEntity
import com.jakewharton.rxrelay2.BehaviorRelay
import com.jakewharton.rxrelay2.PublishRelay
import io.reactivex.Observable

/**
 * The user's favourite venues and orders, shared by the logged-in screens. The lists replay their
 * latest value to new subscribers; the toggle requests are passed on as they come.
 */
class FavouritesStream {

    private val venues = BehaviorRelay.create<List<VenueEntity>>()
    /**
     * A toggle sent while nobody subscribes is dropped, so the screen that handles toggles must be
     * subscribed before it is sent.
     */
    private val venueToggles = PublishRelay.create<VenueEntity>()
    private val orders = BehaviorRelay.create<List<FavouriteOrderEntity>>()
    /**
     * Order toggles carry only the order id, not the order itself.
     */
    private val orderToggles = PublishRelay.create<String>()

    fun store(favourites: List<VenueEntity>) {
        venues.accept(favourites)
    }

    fun favouriteVenues(): Observable<List<VenueEntity>> = venues.hide()

    /** Asks the favourites screen to add the venue, or to remove it if it is a favourite already. */
    fun favouriteVenue(venue: VenueEntity) {
        venueToggles.accept(venue)
    }

    fun observable(): Observable<VenueEntity> = venueToggles.hide()

    fun emitFavouriteOrders(favourites: List<FavouriteOrderEntity>) {
        orders.accept(favourites)
    }

    fun favouriteOrders(): Observable<List<FavouriteOrderEntity>> = orders.hide()

    /** Asks the favourite orders screen to toggle the order with this id. */
    fun emitFavouriteRemoved(orderId: String) {
        orderToggles.accept(orderId)
    }

    fun favouriteToggles(): Observable<String> = orderToggles.hide()
}
