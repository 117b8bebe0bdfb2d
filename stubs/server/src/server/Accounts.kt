/*
 * The replacement server's accounts (see Server.kt): sign-in with password or a linked social
 * token, token refresh, registration and the customer's own record (profile, password, mobile
 * verification, email confirmation, photo, delivery addresses).
 */
package server

import server.Server.route
import server.Server.state

object Accounts {
    private val EMAIL = Regex("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")

    /** The social sign-in discriminators the app sends, to the account types it shows. */
    private val SOCIAL = mapOf("facebook" to "facebook", "googlejwt" to "google")

    fun register() {
        route("POST", "auth") { call -> tokenBody(state.newToken(signIn(call))) }
        route("POST", "auth/token") { call ->
            checkClient(call)
            val old = state.tokens.values.firstOrNull { it.refresh == call.text("refresh_token") }
                ?: throw Fail(400, 150200, "You have been logged out, please try to login again.")
            state.tokens.remove(old.access)
            tokenBody(state.newToken(state.customer(old.customerId)!!, old.refresh))
        }
        route("POST", "auth/associate") { call ->
            val customer = state.signedIn(call)
            val (type, token) = social(call.text("password").orEmpty())
            if (state.customers.any { it !== customer && it.socials[type] == token }) {
                throw Fail(400, 150103, "This $type account is linked to another customer.")
            }
            customer.socials[type] = token
            tokenBody(state.newToken(customer))
        }
        route("DELETE", "auth/associate/{type}") { call ->
            state.signedIn(call).socials.remove(SOCIAL[call.param("type")] ?: call.param("type"))
            null
        }
        route("POST", "auth/lookup") { call ->
            val email = call.text("username").orEmpty()
            if (!EMAIL.matches(email)) throw Fail(400, 190301, "Invalid email address")
            mapOf("usernameExists" to (state.customer(email) != null))
        }
        route("POST", "customers") { call -> registerCustomer(call) }
        route("GET", "customers/me") { call -> mapOf("customer" to customerJson(state.signedIn(call), call.baseUrl)) }
        route("PUT", "customers/me") { call -> update(state.signedIn(call), call) }
        route("GET", "customers/password/{email}") { call ->
            val customer = state.customer(call.param("email")) ?: throw Fail(404, 130404, "No account uses this email address.")
            state.outbox += Message(customer.email, "Reset your password", java.util.UUID.randomUUID().toString())
            Server.ok("We have sent you an email to reset your password.")
        }
        route("POST", "customers/me/verification") { call ->
            val customer = state.signedIn(call)
            val mobile = call.text("mobile") ?: customer.mobile ?: throw Fail(400, 190401, "A mobile number is needed.")
            call.text("resendId")?.let { state.verifications.remove(it) }
            val id = "verification-${state.newId()}"
            val code = (1000 + (Math.random() * 9000).toInt()).toString()
            state.verifications[id] = customer.id to code
            customer.mobile = mobile
            state.outbox += Message(mobile, "Your verification code", code)
            mapOf("verificationId" to id)
        }
        route("PUT", "customers/me/verification/{id}") { call ->
            val customer = state.signedIn(call)
            val (owner, code) = state.verifications[call.param("id")] ?: throw Fail(404, 190404, "Unknown verification.")
            if (owner != customer.id || code != call.text("verificationCode")) {
                throw Fail(400, 190402, "The verification code is incorrect, please try again.")
            }
            state.verifications.remove(call.param("id"))
            customer.flags += "MOBILE_VERIFIED"
            customer.verifiedStatus = "VERIFIED"
            Server.ok("Your mobile number is verified.")
        }
        route("POST", "customers/me/send_email_verification") { call ->
            val customer = state.signedIn(call)
            if (customer.status == "DORMANT") throw Fail(400, 240010, "This account is dormant.")
            state.outbox += Message(customer.email, "Confirm your email", "${call.baseUrl}customers/${customer.id}/email-confirmation")
            Server.ok("We have sent you a confirmation email.")
        }
        route("GET", "customers/{id}/email-confirmation") { call ->
            state.customer(call.param("id").toInt())?.flags?.add("EMAIL_VERIFIED") ?: throw Fail(404, 130404, "Unknown customer.")
            Server.ok("Your email address is confirmed.")
        }
        route("POST", "customers/me/image") { call ->
            val customer = state.signedIn(call)
            if (call.raw.isEmpty()) throw Fail(400, 190501, "No image was uploaded.")
            state.images[customer.id] = call.raw
            customer.image = "${call.baseUrl}customers/${customer.id}/image"
            Server.ok()
        }
        route("GET", "customers/{id}/image") { call ->
            state.images[call.param("id").toInt()] ?: throw Fail(404, 130404, "No image.")
        }
        route("POST", "customers/me/addresses") { call ->
            val customer = state.signedIn(call)
            for (field in listOf("address1", "suburb", "postcode", "state")) {
                if (call.text(field).isNullOrBlank()) throw Fail(400, 190601, "The address needs a $field.")
            }
            val address = call.body.deepCopy().apply { addProperty("id", state.newId().toString()) }
            customer.addresses += address
            mapOf("address" to address)
        }
        route("DELETE", "customers/me/addresses/{id}") { call ->
            val customer = state.signedIn(call)
            if (!customer.addresses.removeIf { it.get("id").asString == call.param("id") }) throw Fail(404, 130404, "No such address.")
            null
        }
    }

    private fun checkClient(call: Call) {
        if (call.text("client_id") != Server.CLIENT_ID || call.text("client_secret") != Server.CLIENT_SECRET) {
            throw Fail(400, 150100, "This app is not a known client.")
        }
    }

