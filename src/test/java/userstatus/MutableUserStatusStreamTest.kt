/*
 * Checks that a status reaches the subscriber already listening and is replayed to a subscriber
 * added afterwards.
 */
package userstatus

import org.junit.Test

class MutableUserStatusStreamTest {

    @Test
    fun statusReachesSubscribersAndIsReplayedToScreensAttachedLater() {
        val stream = MutableUserStatusStream()
        val early = stream.observable().test()

        stream.setStatus(UserStatus.GuestState)

        early.assertValuesOnly(UserStatus.GuestState)
        stream.observable().test().assertValuesOnly(UserStatus.GuestState)
    }
}
