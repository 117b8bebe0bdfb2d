/*
 * The replacement server's catalogue (see Server.kt): config, venues (nearby, paged, searched by
 * name and by menu item, favourites, top venues), menus with revisions, loyalty promotions,
 * cuisines, trends, carousels, staff picks, ads and landing page, state regions, the walking
 * distance matrix between addresses and venue referrals - all from the shipped data file.
 */
package server

import com.google.gson.JsonObject
import server.Server.route
import server.Server.state
import kotlin.math.asin
import kotlin.math.cos
import kotlin.math.roundToInt
import kotlin.math.sin
import kotlin.math.sqrt

object Catalog {

    fun register() {
        route("GET", "config") { state.data.content.get("config") }
        route("GET", "config/payment") { state.data.content.get("paymentConfig") }
        route("GET", "venues") { call -> venuePage(call) }
        route("GET", "venues/{id}") { call ->
            mapOf("status" to Server.ok()["status"], "venue" to withDistance(state.data.venue(call.param("id").toInt()), call))
        }
        route("GET", "venues/{id}/menus") { call ->
            val menu = state.data.menu(call.param("id").toInt())
            if (call.query["revision"] == menu.get("revision").asString) Reply(304, null) else menu
        }
        route("GET", "venues/{id}/loyalty_promotions") { call ->
            mapOf("loyaltyPromotions" to state.data.venue(call.param("id").toInt()).get("loyaltyPromotions"))
        }
        route("GET", "search") { call -> search(call) }
        route("GET", "customers/me/venues/favourites") { call ->
            mapOf("fetchSource" to null, "venues" to state.signedIn(call).favouriteVenues.map { state.data.venue(it) }, "pageInfo" to null)
        }
        route("POST", "customers/me/venues/favourites") { call ->
            val venueId = call.text("venueId")!!.toInt()
            state.data.venue(venueId)
            state.signedIn(call).favouriteVenues += venueId
            null
        }
        route("DELETE", "customers/me/venues/favourites") { call ->
            state.signedIn(call).favouriteVenues -= call.text("venueId")!!.toInt()
            null
        }
        route("GET", "customers/me/top-venues") { call -> topVenues(state.signedIn(call), call) }
        route("GET", "cuisines") { mapOf("items" to state.data.list("cuisines")) }
        route("GET", "trends") { mapOf("items" to state.data.list("trends")) }
        route("GET", "staffpicks") { call -> mapOf("staffPicks" to state.data.list("staffPicks").map { slide(it, call) }) }
        route("GET", "carousel") { call ->
            mapOf("carousels" to state.data.list("carousels").map {
                val carousel = it.asJsonObject
                mapOf("name" to carousel.str("name"), "template" to carousel.str("template"), "request_url" to "${call.baseUrl}carousel/${carousel.str("id")}/items")
            })
        }
        route("GET", "carousel/{id}/items") { call -> mapOf("slides" to carouselVenues(call).map { slide(it, call) }) }
        route("GET", "carousel/{id}/venues") { call ->
            mapOf("status" to mapOf("code" to 200), "venues" to carouselVenues(call), "suggestions" to emptyList<Any>())
        }
        route("GET", "ads") { state.data.content.get("ads") }
        route("GET", "ads/landing-page") { state.data.content.get("landingPage") }
        route("GET", "countries/AU/regions") { mapOf("regions" to state.data.list("regions")) }
        route("GET", "maps/api/distancematrix/json") { call -> distanceMatrix(call) }
        route("POST", "customers/me/refer/venue") { call ->
            val customer = state.signedIn(call)
            val venue = call.body.getAsJsonObject("venue") ?: throw Fail(400, 190801, "The referral needs a venue.")
            if (venue.str("name").isBlank() || venue.str("email").isBlank()) throw Fail(400, 190802, "The venue's name and email are needed.")
            state.referrals += venue.deepCopy().apply { addProperty("referredBy", customer.id) }
            state.outbox += Message(venue.str("email"), "${customer.firstname} thinks you should join", venue.str("name"))
            null
        }
    }

    /** The venue's menu items named by the term, each with its category, as a menu search lists them under the venue. */
    private fun menuMatches(venueId: Int, term: String) = com.google.gson.JsonArray().apply {
        state.data.menu(venueId).getAsJsonArray("categories").map { it.asJsonObject }.forEach { category ->
            category.getAsJsonArray("items").map { it.asJsonObject }.filter { it.str("name").lowercase().contains(term) }.forEach { item ->
                add(item.deepCopy().apply {
                    remove("optionGroups")
                    addProperty("category", category.str("name"))
                    addProperty("category_id", category.get("id").asInt)
                })
            }
        }
    }

