/*
 * Assembles the add-delivery-address screen by inflating its view, creating its interactor and
 * building a Dagger component that yields the presenter. The parent supplies its services through
 * AddDeliveryAddressDependencies, while the view and interactor are bound as instances on the
 * component builder. The module maps the view onto the interactor's view contract and selects the
 * concrete delivery-address remote source and repository. It also builds the presenter with a
 * StateAddressBuilder that reuses the same component as its parent, and draws both remote APIs
 * from the shared ApiClient.
 */
package com.lanroren.android.root.loggedin.home.venues.venuemenu.order.revieworder.deliveryaddress.adddeliveryaddress

import android.view.LayoutInflater
import android.view.ViewGroup
import com.uber.rib.core.ViewBuilder
import com.uber.rib.core.InteractorBaseComponent
import com.lanroren.android.R
import com.lanroren.android.root.loggedin.home.venues.venuemenu.order.revieworder.deliveryaddress.adddeliveryaddress.stateaddress.StateAddressBuilder
import com.lanroren.android.root.loggedin.home.venues.venuemenu.order.revieworder.deliveryaddress.adddeliveryaddress.stateaddress.StateAddressContract
import com.lanroren.android.util.views.FullScreenView
import com.brivobex.data.deliveryaddress.DeliveryAddressDataRepository
import com.brivobex.data.deliveryaddress.DeliveryAddressRemoteSource
import com.brivobex.data.deliveryaddress.DeliveryAddressRepository
import com.brivobex.remote.ApiClient
import com.brivobex.remote.deliveryaddress.DeliveryAddressRemoteSourceImpl
import com.brivobex.remote.deliveryaddress.DeliveryApi
import com.brivobex.remote.deliveryaddress.GoogleDistanceMatrixApi
import events.AndroidEventsService
import core.CoreDependencies
import config.BuildConfigHolder
import config.BuildConfigKey
import dagger.Binds
import dagger.BindsInstance
import dagger.Provides
import app.state.StateRelay
import com.uber.rib.core.Interactor

class AddDeliveryAddressFactory(dependency: AddDeliveryAddressDependencies) : ViewBuilder<AddDeliveryAddressView, AddDeliveryAddressPresenter, AddDeliveryAddressFactory.AddDeliveryAddressDependencies>(dependency) {

    /**
     * Each call makes a new interactor and component, so each presenter gets its own graph.
     */
    fun buildPresenter(parentViewGroup: ViewGroup): AddDeliveryAddressPresenter {
        // createView ends up calling inflateView below, so the cast holds as long as that
        // layout's root is AddDeliveryAddressView.
        return (createView(parentViewGroup) as AddDeliveryAddressView)
                .let {
                    // This interactor is bound into the component as an instance, so the presenter
                    // and the state-address listener share it.
                    val interactor = AddDeliveryAddressInteractor()
                    DaggerAddDeliveryAddressFactory
                            .builder()
                            .dependencies(dependency)
                            .view(it)
                            .interactor(interactor)
                            .build()
                            .presenter()
                }
    }

    /**
     * The view is inflated without being attached to the parent, and the cast throws if the
     * layout's root is not an AddDeliveryAddressView.
     */
    override fun inflateView(inflater: LayoutInflater, parentViewGroup: ViewGroup): AddDeliveryAddressView {
        return inflater.inflate(R.layout.legacy_add_delivery_address_view, parentViewGroup, false) as AddDeliveryAddressView
    }

    /**
     * The parent must supply every method here, and the component takes them in as its own
     * bindings.
     */
    interface AddDeliveryAddressDependencies : CoreDependencies {
        fun backListener(): AddDeliveryAddressInteractor.BackListener
        override fun androidEventsService(): AndroidEventsService
        fun stateRelay(): StateRelay
        fun fullScreenView(): FullScreenView
        fun apiClient(): ApiClient
    }

    interface ComponentHolder {
        fun presenter(): AddDeliveryAddressPresenter
    }

    @dagger.Component(
        modules = [
            AddDeliveryAddressModule::class,
        ],
        dependencies = [AddDeliveryAddressDependencies::class]
    )
    /**
     * The component also serves as StateAddressBuilder's parent, which is why providePresenter
     * passes the component itself to that builder.
     */
    interface AddDeliveryAddressComponent : InteractorBaseComponent<Interactor<*, *>>, ComponentHolder, StateAddressBuilder.ParentComponent {
        @dagger.Component.Builder
        interface Builder {
            /**
             * This is a component dependency, not an instance binding, so the graph can inject
             * what its methods return, such as apiClient().
             */
            fun dependencies(dependencies: AddDeliveryAddressDependencies): Builder

            @BindsInstance
            fun view(view: AddDeliveryAddressView): Builder

            @BindsInstance
            fun interactor(interactor: AddDeliveryAddressInteractor): Builder

            fun build(): AddDeliveryAddressComponent
        }
    }

    @dagger.Module
    abstract class AddDeliveryAddressModule {
        /**
         * This lets the interactor depend only on its view contract while the graph holds the
         * concrete view.
         */
        @Binds
        abstract fun bindView(view: AddDeliveryAddressView): AddDeliveryAddressInteractor.AddDeliveryAddressViewContract

        @Binds
        abstract fun bindRemoteSource(deliveryPinRemoteSourceImpl: DeliveryAddressRemoteSourceImpl): DeliveryAddressRemoteSource

        @Binds
        abstract fun bindRepository(deliveryPinRepository: DeliveryAddressDataRepository): DeliveryAddressRepository

        @dagger.Module
        companion object {
            @JvmStatic
            @Provides
            fun providePresenter(component: AddDeliveryAddressComponent, view: AddDeliveryAddressView, interactor: AddDeliveryAddressInteractor, fullScreenView: FullScreenView) =
                    AddDeliveryAddressPresenter(view, interactor, component, fullScreenView as ViewGroup, StateAddressBuilder(component))

            @JvmStatic
            @Provides
            fun provideStateAddressListener(interactor: AddDeliveryAddressInteractor): StateAddressContract.StateAddressListenerContract = interactor.StateAddressListener()

            @JvmStatic
            @Provides
            fun provideDeliveryApi(apiClient: ApiClient): DeliveryApi = apiClient.deliveryAddress()

            @JvmStatic
            @Provides
            fun provideGoogleDistanceMatrixApi(apiClient: ApiClient): GoogleDistanceMatrixApi = apiClient.googleDistanceMatrix(BuildConfigHolder.getValue(BuildConfigKey.GOOGLE_API_BASE_URL))
        }
    }
}
