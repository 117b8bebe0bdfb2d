package login

/**
 * Why the logged-out screens are opened, which decides the first screen they show.
 */
sealed class LoginRequest {
    /** The welcome (onboarding) screen, as at first start. */
    object OnboardRequestDefault : LoginRequest()

    /** The login options straight away; the message says what the account is needed for. */
    data class LoginOnly(val message: String) : LoginRequest()

    /** The registration form, prefilled with the email. */
    data class RegisterAndLogin(val email: String) : LoginRequest()
}
