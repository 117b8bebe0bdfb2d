/*
 * Checks that BuildConfigHolder, given the config PreferenceConfig loads from a SharedPreferences
 * file, returns values by key. The stored base URL comes back as written, a key never written
 * comes back as "", and the build type is parsed from ENV.
 */
package config

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import app.config.env.BuildType
import core.PreferenceConfig
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class BuildConfigHolderTest {

    @Test
    fun settingsFromThePreferencesAreReadBackByKey() {
        val preferences = ApplicationProvider.getApplicationContext<Context>()
            .getSharedPreferences("hey_you_preference", Context.MODE_PRIVATE)
        preferences.edit()
            .putString("BASE_URL", "http://localhost:8080/")
            .putString("ENV", "STAGING")
            .commit()

        // load must run before get, which returns what load read.
        PreferenceConfig.load(preferences)
        BuildConfigHolder.setConfig(PreferenceConfig.get())

        assertEquals("http://localhost:8080/", BuildConfigHolder.getValue(BuildConfigKey.BASE_URL))
        // CLIENT_ID was never written, and it is read back as "".
        assertEquals("", BuildConfigHolder.getValue(BuildConfigKey.CLIENT_ID))
        assertEquals(BuildType.STAGING, BuildConfigHolder.buildType())
    }
}