    private fun venuePage(call: Call): Any {
        val opensLater = call.query["opens-later"] == "true"
        val venues = sortedByDistance(call).filter { (it.str("status") == "CLOSED") == opensLater }
        val offset = call.query["after"]?.toIntOrNull() ?: call.query["offset"]?.toIntOrNull() ?: 0
        val limit = call.query["limit"]?.toIntOrNull() ?: 10
        val page = venues.drop(offset).take(limit)
        val hasNext = offset + limit < venues.size
        return mapOf(
            "fetchSource" to mapOf("currentPageSize" to page.size),
            "venues" to page,
            "pageInfo" to mapOf("hasNext" to hasNext, "nextCursor" to if (hasNext) (offset + limit).toString() else null)
        )
    }

    /** Venues whose name, tags or description hold the "site" term, or whose menu has an item named by the "menu" term. */
    private fun search(call: Call): Any {
        val site = call.query["site"]?.trim()?.lowercase()
        val menu = call.query["menu"]?.trim()?.lowercase()
        val offset = call.query["offset"]?.toIntOrNull() ?: 0
        val limit = call.query["limit"]?.toIntOrNull() ?: 10
        val venues = sortedByDistance(call)
        val sites = site?.let { term ->
            venues.filter { venue ->
                listOf(venue.str("name"), venue.str("description")).any { it.lowercase().contains(term) } ||
                    venue.getAsJsonArray("tags")?.any { it.asJsonObject.str("name").lowercase().contains(term) } == true
            }
        }
        val menus = menu?.let { term ->
            venues.filter { venue ->
                state.data.menus.containsKey(venue.get("id").asInt) &&
                    state.data.items(venue.get("id").asInt).any { it.str("name").lowercase().contains(term) }
            }
        }
        return mapOf(
            "menus" to menus?.drop(offset)?.take(limit)?.onEach { it.add("menus", menuMatches(it.get("id").asInt, menu)) },
            "sites" to sites?.drop(offset)?.take(limit),
            "status" to Server.ok()["status"]
        )
    }

    private fun topVenues(customer: Customer, call: Call): Any {
        val counts = state.orders.values.filter { it.customerId == customer.id }.groupingBy { it.venueId }.eachCount()
        val venues = counts.entries.sortedByDescending { it.value }.map { withDistance(state.data.venue(it.key), call) }
        return mapOf("venues" to venues.map { venue ->
            val geo = venue.getAsJsonObject("location").getAsJsonObject("geo")
            mapOf(
                "action" to "venue/${venue.get("id").asInt}",
                "distance" to venue.getAsJsonObject("location").get("distance"),
                "id" to venue.get("id").asInt,
                "image" to venue.str("logoImage"),
                "lat" to geo.get("lat").asDouble,
                "lon" to geo.get("lng").asDouble,
                "subtitle" to venue.str("description"),
                "tags" to venue.getAsJsonArray("tags").map { it.asJsonObject.str("name") },
                "title" to venue.str("name")
            )
        })
    }

    private fun carouselVenues(call: Call): List<JsonObject> {
        val carousel = state.data.list("carousels").map { it.asJsonObject }.firstOrNull { it.str("id") == call.param("id") }
            ?: throw Fail(404, 170406, "No such carousel.")
        return carousel.getAsJsonArray("venueIds").map { withDistance(state.data.venue(it.asInt), call) }
    }

    /** A venue as a carousel item or staff pick. */
    private fun slide(item: com.google.gson.JsonElement, call: Call): Map<String, Any?> {
        val venue = withDistance(if (item.isJsonPrimitive) state.data.venue(item.asInt) else item.asJsonObject, call)
        val geo = venue.getAsJsonObject("location").getAsJsonObject("geo")
        return mapOf(
            "action" to "venue/${venue.get("id").asInt}",
            "image" to venue.str("coverImage"),
            "lat" to geo.get("lat").asDouble,
            "lon" to geo.get("lng").asDouble,
            "subtitle" to venue.str("description"),
            "title" to venue.str("name"),
            "distance" to venue.getAsJsonObject("location").get("distance"),
            "tags" to venue.get("tags"),
            "loyaltyPromotions" to venue.get("loyaltyPromotions")
        )
    }

