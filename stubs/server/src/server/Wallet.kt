/*
 * The replacement server's money and loyalty (see Server.kt): loyalty stamps earned by orders or
 * venue QR codes and redeemed for free items, payment sources (cards), payment methods, top-up
 * plans, top-ups and their status, order payment from a card token or the balance, and a stand-in
 * of the card gateway (FATZEBRA_URL: credit_cards, purchases) that checks a card's number and
 * expiry and hands out tokens, and its click to pay page (clicktopay/{order}): a plain form that
 * takes a card for an order awaiting payment, completes the order and links back to it - no money
 * moves anywhere.
 */
package server

import com.google.gson.JsonObject
import server.Server.route
import server.Server.state
import java.math.BigDecimal
import java.math.RoundingMode
import java.net.URLDecoder
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.UUID

/**
 * Wallet registers its routes on Server and keeps no state of its own: stamps, free items, cards
 * and top-ups live on the Customer, and gateway card tokens and used QR codes live in State, so
 * all of it resets on each start. The gateway routes (credit_cards, purchases) and the click to
 * pay form both check card input with cardErrors, and a card that passes is kept under a token
 * that charge later accepts when a payment names it. pay takes the whole total from the balance
 * only when no payment is named and the balance, rounded to cents, covers it; otherwise it calls
 * charge, which only checks that a named token or an active stored card exists and changes
 * nothing. Stamps add up per venue and roll into free items at the promotion's threshold: with a
 * threshold of 10, 8 stamps plus an order with 5 counted items leave 3 stamps and one more free
 * item.
 */
object Wallet {
    /** The payment type of an order paid on the click to pay page. */
    const val CLICK_TO_PAY = "fz_click_to_pay_hosted_payment"

    /** Card tokens the gateway handed out, with the card they stand for. */
    private val cards get() = state.cardTokens

