/*
 * Base for key-value extras given to view model initializers; each subclass decides how get reads
 * the shared map.
 */
package app.viewmodel

abstract class ViewModelExtras {

    val extras: MutableMap<ExtrasKey, Any?> = mutableMapOf()

    abstract fun get(key: ExtrasKey): Any?

    interface ExtrasKey

    object EmptyExtras : ViewModelExtras() {

        override fun get(key: ExtrasKey): Any? {
            return null
        }

    }
}
