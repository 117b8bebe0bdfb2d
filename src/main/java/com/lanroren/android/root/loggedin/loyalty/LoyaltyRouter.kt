/*
 * Owns the loyalty screen's two children. The venue-loyalty RIB's view is placed in the screen's
 * view pager, and the sort-setting selector's view is overlaid on the shared full-screen
 * container. Each child is tracked by a nullable field, so the show methods do nothing while a
 * child is attached and the hide paths do nothing when it is absent. willDetach tears both
 * children down.
 */
package com.lanroren.android.root.loggedin.loyalty

import android.view.ViewGroup
import app.ui.binding.LoyaltyViewBinding
import com.uber.rib.core.ViewRouter
import com.lanroren.android.root.loggedin.loyalty.sortsettingselector.SortSettingSelectorBuilder
import com.lanroren.android.root.loggedin.loyalty.sortsettingselector.SortSettingSelectorRouter
import com.lanroren.android.root.loggedin.loyalty.venueloyalty.VenueLoyaltyBuilder
import com.lanroren.android.root.loggedin.loyalty.venueloyalty.VenueLoyaltyRouter

class LoyaltyRouter(
    view: LoyaltyView,
    interactor: LoyaltyInteractor,
    component: LoyaltyBuilder.LoyaltyComponent,
    private val fullScreenView: ViewGroup,
    private val venueLoyaltyBuilder: VenueLoyaltyBuilder,
    private val sortSettingSelectorBuilder: SortSettingSelectorBuilder
) : ViewRouter<LoyaltyView, LoyaltyInteractor>(view, interactor, component) {

    /**
     * Binds the same view that LoyaltyView already bound, so loyaltyRibViewPager here is the pager
     * that holds LoyaltyView's adapter.
     */
    private val binding = LoyaltyViewBinding.bind(view)

    private var venueLoyaltyRouter: VenueLoyaltyRouter? = null
    private var sortSettingSelectorRouter: SortSettingSelectorRouter? = null

    fun showVenueLoyalty() {
        if (isVenueLoyaltyAttached()) {
            return
        }
        attachVenueLoyalty()
    }

    private fun attachVenueLoyalty() {
        venueLoyaltyRouter = venueLoyaltyBuilder.createRouter(binding.loyaltyRibViewPager)
        // The child's view goes through LoyaltyView into the pager adapter rather than being added
        // as a direct child view.
        view.setVenueLoyaltyView(venueLoyaltyRouter?.view!!)
        attachChild(venueLoyaltyRouter!!)
    }

    private fun detachViewPager() {
        // Clearing the adapter first drops the pager's pages before the child router is detached.
        binding.loyaltyRibViewPager.adapter = null
        detachVenueLoyalty()
    }

    private fun detachVenueLoyalty() {
        if (venueLoyaltyRouter == null) return

        detachChild(venueLoyaltyRouter!!)
        venueLoyaltyRouter = null
    }

    private fun isVenueLoyaltyAttached(): Boolean {
        return venueLoyaltyRouter != null
    }

    override fun willDetach() {
        super.willDetach()
        detachViewPager()
        hideSortSettingSelector()
    }

    fun showSortSettingSelector(sortSetting: SortSetting) {
        if (sortSettingSelectorRouter != null) {
            return
        }
        // The selector is built with the current setting, and its view is added on top of
        // fullScreenView before the child is attached.
        sortSettingSelectorRouter = sortSettingSelectorBuilder.createRouter(fullScreenView, sortSetting)
        fullScreenView.addView(sortSettingSelectorRouter?.view)
        attachChild(sortSettingSelectorRouter!!)
    }

    fun hideSortSettingSelector() {
        if (sortSettingSelectorRouter == null) {
            return
        }
        // The child is detached first and its view removed after, while the field still points to
        // it; clearing the field earlier would make view unreachable.
        detachChild(sortSettingSelectorRouter!!)
        fullScreenView.removeView(sortSettingSelectorRouter?.view)
        sortSettingSelectorRouter = null
    }
}
