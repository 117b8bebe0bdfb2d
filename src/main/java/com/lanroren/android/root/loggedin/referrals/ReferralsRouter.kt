/*
 * Owns the friend and store child routers, attaching both as children and showing their views as
 * pages of a ViewPager through ReferralsPagerAdapter. The interactor calls attachChildren on
 * activation; willDetach detaches both and nulls their references, so a later attach builds fresh
 * children. The view binding is created once at construction and shared by every method.
 */
package com.lanroren.android.root.loggedin.referrals

import com.uber.rib.core.ViewRouter
import ui.ReferralsPagerAdapter
import core.dpToPx
import app.ui.binding.ReferralsBinding
import com.lanroren.android.root.loggedin.referrals.friendreferrals.FriendReferralsBuilder
import com.lanroren.android.root.loggedin.referrals.friendreferrals.FriendReferralsRouter
import com.lanroren.android.root.loggedin.referrals.friendreferrals.FriendReferralsView
import com.lanroren.android.root.loggedin.referrals.storereferrals.StoreReferralsBuilder
import com.lanroren.android.root.loggedin.referrals.storereferrals.StoreReferralsRouter
import com.lanroren.android.root.loggedin.referrals.storereferrals.StoreReferralsView

class ReferralsRouter(
    view: ReferralsView,
    interactor: ReferralsInteractor,
    component: ReferralsBuilder.ReferralsComponent,
    private val friendReferralsBuilder: FriendReferralsBuilder,
    private val storeReferralsBuilder: StoreReferralsBuilder
) : ViewRouter<ReferralsView, ReferralsInteractor>(view,
    interactor,
    component) {

  /**
   * Null means the child is not attached; areBothAttached and the detach methods rely on this.
   */
  private var friendRouter: FriendReferralsRouter? = null
  private var storeRouter: StoreReferralsRouter? = null
  private val binding = ReferralsBinding.bind(view)

  override fun willDetach() {
    super.willDetach()
    detachFriendReferrals()
    detachStoreReferrals()
  }

  /**
   * Returns without work when both children are already attached, so repeated activations do not
   * build duplicate child routers.
   */
  fun attachChildren() {
    if (!areBothAttached()) {
      attachFriendReferrals()
      attachStoreReferrals()
      if (friendRouter != null || storeRouter != null) {
        // The children's views are passed to the adapter in friend, store order.
        val friendReferralsView: FriendReferralsView = friendRouter!!.view
        val storeReferralsView: StoreReferralsView = storeRouter!!.view

        val pagerAdapter = ReferralsPagerAdapter(
            friendReferralsView,
            storeReferralsView
        )
        binding.referralsRibViewPager.adapter = pagerAdapter
        binding.referralsRibViewPager.clipToPadding = false
        // Opens on the first page; the 10 dp page margin is converted to pixels with dpToPx.
        binding.referralsRibViewPager.currentItem = 0
        binding.referralsRibViewPager.pageMargin = binding.referralsRibViewPager.dpToPx(10)
      }
    }
  }

  // -- FRIEND REFERRALS --

  private fun attachFriendReferrals() {
    // The child router is built with the pager as its parent view group and attached as a child
    // immediately.
    friendRouter = friendReferralsBuilder.createRouter(binding.referralsRibViewPager).apply { attachChild(this) }
  }

  /**
   * Does nothing when no friend router exists; clearing the field lets attachChildren rebuild it
   * later.
   */
  private fun detachFriendReferrals() {
    friendRouter?.let {
      detachChild(it)
      friendRouter = null
    }
  }

  // -- STORE REFERRALS --

  private fun attachStoreReferrals() {
    storeRouter = storeReferralsBuilder.buildRouter(binding.referralsRibViewPager).apply { attachChild(this) }
  }

  private fun detachStoreReferrals() {
    storeRouter?.let {
      detachChild(it)
      storeRouter = null
    }
  }

  private fun areBothAttached(): Boolean {
    return friendRouter != null && storeRouter != null
  }

  companion object
}
