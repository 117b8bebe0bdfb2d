/*
 * Serialization proxy that stores only the enum class, taken from the array's component type.
 * readResolve rebuilds the entries from that class's constants.
 */
package app.enums

import java.io.Serializable

class EnumEntriesSerialized(entries: Array<out Enum<*>>) : Serializable {
    private val enumClass: Class<*> = entries.javaClass.componentType!!;

    private fun readResolve(): Any {
        val enumConstants = enumClass.enumConstants;
        @Suppress("UNCHECKED_CAST")
        return EnumEntriesFactory.enumEntriesOf(enumConstants as Array<out Enum<*>>);
    }

    private companion object
}
