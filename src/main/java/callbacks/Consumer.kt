package callbacks

/**
 * A callback that takes one value. A Kotlin lambda converts to it, and it can be passed wherever
 * a (T) -> Unit is expected.
 */
fun interface Consumer<T> : (T) -> Unit
