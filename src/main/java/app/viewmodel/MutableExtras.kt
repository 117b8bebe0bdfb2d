package app.viewmodel

/**
 * Extras implementation with the ability to mutate the dataset dynamically.
 * */
class MutableExtras(
    initialExtras: ViewModelExtras = ViewModelExtras.EmptyExtras
) : ViewModelExtras() {

    init {
        // Entries are copied once; later changes to initialExtras are not seen.
        extras.putAll(initialExtras.extras)
    }

    override fun get(key: ExtrasKey): Any? {
        return extras[key]
    }

    /**
     * Storing null keeps the key, but get returns the same null as for a missing key.
     */
    fun put(key: ExtrasKey, value: Any?) {
        extras[key] = value
    }
}
