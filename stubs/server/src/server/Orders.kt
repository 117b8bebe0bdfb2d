/*
 * The replacement server's orders (see Server.kt): checkout totals computed from the menu prices
 * (options included), submit with payment from a card token or the account balance, status that
 * moves on (PENDING, ACCEPTED, READY) each time it is polled, a click to pay order awaiting its
 * payment page (Wallet.kt) until paid, recent orders, history, receipts,
 * favourite orders, collection, recommendations and order parties.
 */
package server

import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import server.Server.route
import server.Server.state
import java.math.BigDecimal
import java.math.RoundingMode
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

/** One priced item: the menu item, the chosen options and what the two cost together. */
class Line(val item: JsonObject, val options: List<JsonObject>, val price: BigDecimal)

class Order(val id: String, val customerId: Int, val venueId: Int, val lines: List<Line>, val request: JsonObject, val total: BigDecimal) {
    val partyId: Int? = request.get("orderPartyId")?.takeUnless { it.isJsonNull }?.asInt
    val submittedAt = System.currentTimeMillis()
    var stage = 0
    var collected = false
    /** A click to pay order waits for its payment page before it moves on. */
    var awaitingPayment = false
    val status get() = if (awaitingPayment) "AWAITING_PAYMENT" else STAGES[stage]

    companion object {
        val STAGES = listOf("PENDING", "ACCEPTED", "READY")
    }
}

class Party(val id: Int, val leader: Customer, val venueId: Int, val inviteMessage: String?) {
    var status = "OPEN"
    val code = "P${id}X${(1000..9999).random()}"

    /** Members by customer id: their status and the order they placed (as {"items": [{id, options}]}). */
    val members = linkedMapOf(leader.id to Member(leader, "ACCEPTED"))

    class Member(val customer: Customer, var status: String) {
        var order: String? = null
        var salesOrderId: Int? = null
    }
}

object Orders {
    private val GST_DIVISOR = BigDecimal(11)

