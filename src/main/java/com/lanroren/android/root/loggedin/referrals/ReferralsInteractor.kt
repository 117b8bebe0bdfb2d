/*
 * Drives the referrals screen while it is active. It first has the router attach the child
 * screens, then registers back-press handling and subscribes to config and presenter streams,
 * collecting every subscription in one CompositeDisposable that is cleared on resign. Tab clicks
 * and close events go back to the presenter and listener respectively, and system back presses
 * also reach listener.onBackPressed. The two ReferralsNavigator methods let other code move the
 * pager directly.
 */
package com.lanroren.android.root.loggedin.referrals

import com.uber.rib.core.Interactor
import com.uber.rib.core.Bundle
import events.AndroidEvents.AndroidEventsListener
import events.AndroidEventsService
import navigation.ReferralsNavigator
import io.reactivex.Observable
import config.ConfigStream
import com.brivobex.data.config.ReferralConfig
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Inject
import io.reactivex.rxkotlin.addTo

/**
 * Coordinates Business Logic for the referrals screen.
 */
class ReferralsInteractor : Interactor<ReferralsInteractor.ReferralsPresenter, ReferralsRouter>(), ReferralsNavigator {

  /**
   * All four are lateinit and must be injected before didBecomeActive; reading one earlier throws
   * UninitializedPropertyAccessException.
   */
  @Inject lateinit var presenter: ReferralsPresenter
  @Inject lateinit var listener: ReferralsInteractorListener
  @Inject lateinit var androidEventsService: AndroidEventsService
  @Inject lateinit var configStream: ConfigStream
  /**
   * willResignActive uses clear rather than dispose, so the container stays usable and a later
   * activation can add new subscriptions.
   */
  private val disposables = CompositeDisposable()

  override fun resetToFirstPage() {
    presenter.selectFirstPage()
  }

  override fun showSecondPage() {
    presenter.selectSecondPage()
  }

  override fun didBecomeActive(view: Bundle?) {
    super.didBecomeActive(view)
    (router as ReferralsRouter).attachChildren()
    // Registered here and removed in willResignActive, so each active period holds exactly one
    // registration of this listener.
    androidEventsService.addListener(backPressListener)
    configStream.apply {
      // The menu config's refer field becomes the toolbar title; an empty value makes the view
      // show its default title instead.
      this.menu().map { it.refer }.subscribe(presenter::setReferralTitle).addTo(disposables)
      // Runs after attachChildren because setupReferralConfig writes into the pager adapter, which
      // the router installs while attaching the children.
      this.getReferralStream().subscribe { setupReferralConfig(it) }.addTo(disposables).addTo(disposables)
    }

    // The view emits these on page selection, so each handler reselects the page the pager just
    // moved to.
    presenter.firstTabClicks().subscribe { presenter.selectFirstPage() }.addTo(disposables)
    presenter.secondTabClicks().subscribe { presenter.selectSecondPage() }.addTo(disposables)
    presenter.close().subscribe { listener.onBackPressed() }.addTo(disposables)
  }

  override fun willResignActive() {
    super.willResignActive()
    androidEventsService.removeListener(backPressListener)
    disposables.clear()
  }

  /**
   * The friend header titles the friend page and the cafe header titles the store page.
   */
  private fun setupReferralConfig(referralConfig: ReferralConfig) {
    presenter.setFriendReferralTitle(referralConfig.referFriendHeader)
    presenter.setStoreReferralTitle(referralConfig.referCafeHeader)
  }

  // -- BACK PRESS LISTENER --

  private val backPressListener = object : AndroidEventsListener {
    // Delegates to the parent listener and returns true in every case.
    override fun onBackPressed(): Boolean {
      listener.onBackPressed()
      return true
    }
  }

  // -- INTERFACES --

  interface ReferralsPresenter {
    fun firstTabClicks(): Observable<Unit>
    fun secondTabClicks(): Observable<Unit>
    fun setFriendReferralTitle(title: String)
    fun setStoreReferralTitle(title: String)
    fun selectFirstPage()
    fun selectSecondPage()
    fun close(): Observable<Unit>
    fun setReferralTitle(title: String)
  }

  interface ReferralsInteractorListener {
    fun onBackPressed()
  }
}
