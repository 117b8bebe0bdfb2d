/*
 * Shows order-party pushes in an emoji dialog and defers them while the user is logged out. On
 * activation it subscribes to the push subject, filtered to the three PushType values, and to user
 * state events. Both subscriptions share pendingPush and a local firstLogin flag.
 * showGroupOrderDialog reads pendingPush, so callers must set that field before calling it. The
 * primary button's action is chosen from its label: "View order" opens the party-order deep link
 * unless an order is already active, and "Return to menu" opens the venue link for the current
 * group order.
 */
package app.orderstatus.inject

import android.content.Context
import android.net.Uri
import extensions.openUri
import com.uber.rib.core.Interactor
import com.uber.rib.core.Bundle
import com.lanroren.android.receiver.HYFirebaseMessagingService
import com.lanroren.android.receiver.PushMessage
import com.lanroren.android.root.loggedin.home.venues.venuemenu.order.orderstatus.GroupOrderManager
import com.lanroren.android.root.loggedin.home.venues.venuemenu.order.orderstatus.OrderStatusInteractor
import com.lanroren.android.util.views.EmojiDialog
import events.AndroidEventsService
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import javax.inject.Inject
import user.UserStateEvent
import com.uber.rib.core.EmptyPresenter

class OrderPartyInteractor : Interactor<EmptyPresenter, OrderPartyRouter>() {
    /**
     * The value strings are compared with the push_type entry of each push's data.
     */
    enum class PushType(val value: String) {
        OrderParty("ORDER_PARTY"),
        OrderPartyStatus("ORDER_PARTY_STATUS"),
        OrderPartyDeleted("ORDER_PARTY_DELETED");

        companion object
    }

    @Inject
    lateinit var groupOrderDialog: EmojiDialog

    @Inject
    lateinit var context: Context

    @Inject
    lateinit var androidEventsService: AndroidEventsService

    @Inject
    lateinit var groupOrderManager: GroupOrderManager

    @Inject
    lateinit var activeOrderManager: OrderStatusInteractor

    /**
     * Only the latest deferred push is kept. A new one arriving while logged out overwrites the
     * previous one.
     */
    private var pendingPush: PushMessage? = null
    private val disposables = CompositeDisposable()

    /**
     * Returns without showing anything when the push type or the emoji is missing. A missing title
     * or message becomes an empty string, and a missing primary label becomes "Okay".
     */
    private fun showGroupOrderDialog() {
        if (pendingPush?.pushType == null || pendingPush?.emoji == null)
            return
        // Read now, the pending push is cleared as soon as the dialog is shown
        val orderPartyId = pendingPush?.orderPartyId
        // The when picks a lambda by the raw primary label. Any other label, including the "Okay"
        // default used when the label is null, gives an action that does nothing.
        groupOrderDialog.show(
            pendingPush?.emoji ?: "",
            pendingPush?.title ?: "",
            pendingPush?.message ?: "",
            pendingPush?.primaryCta ?: "Okay",
            pendingPush?.secondaryCta,
            primaryAction = when (pendingPush?.primaryCta) {
                "View order" -> {
                    {
                        // Runs on tap, so the active-order check reflects state at tap time, while
                        // orderPartyId was captured when the dialog was shown.
                        if (!activeOrderManager.active)
                            Uri.parse("btq://party-order/$orderPartyId").openUri(context)
                    }
                }
                "Return to menu" -> {
                    {
                        // vendorId is read from the group order when the button is tapped, not
                        // when the dialog is shown.
                        Uri.parse("btq://venue/${groupOrderManager.groupOrder?.vendorId}").openUri(context)
                    }
                }

                else -> {
                    {}
                }
            }
        )
    }

    override fun willResignActive() {
        super.willResignActive()
        // Ends both subscriptions, so deferred pushes are no longer delivered after resign.
        disposables.dispose()
    }

    override fun didBecomeActive(view: Bundle?) {
        super.didBecomeActive(view)
        // False until a LoggedOut or SessionEnded event, so pushes that arrive before any user
        // state event are shown immediately.
        var firstLogin = false
        HYFirebaseMessagingService.getMessageSubject().filter { isOrderPartyPush(it) }
            .subscribe {
                if (!firstLogin) {
                    // The field is set only so showGroupOrderDialog can read it, and it is cleared
                    // right after.
                    pendingPush = it
                    showGroupOrderDialog()
                    pendingPush = null
                } else
                    pendingPush = it
            }.addTo(disposables)

        androidEventsService.userStateEvents()
            .subscribe { userStateEvent ->
                when (userStateEvent) {
                    is UserStateEvent.LoggedIn -> {
                        firstLogin = false
                        // A push deferred during logout is shown on the next login. Clearing it
                        // prevents a repeat on a later LoggedIn.
                        if (pendingPush != null) {
                            showGroupOrderDialog()
                            pendingPush = null
                        }
                    }
                    is UserStateEvent.LoggedOut, is UserStateEvent.SessionEnded -> {
                        firstLogin = true
                    }
                    else -> {}
                }
            }.addTo(disposables)
    }

    /**
     * For example, push_type "ORDER_PARTY_STATUS" matches. A push with no push_type key yields
     * null, which is not in the list, so it is rejected.
     */
    private fun isOrderPartyPush(push: PushMessage): Boolean {
        val orderPartyPushes = listOf(
            PushType.OrderParty.value,
            PushType.OrderPartyStatus.value,
            PushType.OrderPartyDeleted.value
        )

        return orderPartyPushes.contains(push.data["push_type"])
    }
}