    fun register() {
        route("POST", "orders/checkout") { call ->
            val lines = price(call.body)
            val fees = fees(call.body, lines)
            val total = lines.sumOf { it.price } + fees.sumOf { BigDecimal(it["amount"] as String) }
            mapOf(
                "discounts" to emptyList<Any>(),
                "fees" to fees,
                "status" to mapOf("code" to 200, "message" to "OK", "flags" to emptyList<String>()),
                "subTotal" to Data.money(lines.sumOf { it.price }),
                "tax" to Data.money(total.divide(GST_DIVISOR, 2, RoundingMode.HALF_UP)),
                "total" to Data.money(total),
                "transactionalCurrency" to "AUD",
                "transactionalTotal" to total.toDouble()
            )
        }
        route("POST", "orders/submit") { call -> submit(state.signedIn(call), call) }
        route("GET", "orders/submit/status/{id}") { call -> poll(order(call.param("id")), call) }
        route("PUT", "orders/{id}/collect") { call ->
            val order = order(call.param("id"))
            if (order.customerId != state.signedIn(call).id) throw Fail(403, 180403, "This isn't your order.")
            if (order.status != "READY") throw Fail(400, 180601, "The order isn't ready yet.")
            order.collected = true
            null
        }
        route("POST", "orders/recommendations") { call ->
            val venueId = call.body.get("venueId").asInt
            val ordered = call.body.getAsJsonArray("items").map { it.asJsonObject.get("id").asInt }.toSet()
            val popularity = state.orders.values.flatMap { it.lines }.groupingBy { it.item.get("id").asInt }.eachCount()
            val items = state.data.items(venueId).filter { it.str("status") == "AVAILABLE" && it.get("id").asInt !in ordered }
            mapOf("recommendations" to items.sortedByDescending { popularity[it.get("id").asInt] ?: 0 }.take(3).map { mapOf("id" to it.get("id").asInt) })
        }
        route("GET", "customers/me/orders/recent") { call ->
            val customer = state.signedIn(call)
            mapOf("status" to Server.ok()["status"], "orders" to state.orders.values.filter { it.customerId == customer.id && !it.collected }.map { active(it) })
        }
        route("GET", "customers/me/history") { call ->
            val customer = state.signedIn(call)
            val offset = call.query["offset"]?.toIntOrNull() ?: 0
            val limit = call.query["limit"]?.toIntOrNull() ?: 10
            val history = state.orders.values.filter { it.customerId == customer.id }.reversed().map { transaction(it) }
            mapOf("status" to Server.ok()["status"], "history" to (history + Wallet.topups(customer)).drop(offset).take(limit))
        }
        route("POST", "customers/me/receipt") { call ->
            val customer = state.signedIn(call)
            val order = order(call.text("id").orEmpty())
            if (order.customerId != customer.id) throw Fail(403, 180403, "This isn't your order.")
            state.outbox += Message(customer.email, "Your receipt", "${order.id}: ${Data.money(order.total)}")
            null
        }
        route("GET", "customers/me/orders/favourites") { call ->
            mapOf("orders" to state.signedIn(call).favouriteOrders.map { favourite(order(it)) })
        }
        route("POST", "customers/me/orders/favourites") { call ->
            val customer = state.signedIn(call)
            val order = order(call.text("orderId").orEmpty())
            if (order.customerId != customer.id) throw Fail(403, 180403, "This isn't your order.")
            customer.favouriteOrders += order.id
            null
        }
        route("DELETE", "customers/me/orders/favourites") { call ->
            state.signedIn(call).favouriteOrders -= call.text("orderId").orEmpty()
            null
        }
        route("POST", "orderparties") { call ->
            val customer = state.signedIn(call)
            val venueId = call.body.get("vendorId").asInt
            if (!state.data.venue(venueId).get("groupOrder").asBoolean) throw Fail(400, 200101, "This venue doesn't take group orders.")
            if (state.parties.values.any { it.status == "OPEN" && customer.id in it.members }) throw Fail(400, 200102, "You are in an open order party already.")
            val party = Party(state.newId(), customer, venueId, call.text("inviteMessage"))
            state.parties[party.id] = party
            partyJson(party, customer, call)
        }
        route("GET", "orderparties") { call ->
            val customerId = call.query["customerId"]?.toIntOrNull()
            val party = state.parties.values.lastOrNull { it.status == "OPEN" && customerId in it.members }
            mapOf("orderParty" to party?.let { partyJson(it, state.signedIn(call), call) })
        }
        route("GET", "orderparties/status/{id}") { call -> partyJson(party(call.param("id")), state.signedIn(call), call) }
        route("POST", "orderparties/{id}/members") { call ->
            val customer = state.signedIn(call)
            val party = party(call.param("id"))
            if (party.status != "OPEN") throw Fail(400, 200103, "This order party is closed.")
            party.members.getOrPut(customer.id) { Party.Member(customer, "ACCEPTED") }.status = "ACCEPTED"
            null
        }
        route("PUT", "orderparties/{id}/invites") { call ->
            val member = party(call.param("id")).members[state.signedIn(call).id] ?: throw Fail(404, 200404, "You aren't in this order party.")
            member.status = call.text("status") ?: throw Fail(400, 200104, "A status is needed.")
            null
        }
        route("DELETE", "orderparties/{id}") { call ->
            val party = party(call.param("id"))
            if (party.leader !== state.signedIn(call)) throw Fail(403, 200105, "Only the leader can cancel the order party.")
            party.status = "CANCELLED"
            null
        }
    }

    fun order(id: String) = state.orders[id] ?: throw Fail(404, 180404, "No such order.")

    private fun party(id: String) = state.parties.values.firstOrNull { it.id.toString() == id || it.code == id }
        ?: throw Fail(404, 200404, "No such order party.")

