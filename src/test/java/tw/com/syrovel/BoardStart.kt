package tw.com.syrovel

import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowSettings
import java.io.File
import java.time.Duration

/**
 * The app's start, with Robolectric as its host (not a test: `mvn test -Dtest=BoardStart`, see
 * README). The host (TestMyApp) puts the stand-ins up before MyApp starts; this grants the overlay
 * permission, launches MainActivity, creates the services it starts, runs the main looper for
 * -Dseconds seconds, and writes the screen to target/screen.png. The app's log lines go to the
 * output with -Drobolectric.logging=stdout. -DappBuild picks the board's SDK path.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w1280dp-h720dp-land-mdpi")
class BoardStart {
    @Test
    fun start() {
        // Runs for 10 seconds when -Dseconds is missing or not a whole number.
        val seconds = System.getProperty("seconds")?.toLongOrNull() ?: 10L
        println("start: appBuild=$appBuild apiUrl=$apiUrl for $seconds s")
        ShadowSettings.setCanDrawOverlays(true)
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val app = shadowOf(activity.application)
        // Robolectric only records started services. Each recorded intent is created and started
        // here once, in the order the app started them. The sequence ends when nextStartedService
        // gives null, and other services are passed over.
        generateSequence { app.nextStartedService }.forEach { intent ->
            println("start: service ${intent.component?.className}")
            when (intent.component?.className) {
                MyService::class.java.name -> Robolectric.buildService(MyService::class.java, intent).create().startCommand(0, 1)
                ForegroundService::class.java.name -> Robolectric.buildService(ForegroundService::class.java, intent).create().startCommand(0, 1)
            }
        }
        val looper = shadowOf(Looper.getMainLooper())
        // Ten steps per second, each moving the looper's clock 100 ms; 10 s gives 100 steps. The
        // 20 ms sleep gives other threads real time between steps.
        repeat((seconds * 10).toInt()) {
            Thread.sleep(20)
            looper.idleFor(Duration.ofMillis(100))
        }
        val view = activity.window.decorView
        // Sized from the decor view, which the qualifiers set near 1280 x 720 dp; at mdpi that is
        // the same in pixels.
        val screen = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
        view.draw(Canvas(screen))
        val file = File("target/screen.png")
        // PNG is lossless, so the quality 100 has no effect.
        file.outputStream().use { screen.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("start: screen written to ${file.absolutePath}")
    }
}
