/*
 * Holds the application, app version and tag id, and reads the package name once.
 */
package com.raltetia.roktsdk.internal.dagger.singleton

import android.app.Application

class RoktAppConfig(val application: Application, val appVersion: String, val roktTagId: String) {
    val clientPackageName: String = application.packageName
}
