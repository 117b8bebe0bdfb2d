package common

/**
 * What a screen's loading indicator shows: whether it is on, the text beside it, and whether it
 * covers the whole screen.
 */
data class LoadingOptions(
    val isLoading: Boolean,
    val message: String = "",
    val blocking: Boolean = false
)
