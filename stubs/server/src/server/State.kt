/*
 * The replacement server's memory (see Server.kt): accounts with their passwords, tokens, orders,
 * order parties, favourites, addresses, cards, loyalty stamps and the messages it would have sent
 * by email or SMS. Venues and menus come from the shipped data file (Data.kt).
 */
package server

import com.google.gson.JsonObject
import java.util.UUID

class Customer(val id: Int, var email: String, var password: String, var firstname: String, var lastname: String) {
    var mobile: String? = null
    var status = "ACTIVE"
    var verifiedStatus = "UNVERIFIED"
    val flags = linkedSetOf<String>()
    var image: String? = null
    var deviceId: String? = null
    var channelId: String? = null
    var referredBy = 0
    val referrerCode = "REF${1000 + id}"
    /** How the customer pays: as they go (payg), or from a balance topped up automatically or by hand. */
    var paymentMethod: String? = "payg"
    /** The id of the card that pays when none is named. */
    var defaultSource: String? = null
    var autoTopupPlanId: String? = null
    var balance = 0.0

    /** Linked sign-ins: account type (facebook, google) to the token it was linked with. */
    val socials = linkedMapOf<String, String>()
    val addresses = mutableListOf<JsonObject>()
    val favouriteVenues = linkedSetOf<Int>()
    val favouriteOrders = linkedSetOf<String>()
    val paymentSources = mutableListOf<JsonObject>()

    /** Loyalty stamps towards the next free item, and free items to redeem, by venue id. */
    val stamps = linkedMapOf<Int, Int>()
    val freeItems = linkedMapOf<Int, Int>()
    val topups = mutableListOf<JsonObject>()
}

class Token(val customerId: Int, val access: String, val refresh: String, var issuedAt: Long, val expiresIn: Long) {
    fun expired() = System.currentTimeMillis() / 1000 >= issuedAt + expiresIn
}

/** A message the server "sent": to whom, what, and the code or link in it. */
data class Message(val to: String, val subject: String, val code: String)

class State(val data: Data) {
    val customers = mutableListOf<Customer>()
    val tokens = mutableMapOf<String, Token>()
    val outbox = mutableListOf<Message>()
    val orders = linkedMapOf<String, Order>()
    val parties = linkedMapOf<Int, Party>()
    val verifications = mutableMapOf<String, Pair<Int, String>>()
    val images = mutableMapOf<Int, ByteArray>()
    val referrals = mutableListOf<JsonObject>()
    val cardTokens = mutableMapOf<String, JsonObject>()
    val usedQrCodes = mutableSetOf<String>()
    private var nextId = 100

    init {
        customers += Customer(1, "demo@example.com", "password1", "Demo", "User").apply {
            mobile = "0400000001"
            verifiedStatus = "VERIFIED"
            flags += listOf("EMAIL_VERIFIED", "MOBILE_VERIFIED")
        }
    }

    fun newId() = ++nextId

    /** A new access token; a refreshed one keeps its refresh token, which stays good until sign-out. */
    fun newToken(customer: Customer, refresh: String = UUID.randomUUID().toString(), lifetimeSeconds: Long = 3600): Token {
        val token = Token(customer.id, UUID.randomUUID().toString(), refresh,
            System.currentTimeMillis() / 1000, lifetimeSeconds)
        tokens[token.access] = token
        return token
    }

    /** Makes every access token issued so far expire (their refresh tokens stay good). */
    fun expireAccessTokens() = tokens.values.forEach { it.issuedAt -= it.expiresIn }

    fun customer(email: String) = customers.firstOrNull { it.email.equals(email, ignoreCase = true) }

    fun customer(id: Int) = customers.firstOrNull { it.id == id }

    /** The customer that the call's bearer token belongs to; 401 for a missing, unknown or expired token. */
    fun signedIn(call: Call): Customer {
        val access = call.header("Authorization")?.removePrefix("Bearer ")?.trim()
        val token = tokens[access] ?: throw Fail(401, 150200, "You have been logged out, please try to login again.")
        if (token.expired()) throw Fail(401, 150201, "The access token has expired.")
        return customer(token.customerId)!!
    }
}
