/*
 * Assembles the menu screen with Dagger. build inflates a MenuView, creates a MenuInteractor and
 * hands both, with the parent's MenuDependencies, to the generated MenuComponent, which returns
 * the MenuRouter. MenuComponent also implements the dependency interfaces of the profile,
 * transaction history, payments, support, redemption, referrals and loyalty builders. Each of
 * those child builders is therefore constructed with the component itself. MenuModule binds the
 * view as the interactor's presenter and creates every child listener from the same
 * MenuInteractor, so child events flow back into that one interactor.
 */
package com.lanroren.android.root.loggedin.menu

import com.uber.rib.core.ViewBuilder
import com.uber.rib.core.InteractorBaseComponent
import ads.AdsStream
import android.view.LayoutInflater
import android.view.ViewGroup
import events.AndroidEventsService
import core.CoreDependencies
import com.brivobex.remote.ApiClient
import com.lanroren.android.R
import com.lanroren.android.root.loggedin.loyalty.LoyaltyBuilder
import com.lanroren.android.root.loggedin.loyalty.LoyaltyInteractor
import com.lanroren.android.root.loggedin.menu.menuprofile.MenuProfileBuilder
import com.lanroren.android.root.loggedin.menu.menuprofile.MenuProfileInteractor
import com.lanroren.android.root.loggedin.payments.PaymentsBuilder
import com.lanroren.android.root.loggedin.payments.PaymentsFragment
import com.lanroren.android.root.loggedin.redemption.RedemptionBuilder
import com.lanroren.android.root.loggedin.redemption.RedemptionInteractor
import com.lanroren.android.root.loggedin.referrals.ReferralsBuilder
import com.lanroren.android.root.loggedin.support.SupportBuilder
import com.lanroren.android.root.loggedin.support.SupportInteractor
import com.lanroren.android.root.loggedin.transactionhistory.TransactionHistoryFragment
import com.lanroren.android.util.views.FullScreenView
import com.brivobex.authentication.AuthApi
import com.brivobex.data.user.UserRepository
import com.brivobex.remote.PushTokenProvider
import dagger.Binds
import dagger.BindsInstance
import dagger.Component
import dagger.Module
import dagger.Provides
import favourites.FavouritesStream
import com.lanroren.android.root.loggedin.transactionhistory.TransactionHistoryBuilder
import login.LoginRequestStream
import loyalty.LoyaltyStream
import app.payments.sources.PaymentSourcesRelay
import wallet.GooglePayCheckout
import app.state.StateRelay
import userstatus.MutableUserStatusStream
import userstatus.UserStatusStream
import com.uber.rib.core.Interactor
import androidx.appcompat.app.AppCompatActivity
import com.google.firebase.analytics.FirebaseAnalytics
import verification.MobileVerificationRequestStream
import com.brivobex.data.order.OrderRepository
import com.brivobex.data.orderparty.OrderPartyRepository
import com.brivobex.data.venue.VenueRepository
import com.lanroren.android.root.loggedin.home.venues.venuemenu.order.orderstatus.OrderPartyInteractor
import com.lanroren.android.root.loggedin.home.venues.venuemenu.order.orderstatus.OrderStatusInteractor
import retrieval.RetrieveLoyaltyStream
import orders.RefreshOrdersStream

