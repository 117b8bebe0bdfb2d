/*
 * Wraps an array of enum constants as an EnumEntries list backed by EnumEntriesList.
 */
package app.enums

abstract class EnumEntriesFactory {
    companion object{
        @JvmStatic
        fun enumEntriesOf(entries: Array<out Enum<*>>): EnumEntries<Enum<*>>{
            return EnumEntriesList(entries);
        }
    }
}
