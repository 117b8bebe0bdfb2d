package com.lanroren.android.receiver

import a7.o_2
import analytics.AppsFlyerInitializer
import android.content.Context
import androidx.core.content.ContextCompat
import com.lanroren.android.BrivoBexApplication
import com.lanroren.android.R
import com.jakewharton.rxrelay2.b_2
import com.urbanairship.AirshipConfigOptions
import com.urbanairship.Autopilot
import com.urbanairship.UAirship
import com.urbanairship.channel.d_2
import com.urbanairship.location.AirshipLocationManager
import com.urbanairship.push.g_2
import config.BuildConfigHolder
import config.BuildConfigKey
import config.BuildType
import timber.log.Timber

/**
 * Urban Airship push notification provider
 */
class BrivoBexAutopilot : Autopilot() {

    /**
     * Read the device push token
     *
     * @return the device push token
     */
    private fun readPushToken(airship: UAirship): String? {
        return airship.x().E()
    }

    override fun a(airship: UAirship) {
        val channelListener: d_2 = object : d_2 {
            override fun a(channelId: String) {
                Timber.a("ChannelId: $channelId")
                // Both channel callbacks publish the same event, so a channel being created or
                // updated looks the same to subscribers.
                airshipEvents.accept(ChannelIdPushToken(channelId, pushTokenFor(this@BrivoBexAutopilot, airship)))
            }

            override fun b(channelId: String) {
                Timber.a("ChannelId: $channelId")
                airshipEvents.accept(ChannelIdPushToken(channelId, pushTokenFor(this@BrivoBexAutopilot, airship)))
            }
        }
        airship.l().p(channelListener)
        // The current channel id and token are published at once; they may be null before
        // registration finishes, and the listeners publish again later.
        airshipEvents.accept(ChannelIdPushToken(airship.l().y(), readPushToken(airship)))

        configurePush(airship)
    }

    class NotificationListener : g_2 {
        override fun a(notificationInfo: com.urbanairship.push.e_2) {
            // no op
        }

        override fun b(notificationInfo: com.urbanairship.push.e_2, actionButtonInfo: com.urbanairship.push.d_2) {
            // no op
        }

        /**
         * Opening a notification is reported to AppsFlyer; returning false leaves launch handling
         * to Airship's default.
         */
        override fun c(notificationInfo: com.urbanairship.push.e_2): Boolean {
            AppsFlyerInitializer.trackNotificationOpen()
            return false
        }

        override fun d(notificationInfo: com.urbanairship.push.e_2) {
            // no op
        }

        override fun e(notificationInfo: com.urbanairship.push.e_2, actionButtonInfo: com.urbanairship.push.d_2): Boolean {
            return false
        }
    }

    companion object {
        /**
         * Subscribers that arrive after an event missed it unless this relay keeps the latest
         * value; getFirstChannelEvent takes only one.
         */
        private var airshipEvents = b_2.e1<ChannelIdPushToken>()

        fun pushTokenFor(instance: BrivoBexAutopilot, airship: UAirship): String? {
            return instance.readPushToken(airship)
        }

        private fun onPushTokenReceived(airship: UAirship, pushToken: String) {
            Timber.a("Push Token: $pushToken")
            airshipEvents.accept(ChannelIdPushToken(airship.l().y(), pushToken))
        }

        fun getFirstChannelEvent(): o_2<ChannelIdPushToken> {
            // Exposed as an observable so callers can't push events into the relay.
            val observable = airshipEvents.C()
            return observable.c0()
        }
    }

    private fun configurePush(airship: UAirship) {
        val pushSettings = airship.x()
        pushSettings.V(true)
        enableLocation()
        pushSettings.U(NotificationListener())
        pushSettings.p { pushToken: String ->
            onPushTokenReceived(airship, pushToken)
        }
    }

    private fun enableLocation() {
        // Background location is allowed here without any runtime permission check in this class.
        AirshipLocationManager.shared().setLocationUpdatesEnabled(true)
        AirshipLocationManager.shared().setBackgroundLocationAllowed(true)
    }

    @Suppress("RedundantOverride")
    override fun f(context: Context): AirshipConfigOptions {
        val applicationContext = context.applicationContext as BrivoBexApplication
        // Airship may ask for its config before Application.onCreate runs, so preferences are
        // loaded here to make the keys readable.
        applicationContext.loadPreferences()
        return AirshipConfigOptions
            .b_2()
            .f0(BuildConfigHolder.getValue(BuildConfigKey.URBANAIRSHIP_KEY_DEV))
            .g0(BuildConfigHolder.getValue(BuildConfigKey.URBANAIRSHIP_SECRET_DEV))
            .t0(BuildConfigHolder.getValue(BuildConfigKey.URBANAIRSHIP_KEY_PROD))
            .u0(BuildConfigHolder.getValue(BuildConfigKey.URBANAIRSHIP_SECRET_PROD))
            .m0(BuildConfigHolder.buildType() == BuildType.PROD)
            .y0("US")
            .A0(arrayOf("*"))
            .q0("HY_CHANNEL")
            .r0(R.drawable.ic_notification)
            .p0(ContextCompat.getColor(context, R.color.colorAccentDark))
            .O()
    }
}
