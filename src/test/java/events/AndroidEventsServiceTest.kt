/*
 * Tests AndroidEventsService on a plain Robolectric activity. Back presses go to the added
 * listeners newest first until one returns true, and the return value tells the activity whether
 * the press was consumed. activityResults emits whatever onActivityResult receives.
 * requestCallPermission asks the activity for CALL_PHONE and emits the answer once
 * onRequestPermissionsResult arrives with that request's code.
 */
package events

import android.app.Activity
import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import events.AndroidEvents.AndroidEventsListener
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class AndroidEventsServiceTest {

    /**
     * The activity is only constructed, not taken through its lifecycle. Its shadow still records
     * the permission request.
     */
    private val activity = Robolectric.buildActivity(Activity::class.java).get()
    private val service = AndroidEventsService(activity)
    private val calls = mutableListOf<String>()

    /**
     * Each listener records its name when asked and returns consumes.
     */
    private fun listener(name: String, consumes: Boolean) = object : AndroidEventsListener {
        override fun onBackPressed(): Boolean {
            calls += name
            return consumes
        }
    }

    @Test
    fun backPressGoesToTheLatestListenerFirstAndStopsWhereConsumed() {
        service.addListener(listener("screen", consumes = true))
        service.addListener(listener("sheet", consumes = false))

        // "sheet", added last, is asked first and passes. "screen" then consumes the press, so the
        // result is true.
        assertTrue(service.onBackPressed())
        assertEquals(listOf("sheet", "screen"), calls)
    }

    @Test
    fun backPressIsLeftToTheActivityWhenNoListenerConsumesIt() {
        val screen = listener("screen", consumes = true)
        service.addListener(screen)
        service.addListener(listener("sheet", consumes = false))
        // A removed listener is never asked, so nothing consumes the press.
        service.removeListener(screen)

        assertFalse(service.onBackPressed())
        assertEquals(listOf("sheet"), calls)
    }

    @Test
    fun noListenerIsAskedWhileOneHoldsEventsBack() {
        service.addListener(listener("screen", consumes = true))
        // This listener overrides only shouldHandleEvents. Returning false stops dispatch before
        // even the earlier listener is asked.
        service.addListener(object : AndroidEventsListener {
            override fun shouldHandleEvents() = false
        })

        // False leaves the back press to the activity.
        assertFalse(service.onBackPressed())
        assertEquals(emptyList<String>(), calls)
    }

    @Test
    fun activityResultReachesSubscribersWithItsRequestCode() {
        val results = service.activityResults().test()
        val data = Intent("picked")

        service.onActivityResult(101, Activity.RESULT_OK, data)

        results.assertValueCount(1)
        assertEquals(101, results.values()[0].requestCode)
        assertEquals(Activity.RESULT_OK, results.values()[0].resultCode)
        assertEquals(data, results.values()[0].data)
    }

    @Test
    fun callPermissionIsAskedForAndItsAnswerEmitted() {
        val answer = service.requestCallPermission().test()

        val request = shadowOf(activity).lastRequestedPermission
        assertEquals(listOf(Manifest.permission.CALL_PHONE), request.requestedPermissions.toList())
        // Nothing is emitted until the permission result comes back.
        answer.assertNoValues()

        // The request code comes from the shadow's recorded request, so the answer matches the
        // pending request.
        service.onRequestPermissionsResult(request.requestCode, intArrayOf(PackageManager.PERMISSION_GRANTED))

        answer.assertValue(true)
    }
}