    /** "facebook:TOKEN: " or "googlejwt:TOKEN:0:0:0" to (account type, token). */
    private fun social(password: String): Pair<String, String> {
        val parts = password.split(':')
        val type = SOCIAL[parts[0]]
        if (type == null || parts.size < 2 || parts[1].isBlank()) throw Fail(400, 150102, "Unknown sign-in.")
        return type to parts[1]
    }

    private fun signIn(call: Call): Customer {
        checkClient(call)
        val username = call.text("username").orEmpty()
        val password = call.text("password").orEmpty()
        val customer = if (username.isEmpty()) {
            val (type, token) = social(password)
            state.customers.firstOrNull { it.socials[type] == token }
                ?: throw Fail(400, 150104, "No account is linked to this $type sign-in. Sign in with your email first, then link it.")
        } else {
            state.customer(username)?.takeIf { it.password == password }
                ?: throw Fail(400, 150101, "The email or password is incorrect.")
        }
        if (customer.status == "DORMANT") throw Fail(400, 240010, "This account is dormant. Please contact support.")
        return customer
    }

    private fun tokenBody(token: Token) = mapOf(
        "access_token" to token.access,
        "refresh_token" to token.refresh,
        "expires_in" to token.expiresIn,
        "issued_at" to token.issuedAt
    )

    private fun registerCustomer(call: Call): Any {
        val email = call.text("username").orEmpty()
        val password = call.text("password").orEmpty()
        if (!EMAIL.matches(email)) throw Fail(400, 190301, "Invalid email address")
        if (state.customer(email) != null) throw Fail(409, 130101, "An account with this email address already exists.")
        if (password.length < 6) throw Fail(400, 190302, "The password needs at least 6 characters.")
        if (password != call.text("passwordConfirm")) throw Fail(400, 190303, "The passwords don't match.")
        val customer = Customer(state.newId(), email, password, call.text("firstname").orEmpty(), call.text("lastname").orEmpty())
        customer.mobile = call.text("mobile")
        state.customers += customer
        return Reply(201, Server.ok("Welcome!"))
    }

    private fun update(customer: Customer, call: Call): Any {
        if (customer.status == "DORMANT") throw Fail(400, 240010, "This account is dormant.")
        call.text("referredBy")?.let { code ->
            val referrer = state.customers.firstOrNull { it.referrerCode.equals(code, ignoreCase = true) }
            if (referrer == null || referrer === customer || customer.referredBy != 0) {
                throw Fail(400, 190701, "This code can't be used on your account.")
            }
            customer.referredBy = referrer.id
            return Server.ok("Your friend's code has been applied.")
        }
        call.text("email")?.let { email ->
            if (!EMAIL.matches(email)) throw Fail(400, 190301, "Invalid email address", mapOf("fields" to mapOf("email" to listOf("Invalid email address"))))
            if (state.customers.any { it !== customer && it.email.equals(email, ignoreCase = true) }) {
                throw Fail(400, 130101, "Email in use", mapOf("fields" to mapOf("email" to listOf("This email address is already in use."))))
            }
            if (!email.equals(customer.email, ignoreCase = true)) customer.flags -= "EMAIL_VERIFIED"
            customer.email = email
        }
        call.text("password")?.let { password ->
            if (call.text("oldPassword") != customer.password) throw Fail(400, 190304, "Your current password is incorrect.")
            if (password.length < 6) throw Fail(400, 190302, "The password needs at least 6 characters.")
            if (password != call.text("passwordConfirm")) throw Fail(400, 190303, "The passwords don't match.")
            customer.password = password
        }
        call.text("mobile")?.let { if (it != customer.mobile) { customer.mobile = it; customer.flags -= "MOBILE_VERIFIED" } }
        call.text("firstname")?.let { customer.firstname = it }
        call.text("lastname")?.let { customer.lastname = it }
        call.text("deviceId")?.let { customer.deviceId = it }
        call.text("channelId")?.let { customer.channelId = it }
        return Server.ok("Your details have been saved.")
    }

    fun customerJson(customer: Customer, baseUrl: String) = mapOf(
        "accounts" to listOf("lanroren", "facebook", "google").map { type ->
            mapOf("connected" to (type == "lanroren" || type in customer.socials), "image" to "", "title" to type.replaceFirstChar(Char::uppercase), "type" to type)
        },
        "address" to mapOf(
            "primary" to mapOf("address1" to null, "address2" to null, "country" to "Australia", "countryCode" to "AU", "postcode" to "", "suburb" to null),
            "delivery" to customer.addresses
        ),
        "autoTopupPlanId" to customer.autoTopupPlanId,
        "balance" to mapOf("available" to "%.2f".format(customer.balance), "expire" to "", "total" to customer.balance),
        "beaconsEnabled" to false,
        "beaconsReceive" to false,
        "dob" to "",
        "email" to customer.email,
        "firstname" to customer.firstname,
        "id" to customer.id,
        "image" to customer.image,
        "lastname" to customer.lastname,
        "mobile" to customer.mobile.orEmpty(),
        "numberOfGroupOrders" to state.orders.values.count { it.customerId == customer.id && it.partyId != null }.toString(),
        "paymentMethod" to customer.paymentMethod,
        "referralUrl" to "${baseUrl}refer/${customer.referrerCode}",
        "referredBy" to customer.referredBy,
        "referrerCode" to customer.referrerCode,
        "registration" to "2024-01-01",
        "status" to customer.status,
        "verifiedStatus" to customer.verifiedStatus,
        "flags" to customer.flags.toList()
    )
}
