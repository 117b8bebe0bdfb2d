/*
 * Turns the current order into recommended menu rows. Each order emission resets the listener to
 * Empty and asks the order repository for recommendations, while the menu stream keeps an
 * id-to-item map. Recommendations become rows only for ids found in that map. Both streams keep
 * their latest value in fields, so whichever arrives last triggers the update. All subscriptions
 * start in didBecomeActive and end in willResignActive.
 */
package com.lanroren.android.root.loggedin.home.venues.venuemenu.order.revieworder.recommendation

import io.reactivex.Single
import com.uber.rib.core.Interactor
import com.uber.rib.core.Bundle
import com.brivobex.data.menu.MenuRepository
import com.brivobex.data.menu.entity.MenuItem
import com.brivobex.data.menu.entity.RefinedMenuItem
import com.brivobex.data.order.OrderRepository
import com.brivobex.data.order.model.RecommendationEntity
import com.brivobex.data.venue.entity.VenueEntity
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Inject
import menu.MenuStream
import orderstream.OrderStream
import io.reactivex.rxkotlin.addTo
import scheduler.SchedulerProvider
import timber.log.Timber
import com.uber.rib.core.EmptyPresenter

class RecommendationInteractor : Interactor<EmptyPresenter, RecommendationPresenter>() {

    @Inject internal lateinit var orderStream: OrderStream
    @Inject internal lateinit var menuRepository: MenuRepository
    @Inject internal lateinit var venue: VenueEntity
    @Inject internal lateinit var orderRepository: OrderRepository
    @Inject internal lateinit var schedulerProvider: SchedulerProvider
    @Inject internal lateinit var menuStream: MenuStream
    @Inject internal lateinit var listener: Listener

    interface Listener {
        fun onStateChanged(state: RecommendationState)
    }

    private val disposables = CompositeDisposable()

    private var menuItemsById: Map<Int, MenuItem>? = null
    /**
     * Holds the last recommendations received, so a menu that arrives later can still turn them
     * into rows.
     */
    private var pendingRecommendations: List<RecommendationEntity>? = null

    override fun willResignActive() {
        super.willResignActive()
        disposables.dispose()
    }

    override fun didBecomeActive(view: Bundle?) {
        super.didBecomeActive(view)

        menuStream.observable()
            .compose(schedulerProvider.applySchedulers())
            .subscribe(
                { menuEntity ->
                    val items = menuEntity.categories.flatMap { it.items }
                    // If two items share an id, the later one in category order wins.
                    menuItemsById = items.associateBy { it.id }

                    pendingRecommendations?.let { applyRecommendations(it) }
                },
                Timber::d
            ).addTo(disposables)

        orderStream.observable()
            .compose(schedulerProvider.applySchedulers())
            .flatMapSingle { order ->
                listener.onStateChanged(RecommendationState.Empty)
                orderRepository.recommend(order)
                    .onErrorResumeNext {
                        listener.onStateChanged(RecommendationState.Result(emptyList()))
                        Single.never()
                    }
            }
            .subscribe({ recommendations ->
                pendingRecommendations = recommendations
                applyRecommendations(recommendations)
            }, Timber::d)
            .addTo(disposables)
    }

    private fun applyRecommendations(recommendations: List<RecommendationEntity>) {
        // With no menu yet, nothing is reported; the pending list is applied once the menu
        // arrives.
        val menuById = menuItemsById ?: return
        // For example, recommendation ids 3 and 7 with only item 3 on the menu give one row: item
        // 3 with quantity 1.
        val validRecommendations = recommendations.filter { menuById.keys.contains(it.id) }
        val refined = validRecommendations.map {
            RefinedMenuItem(
                quantity = 1,
                item = menuById.getValue(it.id)
            )
        }
        listener.onStateChanged(RecommendationState.Result(refined))
    }
}
