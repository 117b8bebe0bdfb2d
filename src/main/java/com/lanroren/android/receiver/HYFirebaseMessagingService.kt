/*
 * Receives FCM messages and new tokens. Each message's data map is published to a static relay as
 * a PushMessage and then handed to Airship, while token refreshes go only to Airship.
 */
package com.lanroren.android.receiver

import io.reactivex.Observable
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.jakewharton.rxrelay2.PublishRelay
import io.reactivex.android.schedulers.AndroidSchedulers
import com.urbanairship.push.fcm.AirshipFirebaseIntegration

/**
 * Firebase message listener
 */
class HYFirebaseMessagingService : FirebaseMessagingService() {

    companion object {
        /**
         * A PublishRelay does not replay, so messages that arrive with no subscriber are lost.
         */
        private val messageSubject = PublishRelay.create<PushMessage>()

        fun getMessageSubject(): PublishRelay<PushMessage> {
            return messageSubject
        }

        fun dispatchMessage(message: PushMessage) {
            emitMessage(message)
        }

        private fun emitMessage(message: PushMessage) {
            getMessageSubject().accept(message)
        }

        /**
         * Completes after one message and delivers it on the main thread.
         */
        fun firstMessage(): Observable<PushMessage> =
                getMessageSubject()
                        .take(1)
                        .observeOn(AndroidSchedulers.mainThread())
                        .hide()

    }

    override fun onMessageReceived(message: RemoteMessage) {
        // The relay is fed first, and processMessageSync then handles the message on the same
        // call.
        dispatchMessage(PushMessage(message.data))
        AirshipFirebaseIntegration.processMessageSync(applicationContext, message)
    }

    override fun onNewToken(token: String) {
        AirshipFirebaseIntegration.processNewToken(applicationContext)
    }

}