    fun register() {
        route("GET", "customers/me/loyalty") { call ->
            val customer = state.signedIn(call)
            val entries = state.data.venues.filter { it.getAsJsonArray("loyaltyPromotions")?.size() ?: 0 > 0 }
                .filter { it.get("id").asInt in customer.stamps || it.get("id").asInt in customer.freeItems }
                .map { venue ->
                    val promotion = venue.getAsJsonArray("loyaltyPromotions")[0].asJsonObject
                    val id = venue.get("id").asInt
                    val geo = Catalog.withDistance(venue, call).getAsJsonObject("location")
                    mapOf(
                        "loyalty" to mapOf("count" to (customer.stamps[id] ?: 0), "freeCoffee" to (customer.freeItems[id] ?: 0), "images" to promotion.get("images"),
                            "name" to promotion.str("name"), "productGroup" to promotion.str("productGroup"), "threshold" to promotion.get("threshold").asInt, "type" to promotion.str("type")),
                        "venue" to mapOf("address" to venue.get("address"), "avatarImage" to venue.str("logoImage"), "contact" to venue.get("contact"), "coverImage" to venue.str("coverImage"),
                            "location" to mapOf("lat" to geo.getAsJsonObject("geo").get("lat").asDouble, "lng" to geo.getAsJsonObject("geo").get("lng").asDouble,
                                "distance" to (geo.get("distance")?.takeUnless { it.isJsonNull }?.asString?.substringBefore(' ')?.toDoubleOrNull() ?: 0.0)),
                            "id" to id, "name" to venue.str("name"), "phone" to venue.str("phone")),
                        "type" to promotion.str("loyaltyType")
                    )
                }
            mapOf("loyalties" to entries, "loyalty_only" to emptyList<Any>(), "status" to Server.ok()["status"])
        }
        route("POST", "customers/me/loyalty/redeem/{id}") { call ->
            val customer = state.signedIn(call)
            val venue = state.data.venue(call.param("id").toInt())
            val quantity = call.text("quantity")?.toIntOrNull()?.takeIf { it > 0 } ?: throw Fail(400, 210102, "Choose how many to redeem.")
            val free = customer.freeItems[venue.get("id").asInt] ?: 0
            if (quantity > free) throw Fail(400, 210101, "You have $free free items to redeem at ${venue.str("name")}.")
            customer.freeItems[venue.get("id").asInt] = free - quantity
            val expire = Calendar.getInstance().apply { add(Calendar.MINUTE, 15) }.time
            mapOf("title" to "Enjoy!", "message" to "Show this screen at ${venue.str("name")} for $quantity free item(s).",
                "expire" to SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(expire), "quantity" to quantity)
        }
        route("POST", "customers/me/loyalty/qr_code") { call ->
            val customer = state.signedIn(call)
            val code = call.text("QRCode").orEmpty()
            val venueId = Regex("BTQ:(\\d+):\\w+").matchEntire(code)?.groupValues?.get(1)?.toInt()
            val venue = venueId?.let { state.data.venue(it) }
            if (venue == null || (venue.getAsJsonArray("loyaltyPromotions")?.size() ?: 0) == 0) throw Fail(400, 210201, "This QR code isn't a loyalty code.")
            if (!state.usedQrCodes.add(code)) throw Fail(400, 210202, "This QR code has been used already.")
            stamp(customer, venue.get("id").asInt, 1)
            Server.ok("You earned a stamp at ${venue.str("name")}.")
        }
        route("GET", "customers/me/payments/plans") { mapOf("status" to Server.ok()["status"], "plans" to state.data.list("topupPlans")) }
        route("GET", "customers/me/payments/methods") { mapOf("status" to Server.ok()["status"], "methods" to state.data.list("paymentMethods")) }
        route("GET", "customers/me/payments/sources") { call -> mapOf("paymentSources" to state.signedIn(call).paymentSources) }
        route("POST", "customers/me/payments/sources") { call ->
            val customer = state.signedIn(call)
            val details = call.body.getAsJsonObject("details") ?: throw Fail(400, 220101, "The card details are missing.")
            val card = cards[details.str("token")]
            val stripe = details.str("payment_method")
            if (card == null && stripe.isEmpty()) throw Fail(400, 220102, "The card was not verified.")
            val source = JsonObject().apply {
                addProperty("activated", true)
                addProperty("description", card?.let { "${it.str("card_type")} ending ${it.str("card_number").takeLast(4)}" } ?: "Card $stripe")
                addProperty("id", "ps${state.newId()}")
                addProperty("name", call.text("name") ?: "Credit Card")
                addProperty("status", "ACTIVE")
                addProperty("type", if (card != null) "creditcard" else "stripe")
                addProperty("token", card?.str("token") ?: stripe)
            }
            customer.paymentSources += source
            if (customer.defaultSource == null) customer.defaultSource = source.str("id")
            mapOf("paymentSource" to source)
        }
        route("DELETE", "customers/me/payments/sources/{id}") { call ->
            val customer = state.signedIn(call)
            if (!customer.paymentSources.removeIf { it.str("id") == call.param("id") }) throw Fail(404, 220404, "No such card.")
            if (customer.defaultSource == call.param("id")) customer.defaultSource = null
            null
        }
        route("POST", "customers/me/payments/sources/intent") { call ->
            state.signedIn(call)
            val id = UUID.randomUUID().toString().take(12)
            if (call.query["type"] == "setup") mapOf("clientSecret" to "seti_${id}_secret")
            else mapOf("requires_action" to false, "pi_id" to "pi_$id", "pi_client_secret" to "pi_${id}_secret", "pm_id" to null)
        }
        route("PUT", "customers/me/payments") { call -> putPayments(state.signedIn(call), call) }
        route("GET", "customers/me/payments/status/{id}") { call ->
            val topup = state.signedIn(call).topups.firstOrNull { it.str("id") == call.param("id") } ?: throw Fail(404, 220405, "No such transaction.")
            mapOf("status" to mapOf("code" to 200, "title" to "Top-up", "message" to "Your top-up of \$${topup.str("total")} was received.", "flags" to listOf("PAYMENT_RECEIVED")))
        }
        route("POST", "credit_cards") { call -> gateway(call, purchase = false) }
        route("POST", "purchases") { call -> gateway(call, purchase = true) }
        route("GET", "clicktopay/{id}") { call -> clickToPayPage(Orders.order(call.param("id")), emptyList()) }
        route("POST", "clicktopay/{id}") { call ->
            val order = Orders.order(call.param("id"))
            val form = String(call.raw).split('&').filter { it.contains('=') }
                .associate { URLDecoder.decode(it.substringBefore('='), "UTF-8") to URLDecoder.decode(it.substringAfter('='), "UTF-8") }
            val errors = if (order.awaitingPayment) cardErrors(form["card_number"].orEmpty().filter { it.isDigit() }, form["card_expiry"].orEmpty(), form["cvv"].orEmpty()) else emptyList()
            if (order.awaitingPayment && errors.isEmpty()) {
                order.awaitingPayment = false
                stamp(state.customer(order.customerId)!!, order)
            }
            clickToPayPage(order, errors)
        }
    }

