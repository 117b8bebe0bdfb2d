/*
 * Assembles the home screen: buildScreen inflates HomeView, creates the HomeInteractor and
 * HomeEpoxyController by hand and wires them together. It then passes all three, plus the parent's
 * HomeDependencies, into the HomeComponent graph and returns the HomeRouter that the graph yields.
 * HomeModule adds per-screen state objects, API services taken from ApiClient and repository
 * bindings. It binds the one controller behind several child-facing interfaces, so venues, ads,
 * carousels and favourite orders all feed the same list. HomeComponent implements each child's
 * dependency interface, which lets the router hand the component itself to every child builder.
 */
package com.lanroren.android.root.loggedin.home

import com.uber.rib.core.ViewBuilder
import com.uber.rib.core.InteractorBaseComponent
import events.AndroidEventsService
import core.CoreDependencies
import android.view.LayoutInflater
import android.view.ViewGroup
import ads.AdsStream
import app.ads.home.HomeAdsComponent
import app.ads.home.HomeView2 as HomeAdsView
import favourites.FavouritesStream
import filter.FilterData
import filter.FilterDataStream
import login.LoginRequestStream
import loyalty.LoyaltyStream
import app.payments.sources.PaymentSourcesRelay
import refresh.RefreshStream
import refresh.MutableRefreshStream
import app.state.StateRelay
import trendstate.TrendState
import trend.TrendStream
import userstatus.UserStatusStream
import app.state2.ViewStateHolder
import com.lanroren.android.root.loggedin.favorites.favouriteorders.FavouriteOrdersCallback
import com.lanroren.android.root.loggedin.home.carousels.CarouselsListener
import com.lanroren.android.root.loggedin.home.carousels.CarouselsScreen
import com.lanroren.android.root.loggedin.home.epoxy.HomeEpoxyController
import com.lanroren.android.root.loggedin.home.locationselector.LocationSelectorBuilder
import com.lanroren.android.root.loggedin.home.locationselector.LocationSelectorFragment
import com.lanroren.android.root.loggedin.home.minimizedorderstatus.MinimizedOrderStatusBuilder
import com.lanroren.android.root.loggedin.home.search.SearchViewBuilder
import com.lanroren.android.root.loggedin.home.search.SearchFragment
import com.lanroren.android.root.loggedin.home.venues.LoyaltyListener
import com.lanroren.android.root.loggedin.home.venues.VenueInteractor
import com.lanroren.android.root.loggedin.home.venues.VenuesBuilder
import com.lanroren.android.root.loggedin.home.venues.VenuesInteractor
import com.lanroren.android.util.views.FullScreenView
import com.brivobex.data.ads.AdsDataRepository
import com.brivobex.data.ads.AdsRemoteSource
import com.brivobex.data.ads.AdsRepository
import com.brivobex.data.cuisine.CuisineDataRepository
import com.brivobex.data.cuisine.CuisineRemoteSource
import com.brivobex.data.cuisine.CuisineRepository
import com.brivobex.data.location.LocationDataRepository
import com.brivobex.data.location.LocationLocalSource
import com.brivobex.data.location.LocationRepository
import com.brivobex.data.location.UserLocationStream
import com.brivobex.data.trend.TrendDataRepository
import com.brivobex.data.trend.TrendRemoteSource
import com.brivobex.data.trend.TrendRepository
import com.brivobex.data.user.UserRepository
import com.brivobex.data.venue.VenueDataRepository
import com.brivobex.data.venue.VenueLocalSource
import com.brivobex.data.venue.VenueRemoteSource
import com.brivobex.data.venue.VenueRepository
import com.brivobex.local.location.LocationLocalSourceImpl
import com.brivobex.local.venue.VenueLocalSourceImpl
import com.brivobex.remote.ApiClient
import com.google.firebase.analytics.FirebaseAnalytics
import com.brivobex.data.orderparty.OrderPartyRepository
import com.lanroren.android.root.loggedin.home.venues.venuemenu.order.orderstatus.OrderPartyInteractor
import com.lanroren.android.root.loggedin.home.venues.venuemenu.order.orderstatus.OrderStatusInteractor
import app.ads.home.MutableAdsStream
import com.brivobex.data.order.OrderRepository
import com.brivobex.remote.PushTokenProvider
import com.brivobex.remote.ads.AdsApi
import com.brivobex.remote.ads.AdsRemoteSourceImpl
import com.brivobex.remote.cuisine.CuisineApi
import com.brivobex.remote.cuisine.CuisineRemoteSourceImpl
import com.brivobex.remote.order.OrderApi
import com.brivobex.remote.trend.TrendApi
import com.brivobex.remote.trend.TrendRemoteSourceImpl
import com.brivobex.remote.venue.VenueApi
import com.brivobex.remote.venue.VenueRemoteSourceImpl
import dagger.Binds
import dagger.BindsInstance
import dagger.Component
import dagger.Module
import dagger.Provides
import com.uber.rib.core.Interactor

