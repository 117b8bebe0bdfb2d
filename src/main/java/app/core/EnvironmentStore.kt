/*
 * Saves the chosen build environment under the "ENV" preference key and keeps it cached in memory.
 * sharedPref must be assigned before getEnv or setEnv is called.
 */
package app.core

import android.content.SharedPreferences
import app.config.env.BuildType

object EnvironmentStore {
    lateinit var sharedPref: SharedPreferences

    private var cachedEnv: BuildType? = null

    fun getEnv() : BuildType {
        cachedEnv?.let {
            return it
        }

        // Any value other than "STAGING", including a missing key, resolves to PROD.
        cachedEnv = when (sharedPref.getString("ENV", "PROD")) {
            "STAGING" -> BuildType.STAGING
            else -> BuildType.PROD
        }

        return cachedEnv!!
    }

    fun setEnv(env: BuildType) {
        sharedPref.edit()
            .putString("ENV", env.name)
            .commit()

        cachedEnv = env
    }
}
