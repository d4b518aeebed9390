/*
 * Builds MainActivity, sets lockingScreen, then pauses and stops the activity as the system does
 * when it goes to the background. It then checks whether the app starts MainActivity again with
 * REORDER_TO_FRONT, which it should do only while locked.
 */
package tw.com.syrovel.dashboard

import android.content.Intent
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowSettings
import java.time.Duration
import tw.com.syrovel.MainActivity
import tw.com.syrovel.lockingScreen

/** Sent to the background while locked, the app comes back to the front; unlocked, it stays. */
@RunWith(RobolectricTestRunner::class)
class KioskTest {
    private fun sendToBackground(locked: Boolean): Intent? {
        ShadowSettings.setCanDrawOverlays(true)
        val screen = Robolectric.buildActivity(MainActivity::class.java).setup()
        // Set after setup and before the stop, so the value read on stopping is the one this test
        // chose.
        lockingScreen = locked
        screen.pause().stop()
        // Idles the main looper for 500 ms, so a delayed relaunch has time to run before the
        // check.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
        // Reads the application's next started activity; null means nothing was started.
        return shadowOf(ApplicationProvider.getApplicationContext<android.app.Application>()).nextStartedActivity
    }

    @Test
    fun lockedItIsBroughtBackToTheFront() {
        val intent = sendToBackground(locked = true)!!
        assertEquals(MainActivity::class.java.name, intent.component?.className)
        // REORDER_TO_FRONT brings the existing MainActivity forward rather than creating a new
        // one.
        assertEquals(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT, intent.flags and Intent.FLAG_ACTIVITY_REORDER_TO_FRONT)
    }

    @Test
    fun unlockedItStaysInTheBackground() {
        assertNull(sendToBackground(locked = false))
    }
}
