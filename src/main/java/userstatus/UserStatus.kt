/*
 * Two cases: LoggedIn carries the signed-in UserEntity, and GuestState carries nothing and is one
 * shared object.
 */
package userstatus

import com.brivobex.data.user.entity.UserEntity

/**
 * Who is using the app: a signed-in user, or a guest who has not signed in.
 */
sealed class UserStatus {
    data class LoggedIn(val user: UserEntity) : UserStatus()
    object GuestState : UserStatus()
}
