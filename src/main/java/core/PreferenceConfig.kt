/*
 * load fills the settings; until it runs, get returns an empty map. load also gives
 * EnvironmentStore the same preferences. Keys with no stored string are skipped, so
 * BuildConfigHolder later reads them as empty.
 */
package core

import android.content.SharedPreferences
import app.core.EnvironmentStore
import config.BuildConfigKey

/**
 * Reads the app's settings from its preferences: each BuildConfigKey under its own name, and the
 * environment through EnvironmentStore.
 */
object PreferenceConfig {

    private var values: Map<BuildConfigKey, String> = emptyMap()

    fun load(preferences: SharedPreferences) {
        EnvironmentStore.sharedPref = preferences
        values = BuildConfigKey.values()
            .mapNotNull { key -> preferences.getString(key.name, null)?.let { key to it } }
            .toMap()
    }

    fun get(): Map<BuildConfigKey, String> = values
}
