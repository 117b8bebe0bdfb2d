package common

/**
 * Title and message of an alert dialog; a null title shows none.
 */
data class AlertDialogData(
    val title: String? = null,
    val message: String? = null
)
