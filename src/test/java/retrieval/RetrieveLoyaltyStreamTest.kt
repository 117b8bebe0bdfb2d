/*
 * Checks that a refresh made before anyone subscribes still reaches the first subscriber.
 */
package retrieval

import org.junit.Test

class RetrieveLoyaltyStreamTest {

    @Test
    fun requestMadeBeforeTheLoyaltyScreenSubscribesStillReachesIt() {
        val stream = RetrieveLoyaltyStream()

        stream.refresh()

        stream.observable().test().assertValuesOnly(Unit)
    }
}
