/*
 * Sends one push message through the app's messaging service under Robolectric and checks both of
 * its results: the notification posted to the system notification manager, and the message that
 * the service emits on its subject. The app is started and launched before the message arrives, so
 * the service runs inside a live app. The second half fires the notification's content intent and
 * sets up the proxy activity that the intent starts. This lets the test inspect the activity that
 * the proxy starts in turn.
 */
package com.lanroren.android.receiver

import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import com.google.firebase.messaging.RemoteMessage
import com.lanroren.android.AppStart
import com.lanroren.android.root.RootActivity
import com.urbanairship.push.NotificationProxyActivity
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
 * A push message reaching the running app's messaging service is shown as a notification, on the
 * channel that the application creates, and reaches the app's own subscribers; a tap on it opens
 * the app.
 */
@RunWith(RobolectricTestRunner::class)
class PushTest {

    /**
     * Runs after every test, even a failing one, so the next test begins with the app stopped.
     */
    @After
    fun stop() = AppStart.stop()

    @Test
    fun aPushMessageIsShownAndATapOnItOpensTheApp() {
        AppStart.start()
        AppStart.launch()
        // The test observer subscribes before the message is delivered, so it records what the
        // service emits for it.
        val received = HYFirebaseMessagingService.getMessageSubject().test()
        // setupService creates the service and runs its onCreate; onMessageReceived is then called
        // directly, as the messaging library would call it.
        Robolectric.setupService(HYFirebaseMessagingService::class.java).onMessageReceived(
            RemoteMessage.Builder("app@fcm")
                .addData("title", "Your order is ready")
                .addData("message", "Collect it at the counter")
                .addData("push_type", "order_ready")
                .build()
        )

        val app = RuntimeEnvironment.getApplication()
        val manager = app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // single() fails unless exactly one notification was posted, so a duplicate post fails the
        // test as well.
        val notification = shadowOf(manager).allNotifications.single()
        assertEquals("Your order is ready", shadowOf(notification).contentTitle)
        assertEquals("Collect it at the counter", shadowOf(notification).contentText)
        assertEquals("HY_CHANNEL", notification.channelId)
        // The channel must exist on the manager itself, not only be named on the notification.
        assertTrue(manager.getNotificationChannel("HY_CHANNEL") != null)
        assertEquals("order_ready", received.values().single().pushType)

        notification.contentIntent.send()
        // Sending the intent starts the proxy activity rather than the app; that started intent is
        // taken off the queue and the proxy is set up with it, so it runs and starts the next
        // activity.
        shadowOf(app).nextStartedActivity.let { Robolectric.buildActivity(NotificationProxyActivity::class.java, it).setup() }
        // nextStartedActivity removes what it returns, so this is the activity that the proxy
        // started.
        val opened = shadowOf(app).nextStartedActivity
        assertEquals(RootActivity::class.java.name, opened.component?.className)
        assertTrue(opened.hasCategory(Intent.CATEGORY_LAUNCHER))
    }
}
