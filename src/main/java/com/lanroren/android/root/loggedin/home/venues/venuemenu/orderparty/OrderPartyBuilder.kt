/*
 * Builds the order-party screen. buildRouter inflates the view, creates a bare interactor and
 * hands both, with the venue and the parent's dependencies, to the generated Dagger component; the
 * router comes back from that component. The module binds the view as the interactor's Presenter.
 * It builds the router around the FullScreenView supplied by the parent, and it takes
 * OrderPartyApi from the ApiClient. OrderPartyDependencies lists what the parent must supply: the
 * listener, the events service, the repository and the GroupOrderManager.
 */
package com.lanroren.android.root.loggedin.home.venues.venuemenu.orderparty

import android.view.LayoutInflater
import android.view.ViewGroup
import com.lanroren.android.R
import com.lanroren.android.util.views.FullScreenView
import com.brivobex.data.venue.entity.VenueEntity
import com.brivobex.remote.ApiClient
import com.brivobex.remote.orderparty.OrderPartyApi
import events.AndroidEventsService
import core.CoreDependencies
import dagger.Binds
import dagger.BindsInstance
import dagger.Provides
import com.uber.rib.core.ViewBuilder
import com.uber.rib.core.InteractorBaseComponent
import com.uber.rib.core.Interactor

class OrderPartyBuilder(dependency: OrderPartyDependencies) : ViewBuilder<OrderPartyView, OrderPartyRouter, OrderPartyBuilder.OrderPartyDependencies>(dependency) {

    /**
     * The venue is bound into the graph, so the interactor receives it by injection and not as an
     * argument.
     */
    fun buildRouter(parentViewGroup: ViewGroup, venue: VenueEntity): OrderPartyRouter {
        // createView comes from ViewBuilder and ends in inflateView below.
        val view = createView(parentViewGroup)
        // The interactor is created here and not by Dagger, so the instance given to setInteractor
        // is the same one the router receives.
        val interactor = OrderPartyInteractor()
        val component = DaggerOrderPartyComponent.builder()
            .setDependencies(getDependency())
            .setView(view)
            .setInteractor(interactor)
            .setVenue(venue)
            .build()
        return component.getRouter()
    }

    override fun inflateView(inflater: LayoutInflater, parentViewGroup: ViewGroup): OrderPartyView {
        // attachToRoot is false, so the view is only inflated and not yet added to the parent. The
        // cast requires the layout's root element to be an OrderPartyView.
        return inflater.inflate(R.layout.org_order_party_layout, parentViewGroup, false) as OrderPartyView
    }

    @dagger.Module
    abstract class OrderPartyModule {

        /**
         * The Presenter requested by the interactor is satisfied by the view instance passed to
         * setView.
         */
        @Binds
        abstract fun bindPresenter(view: OrderPartyView): OrderPartyInteractor.Presenter

        companion object {

            @Provides
            @JvmStatic
            fun provideRouter(
                component: OrderPartyComponent,
                view: OrderPartyView,
                fullScreenView: FullScreenView,
                interactor: OrderPartyInteractor
            ): OrderPartyRouter {
                // The FullScreenView is cast to ViewGroup, and the cast throws ClassCastException
                // if the parent's object is not a ViewGroup.
                return OrderPartyRouter(view, interactor, component, fullScreenView as ViewGroup)
            }

            @Provides
            @JvmStatic
            fun provideOrderPartyApi(apiClient: ApiClient): OrderPartyApi {
                return apiClient.orderParty()
            }
        }
    }

    /**
     * The component extends ParentComponent so that buildRouter can call getRouter on it.
     */
    @dagger.Component(modules = [OrderPartyModule::class], dependencies = [OrderPartyDependencies::class])
    interface OrderPartyComponent : InteractorBaseComponent<Interactor<*, *>>, ParentComponent {

        @dagger.Component.Builder
        interface Builder {

            @BindsInstance
            fun setView(view: OrderPartyView): Builder

            @BindsInstance
            fun setInteractor(interactor: OrderPartyInteractor): Builder

            @BindsInstance
            fun setVenue(venueEntity: VenueEntity): Builder

            fun setDependencies(deps: OrderPartyDependencies): Builder

            fun build(): OrderPartyComponent

        }
    }

    interface OrderPartyDependencies : CoreDependencies {

        fun getListener(): OrderPartyInteractor.Listener

        /**
         * The FullScreenView returned here is the one provideRouter receives.
         */
        fun getGroupOrderManager(): FullScreenView

        fun getAndroidEvents(): AndroidEventsService

        fun getOrderPartyRepository(): com.brivobex.data.orderparty.OrderPartyRepository

        /**
         * The interactor injects this GroupOrderManager to check for a pending group order.
         */
        fun getOrderStatus(): com.lanroren.android.root.loggedin.home.venues.venuemenu.order.orderstatus.GroupOrderManager
    }

    interface ParentComponent {
        fun getRouter(): OrderPartyRouter
    }
}
