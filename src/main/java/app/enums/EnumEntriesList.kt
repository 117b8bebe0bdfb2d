/*
 * Read-only list view over an enum's constants array that serializes through
 * EnumEntriesSerialized. Lookups use each element's ordinal as its index, which relies on the
 * array being in ordinal order.
 */
package app.enums

import java.io.InvalidObjectException
import java.io.ObjectInputStream
import java.io.Serializable

internal class EnumEntriesList(private val entries: Array<out Enum<*>>) :
    AbstractList<Enum<*>>(), EnumEntries<Enum<*>>, Serializable {

    /**
     * Java serialization writes the proxy in place of this list, and readObject refuses direct
     * deserialization.
     */
    private fun writeReplace(): Any {
        return EnumEntriesSerialized(entries);
    }

    private fun readObject(stream: ObjectInputStream) {
        throw InvalidObjectException("Deserialization is supported via proxy only");
    }

    override val size: Int get() = entries.size;

    override fun contains(element: Enum<*>): Boolean {
        return containsEntry(element);
    }

    override fun get(index: Int): Enum<*> {
        if (index < 0 || index >= entries.size) {
            throw IndexOutOfBoundsException("index: $index, size: ${entries.size}");
        }
        return entries[index];
    }

    override fun indexOf(element: Enum<*>): Int {
        return indexOfEntry(element);
    }

    override fun lastIndexOf(element: Enum<*>): Int {
        return lastIndexOfEntry(element);
    }

    fun containsEntry(element: Enum<*>): Boolean {
        // Identity check at the ordinal's slot. A constant of another enum type with an in-range
        // ordinal fails the === test, and an out-of-range ordinal gets null.
        return entries.getOrNull(element.ordinal) === element;
    }

    fun indexOfEntry(element: Enum<*>): Int {
        val ordinal = element.ordinal;
        return if (entries.getOrNull(ordinal) === element) ordinal else -1;
    }

    /**
     * Enum constants are distinct, so the last index equals the first.
     */
    fun lastIndexOfEntry(element: Enum<*>): Int {
        return indexOfEntry(element);
    }
}