    /** Prices the request's items from the venue's menu; unknown items or options answer 180301 with the invalid ones. */
    fun price(body: JsonObject): List<Line> {
        val venue = state.data.venue(body.get("venueId").asInt)
        if (venue.str("status") == "OFFLINE") throw Fail(400, 180201, "${venue.str("name")} isn't taking orders right now.")
        val serviceType = body.get("serviceType")?.takeUnless { it.isJsonNull }?.asString ?: "takeaway"
        if (venue.getAsJsonArray("serviceTypes").none { it.asJsonObject.str("type") == serviceType }) {
            throw Fail(400, 180501, "${venue.str("name")} doesn't offer $serviceType.")
        }
        val requested = body.getAsJsonArray("items") ?: JsonArray()
        if (requested.size() == 0) throw Fail(400, 180302, "The order has no items.")
        val menu = state.data.items(venue.get("id").asInt).associateBy { it.get("id").asInt }
        val invalid = mutableListOf<Map<String, Any?>>()
        val lines = requested.map { element ->
            val request = element.asJsonObject
            val id = request.get("id").asInt
            val item = menu[id]
            val optionIds = request.getAsJsonArray("options")?.map { it.asInt }.orEmpty()
            val options = item?.options().orEmpty()
            val badOptions = optionIds.filter { it !in options || options.getValue(it).get("isHidden").asBoolean }
            if (item == null || item.str("status") != "AVAILABLE" || badOptions.isNotEmpty()) {
                invalid += mapOf("id" to id, "name" to item?.str("name").orEmpty(), "invalidMenuOptionIds" to badOptions.ifEmpty { null })
            }
            val chosen = optionIds.mapNotNull { options[it] }
            Line(item ?: JsonObject(), chosen, chosen.fold(BigDecimal(item?.str("price")?.ifEmpty { "0" } ?: "0")) { sum, option -> sum + BigDecimal(option.str("price").ifEmpty { "0" }) })
        }
        if (invalid.isNotEmpty()) throw Fail(400, 180301, "Some items are no longer available.", mapOf("invalidItems" to invalid))
        if (venue.str("status") == "CLOSED" && body.get("orderSchedule")?.isJsonNull != false) {
            throw Fail(400, 180101, "${venue.str("name")} is closed now; schedule the order for later.", mapOf("outOfScheduleIds" to lines.map { it.item.get("id").asInt }))
        }
        return lines
    }

    /** The delivery fee of delivery orders, and the venue's minimum spend for them. */
    private fun fees(body: JsonObject, lines: List<Line>): List<Map<String, Any?>> {
        if (body.get("serviceType")?.asString != "delivery") return emptyList()
        val property = state.data.venue(body.get("venueId").asInt).getAsJsonObject("property")
        val minimum = BigDecimal(property.get("deliveryMinimumSpend")?.asInt ?: 0)
        if (lines.sumOf { it.price } < minimum) throw Fail(400, 180502, "Delivery needs a spend of at least \$${Data.money(minimum)}.")
        val fee = property.str("deliveryFee").ifEmpty { "0.00" }
        return listOf(mapOf("amount" to fee, "description" to "Delivery", "name" to "Delivery fee", "type" to "deliveryfee"))
    }

    private fun submit(customer: Customer, call: Call): Any {
        val lines = price(call.body)
        val partyId = call.body.get("orderPartyId")?.takeUnless { it.isJsonNull }?.asInt
        val party = partyId?.let { state.parties[it] ?: throw Fail(404, 200404, "No such order party.") }
        val member = party?.members?.get(customer.id)
        if (party != null && (member == null || party.status != "OPEN")) throw Fail(400, 200103, "This order party is closed.")
        val id = state.newId().toString()
        val orderJson = Server.toJson(mapOf("items" to lines.map { line -> mapOf("id" to line.item.get("id").asInt, "options" to line.options.map { it.get("id").asInt }) })).toString()
        if (party != null && member != null && party.leader !== customer) {
            // A member's order waits in the party; the leader submits and pays for everyone.
            member.order = orderJson
            member.status = "ORDER_PLACED"
            return placed(Order(id, customer.id, party.venueId, lines, call.body, BigDecimal.ZERO), customer, call, "Your order has been added to the order party.")
        }
        val memberLines = party?.members?.values?.filter { it.customer !== customer && it.status == "ORDER_PLACED" }.orEmpty().flatMap { other ->
            price(call.body.deepCopy().apply { add("items", JsonParser.parseString(other.order).asJsonObject.getAsJsonArray("items")) })
        }
        val total = (lines + memberLines).sumOf { it.price } + fees(call.body, lines).sumOf { BigDecimal(it["amount"] as String) }
        val clickToPay = call.body.getAsJsonObject("payment")?.str("type") == Wallet.CLICK_TO_PAY
        if (!clickToPay) Wallet.pay(customer, call.body.getAsJsonObject("payment"), total)
        val order = Order(id, customer.id, call.body.get("venueId").asInt, lines, call.body, total).apply { awaitingPayment = clickToPay }
        if (party != null && member != null) {
            party.status = "CLOSED"
            party.members.values.filter { it.status == "ORDER_PLACED" || it.customer === customer }.forEach {
                it.status = "ORDER_SUBMITTED"
                it.salesOrderId = id.toInt()
            }
            member.order = orderJson
        }
        return placed(order, customer, call, "Thanks! Your order has been sent to the venue.")
    }

