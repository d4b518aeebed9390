package tw.com.syrovel.logins

import android.content.Context
import android.content.Intent
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.net.ServerSocket
import java.time.Duration
import tw.com.syrovel.MyService
import tw.com.syrovel.apiUrl
import tw.com.syrovel.device
import tw.com.syrovel.loginToken
import tw.com.syrovel.loginTriedTimes
import tw.com.syrovel.securePrefs
import tw.com.syrovel.userData

/**
 * Read on each use, so each test gets its own application.
 */
private val app: Context get() = ApplicationProvider.getApplicationContext()

/** Runs the started service's once-a-second timer for the given seconds of the board's clock. */
private fun runService(seconds: Int, until: () -> Boolean = { false }) {
    // Flags 0 and start id 1, as a first start by the system.
    Robolectric.buildService(MyService::class.java, Intent(app, MyService::class.java)).create().startCommand(0, 1)
    val looper = shadowOf(Looper.getMainLooper())
    repeat(seconds) {
        // Stops early once the condition holds, so no more timer seconds run.
        if (until()) return
        looper.idleFor(Duration.ofSeconds(1))
        // Real time lets the login's background requests progress between ticks.
        Thread.sleep(30)
    }
}

/** A port on this machine where no server answers yet. */
private fun silentUrl(): String = ServerSocket(0).use { "http://127.0.0.1:${it.localPort}" }

/** MyService logs in with the kept account each second until it can, switching server at the 10th try. */
@RunWith(RobolectricTestRunner::class)
class ServiceLoginTest {
    @Test
    fun aServerThatDoesNotAnswerIsLeftForTheFallbackAtTheTenthTry() {
        securePrefs(app).edit().putString("loginId", "teacher@school.example").putString("loginPwd", "board-pass-1")
            .putString("loginDeviceId", "dev-101").commit()
        apiUrl = silentUrl()
        // Up to 30 timer seconds, stopping as soon as a device is logged in.
        runService(30) { device != null }
        assertEquals("https://api-server.example", apiUrl)
        // At least 10 tries, since the switch comes at the 10th, and at most one try a second.
        assertTrue("$loginTriedTimes tries", loginTriedTimes in 10..30)
        assertEquals("dev-101", device?.id)
        assertTrue(loginToken.isNotEmpty())
    }
}

/** MyService stops trying after 300 failed logins. */
@RunWith(RobolectricTestRunner::class)
class ServiceLoginCapTest {
    @Test
    fun triesStopAtThreeHundred() {
        securePrefs(app).edit().putString("loginId", "teacher@school.example").putString("loginPwd", "not-the-password")
            .putString("loginDeviceId", "dev-101").commit()
        // 320 seconds runs past the cap, showing that the count stops rather than just reaching
        // 300.
        runService(320)
        assertEquals(300, loginTriedTimes)
        assertNull(userData)
    }
}
