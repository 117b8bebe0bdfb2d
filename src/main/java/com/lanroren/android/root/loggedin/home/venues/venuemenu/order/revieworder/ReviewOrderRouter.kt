/*
 * Attaches and detaches the child screens of the review order screen, keeping one nullable
 * reference per child so that a child can later be found and torn down. The delivery address,
 * redemption, schedule and add mobile children put their views into the shared fullScreenView.
 * Delivery address and redemption also switch the status bar, calling setDefaultStatusBar when
 * shown and restoreStatusBar when removed. The recommendation child is attached without any view
 * being added here. Each remove method does nothing when its child is absent, so willDetach can
 * call all of them whatever is showing.
 */
package com.lanroren.android.root.loggedin.home.venues.venuemenu.order.revieworder

import com.uber.rib.core.ViewRouter
import android.view.ViewGroup
import core.restoreStatusBar
import core.setDefaultStatusBar
import com.lanroren.android.root.loggedin.home.venues.venuemenu.order.revieworder.addmobile.AddMobileParent as AddMobileBuilder
import com.lanroren.android.root.loggedin.home.venues.venuemenu.order.revieworder.addmobile.AddMobilePresenter
import com.lanroren.android.root.loggedin.home.venues.venuemenu.order.revieworder.deliveryaddress.DeliveryAddressBuilder
import com.lanroren.android.root.loggedin.home.venues.venuemenu.order.revieworder.deliveryaddress.DeliveryAddressPresenter
import com.lanroren.android.root.loggedin.home.venues.venuemenu.order.revieworder.recommendation.RecommendationComponent
import com.lanroren.android.root.loggedin.home.venues.venuemenu.order.revieworder.recommendation.RecommendationPresenter
import com.lanroren.android.root.loggedin.home.venues.venuemenu.order.revieworder.scheduleorder.ScheduleOrderBuilder as ScheduleOrderComponent
import com.lanroren.android.root.loggedin.home.venues.venuemenu.order.revieworder.scheduleorder.Schedule as ScheduleOrderParam
import com.lanroren.android.root.loggedin.home.venues.venuemenu.order.revieworder.scheduleorder.ScheduleOrderPresenter
import com.lanroren.android.root.loggedin.redemption.RedemptionBuilder
import com.lanroren.android.root.loggedin.redemption.RedemptionRouter as RedemptionPresenter
import com.lanroren.android.root.loggedin.home.venues.venuemenu.order.revieworder.ReviewOrderFragment as ReviewOrderPresenter
import com.brivobex.data.venue.entity.VenueEntity

