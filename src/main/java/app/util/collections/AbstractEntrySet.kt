/*
 * Mutable set base that treats only Map.Entry values as possible members, routing contains and
 * remove to entry-specific hooks for subclasses.
 */
package app.util.collections

import kotlin.collections.AbstractMutableSet

abstract class AbstractEntrySet : AbstractMutableSet<Any?>() {
    // Only map entries can be members of this set.
    final override fun contains(element: Any?): Boolean {
        if (element !is Map.Entry<*, *>) return false
        return containsEntry(element)
    }

    fun containsEntry(element: Map.Entry<*, *>): Boolean =
        matchesEntry(element)

    abstract fun matchesEntry(element: Map.Entry<*, *>): Boolean

    /**
     * Default falls back to the inherited remove, which searches via this set's iterator.
     */
    open fun removeEntry(element: Map.Entry<*, *>) =
        super.remove(element)

    /**
     * Non-entries return false and leave the set unchanged.
     */
    final override fun remove(element: Any?): Boolean {
        if (element !is Map.Entry<*, *>) return false
        return removeEntry(element)
    }
}
