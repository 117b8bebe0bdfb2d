/*
 * Manages the children of the logged-in screen: four tabs (home, favourites, transaction history,
 * loyalty) built against a view pager, plus menu, mobile verification and splash overlays added to
 * a parent view group. Each tab and the menu are attached at most once while their field is set,
 * and their interactors are published on BehaviorRelays so subscribers receive the newest one
 * whenever they subscribe. setupViewPager builds any missing tabs and then installs the pager
 * adapter, while overlays are attached and detached on their own.
 */
package com.lanroren.android.root.loggedin

import functions.VoidAction
import com.uber.rib.core.ViewRouter
import loyaltyretriever.LoyaltyRetrieverBuilder
import app.ui.binding.LoggedInViewBinding
import android.view.ViewGroup
import com.lanroren.android.root.loggedin.favorites.FavoritesBuilder
import com.lanroren.android.root.loggedin.favorites.FavoritesInteractor
import com.lanroren.android.root.loggedin.favorites.FavoritesRouter
import com.lanroren.android.root.loggedin.favorites.FavoritesView
import com.lanroren.android.root.loggedin.home.HomeInteractor
import com.lanroren.android.root.loggedin.home.HomeRouter
import com.lanroren.android.root.loggedin.home.HomeScreenBuilder
import com.lanroren.android.root.loggedin.home.HomeView
import com.lanroren.android.root.loggedin.loyalty.LoyaltyBuilder
import com.lanroren.android.root.loggedin.loyalty.LoyaltyInteractor
import com.lanroren.android.root.loggedin.loyalty.LoyaltyRouter
import com.lanroren.android.root.loggedin.loyalty.LoyaltyView
import com.lanroren.android.root.loggedin.menu.MenuBuilder
import com.lanroren.android.root.loggedin.menu.MenuInteractor
import com.lanroren.android.root.loggedin.menu.MenuRouter
import com.lanroren.android.root.loggedin.menu.MenuView
import com.lanroren.android.root.loggedin.mobileverification.MobileVerificationBuilder
import com.lanroren.android.root.loggedin.mobileverification.MobileVerificationRouter
import com.lanroren.android.root.loggedin.mobileverification.MobileVerificationView
import com.lanroren.android.root.loggedin.transactionhistory.TransactionHistoryBuilder
import com.lanroren.android.root.loggedin.transactionhistory.TransactionHistoryFragment
import com.lanroren.android.root.loggedin.transactionhistory.TransactionHistoryRouter
import com.lanroren.android.root.loggedin.transactionhistory.TransactionHistoryView
import com.lanroren.android.root.splash.SplashBuilder
import com.lanroren.android.root.splash.SplashRouter
import com.lanroren.android.root.splash.SplashType
import com.lanroren.android.root.splash.SplashView
import com.brivobex.data.user.entity.UserEntity
import com.jakewharton.rxrelay2.BehaviorRelay
import pager.LoggedInPagerAdapter
import core.setDefaultStatusBar

/**
 * loggedInParentView hosts the overlay children, while every tab child is built against
 * binding.viewPager.
 */
