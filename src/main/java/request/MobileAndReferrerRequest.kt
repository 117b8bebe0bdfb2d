/*
 * Immutable pair of a mobile string and a referrer string, compared by value.
 */
package request

data class MobileAndReferrerRequest(
    val mobile: String,
    val referrer: String
)
