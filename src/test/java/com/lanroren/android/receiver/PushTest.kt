package com.lanroren.android.receiver

import android.app.NotificationManager
import android.content.Context
import com.google.firebase.messaging.RemoteMessage
import com.lanroren.android.AppStart
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * A push message reaching the app's messaging service is shown as a notification, on the channel
 * that the application creates, and reaches the app's own subscribers.
 */
@RunWith(RobolectricTestRunner::class)
class PushTest {

    @After
    fun stop() = AppStart.stop()

    @Test
    fun aPushMessageShowsItsNotification() {
        val received = HYFirebaseMessagingService.getMessageSubject().test()
        val service = Robolectric.setupService(HYFirebaseMessagingService::class.java)

        service.onMessageReceived(
            RemoteMessage.Builder("app@fcm")
                .addData("title", "Your order is ready")
                .addData("message", "Collect it at the counter")
                .addData("push_type", "order_ready")
                .build()
        )

        val manager = RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        val notifications = shadowOf(manager).allNotifications
        assertEquals(1, notifications.size)
        val shown = shadowOf(notifications[0])
        assertEquals("Your order is ready", shown.contentTitle)
        assertEquals("Collect it at the counter", shown.contentText)
        assertEquals("HY_CHANNEL", notifications[0].channelId)
        assertTrue(manager.getNotificationChannel("HY_CHANNEL") != null)
        assertEquals("order_ready", received.values().single().pushType)
    }
}
