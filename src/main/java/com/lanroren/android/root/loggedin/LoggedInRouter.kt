package com.lanroren.android.root.loggedin

import functional.VoidAction
import ribs.BasePresenter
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
import com.jakewharton.rxrelay2.b_2
import pager.LoggedInPagerAdapter
import statusbar.setDefaultStatusBar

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
) : BasePresenter<LoggedInView, LoggedInInteractor, LoggedInBuilder.Component>(view, interactor, component) {

    private var homeRouter: HomeRouter? = null
    private var favoritesRouter: FavoritesRouter? = null
    private var transactionHistoryRouter: TransactionHistoryRouter? = null
    private var loyaltyRouter: LoyaltyRouter? = null

    private val binding: LoggedInViewBinding = LoggedInViewBinding.bind(view)

    private var mobileVerificationRouter: MobileVerificationRouter? = null
    private var splashRouter: SplashRouter? = null
    private var menuRouter: MenuRouter? = null

    /**
     * Each relay replays its latest value, so a subscriber arriving after a child attaches still
     * receives that child's interactor.
     */
    private val homeRelay: b_2<HomeInteractor?> = b_2.e1()
    private val favoritesRelay: b_2<FavoritesInteractor?> = b_2.e1()
    private val transactionsRelay: b_2<TransactionHistoryFragment?> = b_2.e1()

    /**
     * Both this relay and transactionsRelay are fed the same interactor by
     * attachTransactionHistoryRouter.
     */
    private val historyRelay: b_2<TransactionHistoryFragment?> = b_2.e1()
    private val loyaltyRelay: b_2<LoyaltyInteractor?> = b_2.e1()

    private val menuRelay: b_2<MenuInteractor?> = b_2.e1()

    /**
     * True only when all four pager children exist; setupViewPager uses it to avoid rebuilding the
     * adapter.
     */
    private fun areAllAttached(): Boolean =
        homeRouter != null && favoritesRouter != null && transactionHistoryRouter != null && loyaltyRouter != null

    /**
     * Idempotent: a second call leaves the existing child attached and publishes nothing new.
     */
    private fun attachFavoritesRouter() {
        if (favoritesRouter != null) {
            return
        }

        // Built against the pager but not added as a view here; the pager adapter adds it.
        favoritesRouter = favoritesBuilder.buildRouter(binding.loggedinRibViewPager)
        attachChild(favoritesRouter!!)
        favoritesRelay.accept(favoritesRouter?.interactor as FavoritesInteractor?)
    }

    private fun attachHomeRouter() {
        if (homeRouter != null) return

        homeRouter = homeBuilder.buildScreen(binding.loggedinRibViewPager)
        attachChild(homeRouter!!)
        homeRelay.accept(homeRouter?.interactor as HomeInteractor?)
    }

    private fun attachTransactionHistoryRouter() {
        if (transactionHistoryRouter != null) {
            return
        }
        transactionHistoryRouter = ordersBuilder.createPresenter(binding.loggedinRibViewPager)
        attachChild(transactionHistoryRouter!!)
        // The same interactor goes to both relays so either subscriber gets it.
        transactionsRelay.accept(transactionHistoryRouter?.interactor as TransactionHistoryFragment?)
        historyRelay.accept(transactionHistoryRouter?.interactor as TransactionHistoryFragment?)
    }

    /**
     * Order matters: detach from the tree, drop the view, then clear the field so a later attach
     * builds a fresh child.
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

    fun getFavoritesRelay(): b_2<FavoritesInteractor?> {
        return favoritesRelay
    }

    fun getHomeRelay(): b_2<HomeInteractor?> {
        return homeRelay
    }

    fun getMenuRelay(): b_2<MenuInteractor?> {
        return menuRelay
    }

    fun getTransactionsRelay(): b_2<TransactionHistoryFragment?> {
        return transactionsRelay
    }

    fun getHistoryRelay(): b_2<TransactionHistoryFragment?> {
        return historyRelay
    }

    fun getTransactionHistoryRouter(): TransactionHistoryRouter? {
        return transactionHistoryRouter
    }

    fun getLoyaltyRelay(): b_2<LoyaltyInteractor?> {
        return loyaltyRelay
    }

    /**
     * The pager children are attached in the adapter's page order: home, favourites, history,
     * loyalty.
     */
    fun setupViewPager() {
        if (areAllAttached()) {
            return
        }

        attachHomeRouter()
        attachFavoritesRouter()
        attachTransactionHistoryRouter()
        attachLoyaltyRouter()

        // Returns only when every child is still null; if only some are missing, the non-null
        // assertions below throw.
        if (homeRouter == null && favoritesRouter == null && transactionHistoryRouter == null && loyaltyRouter == null) {
            return
        }

        val adapter = LoggedInPagerAdapter(
            homeRouter!!.view as HomeView,
            favoritesRouter!!.view as FavoritesView,
            transactionHistoryRouter!!.view as TransactionHistoryView,
            loyaltyRouter!!.view as LoyaltyView
        )
        binding.loggedinRibViewPager.adapter = adapter
        // Always opens on the home page, index 0, after the adapter is set.
        binding.loggedinRibViewPager.setCurrentItem(0)
    }

    /**
     * Unlike pager children, the menu view is added to the parent view directly before attaching.
     */
    fun attachMenuRouter() {
        if (menuRouter != null) {
            return
        }
        menuRouter = menuBuilder.build(loggedInParentView)
        loggedInParentView.addView(menuRouter?.view)
        attachChild(menuRouter!!)
        menuRelay.accept(menuRouter?.interactor as MenuInteractor?)
    }

    /**
     * A non-modal verification screen resets the status bar to the default style before its view
     * is added.
     */
    fun attachMobileVerificationRouter(isModal: Boolean) {
        if (mobileVerificationRouter != null) {
            return
        }
        mobileVerificationRouter = mobileVerificationBuilder.build(loggedInParentView, isModal, false)
        if (!isModal) {
            setDefaultStatusBar(loggedInParentView)
        }
        loggedInParentView.addView(mobileVerificationRouter?.view as MobileVerificationView?)
        attachChild(mobileVerificationRouter!!)
    }

    fun attachLoyaltyRouter(){
        if(loyaltyRouter != null){
            return
        }
        loyaltyRouter = loyaltyBuilder.createLoyaltyRouter(binding.loggedinRibViewPager)
        attachChild(loyaltyRouter!!)
        loyaltyRelay.accept(loyaltyRouter?.interactor as LoyaltyInteractor?)
    }

    /**
     * No existing-router check here: calling again replaces the field, and the earlier splash
     * stays attached and cannot be detached by detachSplashRouter.
     */
    fun attachSplashRouter(user: UserEntity, splashDoneListener: VoidAction) {
        splashRouter = splashBuilder.build(loggedInParentView, SplashType.Welcome(user.firstName), splashDoneListener)
        loggedInParentView.addView(splashRouter?.view as SplashView?)
        attachChild(splashRouter!!)
    }
}
