/*
 * Connects Airship push to the app. Airship first calls createAirshipConfigOptions, which loads
 * preferences and builds the keys, site and notification setup. Once Airship is ready,
 * onAirshipReady listens for channel changes, publishes the current channel ID and push token, and
 * switches on notifications, location and token updates. Every channel or token change is pushed
 * into one static BehaviorRelay, which other code reads through getFirstChannelEvent.
 */
package com.lanroren.android.receiver

import io.reactivex.Observable
import analytics.AppsFlyerInitializer
import android.content.Context
import androidx.core.content.ContextCompat
import com.lanroren.android.BrivoBexApplication
import com.lanroren.android.R
import com.jakewharton.rxrelay2.BehaviorRelay
import com.urbanairship.AirshipConfigOptions
import com.urbanairship.Autopilot
import com.urbanairship.UAirship
import com.urbanairship.channel.AirshipChannelListener
import com.urbanairship.location.AirshipLocationManager
import config.BuildConfigHolder
import config.BuildConfigKey
import app.config.env.BuildType
import timber.log.Timber
import com.urbanairship.push.NotificationActionButtonInfo
import com.urbanairship.push.NotificationInfo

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
        // Null while Airship holds no push token.
        return airship.pushManager.pushToken
    }

    override fun onAirshipReady(airship: UAirship) {
        val channelListener: AirshipChannelListener = object : AirshipChannelListener {
            override fun onChannelCreated(channelId: String) {
                Timber.d("ChannelId: $channelId")
                // The token is read at callback time, so a new channel ID may be paired with a
                // null or older token.
                airshipEvents.accept(ChannelIdPushToken(channelId, pushTokenFor(this@BrivoBexAutopilot, airship)))
            }

            override fun onChannelUpdated(channelId: String) {
                Timber.d("ChannelId: $channelId")
                airshipEvents.accept(ChannelIdPushToken(channelId, pushTokenFor(this@BrivoBexAutopilot, airship)))
            }
        }
        airship.channel.addChannelListener(channelListener)
        // Publishes the state at startup, when the channel ID or token may still be null; later
        // changes arrive through the listeners.
        airshipEvents.accept(ChannelIdPushToken(airship.channel.id, readPushToken(airship)))

        configurePush(airship)
    }

    class NotificationListener : com.urbanairship.push.NotificationListener {
        override fun onNotificationPosted(notificationInfo: NotificationInfo) {
            // no op
        }

        override fun onNotificationBackgroundAction(notificationInfo: NotificationInfo, actionButtonInfo: NotificationActionButtonInfo) {
            // no op
        }

        /**
         * Returning false leaves the default open handling to Airship after the open is reported
         * to AppsFlyer.
         */
        override fun onNotificationOpened(notificationInfo: NotificationInfo): Boolean {
            AppsFlyerInitializer.trackNotificationOpen()
            return false
        }

        override fun onNotificationDismissed(notificationInfo: NotificationInfo) {
            // no op
        }

        override fun onNotificationForegroundAction(notificationInfo: NotificationInfo, actionButtonInfo: NotificationActionButtonInfo): Boolean {
            return false
        }
    }

    companion object {
        /**
         * Keeps only the latest event and replays it to each new subscriber; as a companion field
         * it is shared by every instance for the life of the process.
         */
        private var airshipEvents = BehaviorRelay.create<ChannelIdPushToken>()

        fun pushTokenFor(instance: BrivoBexAutopilot, airship: UAirship): String? {
            return instance.readPushToken(airship)
        }

        private fun onPushTokenReceived(airship: UAirship, pushToken: String) {
            Timber.d("Push Token: $pushToken")
            airshipEvents.accept(ChannelIdPushToken(airship.channel.id, pushToken))
        }

        /**
         * Emits the current value and then every later event that differs by data class equality,
         * not only the first; for example, an update that repeats the same channel ID and token is
         * dropped. hide() keeps callers from casting back to the relay.
         */
        fun getFirstChannelEvent(): Observable<ChannelIdPushToken> {
            val observable = airshipEvents.distinctUntilChanged()
            return observable.hide()
        }
    }

    private fun configurePush(airship: UAirship) {
        val pushSettings = airship.pushManager
        pushSettings.userNotificationsEnabled = true
        enableLocation()
        pushSettings.setNotificationListener(NotificationListener())
        // Each new token is published with the channel ID current at that moment.
        pushSettings.addPushTokenListener { pushToken: String ->
            onPushTokenReceived(airship, pushToken)
        }
    }

    private fun enableLocation() {
        AirshipLocationManager.shared().setLocationUpdatesEnabled(true)
        AirshipLocationManager.shared().setBackgroundLocationAllowed(true)
    }

    @Suppress("RedundantOverride")
    override fun createAirshipConfigOptions(context: Context): AirshipConfigOptions {
        // The cast throws ClassCastException unless the application class is BrivoBexApplication;
        // preferences are loaded here so the key lookups below have a config to read.
        val applicationContext = context.applicationContext as BrivoBexApplication
        applicationContext.loadPreferences()
        // setInProduction picks the production key and secret only for a PROD build type and the
        // development pair otherwise; the "*" allow list matches every URL.
        return AirshipConfigOptions
            .Builder()
            .setDevelopmentAppKey(BuildConfigHolder.getValue(BuildConfigKey.URBANAIRSHIP_KEY_DEV))
            .setDevelopmentAppSecret(BuildConfigHolder.getValue(BuildConfigKey.URBANAIRSHIP_SECRET_DEV))
            .setProductionAppKey(BuildConfigHolder.getValue(BuildConfigKey.URBANAIRSHIP_KEY_PROD))
            .setProductionAppSecret(BuildConfigHolder.getValue(BuildConfigKey.URBANAIRSHIP_SECRET_PROD))
            .setInProduction(BuildConfigHolder.buildType() == BuildType.PROD)
            .setSite("US")
            .setUrlAllowList(arrayOf("*"))
            .setNotificationChannel("HY_CHANNEL")
            .setNotificationIcon(R.drawable.ic_notification)
            .setNotificationAccentColor(ContextCompat.getColor(context, R.color.colorAccentDark))
            .build()
    }
}