class MenuBuilder(
  dependency: MenuDependencies
) : ViewBuilder<MenuView, MenuRouter, MenuBuilder.MenuDependencies>(dependency) {
  /**
   * Each call inflates a new view and creates a new interactor and component, so each returned
   * router is independent of earlier ones.
   */
  fun build(parentViewGroup: ViewGroup): MenuRouter {
    val view = createView(parentViewGroup)
    // The interactor is created by hand and bound as an instance, so every injection of
    // MenuInteractor in this component receives this same object.
    val presenterListener = MenuInteractor()
    val component = DaggerMenuComponent
      .builder()
      .setDependencies(dependency)
      .setView(view)
      .setInteractor(presenterListener)
      .build()

    // getComponent is satisfied by providePresenter in MenuModule, which wires the router to this
    // component's child builders.
    return component.getComponent()
  }

  override fun inflateView(inflater: LayoutInflater, parentViewGroup: ViewGroup): MenuView {
    // With attachToRoot false the view comes back unattached to parentViewGroup, and the cast
    // throws if the layout's root is not a MenuView.
    return inflater.inflate(R.layout.layout_menu, parentViewGroup, false) as MenuView
  }

  /**
   * These are the bindings the parent must supply; the component passes them on to the child
   * builders through the child dependency interfaces it extends.
   */
  interface MenuDependencies : CoreDependencies {
    fun navigator(): AndroidEventsService

    fun userStatusStream(): UserStatusStream

    fun stateRelay(): StateRelay

    fun fullScreenView(): FullScreenView

    fun loginRequestStream(): LoginRequestStream

    fun adsStream(): AdsStream

    fun pushTokenProvider(): PushTokenProvider

    fun paymentSourcesRelay(): PaymentSourcesRelay

    fun apiClient(): ApiClient

    fun googlePayCheckout(): GooglePayCheckout

    fun favouritesStream(): FavouritesStream

    fun userRepository(): UserRepository

    fun loyaltyStream(): LoyaltyStream

    fun mutableUserStatusStream(): MutableUserStatusStream

    fun authApi(): AuthApi

    fun menuListener(): MenuInteractor.MenuListener

    fun activity(): AppCompatActivity

    fun analytics(): FirebaseAnalytics

    fun mobileVerificationRequestStream(): MobileVerificationRequestStream

    fun orderRepository(): OrderRepository

    fun orderPartyRepository(): OrderPartyRepository

    fun orderStatusInteractor(): OrderStatusInteractor

    fun orderPartyInteractor(): OrderPartyInteractor

    fun retrieveLoyaltyStream(): RetrieveLoyaltyStream

    fun venueRepository(): VenueRepository

    fun refreshOrdersStream(): RefreshOrdersStream
  }

  interface MenuComponentProvider {
    fun getComponent(): MenuRouter
  }

  /**
   * The component extends every child dependency interface, so it can be passed to each child
   * builder as that builder's dependency.
   */
  @Component(dependencies = [MenuDependencies::class], modules = [MenuModule::class])
  interface MenuComponent : InteractorBaseComponent<Interactor<*, *>>,
    MenuProfileBuilder.MenuProfileDependency,
    TransactionHistoryBuilder.TransactionHistoryDependencies,
    PaymentsBuilder.ParentComponent,
    SupportBuilder.SupportDependency,
      RedemptionBuilder.RedemptionDependencies,
      ReferralsBuilder.ReferralsParentComponent,
    LoyaltyBuilder.LoyaltyDependencies,
    MenuComponentProvider {

    @Component.Builder
    interface Builder {

      /**
       * Unlike the two setters below, this one has no BindsInstance; it registers a component
       * dependency whose provision methods become bindings.
       */
      fun setDependencies(d: MenuDependencies): MenuComponent.Builder

      @BindsInstance
      fun setView(presenter: MenuView): MenuComponent.Builder

      @BindsInstance
      fun setInteractor(presenter: MenuInteractor): MenuComponent.Builder

      fun build(): MenuComponent
    }

  }

  @Module
  abstract class MenuModule {

    /**
     * MenuView implements MenuInteractor.MenuPresenter, so wherever the presenter is injected it
     * is the inflated view itself.
     */
    @Binds
    abstract fun bindView(view: MenuView): MenuInteractor.MenuPresenter

    @Module
    companion object {
      /**
       * Each listener is created through the interactor, as interactor.SupportListener() shows, so
       * it is tied to that instance. The provider has no scope, so each injection gets a new
       * listener object.
       */
      @Provides
      @JvmStatic
      fun provideSupport(interactor: MenuInteractor): SupportInteractor.SupportListener {
        return interactor.SupportListener()
      }

      @Provides
      @JvmStatic
      fun provideLoyalty(interactor: MenuInteractor): LoyaltyInteractor.LoyaltyListener {
        return interactor.LoyaltyListenerImpl()
      }


      @Provides
      @JvmStatic
      fun provideProfile(interactor: MenuInteractor): MenuProfileInteractor.Listener {
        return interactor.MenuProfileListener()
      }

      @Provides
      @JvmStatic
      fun provideTransactionHistoryBuilder(interactor: MenuInteractor): TransactionHistoryFragment.Listener {
        return interactor.TransactionHistoryListener()
      }

      @Provides
      @JvmStatic
      fun providePayments(interactor: MenuInteractor): PaymentsFragment.Listener {
        return interactor.PaymentsListener()
      }

      @Provides
      @JvmStatic
      fun provideRedemption(interactor: MenuInteractor): RedemptionInteractor.RedemptionListener {
        return interactor.RedemptionListener()
      }

      @Provides
      @JvmStatic
      fun provideReferrals(interactor: MenuInteractor): com.lanroren.android.root.loggedin.referrals.ReferralsInteractor.ReferralsInteractorListener {
        return interactor.ReferralsListener()
      }

      @Provides
      @JvmStatic

      fun providePresenter(
        component: MenuComponent,
        view: MenuView,
        fullScreenView: FullScreenView,
        interactor: MenuInteractor
      ): MenuRouter = MenuRouter(
        view,
        interactor,
          component,
        fullScreenView as ViewGroup,
        MenuProfileBuilder(component),
          TransactionHistoryBuilder(component),
          ReferralsBuilder(component),
          PaymentsBuilder(component),
          RedemptionBuilder(component),
          SupportBuilder(component),
          LoyaltyBuilder(component)
      )
    }

  }
}
