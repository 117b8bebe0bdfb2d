/*
 * Sets up the app process: onCreate loads stored preferences into the build config, creates the
 * notification channel, initializes both local databases and then the analytics, places, media, ad
 * and maps SDKs, in that fixed order. Every SDK key is looked up through
 * BuildConfigHolder.getValue, so loadPreferences has to finish before any init step runs. The
 * class is also the maps SDK callback, and that callback only logs which renderer was picked.
 */
package com.lanroren.android

import analytics.AppsFlyerInitializer
import analytics.FacebookInitializer
import android.app.Application
import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.os.Build
import com.appsflyer.AppsFlyerConversionListener
import com.appsflyer.AppsFlyerLib
import com.cloudinary.android.MediaManager
import com.facebook.FacebookSdk
import com.facebook.appevents.AppEventsLogger
import com.google.android.libraries.places.api.Places
import com.brivobex.local.Local
import com.raltetia.roktsdk.Rokt
import config.BuildConfigHolder
import config.BuildConfigKey
import core.PreferenceConfig
import util.getAppVersion
import database.DatabaseInitializer
import com.google.android.gms.maps.OnMapsSdkInitializedCallback
import timber.log.Timber
import com.google.android.gms.maps.MapsInitializer

class BrivoBexApplication : Application(), OnMapsSdkInitializedCallback {

    /**
     * Channels exist only from Android 8.0 (API 26), so older devices skip this step; the id
     * "HY_CHANNEL" is the same one the Airship config in BrivoBexAutopilot posts notifications to.
     */
    private fun initNotificationChannel() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val notificationManager = applicationContext.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            notificationManager.createNotificationChannel(
                NotificationChannel("HY_CHANNEL", "Example Channel", NotificationManager.IMPORTANCE_DEFAULT)
            )
        }
    }

    /**
     * Handed to AppsFlyerLib.init as its conversion listener; none of its callbacks act on the
     * data or errors they receive.
     */
    internal class AttributionListener : AppsFlyerConversionListener {
        override fun onConversionDataSuccess(conversionData: Map<String, Any>?) {}
        override fun onConversionDataFail(errorMessage: String?) {}
        override fun onAppOpenAttribution(attributionData: Map<String, String>) {}
        override fun onAttributionFailure(errorMessage: String) {}
    }

    private fun initAppsFlyer() {
        val afListener = AttributionListener()
        // init has to run before start, and the key comes from the config filled in by
        // loadPreferences.
        AppsFlyerLib.getInstance().init(BuildConfigHolder.getValue(BuildConfigKey.APPSFLYER_KEY), afListener, this)
        AppsFlyerLib.getInstance().start(this)
        AppsFlyerInitializer.init(applicationContext)
    }

    private fun initFacebookSdk() {
        // activateApp runs before automatic event logging and advertiser ID collection are turned
        // off on the next lines.
        AppEventsLogger.activateApp(this)

        FacebookSdk.setAutoLogAppEventsEnabled(false)
        FacebookSdk.setAdvertiserIDCollectionEnabled(false)

        FacebookInitializer.init(applicationContext)
    }

    private fun initPlaces() {
        Places.initialize(this, BuildConfigHolder.getValue(BuildConfigKey.GOOGLE_API_KEY))
    }

    private fun initRokt() {
        Rokt.init("YOUR_ROKT_TAG_ID", getAppVersion().toString(), this)
    }


    /**
     * Left public because BrivoBexAutopilot calls it before Airship config is built, which can
     * happen before onCreate has run.
     */
    @Suppress("MemberVisibilityCanBePrivate")
    fun loadPreferences() {
        val preferences = getSharedPreferences("hey_you_preference", Context.MODE_PRIVATE)

        // load is called before get, so the config handed to BuildConfigHolder is taken after the
        // preference file has been read.
        PreferenceConfig.load(preferences)

        BuildConfigHolder.setConfig(PreferenceConfig.get())

    }

    private fun initCloudinary() {
        val config: MutableMap<String, Any?> = HashMap()
        config["cloud_name"] = BuildConfigHolder.getValue(BuildConfigKey.CLOUDINARY_NAME)
        // The map passed to MediaManager sets only the cloud name.
        MediaManager.init(this, config)
    }

    override fun onMapsSdkInitialized(renderer: MapsInitializer.Renderer) {
        // Only two renderer values are handled, and each just writes a debug log line.
        when (renderer) {
            MapsInitializer.Renderer.LATEST -> Timber.d("MapsSDK: The latest version of the renderer is used.")
            MapsInitializer.Renderer.LEGACY -> Timber.d("MapsSDK: The legacy version of the renderer is used.")
        }
    }

    override fun onCreate() {
        super.onCreate()

        loadPreferences()
        initNotificationChannel()

        DatabaseInitializer.init(applicationContext)

        Local.initDb(applicationContext)

        initAppsFlyer()

        initFacebookSdk()

        initPlaces()

        initCloudinary()

        initRokt()

        // The renderer callback is this class's onMapsSdkInitialized(renderer), which only logs which renderer
        // version the maps SDK picked.
        MapsInitializer.initialize(
            applicationContext, MapsInitializer.Renderer.LATEST, this
        )
    }

    companion object {
    }
}
