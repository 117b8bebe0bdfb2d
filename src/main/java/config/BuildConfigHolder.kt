/*
 * A process-wide map of settings that setConfig replaces as a whole. Reads before that call, or
 * reads of absent keys, return empty strings.
 */
package config

import app.config.env.BuildType
import app.core.EnvironmentStore

/**
 * Holds the app's settings (base URLs, keys) by key. The application hands it the settings that
 * PreferenceConfig loaded before anything reads them.
 */
object BuildConfigHolder {

    private var config: Map<BuildConfigKey, String> = emptyMap()

    fun setConfig(config: Map<BuildConfigKey, String>) {
        this.config = config
    }

    /**
     * A setting that was not given reads as an empty string.
     */
    fun getValue(key: BuildConfigKey): String = config[key] ?: ""

    /**
     * The build type is read from EnvironmentStore, not from the map.
     */
    fun buildType(): BuildType = EnvironmentStore.getEnv()
}