class HomeScreenBuilder(dependency : HomeDependencies)
  : ViewBuilder<HomeView, HomeRouter, HomeScreenBuilder.HomeDependencies>(dependency) {

  /**
   * Order matters: the view and controller must exist and be linked before the graph is built,
   * because the component receives these exact instances, and every binding that names them,
   * including the listeners made from the interactor, shares them.
   */
  fun buildScreen(parentViewGroup: ViewGroup): HomeRouter {
    val view = createView(parentViewGroup)
    val interactor = HomeInteractor()
    val controller = HomeEpoxyController()
    // The controller reports finished refreshes to the interactor; this link is made outside the
    // graph, so skipping it here leaves the interactor unaware of refresh completion.
    controller.setRefreshDoneListener(interactor)
    view.setController(controller)
    // Each call builds a new component; presenter is the HomeRouter from provideHomePresenter,
    // holding this view and interactor.
    return DaggerHomeScreenBuilder_HomeComponent.builder()
      .dependencies(dependency)
      .view(view)
      .controller(controller)
      .interactor(interactor)
      .build()
      .presenter
  }

  /**
   * Called through createView; attachToRoot is false so the caller attaches the view, and the cast
   * throws ClassCastException unless the layout's root is a HomeView.
   */
  override fun inflateView(inflater: LayoutInflater, parentViewGroup: ViewGroup): HomeView {
    // Inflates the home screen layout resource
    return inflater.inflate(2131558500, parentViewGroup, false) as HomeView
  }

  /**
   * Everything the parent must supply; as a component dependency, each property and no-argument
   * function here becomes a binding inside HomeComponent, where child builders can draw on it.
   */
  interface HomeDependencies : CoreDependencies {
    val userStatusStream: UserStatusStream
    val stateRelay: StateRelay
    val fullScreenView: FullScreenView
    val loginRequestStream: LoginRequestStream
    val adsStream: AdsStream
    val pushTokenProvider: PushTokenProvider
    val paymentSourcesRelay: PaymentSourcesRelay
    val apiClient: ApiClient
    val firebaseAnalytics: FirebaseAnalytics
    val androidEventsService: AndroidEventsService
    val favouritesStream: FavouritesStream
    val userRepository: UserRepository
    val userLocationStream: UserLocationStream
    val loyaltyStream: LoyaltyStream
    val homeListener: HomeInteractor.HomeListener
    val orderRepository: OrderRepository
    val orderPartyRepository: OrderPartyRepository
    val orderPartyInteractor: OrderPartyInteractor
    val orderStatusInteractor: OrderStatusInteractor
    val mutableAdsStream: MutableAdsStream
    // What the venue menu opened from home's children needs beyond the above.
    fun googlePayCheckout(): wallet.GooglePayCheckout
    fun mobileVerificationRequestStream(): verification.MobileVerificationRequestStream
    fun retrieveLoyaltyStream(): retrieval.RetrieveLoyaltyStream
    fun appCompatActivity(): androidx.appcompat.app.AppCompatActivity
  }

  /**
   * Objects not provided by HomeModule or bound via the builder are looked up on HomeDependencies.
   */
  @Component(
    modules = [HomeModule::class],
    dependencies = [HomeDependencies::class])
  /**
   * Extending each child's dependency interface lets this single component satisfy all of them,
   * and HomePresenterHolder exposes the router that buildScreen reads.
   */
  interface HomeComponent : InteractorBaseComponent<Interactor<*, *>>,
    HomeAdsComponent.Dependencies,
    VenuesBuilder.VenuesDependencies,
    SearchViewBuilder.Dependencies,
    CarouselsScreen.CarouselsDependencies,
    LocationSelectorBuilder.LocationSelectorDependencies,
    MinimizedOrderStatusBuilder.Dependencies,
    HomePresenterHolder {

    /**
     * All four setters are required; Dagger's build throws IllegalStateException if any is left
     * unset.
     */
    @Component.Builder
    interface HomeComponentBuilder {
      fun dependencies(dependencies: HomeDependencies): HomeComponentBuilder
      /**
       * Binding the already-made interactor means the listeners created in HomeModule are inner
       * objects of the same interactor that the controller notifies.
       */
      @BindsInstance
      fun interactor(interactor: HomeInteractor): HomeComponentBuilder
      @BindsInstance
      fun controller(controller: HomeEpoxyController): HomeComponentBuilder

      @BindsInstance
      fun view(view: HomeView): HomeComponentBuilder

      fun build(): HomeComponent
    }
  }

  /**
   * Gives HomeComponent a getter for the router; the name presenter stands as is, though the type
   * is HomeRouter.
   */
  interface HomePresenterHolder {
    val presenter: HomeRouter
  }

  @Module
  internal abstract class HomeModule {

    companion object {

      @Provides
      @JvmStatic
      fun provideVenueApi(apiClient: ApiClient): VenueApi = apiClient.venue()

      @Provides
      @JvmStatic
      fun provideVenueCallback(interactor: HomeInteractor): VenuesInteractor.ToggleListener {
        // VenuesListener is an inner class of HomeInteractor, so toggle events land on this
        // interactor's state.
        return interactor.VenuesListener()
      }

      @Provides
      @JvmStatic
      fun provideAdsApi(apiClient: ApiClient): AdsApi {
        return apiClient.ads()
      }

      @Provides
      @JvmStatic
      fun provideCuisineApi(apiClient: ApiClient): CuisineApi {
        return apiClient.cuisine()
      }

      /**
       * Holder objects like this one, FilterData, MutableRefreshStream and TrendState are created
       * here with no parent involvement.
       */
      @Provides
      @JvmStatic
      fun provideState(): ViewStateHolder {
        return ViewStateHolder()
      }

      @Provides
      @JvmStatic
      fun provideLocationCallback(interactor: HomeInteractor): LocationSelectorFragment.LocationSelectorListener {
        // Same inner-class pattern as provideVenueCallback, routing location choices to the
        // interactor.
        return interactor.LocationSelectorListener()
      }

      @Provides
      @JvmStatic
      fun provideEventRelay(): HomeEventRelay {
        return HomeEventRelay()
      }

      @Provides
      @JvmStatic
      fun provideFilterData(): FilterData {
        // Also exposed as FilterDataStream via bindFilterState.
        return FilterData()
      }

      @Provides
      @JvmStatic
      fun provideSearchState(): MutableRefreshStream {
        return MutableRefreshStream()
      }

      @Provides
      @JvmStatic
      fun provideTrendState(): TrendState {
        return TrendState()
      }

      @Provides
      @JvmStatic
      fun provideOrderApi(apiClient: ApiClient): OrderApi {
        return apiClient.order()
      }

      /**
       * Dagger can inject the component into its own providers; passing it to each child builder
       * works because HomeComponent implements all their dependency interfaces. The cast throws
       * ClassCastException if the parent's FullScreenView is not a ViewGroup.
       */
      @Provides
      @JvmStatic
      fun provideHomePresenter(
        component: HomeComponent,
        view: HomeView,
        interactor: HomeInteractor,
        fullScreenView: FullScreenView
      ): HomeRouter = HomeRouter(
        view = view,
        interactor = interactor,
        component = component,
        fullScreenView = fullScreenView as ViewGroup,
        adsBuilder = HomeAdsComponent(component),
        carouselsBuilder = CarouselsScreen(component),
        venuesBuilder = VenuesBuilder(component),
        searchBuilder = SearchViewBuilder(component),
        locationSelectorBuilder = LocationSelectorBuilder(component),
        minimizedOrderStatusBuilder = MinimizedOrderStatusBuilder(component)
      )

      @Provides
      @JvmStatic
      fun provideSearchCallback(interactor: HomeInteractor): SearchFragment.SearchListener {
        // Search events reach the same interactor through its SearchListener inner class.
        return interactor.SearchListener()
      }

      @Provides
      @JvmStatic
      fun provideTrendApi(apiClient: ApiClient): TrendApi {
        return apiClient.trend()
      }
    }

    /**
     * This and the next four bindings expose the one HomeEpoxyController as five interfaces, so
     * venue, loyalty, ads, carousel and favourite-order data all render in one list.
     */
    abstract
    @Binds
    fun bindVenueDisplay(controller: HomeEpoxyController): VenueInteractor

    abstract
    @Binds
    fun bindLoyaltyListener(controller: HomeEpoxyController): LoyaltyListener

    abstract
    @Binds
    fun bindInteractorView(controller: HomeEpoxyController): HomeAdsView

    abstract
    @Binds
    fun bindCarouselCallback(controller: HomeEpoxyController): CarouselsListener

    abstract
    @Binds
    fun bindOrderListener(controller: HomeEpoxyController): FavouriteOrdersCallback

    abstract
    /**
     * HomeView itself serves as the interactor's HomePresenter, so the interactor drives the view
     * through that interface.
     */
    @Binds
    fun bindHomePresenter(view: HomeView): HomeInteractor.HomePresenter

    abstract
    /**
     * Interface-to-implementation bindings; Dagger must be able to construct each concrete class,
     * from an injectable constructor or another binding, with its sources resolved from the
     * bindings below.
     */
    @Binds
    fun bindVenueRepository(repository: VenueDataRepository): VenueRepository

    abstract
    @Binds
    fun bindVenueLocalSource(source: VenueLocalSourceImpl): VenueLocalSource

    abstract
    @Binds
    fun bindVenueRemoteSource(source: VenueRemoteSourceImpl): VenueRemoteSource

    abstract
    @Binds
    fun bindLocationRepository(impl: LocationDataRepository): LocationRepository

    abstract
    @Binds
    fun bindLocationLocalSource(impl: LocationLocalSourceImpl): LocationLocalSource

    abstract
    @Binds
    fun bindAdsRepository(impl: AdsDataRepository): AdsRepository

    abstract
    @Binds
    fun bindAdsRemoteSource(remoteSourceImpl: AdsRemoteSourceImpl): AdsRemoteSource

    abstract
    @Binds
    fun bindCuisineRepository(repositoryImpl: CuisineDataRepository): CuisineRepository

    abstract
    @Binds
    fun bindCuisineRemoteSource(
      impl: CuisineRemoteSourceImpl
    ): CuisineRemoteSource

    abstract
    @Binds
    fun bindTrendRepository(trendDataRepository: TrendDataRepository): TrendRepository

    abstract
    /**
     * FilterData, made by provideFilterData, is what consumers of FilterDataStream receive.
     */
    @Binds
    fun bindFilterState(impl: FilterData): FilterDataStream

    abstract
    @Binds
    fun bindTrendRemoteSource(remoteSourceImpl: TrendRemoteSourceImpl): TrendRemoteSource

    /**
     * RefreshStream and TrendStream are likewise served through the MutableRefreshStream and
     * TrendState bindings above.
     */
    abstract
    @Binds
    fun bindSearchState(impl: MutableRefreshStream): RefreshStream

    abstract
    @Binds
    fun bindTrendStateStore(
      impl: TrendState
    ): TrendStream

  }
}
