/*
 * Drives the account remote sources against the in-process server through the app's own Retrofit
 * client. A fresh AppGraph is built for every test, because JUnit makes a new instance per test
 * method. Each test registers or signs in first, since profile calls act for whichever account the
 * graph last signed in. Refusals are checked by type or message after test().await(), which shows
 * how the sources turn server errors into the app's exceptions and texts. Calls made with
 * blockingAwait or blockingGet fail the test at once if anything goes wrong unexpectedly.
 */
package com.brivobex.remote

import com.brivobex.data.AppGraph
import com.brivobex.data.deliveryaddress.entity.DeliveryAddressEntity
import com.brivobex.data.exception.DuplicateEntityException
import com.brivobex.data.exception.ReferralException
import com.brivobex.data.user.entity.CreateUserFields
import com.brivobex.data.user.exception.EmailInUseException
import com.brivobex.remote.deliveryaddress.DeliveryAddressRemoteSourceImpl
import com.brivobex.remote.user.UserRemoteSourceImpl
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import server.Server

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class AccountRemoteTest {

    private val graph = AppGraph()
    private val api = ApiClientImpl_Factory.newInstance(graph.retrofit)
    private val users = UserRemoteSourceImpl(api.user())

    /**
     * Registers with a fixed password and a null last field. blockingAwait rethrows a refusal, so
     * a taken address fails the calling test right here.
     */
    private fun register(email: String) =
        users.newUser(CreateUserFields(email, "secret12", "Alex", "Doe", null)).blockingAwait()

    @Test
    fun aNewCustomerRegistersSignsInAndReadsTheirProfile() {
        register("alex@example.com")
        // Registering the same address a second time, even with other names, must come back as
        // DuplicateEntityException rather than a raw HTTP error.
        users.newUser(CreateUserFields("alex@example.com", "secret12", "A", "D", null)).test().await()
            .assertError { it is DuplicateEntityException }

        graph.signIn("alex@example.com", "secret12")
        val user = users.getCurrentUser().blockingGet()
        assertEquals("alex@example.com", user.email)
        assertEquals("Alex", user.firstName)
        // A new account starts with its mobile unverified; the verification test below shows the
        // flag turning true.
        assertFalse(user.isMobileVerified)
    }

    @Test
    fun profileChangesAndTheirErrorsComeBackAsTheAppsExceptions() {
        register("alex@example.com")
        // The no-argument sign-in is a different, default account. The address registered above
        // therefore belongs to someone else, and changing to it must fail with
        // EmailInUseException.
        graph.signIn()

        users.updateUser("Dee", "Mo", "alex@example.com", "", false).test().await().assertError { it is EmailInUseException }
        users.putReferralCode("NOPE").test().await().assertError { it is ReferralException && it.message == "This code can't be used on your account." }
        users.checkEmail("not an email").test().await().assertError { it.message == "Invalid email address, please try again." }

        // These calls succeed because the three refusals above changed nothing. Signing in with
        // the new address and the new password afterwards proves both updates reached the same
        // account.
        users.updateUser("Dee", "Mo", "dee@example.com", "", false).blockingAwait()
        users.changeUserPassword("password1", "newpass1").blockingAwait()
        assertEquals("Dee", users.getCurrentUser().blockingGet().firstName)
        assertTrue(users.checkEmail("dee@example.com").blockingGet())
        graph.signIn("dee@example.com", "newpass1")
    }

    @Test
    fun aMobileNumberIsVerifiedWithTheCodeTextedToIt() {
        register("alex@example.com")
        graph.signIn("alex@example.com", "secret12")

        // The returned id ties the verify calls to this request. The server keeps each texted code
        // in its outbox, which is read back in place of a phone.
        val verificationId = users.sendVerificationCode("0400111222", null).blockingGet()
        users.verify("0000", verificationId).test().await().assertError { it.message == "The verification code is incorrect, please try again." }
        users.verify(Server.state.outbox.last { it.to == "0400111222" }.code, verificationId).blockingAwait()

        val user = users.getCurrentUser().blockingGet()
        assertEquals("0400111222", user.mobile)
        assertTrue(user.isMobileVerified)
    }

    @Test
    fun deliveryAddressesAreKeptAndTheirWalkingDistanceFromAVenueIsMeasured() {
        graph.signIn()
        // Passing graph.baseUrl sends the distance-matrix calls to the same server instead of
        // Google's.
        val addresses = DeliveryAddressRemoteSourceImpl(api.deliveryAddress(), api.googleDistanceMatrix(graph.baseUrl))

        val added = addresses.addDeliveryAddress(DeliveryAddressEntity(address1 = "1 Harris St", address2 = "", suburb = "Ultimo", postcode = "2007", state = "NSW")).blockingGet()
        assertEquals(listOf(added.id), users.getCurrentUser().blockingGet().address.delivery!!.map { it.id })
        addresses.deleteDeliveryAddress(added.id!!).blockingAwait()
        assertTrue(users.getCurrentUser().blockingGet().address.delivery!!.isEmpty())

        assertEquals("NSW", addresses.getStateRegions().blockingGet().first { it.name == "New South Wales" }.code)
        // The walk runs from a venue's address to the text of the address added above; added still
        // holds it after the delete. A range in metres is checked rather than one exact figure.
        val walk = addresses.validateDeliveryAddressZone("12 Wharf Lane, Pyrmont NSW 2009", added.deliveryAddress).blockingGet()
        assertTrue(walk.single().elements.single().isStatusOK())
        assertTrue(walk.single().elements.single().distance.value in 1000..2500)
    }
}
