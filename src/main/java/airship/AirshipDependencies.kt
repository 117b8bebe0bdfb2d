/*
 * Caches the newest channel event as a Push and hands the raw event stream on unchanged.
 */
package airship

import com.lanroren.android.receiver.BrivoBexAutopilot
import com.lanroren.android.receiver.ChannelIdPushToken
import io.reactivex.Observable

/**
 * The push channel id and token that Airship hands out, kept for the root RIB: the latest pair
 * goes into every request's push header, and each new pair is sent to the server.
 */
class AirshipDependencies(
    private val channelEvents: Observable<ChannelIdPushToken> = BrivoBexAutopilot.getFirstChannelEvent()
) {

    /** The latest channel id and token; empty until Airship has published them. */
    var push: Push = Push("", "")
        private set

    init {
        // A null channel id or token is stored as an empty string, so readers never see null.
        channelEvents.subscribe { push = Push(it.channelId.orEmpty(), it.pushToken.orEmpty()) }
    }

    /**
     * Returns the constructor's stream, not the cached push.
     */
    fun pushTokens(): Observable<ChannelIdPushToken> = channelEvents

    data class Push(val channelId: String, val pushToken: String)
}
