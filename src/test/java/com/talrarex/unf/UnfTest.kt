/*
 * Exercises the UNF3 classes once API has bound the board's middleware. UNFDevice sets and reads a
 * GPIO through numbered function calls that the board logs, and the sensor classes receive
 * notifyMessage callbacks raised to them by id. Each test starts from connect, which installs the
 * board, initialises API and idles the main looper so the connection arrives before anything is
 * called. The last test checks that a listener removing itself inside its callback does not stop
 * the listeners after it.
 */
package com.talrarex.unf

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import com.talrarex.unf.Device.UNFDevice
import com.talrarex.unf.client.API
import com.talrarex.unf.sensor.hallsensor.UNFHall
import com.talrarex.unf.sensor.hallsensor.UNFHallNotifyListener
import com.talrarex.unf.sensor.pmsensor.UNFPM2P5
import com.talrarex.unf.sensor.pmsensor.UNFPM2P5NotifyListener
import com.talrarex.unf.sensor.presencesensor.UNFPresence
import com.talrarex.unf.sensor.tempsensor.UNFTemperature
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import standin.BoardHost
import standin.StandInBoard

/** The UNF3 classes over the middleware's numbered functions and messages. */
@RunWith(RobolectricTestRunner::class)
class UnfTest {
    private val app = ApplicationProvider.getApplicationContext<Application>()
    /**
     * Set in connect; the tests raise messages through it and read its logged calls.
     */
    private lateinit var board: StandInBoard

    @Before
    fun connect() {
        board = BoardHost.install(app)
        API.getInstance().init(app)
        BoardHost.idle()
        // Fails early if the connection never arrived, since every test below needs the
        // middleware.
        assertTrue(API.isApiInit)
    }

    @Test
    fun unfDeviceSetsAndReadsAGpioThroughTheFunctionApi() {
        val device = UNFDevice.getInstance()
        // With the middleware up, getInstance must return exactly UNFDevice, not a subclass such
        // as the UNF4 adapter.
        assertEquals(UNFDevice::class.java, device.javaClass)
        assertTrue(device.UNFSetGpioData(3, true))
        assertTrue(device.UNFGetGpioData(3))
        assertFalse(device.UNFGetGpioData(4))
        // The set must reach the board as one executeFunc_B call in this logged text form,
        // carrying pin 3 and 1 for true.
        assertTrue(board.calls().contains("executeFunc_B(4099, 3, 1, 0, null)"))
    }

    @Test
    fun theFourSensorsHearTheirOwnMessages() {
        val heard = mutableListOf<String>()
        UNFTemperature.getInstance().UNFRegisterUNFTempNotifyListener { heard += "temp $it" }
        UNFHall.getInstance().UNFRegisterUNFHallNotifyListener { heard += "hall $it" }
        UNFPM2P5.getInstance().UNFRegisterUNFPM2P5NotifyListener { heard += "pm $it" }
        UNFPresence.getInstance().UNFRegisterUNFPresenceNotifyListener { heard += "presence $it" }

        // Each id is raised to the service registered under it with the value 26; the expected
        // list ties these ids, in this order, to the temperature, hall, PM2.5 and presence
        // listeners.
        for (id in listOf(4097, 4100, 4101, 4099)) {
            board.raiseTo(id, "notifyMessage", id, 26, 0, 0, emptyList<String>())
        }
        assertEquals(listOf("temp 26", "hall 26", "pm 26", "presence 26"), heard)
    }

    @Test
    fun aSensorListenerThatUnregistersInItsCallbackLeavesTheOthersHearing() {
        val heard = mutableListOf<String>()
        val hall = UNFHall.getInstance()
        val pm = UNFPM2P5.getInstance()
        hall.UNFRegisterUNFHallNotifyListener(object : UNFHallNotifyListener {
            override fun UNFOnHallChanged(value: Int) {
                heard += "hall once $value"
                // Removing itself during delivery must neither skip nor break the hall listener
                // registered after it.
                hall.UNFUnregisterUNFHallNotifyListener(this)
            }
        })
        hall.UNFRegisterUNFHallNotifyListener { heard += "hall $it" }
        pm.UNFRegisterUNFPM2P5NotifyListener(object : UNFPM2P5NotifyListener {
            override fun UNFOnPM2P5Changed(value: Int) {
                heard += "pm once $value"
                pm.UNFUnregisterUNFPM2P5NotifyListener(this)
            }
        })
        pm.UNFRegisterUNFPM2P5NotifyListener { heard += "pm $it" }

        // Trace: value 1 reaches the one-shot hall listener and then the plain one, and 36 reaches
        // both PM listeners the same way; once the one-shot listeners have removed themselves, 0
        // and 35 reach only the plain listeners.
        for (value in listOf(1, 0)) {
            board.raiseTo(4100, "notifyMessage", 4100, value, 0, 0, emptyList<String>())
            board.raiseTo(4101, "notifyMessage", 4101, 35 + value, 0, 0, emptyList<String>())
        }
        assertEquals(listOf("hall once 1", "hall 1", "pm once 36", "pm 36", "hall 0", "pm 35"), heard)
    }
}
