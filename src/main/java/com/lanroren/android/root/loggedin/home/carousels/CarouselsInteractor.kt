/*
 * Keeps the home screen's carousel list in step with the user's location and with refresh
 * requests. Each signal from either stream clears the list, pushes it empty to CarouselsListener,
 * and then streams carousels from the repository. Each carousel that arrives is added, the list is
 * re-sorted by order, and the list is pushed again. The callback pushed with the list logs an
 * analytics tap and opens the item's action URI. Subscriptions run from didBecomeActive until
 * willResignActive.
 */
package com.lanroren.android.root.loggedin.home.carousels

import android.content.Context
import android.net.Uri
import android.os.Bundle

import com.google.firebase.analytics.FirebaseAnalytics
import com.brivobex.data.carousel.CarouselEntity
import com.brivobex.data.carousel.CarouselItemEntity
import com.brivobex.data.carousel.CarouselRepository
import com.brivobex.data.location.UserLocationStream
import com.uber.rib.core.EmptyPresenter
import com.uber.rib.core.Interactor

import io.reactivex.Observable
import io.reactivex.ObservableSource
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo

import extensions.openUri
import refresh.RefreshStream

import scheduler.SchedulerProvider

import timber.log.Timber

import javax.inject.Inject

@Suppress("UNUSED_PARAMETER")
class CarouselsInteractor : Interactor<EmptyPresenter, CarouselPresenter>() {

    @Inject
    lateinit var carouselRepository: CarouselRepository

    @Inject
    lateinit var userLocationStream: UserLocationStream

    @Inject
    lateinit var refreshStream: RefreshStream

    @Inject
    lateinit var schedulerProvider: SchedulerProvider

    @Inject
    lateinit var context: Context

    @Inject
    lateinit var carouselsListener: CarouselsListener

    @Inject
    lateinit var firebaseAnalytics: FirebaseAnalytics

    /**
     * The same list object goes to the listener on every push, so later clears and adds change
     * what the listener holds.
     */
    private var carousels: MutableList<CarouselEntity> = mutableListOf()

    private val disposables = CompositeDisposable()

    override fun didBecomeActive(savedInstanceState: com.uber.rib.core.Bundle?) {
        super.didBecomeActive(savedInstanceState)
        // switchMap drops an earlier load, so only the newest one adds to the cleared list.
        Observable.merge(
            userLocationStream.observable(),
            refreshStream.observable()
        )
            .observeOn(schedulerProvider.ui())
            .switchMap { refreshCarousels(it) }
            .subscribeOn(schedulerProvider.io())
            .subscribe(::addCarousel, { Timber.d(it) })
            .addTo(disposables)
    }

    override fun willResignActive() {
        super.willResignActive()
        // Ends the merged subscription together with any carousel load still running inside
        // switchMap.
        disposables.dispose()
    }

    // Clears the shown carousels and loads them again; a failed load ends quietly
    private fun refreshCarousels(any: Any): ObservableSource<CarouselEntity> {
        // Pushing the emptied list first takes old carousels off screen before the new load
        // returns anything.
        carousels.clear()
        carouselsListener.onSetCarousels(carousels, ::showCarouselItem)
        return carouselRepository.getCarousels().onErrorResumeNext(Observable.empty())
            .subscribeOn(schedulerProvider.io())
            .observeOn(schedulerProvider.ui())
    }

    private fun addCarousel(carousel: CarouselEntity?) {
        carousels.add(carousel!!)
        // Re-sorted on each arrival. For example, if orders 3 and then 1 arrive, the list becomes
        // [1, 3], so the listener always sees ascending order.
        if (carousels.size > 1) carousels.sortWith(CarouselOrderComparator())
        carouselsListener.onSetCarousels(carousels, ::showCarouselItem)
    }

    private fun showCarouselItem(item: CarouselItemEntity, carouselName: String) {
        firebaseAnalytics.logEvent(
            "tap_carousel_item",
            Bundle().apply {
                putString("carousel_name", carouselName)
                // The venue id is the text after "venue/" up to the next "/". For example,
                // ".../venue/abc/menu" gives "abc". Without "venue/", substringAfter returns the
                // whole action, which is then cut at its first "/".
                putString(
                    "venue_id",
                    item.action.substringAfter("venue/").substringBefore("/")
                )
            }
        )
        Uri.parse(item.action).openUri(context)
    }

    private class CarouselOrderComparator : Comparator<CarouselEntity> {

        override fun compare(o1: CarouselEntity, o2: CarouselEntity): Int {
            // Ascending by order. Equal orders keep their arrival order, because sortWith on a
            // list is stable.
            return compareValues(o1.order, o2.order)
        }
    }
}
