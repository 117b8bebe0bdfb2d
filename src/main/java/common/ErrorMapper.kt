/*
 * Without a localized message, the alert shows a fixed text and no title.
 */
package common

/**
 * Turns an error into the alert shown to the user.
 */
object ErrorMapper {
    fun map(throwable: Throwable): AlertDialogData =
        AlertDialogData(message = throwable.localizedMessage ?: "Something went wrong.")
}