    private fun placed(order: Order, customer: Customer, call: Call, message: String): Any {
        val before = Wallet.loyalty(customer, order.venueId, call)
        state.orders[order.id] = order
        if (!order.awaitingPayment) Wallet.stamp(customer, order)
        return mapOf(
            "ads" to state.data.content.getAsJsonObject("ads").get("orderStatusAds"),
            "loyalty" to if (before == null) null else mapOf("current" to before, "future" to Wallet.loyalty(customer, order.venueId, call)),
            "orderId" to order.id,
            "status" to mapOf("code" to 200, "message" to message, "flags" to listOf(order.status)),
            "pendingPayment" to null,
            // A click to pay order is paid on the gateway's page, which leads back to the order.
            "checkout_url" to if (order.awaitingPayment) "${call.baseUrl}clicktopay/${order.id}" else null
        )
    }

    /** Each poll moves the order on one step, up to READY; a member's order waits while its party is open. */
    private fun poll(order: Order, call: Call): Any {
        val shown = order.status
        val party = order.partyId?.let { state.parties[it] }
        if (!order.awaitingPayment && order.stage < Order.STAGES.size - 1 && party?.status != "OPEN") order.stage++
        val venue = state.data.venue(order.venueId)
        val time = SimpleDateFormat("yyyy-MM-dd HH:mm:ss").apply { timeZone = TimeZone.getTimeZone("Australia/Sydney") }
        return mapOf(
            "status" to mapOf("code" to 200, "message" to "Your order is ${shown.lowercase()}", "flags" to listOf(shown)),
            "reason" to null,
            "readyMessage" to if (shown == "PENDING") null else "Collect your order from ${venue.str("name")}",
            "bodyMessage" to if (shown == "READY") "Your order is ready." else "${venue.str("name")} is making your order.",
            "etaInMinutes" to if (shown == "PENDING") null else 10,
            "orderPartyId" to order.partyId,
            "submittedAt" to if (shown == "PENDING") null else mapOf("date" to time.format(Date(order.submittedAt)), "timezone_type" to "3", "timezone" to "Australia/Sydney"),
            "members" to party?.members?.values?.map { mapOf("id" to it.customer.id.toString(), "flags" to listOf(it.status), "isLeader" to (it.customer === party.leader), "readyMessage" to null) }
        )
    }

    private fun items(order: Order) = order.lines.map { line ->
        mapOf(
            "id" to line.item.get("id").asInt,
            "name" to line.item.str("name"),
            "options" to line.options.map { mapOf("default" to it.get("isDefault").asBoolean, "display" to true, "group" to it.str("group"), "id" to it.get("id").asInt, "name" to mapOf("id" to it.get("id").asInt, "name" to it.str("name")), "price" to it.str("price")) },
            "price" to Data.money(line.price),
            "qty" to "1"
        )
    }

    /** The order's items as history and favourites list them. */
    private fun orderItems(order: Order) = order.lines.map { line ->
        mapOf("id" to line.item.get("id").asInt, "image" to line.item.str("thumb"), "name" to line.item.str("name"), "price" to Data.money(line.price), "isUpdated" to false,
            "options" to line.options.map { mapOf("group" to it.str("group"), "id" to it.get("id").asInt, "name" to it.str("name"), "price" to it.str("price"), "display" to true, "default" to it.get("isDefault").asBoolean) })
    }