class LoggedInRouter(
    view: LoggedInView,
    interactor: LoggedInInteractor,
    component: LoggedInBuilder.Component,
    private val loggedInParentView: ViewGroup,
    private val mobileVerificationBuilder: MobileVerificationBuilder,
    private val homeBuilder: HomeScreenBuilder,
    private val favoritesBuilder: FavoritesBuilder,
    private val ordersBuilder: TransactionHistoryBuilder,
    private val menuBuilder: MenuBuilder,
    private val splashBuilder: SplashBuilder,
    private val loyaltyRetrieverBuilder: LoyaltyRetrieverBuilder,
    private val loyaltyBuilder: LoyaltyBuilder
) : ViewRouter<LoggedInView, LoggedInInteractor>(view, interactor, component) {

    /**
     * Tab routers stay null until their attach method runs; each attach method returns early when
     * its field is set, so these fields also serve as attached flags.
     */
    private var homeRouter: HomeRouter? = null
    private var favoritesRouter: FavoritesRouter? = null
    private var transactionHistoryRouter: TransactionHistoryRouter? = null
    private var loyaltyRouter: LoyaltyRouter? = null

    private val binding: LoggedInViewBinding = LoggedInViewBinding.bind(view)

    /**
     * Overlay routers; each detach method resets its field to null, so a later attach builds a
     * fresh child.
     */
    private var mobileVerificationRouter: MobileVerificationRouter? = null
    private var splashRouter: SplashRouter? = null
    private var menuRouter: MenuRouter? = null

    /**
     * Each relay keeps the newest value it was given and replays it to later subscribers, so a
     * caller may subscribe before the child exists and still receive it.
     */
    private val homeRelay: BehaviorRelay<HomeInteractor?> = BehaviorRelay.create()
    private val favoritesRelay: BehaviorRelay<FavoritesInteractor?> = BehaviorRelay.create()
    /**
     * transactionsRelay and historyRelay are both fed the same transaction history interactor.
     */
    private val transactionsRelay: BehaviorRelay<TransactionHistoryFragment?> = BehaviorRelay.create()

    private val historyRelay: BehaviorRelay<TransactionHistoryFragment?> = BehaviorRelay.create()
    private val loyaltyRelay: BehaviorRelay<LoyaltyInteractor?> = BehaviorRelay.create()

    private val menuRelay: BehaviorRelay<MenuInteractor?> = BehaviorRelay.create()

    /**
     * True only when all four tab routers exist; setupViewPager uses it to skip rebuilding the
     * adapter.
     */
    private fun areAllAttached(): Boolean =
        homeRouter != null && favoritesRouter != null && transactionHistoryRouter != null && loyaltyRouter != null

    private fun attachFavoritesRouter() {
        if (favoritesRouter != null) {
            return
        }

        favoritesRouter = favoritesBuilder.buildRouter(binding.viewPager)
        attachChild(favoritesRouter!!)
        // The interactor is cast to its concrete type before publishing, so a different interactor
        // type would throw ClassCastException here.
        favoritesRelay.accept(favoritesRouter?.interactor as FavoritesInteractor)
    }

    private fun attachHomeRouter() {
        if (homeRouter != null) return

        homeRouter = homeBuilder.buildScreen(binding.viewPager)
        attachChild(homeRouter!!)
        homeRelay.accept(homeRouter?.interactor as HomeInteractor)
    }

    private fun attachTransactionHistoryRouter() {
        if (transactionHistoryRouter != null) {
            return
        }
        transactionHistoryRouter = ordersBuilder.createPresenter(binding.viewPager)
        attachChild(transactionHistoryRouter!!)
        transactionsRelay.accept(transactionHistoryRouter?.interactor as TransactionHistoryFragment)
        historyRelay.accept(transactionHistoryRouter?.interactor as TransactionHistoryFragment)
    }

    /**
     * Detaches the child, removes its view from the parent, then clears the field; with no menu
     * attached nothing happens.
     */
    fun detachMenuRouter() {
        menuRouter?.let {
            detachChild(it)
            loggedInParentView.removeView(it.view as MenuView?)
            menuRouter = null
        }
    }

    fun detachMobileVerificationRouter() {
        mobileVerificationRouter?.let {
            detachChild(it)
            loggedInParentView.removeView(it.view as MobileVerificationView?)
            mobileVerificationRouter = null
        }
    }

    fun detachSplashRouter() {
        splashRouter?.let {
            detachChild(it)
            loggedInParentView.removeView(it.view as SplashView?)
            splashRouter = null
        }
    }

    /**
     * These getters expose the relays, so callers can wait for a child's interactor without
     * needing the attach to have run first.
     */
    fun getFavoritesRelay(): BehaviorRelay<FavoritesInteractor?> {
        return favoritesRelay
    }

    fun getHomeRelay(): BehaviorRelay<HomeInteractor?> {
        return homeRelay
    }

    fun getMenuRelay(): BehaviorRelay<MenuInteractor?> {
        return menuRelay
    }

    fun getTransactionsRelay(): BehaviorRelay<TransactionHistoryFragment?> {
        return transactionsRelay
    }

    fun getHistoryRelay(): BehaviorRelay<TransactionHistoryFragment?> {
        return historyRelay
    }

    fun getTransactionHistoryRouter(): TransactionHistoryRouter? {
        return transactionHistoryRouter
    }

    fun getLoyaltyRelay(): BehaviorRelay<LoyaltyInteractor?> {
        return loyaltyRelay
    }

    /**
     * Calling this again once all four tabs exist does nothing, so the adapter and selected page
     * are not reset.
     */
    fun setupViewPager() {
        if (areAllAttached()) {
            return
        }

        // Tabs are attached in the same order the adapter lists their views.
        attachHomeRouter()
        attachFavoritesRouter()
        attachTransactionHistoryRouter()
        attachLoyaltyRouter()

        // After the four attach calls every tab field is set, so this return is only reached if
        // none of them exists; the adapter below needs all four non-null.
        if (homeRouter == null && favoritesRouter == null && transactionHistoryRouter == null && loyaltyRouter == null) {
            return
        }

        // Page order is home, favourites, transaction history, loyalty.
        val adapter = LoggedInPagerAdapter(
            homeRouter!!.view as HomeView,
            favoritesRouter!!.view as FavoritesView,
            transactionHistoryRouter!!.view as TransactionHistoryView,
            loyaltyRouter!!.view as LoyaltyView
        )
        binding.viewPager.adapter = adapter
        // Index 0 selects the home tab.
        binding.viewPager.setCurrentItem(0)
    }

    fun attachMenuRouter() {
        if (menuRouter != null) {
            return
        }
        menuRouter = menuBuilder.build(loggedInParentView)
        loggedInParentView.addView(menuRouter?.view)
        attachChild(menuRouter!!)
        menuRelay.accept(menuRouter?.interactor as MenuInteractor)
    }

    /**
     * Returns early if already attached; isModal is passed to the builder, and only the non-modal
     * form resets the parent to the default status bar before the view is added.
     */
    fun attachMobileVerificationRouter(isModal: Boolean) {
        if (mobileVerificationRouter != null) {
            return
        }
        mobileVerificationRouter = mobileVerificationBuilder.build(loggedInParentView, isModal, false)
        if (!isModal) {
            loggedInParentView.setDefaultStatusBar()
        }
        loggedInParentView.addView(mobileVerificationRouter?.view as MobileVerificationView?)
        attachChild(mobileVerificationRouter!!)
    }

    /**
     * Public unlike the other tab attaches; it keeps the same once-only guard and relay publish.
     */
    fun attachLoyaltyRouter(){
        if(loyaltyRouter != null){
            return
        }
        loyaltyRouter = loyaltyBuilder.createLoyaltyRouter(binding.viewPager)
        attachChild(loyaltyRouter!!)
        loyaltyRelay.accept(loyaltyRouter?.interactor as LoyaltyInteractor)
    }

    fun attachSplashRouter(user: UserEntity, splashDoneListener: VoidAction) {
        // The splash greets a registered user by first name and hands splashDoneListener to the
        // builder; there is no existing-router check, so each call builds a new splash and stores
        // it in splashRouter.
        splashRouter = splashBuilder.createSplash(loggedInParentView, SplashType.Registered(user.firstName), splashDoneListener)
        loggedInParentView.addView(splashRouter?.view as SplashView?)
        attachChild(splashRouter!!)
    }
}
