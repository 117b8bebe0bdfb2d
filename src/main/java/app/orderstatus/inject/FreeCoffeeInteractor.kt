/*
 * Shows loyalty reward pushes in a dialog and holds them back while the user is logged out. On
 * activation it subscribes to the shared push subject, keeping only pushes whose push_type is
 * LOYALTY, and to user state events. Both subscriptions share a local firstLogin flag and the
 * pendingMessage field. A push that arrives after a logout is stored, and the next LoggedIn event
 * shows it once and clears it. Both subscriptions are disposed when the interactor resigns.
 */
package app.orderstatus.inject

import app.coffee.reward.CoffeeRewardDialog
import com.uber.rib.core.Interactor
import com.uber.rib.core.Bundle
import com.lanroren.android.receiver.HYFirebaseMessagingService
import events.AndroidEventsService
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import javax.inject.Inject
import user.UserStateEvent
import com.uber.rib.core.EmptyPresenter

class FreeCoffeeInteractor : Interactor<EmptyPresenter, FreeCoffeeRouter>() {

    private val disposables = CompositeDisposable()

    @Inject
    lateinit var freeCoffeeDialog: CoffeeRewardDialog

    @Inject
    lateinit var androidEventsService: AndroidEventsService

    /**
     * Holds the title and message of a push that is waiting for login, or null when none waits.
     * Only one is kept, so a newer push replaces an older one.
     */
    private var pendingMessage: Pair<String?, String?>? = null

    /**
     * Disposing here ends both subscriptions, so pushes that arrive afterwards are not shown.
     */
    override fun willResignActive() {
        super.willResignActive()
        disposables.dispose()
    }

    override fun didBecomeActive(view: Bundle?) {
        super.didBecomeActive(view)
        // Starts false, so pushes that arrive before any user state event are shown at once. It
        // only becomes true after LoggedOut or SessionEnded.
        var firstLogin = false
        HYFirebaseMessagingService.getMessageSubject().filter { push ->
            return@filter push.data["push_type"] == "LOYALTY"
        }.subscribe {
            if (!firstLogin) {
                // A missing title or message key gives a null half, which is passed to showReward
                // as is.
                pendingMessage = it.data["title"] to it.data["message"]
                freeCoffeeDialog.showReward(pendingMessage?.first, pendingMessage?.second)
                pendingMessage = null
            } else {
                // Set pending message, but wait until logged in
                pendingMessage = it.data["title"] to it.data["message"]
            }
        }.addTo(disposables)

        androidEventsService.userStateEvents()
            .subscribe { userStateEvent ->
                when (userStateEvent) {
                    is UserStateEvent.LoggedIn -> {
                        firstLogin = false
                        // For example, a push that arrives while logged out is stored, then shown
                        // on LoggedIn. Clearing it afterwards stops a later LoggedIn from showing
                        // it again.
                        if (pendingMessage != null) {
                            freeCoffeeDialog.showReward(
                                pendingMessage?.first,
                                pendingMessage?.second
                            )
                            pendingMessage = null
                        }
                    }
                    is UserStateEvent.LoggedOut, is UserStateEvent.SessionEnded -> {
                        firstLogin = true
                    }
                    else -> {}
                }
            }.addTo(disposables)
    }
}
