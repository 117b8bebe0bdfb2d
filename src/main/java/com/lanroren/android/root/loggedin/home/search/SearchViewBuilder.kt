/*
 * Assembles the search screen. It inflates SearchView from the search_view layout, creates a
 * SearchFragment interactor, and builds a Dagger component from the parent's Dependencies, the
 * view, the keyword under @Named("keyword") and the interactor. The component's createPresenter
 * then returns the VenueMenuPresenter router. SearchModule binds the view to the SearchPresenter
 * contract, maps the venue data interfaces to their implementations and derives VenueApi from
 * ApiClient. The component also implements VenueMenuBuilder.Dependencies and is handed to a
 * VenueMenuBuilder, so a venue menu opened from search draws its dependencies from this same
 * graph.
 */
package com.lanroren.android.root.loggedin.home.search

import ads.AdsStream
import android.view.LayoutInflater
import android.view.ViewGroup
import com.lanroren.android.R
import com.lanroren.android.root.loggedin.home.venues.venuemenu.VenueMenuBuilder
import com.lanroren.android.root.loggedin.home.venues.venuemenu.VenueMenuFragment
import com.lanroren.android.util.views.FullScreenView
import com.brivobex.data.location.UserLocationStream
import com.brivobex.data.venue.VenueDataRepository
import com.brivobex.data.venue.VenueLocalSource
import com.brivobex.data.venue.VenueRemoteSource
import com.brivobex.data.venue.VenueRepository
import com.brivobex.local.venue.VenueLocalSourceImpl
import com.brivobex.remote.ApiClient
import com.brivobex.remote.PushTokenProvider
import com.brivobex.remote.venue.VenueApi
import com.brivobex.remote.venue.VenueRemoteSourceImpl
import events.AndroidEventsService
import core.CoreDependencies
import dagger.Binds
import dagger.BindsInstance
import dagger.Module
import dagger.Provides
import favourites.FavouritesStream
import javax.inject.Named
import login.LoginRequestStream
import loyalty.LoyaltyStream
import app.rx.relay.ObservableProvider
import app.payments.sources.PaymentSourcesRelay
import com.uber.rib.core.InteractorBaseComponent
import com.uber.rib.core.ViewBuilder
import app.state.StateRelay
import userstatus.UserStatusStream
import trend.TrendStream
import cuisine.CuisineStream
import com.google.firebase.analytics.FirebaseAnalytics
import com.uber.rib.core.Interactor