class ReviewOrderRouter(
        view: ReviewOrderView,
        interactor: ReviewOrderPresenter,
        component: ReviewOrderBuilder.ReviewOrderComponent,
        private val fullScreenView: ViewGroup,
        private val scheduleOrderBuilder: ScheduleOrderComponent,
        private val recommendationBuilder: RecommendationComponent,
        private val redemptionBuilder: RedemptionBuilder,
        private val deliveryAddressBuilder: DeliveryAddressBuilder,
        private val addMobileBuilder: AddMobileBuilder
) : ViewRouter<ReviewOrderView, ReviewOrderPresenter>(view, interactor, component) {

    /**
     * A null value means that child is not attached; the show methods set these references and the
     * remove methods clear them.
     */
    private var scheduleOrderPresenter: ScheduleOrderPresenter? = null
    private var recommendationPresenter: RecommendationPresenter? = null
    private var redemptionPresenter: RedemptionPresenter? = null
    private var deliveryAddressPresenter: DeliveryAddressPresenter? = null
    private var addMobilePresenter: AddMobilePresenter? = null

    /**
     * The child is detached before its view is removed, and the reference is cleared last, so the
     * getView() call below still finds the presenter.
     */
    fun removeDeliveryAddress() {
        deliveryAddressPresenter?.let {
            detachChild(it)
            fullScreenView.restoreStatusBar()
            fullScreenView.removeView(deliveryAddressPresenter?.getView())
            deliveryAddressPresenter = null
        }
    }

    /**
     * No view is removed here because showRecommendation never adds one to fullScreenView.
     */
    fun removeRecommendation() {
        recommendationPresenter?.let {
            detachChild(it)
            recommendationPresenter = null
        }
    }

    fun removeRedemption() {
        redemptionPresenter?.let {
            detachChild(it)
            fullScreenView.restoreStatusBar()
            fullScreenView.removeView(redemptionPresenter?.getView())
            redemptionPresenter = null
        }
    }

    /**
     * Unlike delivery address and redemption, this removal leaves the status bar alone, matching
     * showScheduleOrder, which never changes it.
     */
    fun removeScheduleOrder() {
        scheduleOrderPresenter?.let {
            detachChild(it)
            fullScreenView.removeView(scheduleOrderPresenter?.getView())
            scheduleOrderPresenter = null
        }
    }

    /**
     * Runs the parent's willDetach first, then tears down every child that may still be showing.
     * The add mobile screen is detached and its view removed here too, if it is showing.
     */
    override fun willDetach() {
        // Each remove call below checks its own reference, so calling all of them is harmless when
        // only some children are attached.
        super.willDetach()
        removeScheduleOrder()
        removeRecommendation()
        removeRedemption()
        removeDeliveryAddress()
        addMobilePresenter?.let {
            detachChild(it)
            fullScreenView.removeView(it.getView())
            addMobilePresenter = null
        }
    }

    /**
     * Only one add mobile child exists at a time; its view is added to fullScreenView before the
     * child is attached.
     */
    fun showAddMobile() {
        if (addMobilePresenter != null) return
        addMobilePresenter = addMobileBuilder.build(fullScreenView)
        fullScreenView.addView(addMobilePresenter?.getView())
        attachChild(addMobilePresenter!!)

    }

    /**
     * The early return keeps a second address screen from stacking on top while one is showing.
     */
    fun showDeliveryAddress() {
        if (deliveryAddressPresenter != null) return
        deliveryAddressPresenter = deliveryAddressBuilder.build(fullScreenView)
        fullScreenView.setDefaultStatusBar()
        fullScreenView.addView(deliveryAddressPresenter?.getView())
        attachChild(deliveryAddressPresenter!!)
    }

    /**
     * Builds and attaches a new recommendation child on every call; no reference check is made and
     * no view is added to fullScreenView.
     */
    fun showRecommendation() {
        recommendationPresenter = recommendationBuilder.build()
        attachChild(recommendationPresenter!!)
    }

    /**
     * Mirrors showDeliveryAddress: the guard blocks a second redemption screen, and
     * removeRedemption later undoes the status bar change made here.
     */
    fun showRedemption() {
        if (redemptionPresenter != null) return
        redemptionPresenter = redemptionBuilder.build(fullScreenView, false)
        fullScreenView.setDefaultStatusBar()
        fullScreenView.addView(redemptionPresenter?.getView())
        attachChild(redemptionPresenter!!)
    }

    /**
     * Instead of ignoring a repeat call, any current schedule child is removed first, so the new
     * initialSchedule and venue always take effect.
     */
    fun showScheduleOrder(initialSchedule: ScheduleOrderParam, venue: VenueEntity) {
        removeScheduleOrder()
        scheduleOrderPresenter = scheduleOrderBuilder.build(fullScreenView, initialSchedule, venue)
        fullScreenView.addView(scheduleOrderPresenter?.getView())
        attachChild(scheduleOrderPresenter!!)
    }

    /**
     * This has effect only after showAddMobile has created the child. Closing the screen clears
     * the reference, so a later showAddMobile builds a fresh one.
     */
    fun bindAddMobileCallback() {
        addMobilePresenter?.getView()?.let {
            it.setOnCloseListener {
                // Detaches and removes the add mobile screen once it is closed
                detachChild(addMobilePresenter!!)
                fullScreenView.removeView(addMobilePresenter?.getView())
                addMobilePresenter = null
            }
        }
    }

}