    /** Sets the payment method or default card, or tops the balance up from a card. */
    private fun putPayments(customer: Customer, call: Call): Any {
        val sourceId = call.text("paymentSourceId")
        val source = sourceId?.let { id -> customer.paymentSources.firstOrNull { it.str("id") == id } ?: throw Fail(404, 220404, "No such card.") }
        call.text("deviceId")?.let { customer.deviceId = it }
        call.text("channelId")?.let { customer.channelId = it }
        val cents = call.body.get("amount")?.takeUnless { it.isJsonNull }?.asInt
        if (cents != null) {
            val amount = BigDecimal(cents).movePointLeft(2)
            val minimum = state.data.list("paymentMethods").map { it.asJsonObject }.firstOrNull { it.str("id") == "manual-top-up" }?.get("minimum")?.asInt ?: 0
            if (amount < BigDecimal(minimum)) throw Fail(400, 220201, "The smallest top-up is \$$minimum.")
            call.body.getAsJsonObject("payment")?.let { charge(customer, it) } ?: source ?: throw Fail(400, 220202, "Choose a card to top up from.")
            customer.balance += amount.toDouble()
            val topup = JsonObject().apply {
                addProperty("id", "TU${state.newId()}")
                addProperty("total", Data.money(amount))
                addProperty("time", SimpleDateFormat("EEE, dd MMM yyyy HH:mm:ss Z", Locale.US).format(Date()))
            }
            customer.topups += topup
            return mapOf("status" to Server.ok()["status"], "transactionId" to topup.str("id"))
        }
        call.text("paymentMethodType")?.let { type ->
            if (state.data.list("paymentMethods").none { it.asJsonObject.str("id") == type }) throw Fail(400, 220203, "Unknown payment method.")
            customer.paymentMethod = type
            customer.autoTopupPlanId = if (type == "auto-top-up") call.body.get("planId")?.asString ?: throw Fail(400, 220204, "Choose a top-up plan.") else null
        }
        if (source != null) customer.defaultSource = source.str("id")
        return mapOf("status" to Server.ok()["status"], "transactionId" to null)
    }

    /** Pays an order: from the balance when it covers the total and no card is named, else by card. */
    fun pay(customer: Customer, payment: JsonObject?, total: BigDecimal) {
        if (payment == null && BigDecimal(customer.balance).setScale(2, RoundingMode.HALF_UP) >= total) {
            customer.balance -= total.toDouble()
            return
        }
        charge(customer, payment ?: JsonObject())
    }

