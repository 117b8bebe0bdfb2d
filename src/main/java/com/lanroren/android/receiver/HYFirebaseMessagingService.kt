package com.lanroren.android.receiver

import a7.o_2
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.jakewharton.rxrelay2.c_2
import io.reactivex.android.schedulers.AndroidSchedulers

/**
 * Firebase message listener
 */
class HYFirebaseMessagingService : FirebaseMessagingService() {

    companion object {
        /**
         * Shared across all service instances, so subscribers keep receiving messages even though
         * Firebase creates and destroys the service.
         */
        private val messageSubject = c_2.e1<PushMessage>()

        fun getMessageSubject(): c_2<PushMessage> {
            return messageSubject
        }

        fun dispatchMessage(message: PushMessage) {
            emitMessage(message)
        }

        private fun emitMessage(message: PushMessage) {
            getMessageSubject().accept(message)
        }

        /**
         * This emits only the next message pushed after the subscription, delivered on the main
         * thread; it does not replay earlier ones.
         */
        fun firstMessage(): o_2<PushMessage> =
                getMessageSubject()
                        .m0(AndroidSchedulers.mainThread())
                        .c0()

    }

    override fun onMessageReceived(message: RemoteMessage) {
        // Subscribers are notified first, then the message is handed on for its own handling.
        dispatchMessage(PushMessage(message.data))
        S6.a_2.a(applicationContext, message)
    }

    override fun onNewToken(token: String) {
        S6.a_2.b(applicationContext)
    }

}
