/*
 * Immutable data holder for a profile update: names, contact fields and two change flags.
 */
package app.profile.model

data class ProfileRequest(
        val mobile: String,
        val firstname: String,
        val lastname: String,
        val email: String,
        val hasInfoChange: Boolean,
        val isMobileNumberUpdated: Boolean
)
