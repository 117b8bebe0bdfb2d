package start

import android.app.Activity
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import com.lanroren.android.BrivoBexApplication
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import server.Server
import java.io.File
import java.time.Duration

/**
 * The README's start command (`mvn test -Dtest=StartScreen`), not one of the tests: it starts the
 * replacement server, points the app's settings at it, starts the manifest's launcher activity in
 * Robolectric, lets the start-up run for a few seconds and saves the screen as
 * target/start-screen.png.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartScreen {

    @Test
    fun show() {
        val baseUrl = Server.start()
        val app = RuntimeEnvironment.getApplication() as BrivoBexApplication
        val settings = app.getSharedPreferences("hey_you_preference", Context.MODE_PRIVATE).edit()
        Server.settings(baseUrl).forEach { (key, value) -> settings.putString(key, value) }
        settings.commit()
        app.loadPreferences()

        val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        val launcher = Class.forName(launch.component!!.className).asSubclass(Activity::class.java)
        val activity = Robolectric.buildActivity(launcher, launch).setup().get()
        repeat(SECONDS * 10) {
            Thread.sleep(100)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        }

        val screen = activity.window.decorView
        val bitmap = Bitmap.createBitmap(screen.width, screen.height, Bitmap.Config.ARGB_8888)
        screen.draw(Canvas(bitmap))
        val file = File("target/start-screen.png")
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("The start screen: ${file.absolutePath}")
        Server.stop()
    }

    private companion object {
        const val SECONDS = 4
    }
}