    /** Charges the card a payment names (a gateway token or a wallet token), else the customer's stored card. */
    private fun charge(customer: Customer, payment: JsonObject) {
        val token = payment.getAsJsonObject("details")?.get("token")?.takeUnless { it.isJsonNull }
        if (token?.isJsonObject == true) return // a wallet (Google Pay) token, which the gateway takes as it is
        if (payment.str("type").startsWith("fz_click_to_pay")) throw Fail(400, 180403, "Click to Pay isn't available, please choose another card.")
        if (token != null) {
            // A payment method that Stripe made from a wallet's card is Stripe's to charge as it is.
            if (payment.str("type") == "stripe" && token.asString.startsWith("pm_")) return
            if (token.asString !in cards && customer.paymentSources.none { it.str("token") == token.asString }) throw Fail(400, 180402, "The payment was declined.")
            return
        }
        val type = payment.str("type").takeIf { it == "stripe" }
        val sources = customer.paymentSources.filter { it.get("activated").asBoolean && (type == null || it.str("type") == type) }
        sources.firstOrNull { it.str("id") == customer.defaultSource } ?: sources.firstOrNull()
            ?: throw Fail(400, 180401, "Your balance is too low for this order, please top up or add a card.")
    }

    /** The card gateway stand-in: a card with a valid number (Luhn) and a future expiry gets a token. */
    private fun gateway(call: Call, purchase: Boolean): Any {
        if (call.header("Authorization")?.startsWith("Basic ") != true) throw Fail(401, 230401, "Gateway credentials are missing.")
        val wallet = call.body.getAsJsonObject("wallet")
        // A wallet (Google Pay) payment goes through as it is; a wallet to keep becomes a card token.
        if (wallet != null && purchase) return mapOf("errors" to emptyList<String>(), "response" to wallet, "successful" to true, "test" to true)
        val number = if (wallet != null) "4000000000000002" else call.text("card_number").orEmpty().filter { it.isDigit() }
        val expiry = if (wallet != null) "12/99" else call.text("card_expiry").orEmpty()
        val errors = cardErrors(number, expiry, if (wallet == null) call.text("cvv").orEmpty() else null)
        if (errors.isNotEmpty()) throw Fail(422, 230101, errors.joinToString(". "), mapOf("errors" to errors, "successful" to false, "test" to true))
        val card = JsonObject().apply {
            addProperty("authorized", true)
            addProperty("card_category", "Credit")
            addProperty("card_country", "AU")
            addProperty("card_expiry", expiry)
            addProperty("card_holder", call.text("card_holder").orEmpty())
            addProperty("card_number", "${number.take(6)}${"X".repeat(number.length - 10)}${number.takeLast(4)}")
            addProperty("card_type", when (number[0]) { '4' -> "Visa"; '5' -> "Mastercard"; '3' -> "Amex"; else -> "Card" })
            addProperty("token", "card-${UUID.randomUUID()}")
            addProperty("transaction_count", 0)
        }
        cards[card.str("token")] = card
        if (purchase) card.addProperty("reference", call.text("reference"))
        return mapOf("errors" to emptyList<String>(), "response" to card, "successful" to true, "test" to true)
    }

    /** What is wrong with a card: a number that fails Luhn, a past expiry, and a CVV where one is asked for. */
    private fun cardErrors(number: String, expiry: String, cvv: String?): List<String> {
        val errors = mutableListOf<String>()
        if (number.length !in 13..19 || !luhn(number)) errors += "Card number is invalid"
        val (month, year) = expiry.split('/').map { it.trim().toIntOrNull() ?: 0 }.let { it.getOrElse(0) { 0 } to it.getOrElse(1) { 0 } }
        val now = Calendar.getInstance()
        val fullYear = if (year < 100) 2000 + year else year
        if (month !in 1..12 || fullYear * 12 + month < now.get(Calendar.YEAR) * 12 + now.get(Calendar.MONTH) + 1) errors += "Card has expired"
        if (cvv != null && cvv.length !in 3..4) errors += "CVV is invalid"
        return errors
    }

    /** Where the click to pay page leads once an order is paid: the order's page, which the app's web screen closes on. */
    private fun orderLink(order: Order) = "https://shop.example/order/${order.id}"

