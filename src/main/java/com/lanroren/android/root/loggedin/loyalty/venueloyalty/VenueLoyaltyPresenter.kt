/*
 * Combines the current sort setting with the stream of loyalty entities, sorts each combined
 * emission and pushes the result to the view. It also turns taps on a card into opening the venue
 * menu for that card's venue. Both subscriptions are made in didBecomeActive and held in one
 * composite disposable that willResignActive disposes. The inner callback class lets the venue
 * menu close itself through this presenter's router.
 */
package com.lanroren.android.root.loggedin.loyalty.venueloyalty

import sortsetting.SortSettingStream
import com.lanroren.android.root.loggedin.home.venues.venuemenu.VenueMenuFragment
import com.lanroren.android.root.loggedin.loyalty.SortSetting
import com.brivobex.data.loyalty.entity.LoyaltyEntity
import com.brivobex.data.order.model.FavouriteOrderEntity
import com.brivobex.data.orderparty.model.GroupOrderEntity
import com.uber.rib.core.Bundle
import com.uber.rib.core.Interactor
import loyalty.LoyaltyStream
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.Observables
import io.reactivex.rxkotlin.addTo
import javax.inject.Inject

class VenueLoyaltyPresenter : Interactor<VenueLoyaltyPresenter.View2, VenueLoyaltyRouter>() {

    interface View2 {
        fun loyalty(): Observable<LoyaltyEntity>

        fun showLoyalty(loyalty: List<LoyaltyEntity>)
    }

    @Inject
    lateinit var presenter: View2

    @Inject
    lateinit var venueLoyaltyStream: LoyaltyStream

    @Inject
    lateinit var sortSettingStream: SortSettingStream

    private val disposables = CompositeDisposable()

    override fun didBecomeActive(savedInstanceState: Bundle?) {
        super.didBecomeActive(savedInstanceState)
        // combineLatest emits only after both streams have emitted once, then again whenever
        // either changes, so a new sort setting re-sorts the last list received.
        Observables.combineLatest(
            sortSettingStream.observable(),
            venueLoyaltyStream.loyalties()
        ).subscribe {
            showSortedLoyalty(it)
        }.addTo(disposables)

        presenter.loyalty()
            .map { it.venueId }
            .subscribe(router::showVenueMenu)
            .addTo(disposables)
    }

    private fun showSortedLoyalty(settingAndLoyalty: Pair<SortSetting, List<LoyaltyEntity>>) {
        val loyalty = settingAndLoyalty.second
        when (settingAndLoyalty.first) {
            // compareValues(o2Count, o1Count) reverses the natural order. For example, count 3 of
            // threshold 10 scores 0.3 and sorts after count 0 with one free coffee, which scores
            // 1. The division is done in Float, so a zero threshold does not throw.
            SortSetting.PointsSort ->
                // Highest share of the threshold first; a free coffee with no count ranks as full.
                loyalty.sortedWith { o1, o2 ->
                    val o1Count = if (o1.count == 0 && o1.freeCoffee > 0) 1f else o1.count.toFloat() / o1.threshold
                    val o2Count = if (o2.count == 0 && o2.freeCoffee > 0) 1f else o2.count.toFloat() / o2.threshold
                    compareValues(o2Count, o1Count)
                }
            SortSetting.DateSort ->
                loyalty.sortedWith { o1, o2 ->
                    compareValues(o1.venueName, o2.venueName)
                }
            SortSetting.NameSort ->
                loyalty.sortedWith { o1, o2 ->
                    compareValues(o1.distance, o2.distance)
                }
        }.also {
            // The view always receives a new sorted list; the list from the stream is left in its
            // original order.
            presenter.showLoyalty(it)
        }
    }

    override fun willResignActive() {
        super.willResignActive()
        disposables.dispose()
    }

    inner class VenueMenuCallbacks : VenueMenuFragment.VenueMenuListener {
        override fun handleBackPress(): Boolean {
            return false
        }

        override fun onBack(isBack: Boolean, entity: GroupOrderEntity?) {
            // Hides the menu whatever isBack and entity are.
            router.hideVenueMenu()
        }

        override fun onFavouriteOrder(favouriteOrderEntity: FavouriteOrderEntity) {
        }
    }
}
