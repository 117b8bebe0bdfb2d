package com.lanroren.android

import android.content.Context
import com.cloudinary.android.MediaManager
import config.BuildConfigHolder
import config.BuildConfigKey
import org.robolectric.RuntimeEnvironment
import server.Server

/**
 * What a device has before the app starts: the replacement server, and the app's settings pointing
 * at it. Robolectric creates the application before a test can write those settings, so the
 * application's Cloudinary set-up is done again from them. Cloudinary keeps one instance per
 * process while each test has a new application, so [stop] drops it for the next test's start.
 */
object AppStart {

    fun start(baseUrl: String = Server.start()): String {
        val app = RuntimeEnvironment.getApplication() as BrivoBexApplication
        val settings = app.getSharedPreferences("hey_you_preference", Context.MODE_PRIVATE).edit()
        Server.settings(baseUrl).forEach { (key, value) -> settings.putString(key, value) }
        settings.commit()
        app.loadPreferences()
        dropCloudinary()
        MediaManager.init(app, mapOf("cloud_name" to BuildConfigHolder.getValue(BuildConfigKey.CLOUDINARY_NAME)))
        return baseUrl
    }

    fun stop() {
        Server.stop()
        dropCloudinary()
    }

    private fun dropCloudinary() =
        MediaManager::class.java.getDeclaredField("_instance").apply { isAccessible = true }.set(null, null)
}
