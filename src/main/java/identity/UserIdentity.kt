/*
 * A single pass-through: the id goes straight to NewRelic.setUserId, with no check for an empty
 * value.
 */
package identity

import com.newrelic.agent.android.NewRelic

/**
 * Names the signed-in user to the app's monitoring (New Relic, where the tracking package records its events),
 * so that later events and crashes are tied to that user.
 */
object UserIdentity {
    fun identify(userId: String) {
        NewRelic.setUserId(userId)
    }
}
