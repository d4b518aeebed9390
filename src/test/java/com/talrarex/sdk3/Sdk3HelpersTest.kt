/*
 * Checks that the sdk3 helpers reach the board that BoardHost installs. The audio, device and
 * picture helpers write a value and read it back, SystemHelper reads the identity strings put on
 * the board, and UserAPI.init connects both UNF clients once the main looper delivers the
 * connections. Each test calls BoardHost.install, which reuses the current board if one exists, so
 * values put by one test can still be there in another. The last test raises a key event on a
 * second thread to pin down when a listener registered during delivery starts hearing.
 */
package com.talrarex.sdk3

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import com.talrarex.sdk3.Audio.AudioHelper
import com.talrarex.sdk3.Device.DeviceHelper
import com.talrarex.sdk3.Picture.PictureHelper
import com.talrarex.sdk3.System.SystemHelper
import com.talrarex.sdk3.System.SystemNotifyListener
import com.talrarex.sdk3.client.UserAPI
import com.talrarex.unf.client.API
import com.talrarex.unf4.client.APIAidl
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import standin.BoardHost
import standin.StandInBoard
import java.util.concurrent.CountDownLatch
import kotlin.concurrent.thread

/** The sdk3 helpers over the UNF4 adapters, each on the stand-in board. */
@RunWith(RobolectricTestRunner::class)
class Sdk3HelpersTest {
    private val app = ApplicationProvider.getApplicationContext<Application>()

    @Test
    fun audioHelperSetsAndReadsTheBass() {
        BoardHost.install(app)
        val audio = AudioHelper()
        assertTrue(audio.setBass(40))
        assertEquals(40, audio.bass)
    }

    @Test
    fun deviceHelperSetsAndReadsAGpio() {
        BoardHost.install(app)
        val device = DeviceHelper()
        device.setGpioData(5, true)
        assertTrue(device.getGpioData(5))
        // Pin 6 was never set, so it reads false, which shows the reads are kept per pin rather
        // than in one shared flag.
        assertFalse(device.getGpioData(6))
    }

    @Test
    fun pictureHelperSetsAndReadsTheBrightness() {
        BoardHost.install(app)
        val picture = PictureHelper()
        assertTrue(picture.setBrightness(70))
        assertEquals(70, picture.brightness)
    }

    @Test
    fun systemHelperReadsTheModelNameAndBuildTimeTheAppShows() {
        val board = BoardHost.install(app)
        // put overwrites the identity that BoardHost.install gives a newly created board, so the
        // helper must read the board's current values.
        board.put("CurrentModelName", "XBH-86A")
        board.put("CurrentBuildTime", "2025-06-01 10:00")
        val system = SystemHelper()
        assertEquals("XBH-86A", system.currentModelName)
        assertEquals("2025-06-01 10:00", system.currentBuildTime)
    }

    @Test
    fun userApiInitConnectsBothUnfClientsWhenABoardServesThem() {
        BoardHost.install(app)
        // With the board uninstalled straight after install, the test expects init to return false
        // and APIAidl to stay uninitialised.
        StandInBoard.uninstall()
        assertFalse("the board's AIDL API is not up", UserAPI.getInstance().init(app))
        assertFalse(APIAidl.isApiInit)

        BoardHost.install(app)
        assertTrue(UserAPI.getInstance().init(app))
        // Service connections are delivered on the main looper, so the isApiInit flags are read
        // only after it is idled.
        BoardHost.idle()
        assertTrue(APIAidl.isApiInit)
        assertTrue(API.isApiInit)
        assertEquals(app, API.getInstance().context)
    }

    @Test
    fun systemHelperRegistersAListenerOnlyAfterAKeyEventDeliveryEnds() {
        val board = BoardHost.install(app)
        val system = SystemHelper()
        val heard = mutableListOf<String>()
        val delivering = CountDownLatch(1)
        // Each listener records "name key" under a lock on heard, because deliveries run on two
        // threads, and then runs its onKey hook.
        fun listener(name: String, onKey: () -> Unit = {}) = object : SystemNotifyListener {
            override fun onKeyEventCallBack(key: Int, value: Int) {
                synchronized(heard) { heard += "$name $key" }
                onKey()
            }
            override fun onLocalOtaCheckProgress(cur: Int, max: Int, packages: List<String>?) {}
            override fun onMultiWindowCallBack(state: Int, isDock: Int) {}
            override fun onTaskDragAction(type: Int, stack: Int, task: Int, list: List<String>?) {}
        }
        // The first listener opens the latch and then sleeps 300 ms inside its callback, which
        // holds the delivery open while the second listener registers.
        assertTrue(system.registerNotifyListener(listener("first") { delivering.countDown(); Thread.sleep(300) }))
        var failure: Throwable? = null
        // Key 24 is raised on its own thread, and any exception from that delivery is kept in
        // failure so the main thread can assert there was none.
        val delivery = thread { runCatching { board.raise("onKeyEventCallBack", 24, "1") }.onFailure { failure = it } }
        delivering.await()
        system.registerNotifyListener(listener("second")) // from another thread, mid-delivery
        delivery.join()
        assertNull(failure)
        board.raise("onKeyEventCallBack", 25, "1")
        // Trace: key 24 reaches only first, because second registered while it was being
        // delivered; key 25, raised after the join, reaches first and then second, in registration
        // order.
        assertEquals(listOf("first 24", "first 25", "second 25"), heard)
    }
}
