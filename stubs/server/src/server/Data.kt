/*
 * The replacement server's shipped data (see Server.kt): made-up venues with their menus and
 * loyalty promotions (stubs/server/data/venues.json) and the app's content - config, cuisines,
 * trends, carousels, ads, staff picks, regions, top-up plans (stubs/server/data/content.json),
 * read from the class path (the folder server).
 */
package server

import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import java.math.BigDecimal

class Data(val venues: List<JsonObject>, val menus: Map<Int, JsonObject>, val content: JsonObject) {

    fun venue(id: Int): JsonObject = venues.firstOrNull { it.get("id").asInt == id } ?: throw Fail(404, 170404, "No such venue.")

    fun menu(venueId: Int): JsonObject = menus[venueId] ?: throw Fail(404, 170405, "This venue has no menu.")

    /** The menu's items (its categories flattened), each with its option groups. */
    fun items(venueId: Int): List<JsonObject> =
        menu(venueId).getAsJsonArray("categories").flatMap { it.asJsonObject.getAsJsonArray("items") }.map { it.asJsonObject }

    fun list(name: String): JsonArray = content.getAsJsonArray(name)

    companion object {
        fun load(): Data {
            val venues = read("venues.json")
            val menus = venues.getAsJsonObject("menus").entrySet().associate { (id, menu) -> id.toInt() to menu.asJsonObject }
            return Data(venues.getAsJsonArray("venues").map { it.asJsonObject }, menus, read("content.json"))
        }

        private fun read(name: String): JsonObject {
            val stream = Data::class.java.getResourceAsStream("/server/$name") ?: error("server data /server/$name is not on the class path")
            return stream.reader().use { JsonParser.parseReader(it).asJsonObject }
        }

        fun money(value: BigDecimal): String = value.setScale(2).toPlainString()
    }
}

/** Options of an item as the menu gives them, by id. */
fun JsonObject.options(): Map<Int, JsonObject> {
    val groups = getAsJsonObject("optionGroups") ?: return emptyMap()
    return listOf("normal", "advanced").flatMap { groups.getAsJsonArray(it)?.toList().orEmpty() }
        .flatMap { group -> group.asJsonObject.getAsJsonArray("options").map { group.asJsonObject to it.asJsonObject } }
        .associate { (group, option) -> option.get("id").asInt to option.deepCopy().apply { addProperty("group", group.get("name").asString) } }
}

fun JsonObject.str(name: String): String = get(name)?.takeUnless { it.isJsonNull }?.asString.orEmpty()
