package app.account.password

/**
 * change password request
 */
data class ChangePasswordRequest(
    val oldPassword: String,
    val password: String,
    val passwordConfirm: String
)