class SearchViewBuilder(dependency: SearchViewBuilder.Dependencies) :
    ViewBuilder<SearchView, VenueMenuPresenter, SearchViewBuilder.Dependencies>(
        dependency
    ) {

    /**
     * Each call inflates a new view and creates a new interactor and component, so nothing is
     * shared between two search screens built this way.
     */
    fun buildPresenter(parentViewGroup: ViewGroup, keyword: String): VenueMenuPresenter {
        val view = createView(parentViewGroup)
        val interactor = SearchFragment()
        // Generated by Dagger from Component below; build() throws IllegalStateException if any of
        // the four setters is skipped.
        val component = DaggerSearchViewBuilder_Component.builder()
            .setDependencies(dependency)
            .setView(view)
            .setKeyword(keyword)
            .setInteractor(interactor)
            .build()
        return component.createPresenter()
    }

    /**
     * Dagger matches these provision methods by return type, not by name, so each getter simply
     * supplies the type it returns; e.g. getScheduler supplies the FullScreenView container that
     * venue menus are added to.
     */
    interface Dependencies :
        CoreDependencies {

        fun getSessionStore(): LoyaltyStream

        fun getRetryPolicy(): FavouritesStream

        fun getScheduler(): FullScreenView

        fun getSearchFactory(): SearchFragment.SearchListener

        fun getRibRouter(): AdsStream

        fun getCache(): StateRelay

        fun getUserLocation(): UserLocationStream

        fun getPushToken(): PushTokenProvider

        fun getVenueCache(): PaymentSourcesRelay

        fun getPreferences(): UserStatusStream

        fun getHttpClient(): LoginRequestStream

        fun getObservableProvider(): ObservableProvider

        fun getAndroidEventsService(): AndroidEventsService

        fun getTrendStream(): TrendStream

        fun getCuisineStream(): CuisineStream

        fun getFirebaseAnalytics(): FirebaseAnalytics

        /**
         * Feeds provideVenueApi.
         */
        fun getApiClient(): ApiClient

        // What the venue menu opened from search needs beyond the above.
        fun orderRepository(): com.brivobex.data.order.OrderRepository

        fun orderPartyInteractor(): com.lanroren.android.root.loggedin.home.venues.venuemenu.order.orderstatus.OrderPartyInteractor

        fun orderPartyRepository(): com.brivobex.data.orderparty.OrderPartyRepository

        fun orderStatusInteractor(): com.lanroren.android.root.loggedin.home.venues.venuemenu.order.orderstatus.OrderStatusInteractor

        fun googlePayCheckout(): wallet.GooglePayCheckout

        fun mobileVerificationRequestStream(): verification.MobileVerificationRequestStream

        fun retrieveLoyaltyStream(): retrieval.RetrieveLoyaltyStream

        fun appCompatActivity(): androidx.appcompat.app.AppCompatActivity
    }

    /**
     * attachToRoot is false, which leaves attachment to the caller. The cast requires the layout's
     * root to be a SearchView, and onFinishInflate has already created its binding by the time
     * this returns.
     */
    override fun inflateView(inflater: LayoutInflater, parentViewGroup: ViewGroup): SearchView {
        return inflater.inflate(R.layout.search_view, parentViewGroup, false) as SearchView
    }

    @dagger.Component(
        modules = [SearchViewBuilder.SearchModule::class],
        dependencies = [SearchViewBuilder.Dependencies::class]
    )
    /**
     * Extending VenueMenuBuilder.Dependencies obliges this graph to provide everything that
     * interface declares, either from the parent's Dependencies or from SearchModule.
     */
    interface Component :
        InteractorBaseComponent<Interactor<*, *>>,
        VenueMenuBuilder.Dependencies,
        SearchViewBuilder.SearchPresenterProvider {

        @dagger.Component.Builder
        interface Builder {

            fun setDependencies(dependencies: SearchViewBuilder.Dependencies): Builder

            @BindsInstance
            fun setView(view: SearchView): Builder

            @BindsInstance
            fun setKeyword(@Named("keyword") keyword: String): Builder

            @BindsInstance
            fun setInteractor(interactor: SearchFragment): Builder

            fun build(): SearchViewBuilder.Component

        }
    }

    @Module
    internal abstract class SearchModule {

        @Module
        companion object {

            /**
             * The callbacks are an inner object of the interactor, so venue menu events reach this
             * search screen's SearchFragment.
             */
            @JvmStatic
            @Provides
            fun provideVenueMenuFactory(interactor: SearchFragment): VenueMenuFragment.VenueMenuListener {
                return interactor.VenueMenuCallbacks()
            }

            @JvmStatic
            @Provides
            fun provideVenueApi(apiClient: ApiClient): VenueApi {
                return apiClient.venue()
            }

            /**
             * Dagger can inject a component into its own graph, which is how the router receives
             * the component that it passes on to ViewRouter and VenueMenuBuilder.
             */
            @JvmStatic
            @Provides
            fun providePresenter(
                component: SearchViewBuilder.Component,
                view: SearchView,
                interactor: SearchFragment,
                fullScreenView: FullScreenView
            ): VenueMenuPresenter {
                // The cast throws ClassCastException if the parent's FullScreenView is not a
                // ViewGroup.
                return VenueMenuPresenter(
                    view = view,
                    interactor = interactor,
                    component = component,
                    fullScreenView = fullScreenView as ViewGroup,
                    venueMenuBuilder = VenueMenuBuilder(component)
                )
            }
        }

        @Binds
        internal abstract fun bindLocalSource(source: VenueLocalSourceImpl): VenueLocalSource

        @Binds
        internal abstract fun bindRemoteSource(source: VenueRemoteSourceImpl): VenueRemoteSource

        @Binds
        internal abstract fun bindRepository(repository: VenueDataRepository): VenueRepository

        /**
         * Lets SearchFragment receive this SearchView through the SearchPresenter interface.
         */
        @Binds
        internal abstract fun bindViewContract(view: SearchView): SearchFragment.SearchPresenter

    }

    interface SearchPresenterProvider {

        /**
         * Exposed on Component and called by buildPresenter as the graph's entry point.
         */
        fun createPresenter(): VenueMenuPresenter

    }
}
