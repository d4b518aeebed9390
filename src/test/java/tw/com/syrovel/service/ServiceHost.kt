package tw.com.syrovel.service

import android.app.Application
import android.content.Context
import android.content.Intent
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import kotlinx.coroutines.runBlocking
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import tw.com.syrovel.MyService
import tw.com.syrovel.SelectDeviceAction
import tw.com.syrovel.login1
import tw.com.syrovel.userData
import tw.com.syrovel.userViewModel
import java.time.Duration

val app: Application get() = ApplicationProvider.getApplicationContext()

/**
 * The plain settings file, not the encrypted one.
 */
fun settings() = app.getSharedPreferences("mySettings", Context.MODE_PRIVATE)

/** Logs the test account in and chooses a device, as the screens would. */
fun chooseDevice(id: String) {
    runBlocking { login1(app, "teacher@school.example", "board-pass-1", "") }
    userViewModel.data = userData
    // Throws if the login left userData null, or if no device has this id.
    SelectDeviceAction(userData!!.data.devices.first { it.id == id }, app, userViewModel)()
}

/** Starts MyService as the system does, and returns a clock that runs its timer a second at a time. */
fun startService(): (Int) -> Unit {
    // Flags 0 and start id 1, as a first start by the system.
    Robolectric.buildService(MyService::class.java, Intent(app, MyService::class.java)).create().startCommand(0, 1)
    val looper = shadowOf(Looper.getMainLooper())
    return { seconds ->
        repeat(seconds) {
            looper.idleFor(Duration.ofSeconds(1))
            // A little real time each tick lets the service's background threads progress.
            Thread.sleep(5)
        }
    }
}

/** Lets the service's background work finish, as the board's time goes on. */
fun settle(until: () -> Boolean) {
    // A wall-clock limit: check throws once 10 s pass without the condition holding.
    val end = System.currentTimeMillis() + 10_000
    while (!until()) {
        check(System.currentTimeMillis() < end) { "not settled in 10 s" }
        // Runs posted main-thread work without moving the looper's clock.
        shadowOf(Looper.getMainLooper()).idle()
        Thread.sleep(20)
    }
}