    /** The click to pay page: the order's card form (with what was wrong with the last card), or once paid, the link back to the order. */
    private fun clickToPayPage(order: Order, errors: List<String>): Reply {
        val total = "\$${Data.money(order.total)}"
        val body = if (order.awaitingPayment) {
            errors.joinToString("") { "<p class=\"error\">$it</p>" } + """<form method="post">
                |<input name="card_number" placeholder="Card number" autocomplete="cc-number">
                |<input name="card_expiry" placeholder="MM/YY" autocomplete="cc-exp">
                |<input name="cvv" placeholder="CVV" autocomplete="cc-csc">
                |<button type="submit">Pay $total</button></form>""".trimMargin()
        } else {
            """<p>Paid $total.</p><a href="${orderLink(order)}">Back to your order</a>"""
        }
        val venue = state.data.venue(order.venueId).str("name")
        val page = """<!DOCTYPE html><html><head><meta name="viewport" content="width=device-width"><title>Click to Pay</title></head>
            |<body><h1>$venue</h1><p>Order ${order.id}: $total</p>$body</body></html>""".trimMargin()
        return Reply(200, page.toByteArray(), "text/html; charset=utf-8")
    }

    private fun luhn(number: String) = number.reversed().mapIndexed { i, c ->
        val digit = c - '0'
        if (i % 2 == 1) (digit * 2).let { if (it > 9) it - 9 else it } else digit
    }.sum() % 10 == 0

    /** Adds the order's stamps at its venue (items the venue's loyalty promotion counts). */
    fun stamp(customer: Customer, order: Order) {
        val promotion = state.data.venue(order.venueId).getAsJsonArray("loyaltyPromotions")?.firstOrNull()?.asJsonObject ?: return
        val counted = promotion.getAsJsonArray("menuIds").map { it.asInt }.toSet()
        stamp(customer, order.venueId, order.lines.count { it.item.get("id")?.asInt in counted })
    }

    private fun stamp(customer: Customer, venueId: Int, stamps: Int) {
        if (stamps == 0) return
        val threshold = state.data.venue(venueId).getAsJsonArray("loyaltyPromotions")[0].asJsonObject.get("threshold").asInt
        val count = (customer.stamps[venueId] ?: 0) + stamps
        customer.stamps[venueId] = count % threshold
        customer.freeItems[venueId] = (customer.freeItems[venueId] ?: 0) + count / threshold
    }

    /** The customer's loyalty at a venue as the app's LoyaltyEntity, or null where the venue has none. */
    fun loyalty(customer: Customer, venueId: Int, call: Call): Map<String, Any?>? {
        val venue = Catalog.withDistance(state.data.venue(venueId), call)
        val promotion = venue.getAsJsonArray("loyaltyPromotions")?.firstOrNull()?.asJsonObject ?: return null
        return mapOf(
            "venueId" to venueId, "venueName" to venue.str("name"), "venueAddress" to venue.getAsJsonObject("address")?.str("address1"),
            "venueLogo" to venue.str("logoImage"), "count" to (customer.stamps[venueId] ?: 0), "freeCoffee" to (customer.freeItems[venueId] ?: 0),
            "threshold" to promotion.get("threshold").asInt, "type" to promotion.str("productGroup"), "distance" to 0.0,
            "name" to promotion.str("name"), "iconImage" to promotion.getAsJsonArray("images")?.firstOrNull()?.asJsonObject?.str("url"), "loyaltyType" to promotion.str("type")
        )
    }

    /** The customer's top-ups as history entries. */
    fun topups(customer: Customer) = customer.topups.reversed().map {
        mapOf("id" to it.str("id"), "type" to "topup", "status" to "ACCEPTED", "time" to it.str("time"), "total" to it.str("total"),
            "paymentType" to "card", "fees" to emptyList<Any>(), "items" to emptyList<Any>())
    }
}