    private fun caller(call: Call): Pair<Double, Double>? {
        val lat = call.header("BTQ-Lat")?.toDoubleOrNull() ?: return null
        val lng = call.header("BTQ-Lon")?.toDoubleOrNull() ?: return null
        return lat to lng
    }

    private fun here(call: Call): Pair<Double, Double>? {
        val lat = (call.query["lat"] ?: call.header("BTQ-Lat"))?.toDoubleOrNull() ?: return null
        val lng = (call.query["lng"] ?: call.header("BTQ-Lon"))?.toDoubleOrNull() ?: return null
        return lat to lng
    }

    private fun geo(venue: JsonObject): Pair<Double, Double> =
        venue.getAsJsonObject("location").getAsJsonObject("geo").let { it.get("lat").asDouble to it.get("lng").asDouble }

    private fun sortedByDistance(call: Call): List<JsonObject> {
        val here = here(call) ?: return state.data.venues.map { it.deepCopy() }
        return state.data.venues.sortedBy { metres(here, geo(it)) }.map { withDistance(it, call) }
    }

    /**
     * A copy of the venue with its distance from the caller: from the device's location headers
     * where the app sends them, else from the query lat/lng. The area that a request asks about
     * orders the venues but leaves the distance, so a venue fetched for any area of the map is the
     * same venue.
     */
    fun withDistance(venue: JsonObject, call: Call): JsonObject {
        val copy = venue.deepCopy()
        val here = caller(call) ?: here(call) ?: return copy
        val metres = metres(here, geo(venue))
        // In kilometres as a plain number, which the app reads as a decimal and shows as "1.23km".
        copy.getAsJsonObject("location").addProperty("distance", "%.2f".format(java.util.Locale.ROOT, metres / 1000.0))
        return copy
    }

    /** Straight-line distance in metres. */
    fun metres(from: Pair<Double, Double>, to: Pair<Double, Double>): Int {
        val rad = Math.PI / 180
        val a = sin((to.first - from.first) * rad / 2).let { it * it } +
            cos(from.first * rad) * cos(to.first * rad) * sin((to.second - from.second) * rad / 2).let { it * it }
        return (2 * 6_371_000 * asin(sqrt(a))).roundToInt()
    }

    /** Where an address is: a venue's own address, else a known suburb or postcode that it names. */
    private fun locate(address: String): Pair<Double, Double>? {
        val text = address.lowercase()
        state.data.venues.firstOrNull { venue ->
            val street = venue.getAsJsonObject("address")?.str("address1")?.lowercase().orEmpty()
            street.isNotBlank() && text.contains(street)
        }?.let { return geo(it) }
        return state.data.list("places").map { it.asJsonObject }.firstOrNull { place ->
            text.contains(place.str("suburb").lowercase()) || Regex("\\b${place.str("postcode")}\\b").containsMatchIn(text)
        }?.let { it.get("lat").asDouble to it.get("lng").asDouble }
    }

    /** Walking distance (straight line plus a third) and time (5 km/h) between each origin and destination. */
    private fun distanceMatrix(call: Call): Any {
        // No key parameter is read, and any mode or units parameter is ignored. The Google
        // Distance Matrix API, by contrast, needs a key and plans driving routes unless mode says
        // otherwise.
        val origins = call.query["origins"].orEmpty().split('|')
        val destinations = call.query["destinations"].orEmpty().split('|')
        val rows = origins.map { origin ->
            mapOf("elements" to destinations.map { destination ->
                val from = locate(origin)
                val to = locate(destination)
                if (from == null || to == null) {
                    mapOf("status" to "NOT_FOUND")
                } else {
                    val metres = metres(from, to) * 4 / 3
                    val seconds = metres * 36 / 50
                    mapOf(
                        "distance" to mapOf("text" to if (metres < 1000) "$metres m" else "%.1f km".format(metres / 1000.0), "value" to metres),
                        "duration" to mapOf("text" to "${(seconds + 59) / 60} mins", "value" to seconds),
                        "status" to "OK"
                    )
                }
            })
        }
        // The address lists echo the request text, whereas the Google service returns the
        // addresses as its geocoder formats them.
        return mapOf("destination_addresses" to destinations, "origin_addresses" to origins, "rows" to rows, "status" to "OK")
    }
}