    private fun vendor(venueId: Int) = state.data.venue(venueId).let {
        mapOf("coverImage" to it.str("coverImage"), "extraLargeLogoImage" to it.str("logoImage"), "id" to venueId, "logoImage" to it.str("logoImage"), "name" to it.str("name"))
    }

    private fun time(order: Order) = SimpleDateFormat("EEE, dd MMM yyyy HH:mm:ss Z", Locale.US).format(Date(order.submittedAt))

    private fun active(order: Order) = mapOf(
        "eta" to 10, "id" to order.id, "items" to items(order), "paymentType" to "card", "scheduleOffset" to (order.request.getAsJsonObject("orderSchedule")?.get("minutes")?.asInt ?: 0),
        "status" to order.status, "time" to time(order), "total" to Data.money(order.total), "type" to "salesorder", "vendor" to vendor(order.venueId),
        "serviceType" to order.request.str("serviceType"), "note" to order.request.str("orderNote"), "dineInNumber" to order.request.str("seatingInfo"),
        "deliveryAddress" to order.request.getAsJsonObject("address")?.let { listOf("address1", "suburb", "state", "postcode").joinToString(", ") { name -> it.str(name) } }
    )

    private fun transaction(order: Order): Map<String, Any?> {
        val venue = state.data.venue(order.venueId)
        val geo = venue.getAsJsonObject("location").getAsJsonObject("geo")
        return mapOf(
            "fees" to emptyList<Any>(), "id" to order.id, "items" to orderItems(order), "paymentType" to "card", "status" to order.status,
            "time" to time(order), "total" to Data.money(order.total), "type" to "salesorder", "logoImage" to venue.str("logoImage"),
            "orderNote" to order.request.str("orderNote"), "venue" to venue.str("name"), "venueId" to order.venueId, "receiptNumber" to order.id,
            "paymentVendor" to "card", "paymentDescription" to "Card payment",
            "venueContactInfo" to venue.getAsJsonObject("contact").let { mapOf("firstName" to it.str("firstname"), "lastName" to it.str("lastname"), "phone" to venue.str("phone")) },
            "location" to mapOf("geo" to mapOf("lat" to geo.get("lat").asDouble, "lng" to geo.get("lng").asDouble))
        )
    }

    private fun favourite(order: Order): Map<String, Any?> {
        val venue = state.data.venue(order.venueId)
        return mapOf(
            "id" to order.id,
            "items" to orderItems(order),
            "note" to order.request.str("orderNote"),
            "orderHash" to order.lines.joinToString("|") { line -> "${line.item.get("id")}:${line.options.joinToString(",") { it.get("id").asString }}" },
            "venueId" to order.venueId,
            "venueImage" to venue.str("logoImage"),
            "venueName" to venue.str("name")
        )
    }

    private fun partyJson(party: Party, viewer: Customer, call: Call): Map<String, Any?> {
        val venue = state.data.venue(party.venueId)
        val leader = party.members.getValue(party.leader.id)
        return mapOf(
            "id" to party.id.toString(),
            "description" to "Order together from ${venue.str("name")}",
            "inviteLink" to "https://shop.example/party/${party.code}",
            "inviteMessage" to party.inviteMessage,
            "leaderCustomerId" to party.leader.id,
            "leaderCustomerImage" to party.leader.image,
            "leaderCustomerName" to "${party.leader.firstname} ${party.leader.lastname}".trim(),
            "logoImage" to venue.str("logoImage"),
            "name" to "${party.leader.firstname}'s order party",
            "status" to party.status,
            "vendorCoverImage" to venue.str("coverImage"),
            "vendorId" to party.venueId,
            "vendorName" to venue.str("name"),
            "memberStatus" to party.members[viewer.id]?.status,
            "leaderStatus" to leader.status,
            "order" to leader.order,
            "members" to party.members.values.filter { it.customer !== party.leader }.map {
                mapOf("id" to it.customer.id, "customerId" to it.customer.id, "customerName" to "${it.customer.firstname} ${it.customer.lastname}".trim(),
                    "customerImage" to it.customer.image, "status" to it.status, "order" to it.order, "salesOrderId" to it.salesOrderId)
            },
            "salesOrderId" to leader.salesOrderId
        )
    }
}
