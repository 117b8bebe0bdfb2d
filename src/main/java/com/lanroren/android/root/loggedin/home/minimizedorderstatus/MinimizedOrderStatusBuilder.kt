/*
 * Assembles the collapsed order status strip. It inflates the view, creates a fresh interactor,
 * and passes both, with the parent's dependencies, into a Dagger component that yields the
 * presenter. The component also acts as the dependency set for VenueMenuBuilder, so a venue menu
 * opened from this strip draws its objects from the same graph. The module exposes the view as the
 * interactor's Presenter interface and derives OrderPartyApi from ApiClient. It also supplies the
 * interactor's inner listener as the venue menu's listener.
 */
package com.lanroren.android.root.loggedin.home.minimizedorderstatus

import com.uber.rib.core.ViewBuilder
import com.uber.rib.core.InteractorBaseComponent
import events.AndroidEventsService
import core.CoreDependencies
import android.view.LayoutInflater
import android.view.ViewGroup
import ads.AdsStream
import app.payments.sources.PaymentSourcesRelay
import app.state.StateRelay
import com.lanroren.android.R
import com.lanroren.android.root.loggedin.home.venues.venuemenu.VenueMenuBuilder
import com.lanroren.android.root.loggedin.home.venues.venuemenu.VenueMenuFragment
import com.lanroren.android.util.views.FullScreenView
import com.brivobex.remote.ApiClient
import com.brivobex.data.order.OrderRepository
import com.brivobex.data.orderparty.OrderPartyRepository
import com.lanroren.android.root.loggedin.home.venues.venuemenu.order.orderstatus.OrderPartyInteractor
import com.lanroren.android.root.loggedin.home.venues.venuemenu.order.orderstatus.OrderStatusInteractor
import com.brivobex.remote.PushTokenProvider
import com.brivobex.remote.orderparty.OrderPartyApi
import dagger.Binds
import dagger.BindsInstance
import dagger.Module
import dagger.Provides
import favourites.FavouritesStream
import userstatus.UserStatusStream
import loyalty.LoyaltyStream
import login.LoginRequestStream
import com.uber.rib.core.Interactor

class MinimizedOrderStatusBuilder(
        dependency: Dependencies
) : ViewBuilder<MinimizedOrderStatusView, MinimizedOrderStatusPresenter, MinimizedOrderStatusBuilder.Dependencies>(dependency) {

  /**
   * Every getter is a provision Dagger can use when building the component, including for the
   * methods the component must implement as VenueMenuBuilder.Dependencies, so a getter unused in
   * this file may still be needed there.
   */
  interface Dependencies : CoreDependencies {
    fun getAppDependencies(): AndroidEventsService
    fun userStatusStream(): UserStatusStream
    fun getStateRelay(): StateRelay
    fun getFullScreenView(): FullScreenView
    fun getLoginRequestStream(): LoginRequestStream
    fun getAdsStream(): AdsStream
    fun getPushTokenProvider(): PushTokenProvider
    fun getPaymentSourcesRelay(): PaymentSourcesRelay
    fun getFavouritesStream(): FavouritesStream
    fun getLoyaltyStream(): LoyaltyStream
    fun getOrderStatusInteractor(): OrderStatusInteractor
    fun getOrderPartyInteractor(): OrderPartyInteractor
    fun getOrderPartyRepository(): OrderPartyRepository
    fun getOrderRepository(): OrderRepository
    // What the venue menu opened from here needs beyond the above.
    fun apiClient(): ApiClient
    fun firebaseAnalytics(): com.google.firebase.analytics.FirebaseAnalytics
    fun googlePayCheckout(): wallet.GooglePayCheckout
    fun mobileVerificationRequestStream(): verification.MobileVerificationRequestStream
    fun retrieveLoyaltyStream(): retrieval.RetrieveLoyaltyStream
    fun appCompatActivity(): androidx.appcompat.app.AppCompatActivity
  }

  /**
   * Lets callers pull the presenter out of the component; providePresenter in the module is what
   * actually creates it.
   */
  interface PresenterProvider {
    fun getPresenter(): MinimizedOrderStatusPresenter
  }

  override fun inflateView(inflater: LayoutInflater, parentViewGroup: ViewGroup): MinimizedOrderStatusView {
    // attachToRoot is false, so the parent does not receive the view here; the layout's root must
    // be a MinimizedOrderStatusView or the cast throws ClassCastException.
    return inflater.inflate(R.layout.minimized_order_status, parentViewGroup, false) as MinimizedOrderStatusView
  }

  /**
   * Each call inflates a new view and a new interactor and builds a separate component, so two
   * calls give two independent strips.
   */
  fun buildPresenter(parentViewGroup: ViewGroup): MinimizedOrderStatusPresenter {
    val view = createView(parentViewGroup)
    val interactor = MinimizedOrderStatusInteractor()
    // All three builder calls must happen before build(), because the generated builder rejects a
    // missing bound instance or dependency when build() runs.
    return DaggerMinimizedOrderStatusBuilder_Component.builder()
        .dependencies(dependency)
        .view(view)
        .interactor(interactor)
        .build()
        .getPresenter()
  }

  @dagger.Component(
      modules = [MinimizedOrderStatusModule::class],
      dependencies = [
        MinimizedOrderStatusBuilder.Dependencies::class
      ]
  )
  /**
   * Extending VenueMenuBuilder.Dependencies is what allows providePresenter to pass this component
   * straight into VenueMenuBuilder.
   */
  interface Component : InteractorBaseComponent<Interactor<*, *>>, VenueMenuBuilder.Dependencies, MinimizedOrderStatusBuilder.PresenterProvider {
    @dagger.Component.Builder
    interface Builder {
      @BindsInstance
      fun view(view: MinimizedOrderStatusView): Builder

      @BindsInstance
      fun interactor(interactor: MinimizedOrderStatusInteractor): Builder

      fun dependencies(dependencies: Dependencies): Builder

      fun build(): Component
    }
  }

  @Module
  abstract class MinimizedOrderStatusModule {

    /**
     * The view implements MinimizedOrderStatusInteractor.Presenter, so the interactor reaches the
     * view only through that interface.
     */
    @Binds
    abstract fun bindView(view: MinimizedOrderStatusView): MinimizedOrderStatusInteractor.Presenter

    companion object {

      @Provides
      @JvmStatic
      fun provideOrderPartyApi(apiClient: ApiClient): OrderPartyApi = apiClient.orderParty()

      @Provides
      @JvmStatic
      fun provideVenueMenuListener(interactor: MinimizedOrderStatusInteractor): VenueMenuFragment.VenueMenuListener {
        // Builds an inner-class instance bound to this interactor, so venue menu callbacks land on
        // the same interactor the strip uses.
        return interactor.MinimizedOrderStatusListener()
      }

      @Provides
      @JvmStatic
      fun providePresenter(
        component: MinimizedOrderStatusBuilder.Component,
        view: MinimizedOrderStatusView,
        interactor: MinimizedOrderStatusInteractor,
        fullScreenView: FullScreenView
      ): MinimizedOrderStatusPresenter {
        // The component serves both as this router's component and as the venue menu's
        // dependencies; the cast throws if the parent's FullScreenView is not a ViewGroup.
        return MinimizedOrderStatusPresenter(
            view,
            interactor,
            component,
            fullScreenView as ViewGroup,
            VenueMenuBuilder(component)
        )
      }
    }
  }
}
