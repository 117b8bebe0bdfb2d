/*
 * Checks that a login request reaches only the subscriber already listening, and that subscribing
 * to requests() afterwards replays nothing.
 */
package login

import org.junit.Test

class LoginRequestStreamTest {

    @Test
    fun eachRequestReachesTheRootOnceAndIsNotReplayed() {
        val stream = LoginRequestStream()
        val root = stream.requests().test()

        stream.request(LoginRequest.LoginOnly("Create an account to proceed with order"))

        root.assertValuesOnly(LoginRequest.LoginOnly("Create an account to proceed with order"))
        stream.requests().test().assertEmpty()
    }
}
