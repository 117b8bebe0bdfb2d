package functions

/**
 * A callback without argument or result. A Kotlin lambda converts to it, and it can be passed
 * wherever a () -> Unit is expected.
 */
fun interface VoidAction : () -> Unit
