/*
 * Drives the help screen for one transaction by building a venue from the injected transaction and
 * reacting to the screen's click streams. Clicks can dial the venue, show its details, open an
 * issue-report form or a help page, or close the screen. Each stream is subscribed in
 * didBecomeActive, and most subscriptions go into one CompositeDisposable that willResignActive
 * disposes after removing the back-press listener. userStatus is written by a stream subscription
 * and read only when a report is clicked.
 */
package com.lanroren.android.root.loggedin.transactionhistory.transactiondetail.historyhelp

import io.reactivex.Observable
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import com.brivobex.data.transaction.model.TransactionEntity
import com.brivobex.data.venue.entity.Contact
import com.brivobex.data.venue.entity.Geo
import com.brivobex.data.venue.entity.Location
import com.brivobex.data.venue.entity.VenueEntity
import events.AndroidEvents
import events.AndroidEventsService
import io.reactivex.rxkotlin.addTo
import userstatus.UserStatus
import userstatus.UserStatusStream
import util.getAppVersion
import util.openUrl
import javax.inject.Inject
import io.reactivex.disposables.CompositeDisposable
import com.uber.rib.core.Interactor
import com.uber.rib.core.Bundle

class HistoryHelpInteractor : Interactor<HistoryHelpInteractor.HistoryHelpActions, HistoryHelpPresenter>() {

    @Inject
    lateinit var presenter: HistoryHelpActions

    @Inject
    lateinit var androidEventsService: AndroidEventsService

    @Inject
    lateinit var listener: HistoryHelpListener

    @Inject
    lateinit var transaction: TransactionEntity

    @Inject
    lateinit var userStatusStream: UserStatusStream

    /**
     * Not injected: only the userStatusStream subscription sets it, so the stream must emit before
     * a report click reads it.
     */
    lateinit var userStatus: UserStatus

    @Inject
    lateinit var context: Context

    private val disposables = CompositeDisposable()

    override fun didBecomeActive(savedInstanceState: Bundle?) {
        super.didBecomeActive(savedInstanceState)

        // venue stays null when venueId is null; otherwise missing contact fields become empty
        // strings and a missing location gives Geo(0.0, 0.0).
        val venue = transaction.venueId?.let {
            VenueEntity(
                id = it.toInt(),
                name = transaction.venue,
                contact = Contact(
                    firstname = transaction.venueContactInfo?.firstName ?: "",
                    lastname = transaction.venueContactInfo?.lastName ?: ""
                ),
                phone = transaction.venueContactInfo?.phone ?: "",
                location = Location(
                    geo = Geo(
                        lat = transaction.location?.geo?.lat ?: 0.0,
                        lng = transaction.location?.geo?.lng ?: 0.0
                    )
                )
            )
        }

        androidEventsService.addListener(closeListener)

        userStatusStream.observable().subscribe { userStatus = it }.addTo(disposables)

        // Only "salesorder" transactions keep calling and reporting enabled; every other type has
        // both turned off.
        if (transaction.type != "salesorder") {
            presenter.setCallEnabled(false)
            presenter.setReportEnabled(false)
        }

        presenter.close().subscribe { listener.onClose() }.addTo(disposables)
        presenter.call().subscribe {
            // Each call click starts a fresh permission request, and its inner subscription goes
            // into the same disposables so it is disposed with the rest; dialing happens only when
            // it emits true.
            androidEventsService.requestCallPermission().subscribe { shouldDial ->
                if (shouldDial) {
                    val intent = Intent(Intent.ACTION_CALL)
                    intent.data = Uri.parse("tel:" + venue?.phone)
                    context.startActivity(intent)
                }
            }.addTo(disposables)
        }.addTo(disposables)
        presenter.editClicks().subscribe {
            // Edit clicks are ignored when the transaction had no venueId.
            if (venue != null) {
                presenter.showVenueDetails(venue)
            }
        }.addTo(disposables)
        presenter.reportIssueClicks().subscribe {
            // The safe cast yields a null user for any status other than LoggedIn.
            val user = (userStatus as? UserStatus.LoggedIn)?.user

            // The sales-order form also carries the venue name and id; the other form sends only
            // user, app version and SDK level. Only the name and email go through Uri.encode.
            val url = if (transaction.type == "salesorder") {
                "https://forms.example/forms/report_order_issue?" +
                        "Name_of_venue=${Uri.encode(venue?.name)}" +
                        "&Venue_ID=${venue?.id}" +
                        "&Email_address=${Uri.encode(user?.email)}" +
                        "&Customer_ID=${user?.id}" +
                        "&App_Version_Number=${getAppVersion()}" +
                        "&Device_OS_Version_Number=${Build.VERSION.SDK_INT}"
            } else {
                "https://forms.example/forms/report_transaction_issue" +
                        "?Email_address=${Uri.encode(user?.email)}" +
                        "&Customer_ID=${user?.id}" +
                        "&App_Version_Number=${getAppVersion()}" +
                        "&Device_OS_Version_Number=${Build.VERSION.SDK_INT}"
            }

            context.openUrl(url)
        }.addTo(disposables)
        presenter.knowledgeBaseClicks().subscribe { context.openUrl("https://knowledge.example/") }
    }

    override fun willResignActive() {
        super.willResignActive()

        androidEventsService.removeListener(closeListener)
        // The listener is removed before disposing, so back presses no longer reach this
        // interactor once it resigns.
        disposables.dispose()
    }

    private val closeListener = object : AndroidEvents.AndroidEventsListener {
        // Always consumes the back press: the presenter gets the first chance, and if it declines,
        // the parent is asked to close.
        override fun onBackPressed(): Boolean {
            return if (presenter.onBackPressed()) {
                true
            } else {
                listener.onClose()
                true
            }
        }
    }

    /**
     * Callback to the parent, used by both the close click and an unhandled back press.
     */
    interface HistoryHelpListener {
        fun onClose()
    }

    /**
     * Screen-side contract; each click stream emits Unit once per click, and onBackPressed reports
     * whether the screen handled it.
     */
    interface HistoryHelpActions {
        fun close(): Observable<Unit>
        fun onBackPressed(): Boolean
        fun call(): Observable<Unit>
        fun editClicks(): Observable<Unit>
        fun reportIssueClicks(): Observable<Unit>
        fun knowledgeBaseClicks(): Observable<Unit>
        fun showVenueDetails(venue: VenueEntity)
        fun setCallEnabled(enabled: Boolean)
        fun setReportEnabled(enabled: Boolean)
    }
}
