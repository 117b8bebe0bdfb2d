/*
 * Holds sign-up fields; only email and mobile number may be null.
 */
package auth.registration

data class RegistrationRequest(
    val email: String? = null,
    val password: String,
    val firstName: String,
    val lastName: String,
    val mobileNo: String? = null,
    val referralNo: String = "",
)
