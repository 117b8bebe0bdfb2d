/*
 * Exercises the delivery address screen against the in-process server, using the venue fetched by
 * id 2 as the delivery origin. The test sign-in publishes the current user and publishes it again
 * on every state relay emission, so addresses added or deleted on the server reach the screen once
 * host.stateRelay.emit() runs. The add screen opens into a FrameLayout overlay handed over as the
 * full-screen view. Addresses the listener receives are collected in chosen, and customer 1's
 * addresses are read back from Server.state.
 */
package com.lanroren.android.root.loggedin.home.venues.venuemenu.order.revieworder.deliveryaddress

import core.CoreDependencies
import android.widget.EditText
import android.widget.FrameLayout
import androidx.recyclerview.widget.RecyclerView
import com.brivobex.data.deliveryaddress.entity.DeliveryAddressEntity
import com.brivobex.remote.user.UserRemoteSourceImpl
import com.brivobex.remote.venue.VenueRemoteSourceImpl
import com.lanroren.android.R
import com.lanroren.android.root.loggedin.ScreenHost
import com.lanroren.android.util.views.FullScreenView
import io.reactivex.subjects.PublishSubject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import server.Server
import userstatus.MutableUserStatusStream
import userstatus.UserStatus

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class DeliveryAddressTest {

    /**
     * A plain layout that also implements FullScreenView, so the builder can attach full-screen
     * children to it and the tests can count them.
     */
    private class Overlay(host: ScreenHost) : FrameLayout(host.activity), FullScreenView

    private val host = ScreenHost()
    private val overlay = Overlay(host)
    private val userStatus = MutableUserStatusStream()
    /**
     * Every address passed to onAddressSelected, in order; empty means none was chosen.
     */
    private val chosen = mutableListOf<DeliveryAddressEntity>()
    // Poke Corner, Sydney 2000, delivers within 3 km.
    private val venue by lazy { VenueRemoteSourceImpl(host.apiClient.venue()).fetchVenue(2).blockingGet() }

    private val builder = DeliveryAddressBuilder(object : DeliveryAddressBuilder.ParentComponent, CoreDependencies by host.core {
        override fun userStatusStream() = userStatus
        override fun stateRelay() = host.stateRelay
        override fun apiClient() = host.apiClient
        override fun listener() = object : DeliveryAddressInteractor.DeliveryAddressListener {
            override fun onBack() {}
            override fun onAddressSelected(address: DeliveryAddressEntity) { chosen += address }
        }
        override fun fullScreenView() = overlay
        override fun venue() = venue
    })

    /**
     * Customer 1's addresses as the server holds them, read as JSON objects by field name.
     */
    private fun customerAddresses() = Server.state.customers.first { it.id == 1 }.addresses

    /** Signs in, and refreshes the user as the root does whenever a screen asks for it. */
    private fun signIn() {
        host.graph.signIn()
        val users = UserRemoteSourceImpl(host.apiClient.user())
        val refresh = { userStatus.setStatus(UserStatus.LoggedIn(users.getCurrentUser().blockingGet())) }
        refresh()
        // Each later emission fetches the user again, which is how an address added straight
        // through the API reaches the screen once a test calls emit().
        host.stateRelay.getLatest().subscribe { refresh() }
        // Attached to the container so views the add screen opens inside it can be found through
        // host.find.
        host.container.addView(overlay)
    }

    @After
    fun stop() = Server.stop()

    @Test
    fun withNoAddressTheAddScreenOpensAndTheSavedAddressIsListed() {
        signIn()
        host.show(builder.buildRouter(host.container))
        // With no saved address, the add screen opens in the overlay without any tap; waiting for
        // that child keeps the finds below from running too early.
        host.idle { overlay.childCount > 0 }

        host.find<EditText>(R.id.add_delivery_address_name_input).setText("Home")
        host.find<EditText>(R.id.add_delivery_address_street_input).setText("1 Market Street")
        host.find<EditText>(R.id.add_delivery_address_city_input).setText("Sydney")
        host.find<EditText>(R.id.add_delivery_address_postcode_input).setText("2000")
        host.find<EditText>(R.id.add_delivery_address_notes_input).setText("New South Wales")
        host.find<android.view.View>(R.id.add_delivery_address_save_button).performClick()
        val list = host.find<RecyclerView>(R.id.delivery_address_recycler_list)
        // Both conditions are needed: an empty overlay shows the add screen closed, and the item
        // count shows the list refreshed with the saved address.
        host.idle { overlay.childCount == 0 && list.adapter?.itemCount == 1 }

        // Saved with the state's code, the add screen gone, and the address listed.
        assertEquals("NSW", customerAddresses().single().get("state").asString)
        assertEquals(0, overlay.childCount)
        assertEquals(1, list.adapter?.itemCount)
    }

    @Test
    fun anAddressInReachIsChosenWithItsDistanceAndADeletedOneLeavesTheAccount() {
        signIn()
        // Added through the API rather than the screen, so the list only shows it after the emit
        // below refreshes the user.
        host.apiClient.deliveryAddress().addDeliveryAddress(
            com.brivobex.remote.deliveryaddress.request.AddDeliveryAddressRequest(
                address1 = "1 Market Street", address2 = "Home", suburb = "Sydney", postcode = "2000", state = "NSW"
            )
        ).blockingGet()
        host.stateRelay.emit()
        host.show(builder.buildRouter(host.container))
        val list = host.find<RecyclerView>(R.id.delivery_address_recycler_list)
        // The child count waits for the row to be laid out, not just counted by the adapter, so
        // that it can be clicked.
        host.idle { list.adapter?.itemCount == 1 && list.childCount == 1 }

        list.getChildAt(0).performClick()
        host.idle { chosen.isNotEmpty() }
        // Passes only when the distance attached to the chosen address is no greater than the
        // venue's delivery radius.
        assertTrue(chosen.single().distance!!.value <= venue.property.deliveryRadius)

        // The row's delete action (a swipe button drawn on a canvas) sends the address id on.
        @Suppress("UNCHECKED_CAST")
        val deletions = DeliveryAddressView::class.java.getDeclaredField("addressDeletions")
            .apply { isAccessible = true }.get(list.parent) as PublishSubject<String>
        deletions.onNext(customerAddresses().single().get("id").asString)
        // Waits until the server has dropped the address.
        host.idle { customerAddresses().isEmpty() }

        assertTrue(customerAddresses().isEmpty())
    }

    @Test
    fun anAddressPastTheDeliveryRadiusIsNotChosen() {
        signIn()
        // An address in another suburb, expected to lie past venue 2's radius, so selecting it
        // must not reach the listener.
        host.apiClient.deliveryAddress().addDeliveryAddress(
            com.brivobex.remote.deliveryaddress.request.AddDeliveryAddressRequest(
                address1 = "2 Campbell Parade", address2 = "Beach", suburb = "Bondi", postcode = "2026", state = "NSW"
            )
        ).blockingGet()
        host.stateRelay.emit()
        host.show(builder.buildRouter(host.container))
        val list = host.find<RecyclerView>(R.id.delivery_address_recycler_list)
        host.idle { list.childCount == 1 }

        list.getChildAt(0).performClick()
        val view = list.parent as DeliveryAddressView
        // Runs pending work so the distance request finishes before the overlay and the listener
        // are checked.
        host.idle()

        // The distance came back (the loading overlay is gone) and was too far: nothing is chosen.
        assertTrue((0 until view.childCount).none { view.getChildAt(it) is com.lanroren.android.util.views.LoadingOverlay })
        assertTrue(chosen.isEmpty())
    }
}
