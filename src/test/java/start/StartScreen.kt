/*
 * Builds the manifest's launcher activity with Robolectric after AppStart.start and passes SECONDS
 * * 10 to AppStart.run so start-up can proceed. It then draws the window's decor view into an
 * ARGB_8888 bitmap and writes it as a PNG at quality 100 before AppStart.stop.
 */
package start

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import com.lanroren.android.AppStart
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.GraphicsMode
import java.io.File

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
        AppStart.start()
        val app = RuntimeEnvironment.getApplication()

        // The class comes from the launch intent's component, so the activity started is whatever
        // the manifest marks as launcher. The !! make the run fail at once if there is none.
        val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        val launcher = Class.forName(launch.component!!.className).asSubclass(Activity::class.java)
        val activity = Robolectric.buildActivity(launcher, launch).setup().get()
        AppStart.run(SECONDS * 10)

        val screen = activity.window.decorView
        val bitmap = Bitmap.createBitmap(screen.width, screen.height, Bitmap.Config.ARGB_8888)
        screen.draw(Canvas(bitmap))
        val file = File("target/start-screen.png")
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("The start screen: ${file.absolutePath}")
        AppStart.stop()
    }

    private companion object {
        const val SECONDS = 4
    }
}
