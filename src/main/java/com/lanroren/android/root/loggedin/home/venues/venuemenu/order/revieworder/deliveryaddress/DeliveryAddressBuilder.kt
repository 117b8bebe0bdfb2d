/*
 * Assembles the delivery-address screen: it inflates the view, creates a bare interactor and
 * builds a Dagger component from the parent's dependencies plus those two instances, then returns
 * the component's presenter. The module gets the delivery and distance-matrix APIs from the shared
 * ApiClient and binds the concrete remote source and repository to their interfaces. It also hands
 * the interactor's inner listener to the add-address child. The component satisfies
 * AddDeliveryAddressFactory's dependencies as well, so the presenter can build that child screen
 * from the same graph.
 */
package com.lanroren.android.root.loggedin.home.venues.venuemenu.order.revieworder.deliveryaddress

import config.BuildConfigHolder
import config.BuildConfigKey
import com.uber.rib.core.ViewBuilder
import com.uber.rib.core.InteractorBaseComponent
import android.view.LayoutInflater
import android.view.ViewGroup
import com.lanroren.android.R
import com.lanroren.android.root.loggedin.home.venues.venuemenu.order.revieworder.deliveryaddress.adddeliveryaddress.AddDeliveryAddressFactory
import com.lanroren.android.root.loggedin.home.venues.venuemenu.order.revieworder.deliveryaddress.adddeliveryaddress.AddDeliveryAddressInteractor
import com.lanroren.android.util.views.FullScreenView
import com.brivobex.data.deliveryaddress.DeliveryAddressDataRepository
import com.brivobex.data.deliveryaddress.DeliveryAddressRemoteSource
import com.brivobex.data.deliveryaddress.DeliveryAddressRepository
import com.brivobex.data.venue.entity.VenueEntity
import com.brivobex.remote.ApiClient
import com.brivobex.remote.deliveryaddress.DeliveryAddressRemoteSourceImpl
import com.brivobex.remote.deliveryaddress.DeliveryApi
import com.brivobex.remote.deliveryaddress.GoogleDistanceMatrixApi
import dagger.Binds
import dagger.BindsInstance
import dagger.Provides
import events.AndroidEventsService
import core.CoreDependencies
import app.state.StateRelay
import userstatus.UserStatusStream
import com.uber.rib.core.Interactor

class DeliveryAddressBuilder(dependency: ParentComponent) : ViewBuilder<DeliveryAddressView,
        DeliveryAddressPresenter, DeliveryAddressBuilder.ParentComponent>(dependency) {

    @dagger.Module
    abstract class DeliveryAddressModule {

        companion object {

            @JvmStatic
            @Provides
            fun buildAddDeliveryAddressListener(interactor: DeliveryAddressInteractor): AddDeliveryAddressInteractor.BackListener {
                // A new inner-class instance is created each time, tied to this interactor, so the
                // child's back callback reaches this interactor's router and presenter.
                return interactor.AddDeliveryAddressListener()
            }

            @JvmStatic
            @Provides
            fun buildDeliveryApi(apiClient: ApiClient): DeliveryApi {
                return apiClient.deliveryAddress()
            }

            @JvmStatic
            @Provides
            fun buildGoogleDistanceMatrixApi(apiClient: ApiClient): GoogleDistanceMatrixApi {
                // The base URL is read from build config when the API is provided, so the
                // distance-matrix API can point at a different host than the other endpoints.
                return apiClient.googleDistanceMatrix(BuildConfigHolder.getValue(BuildConfigKey.GOOGLE_API_BASE_URL))
            }

            @JvmStatic
            @Provides
            fun provideDeliveryAddressPresenter(component: Component, view: DeliveryAddressView, interactor: DeliveryAddressInteractor, fullScreenView: FullScreenView): DeliveryAddressPresenter {
                // The full-screen view is cast to ViewGroup to act as the host container, and the
                // factory takes this component as the source of the child screen's dependencies.
                return DeliveryAddressPresenter(view, interactor, component, fullScreenView as ViewGroup, AddDeliveryAddressFactory(component))
            }
        }

        /**
         * The view itself fulfils the interactor's presenter contract, so calls the interactor
         * makes on its presenter go straight to the view.
         */
        @Binds
        abstract fun bindPresenter(deliveryAddressView: DeliveryAddressView): DeliveryAddressInteractor.DeliveryAddressPresenter

        @Binds
        abstract fun bindRemoteSource(deliveryAddressRemoteSource: DeliveryAddressRemoteSourceImpl): DeliveryAddressRemoteSource

        @Binds
        abstract fun bindRepository(deliveryAddressRepository: DeliveryAddressDataRepository): DeliveryAddressRepository

    }

    interface DeliveryAddressBuilderComponent {

        fun presenter(): DeliveryAddressPresenter
    }

    /**
     * This is the contract the parent graph must meet. The venue, listener, events service, status
     * stream and state relay match the types of the interactor's injected fields.
     */
    interface ParentComponent : CoreDependencies {

        override fun androidEventsService(): AndroidEventsService

        fun userStatusStream(): UserStatusStream

        fun stateRelay(): StateRelay

        fun apiClient(): ApiClient

        fun listener(): DeliveryAddressInteractor.DeliveryAddressListener

        fun fullScreenView(): FullScreenView

        fun venue(): VenueEntity
    }

    @dagger.Component(dependencies = [ParentComponent::class], modules = [DeliveryAddressModule::class])
    interface Component : InteractorBaseComponent<Interactor<*, *>>, DeliveryAddressBuilderComponent, AddDeliveryAddressFactory.AddDeliveryAddressDependencies {

        @dagger.Component.Builder
        interface Builder {

            fun component(component: ParentComponent): Builder

            @BindsInstance
            fun view(view: DeliveryAddressView): Builder

            @BindsInstance
            fun interactor(interactor: DeliveryAddressInteractor): Builder

            fun build(): Component
        }
    }

    override fun inflateView(inflater: LayoutInflater, parentViewGroup: ViewGroup): DeliveryAddressView {
        // Passing false for attachToRoot leaves adding the view to its container up to the caller.
        return inflater.inflate(R.layout.delivery_address, parentViewGroup, false) as DeliveryAddressView
    }

    /**
     * The view has to exist before the component is built because it is bound as an instance. The
     * interactor is created empty and gets its fields from the graph.
     */
    fun buildRouter(parentViewGroup: ViewGroup): DeliveryAddressPresenter {
        val view = createView(parentViewGroup)
        val interactor = DeliveryAddressInteractor()
        return DeliveryAddressComponent
                .builder()
                .component(dependency)
                .view(view)
                .interactor(interactor)
                .build().presenter()
    }

}
