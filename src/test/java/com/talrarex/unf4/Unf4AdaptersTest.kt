/*
 * Checks that with the board installed but API never initialised, the UNF getInstance calls return
 * the UNF4 adapters, and that these adapters carry reads, writes and callbacks to the board.
 * Values written through an adapter are read back from the board, and callbacks the board raises
 * reach the listeners registered on the adapters. Features without a UNF4 path, such as hall and
 * presence messages or the Bluetooth name, return false or zero and leave no call in the board's
 * log. BoardHost keeps one board for the process, so state written by one test can remain for the
 * next.
 */
package com.talrarex.unf4

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import com.talrarex.unf.Audio.UNFAudio
import com.talrarex.unf.Dao.UNFDatabase
import com.talrarex.unf.Device.UNFDevice
import com.talrarex.unf.Network.UNFNetwork
import com.talrarex.unf.Picture.UNFPicture
import com.talrarex.unf.System.UNFSystem
import com.talrarex.unf.SystemUI.UNFSystemUI
import com.talrarex.unf.bluetooth.UNFBluetooth
import com.talrarex.unf.client.API
import com.talrarex.unf.sensor.hallsensor.UNFHall
import com.talrarex.unf.sensor.presencesensor.UNFPresence
import com.talrarex.unf.sensor.tempsensor.UNFTemperature
import com.talrarex.unf4.Audio.UNFAudioAidl
import com.talrarex.unf4.Device.UNFDeviceAidl
import com.talrarex.unf4.System.UNFKeyAppActionCallBack
import com.talrarex.unf4.System.UNFSystemAidl
import com.talrarex.unf4.sensor.tempsensor.UNFTemperatureAidl
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import standin.BoardHost
import standin.StandInBoard

/** Without the UNF3 middleware, the UNF classes hand out the UNF4 adapters over XbhAidlApi. */
@RunWith(RobolectricTestRunner::class)
class Unf4AdaptersTest {
    private val app = ApplicationProvider.getApplicationContext<Application>()
    private lateinit var board: StandInBoard

    @Before
    fun board() {
        board = BoardHost.install(app)
        // The tests expect the UNF4 adapters, which the UNF classes hand out while the UNF3 client
        // is not initialised, so this fails fast if an earlier test left API initialised.
        assertFalse(API.isApiInit)
    }

    @Test
    fun eachUnfPartIsServedByItsAdapterOnTheBoard() {
        assertTrue(UNFDevice.getInstance() is UNFDeviceAidl)
        assertTrue(UNFSystem.getInstance() is UNFSystemAidl)
        // Repeated calls return the same object, so a value set through getInstance below is read
        // back from the same adapter.
        assertSame(UNFAudio.getInstance(), UNFAudio.getInstance())

        assertTrue(UNFAudio.getInstance() is UNFAudioAidl)
        assertTrue(UNFAudio.getInstance().UNFSetVolume(25, false))
        assertEquals(25, UNFAudio.getInstance().UNFGetVolume())
        assertTrue(UNFPicture.getInstance().UNFSetBrightness(55))
        assertEquals(55, UNFPicture.getInstance().UNFGetBrightness())
        assertTrue(UNFNetwork.getInstance().UNFSetEthernetEnable(true))
        assertTrue(UNFNetwork.getInstance().UNFGetEthernetEnable())
        assertTrue(UNFDatabase.getInstance().UNFSetStringDataFromProvider("TIME_FORMAT", "24"))
        assertEquals("24", UNFDatabase.getInstance().UNFGetStringDataFromProvider("TIME_FORMAT"))
        assertTrue(UNFBluetooth.getInstance().setEnable(true))
        assertTrue(UNFBluetooth.getInstance().isEnable)
        assertTrue(UNFSystemUI.getInstance().UNFShowRebootDialog())
        // The reboot dialog must reach the board under its own name in the call log, not only
        // return true.
        assertTrue(board.calls().contains("showRebootDialog()"))
    }

    @Test
    fun theTemperatureAdapterHearsTheBoardsSensor() {
        val heard = mutableListOf<Int>()
        val sensor = UNFTemperature.getInstance()
        assertTrue(sensor is UNFTemperatureAidl)
        sensor.UNFRegisterUNFTempNotifyListener { heard += it }
        // The board's onTempChanged callback reaches the listener on the adapter with its value
        // unchanged: 24 in, [24] heard.
        board.raise("onTempChanged", 24)
        assertEquals(listOf(24), heard)
    }

    @Test
    fun whatUnf4DoesNotSupportNeverReachesTheBoard() {
        UNFHall.getInstance().UNFRegisterUNFHallNotifyListener { }
        UNFPresence.getInstance().UNFRegisterUNFPresenceNotifyListener { }
        // The board's raise is expected to return 0 for this message even with hall and presence
        // listeners registered on the adapters.
        assertEquals(0, board.raise("notifyMessage", 4100, 1, 0, 0, emptyList<String>()))
        assertFalse(UNFPresence.getInstance().UNFGetPresenceSensorStatus())
        assertFalse(UNFBluetooth.getInstance().setBluetoothName("Room 101"))
        // setBluetoothName returns false without calling the board, so no logged call starts with
        // its name.
        assertFalse(board.calls().any { it.startsWith("setBluetoothName") })
    }

    @Test
    fun theDatabaseAdapterHandsBothHotspotListsToItsListener() {
        val heard = mutableListOf<String>()
        val database = UNFDatabase.getInstance()
        // One list is stored before the listener registers and the other arrives as a change
        // callback, yet the listener receives both: the connected list first, then the blocked
        // one.
        assertTrue(database.UNFSetStringDataFromProvider("SOFT_AP_CONNECTED_CLIENTS", "tablet-1"))
        // The listener is registered under 28674 and gets that id back; only the id and the values
        // list are recorded.
        assertTrue(database.UNFRegisterNotifyListener(28674) { id, _, _, _, values -> heard += "$id $values" })
        board.raise("onStringChange", "SOFT_AP_BLOCKED_CLIENTS", "phone-9")
        assertEquals(listOf("28674 [tablet-1, phone-9]"), heard)
    }

    @Test
    fun aKeyAppActionCallbackKeepsHearingAfterAnotherUnregisters() {
        val heard = mutableListOf<String>()
        val system = UNFSystem.getInstance()
        val first = UNFKeyAppActionCallBack { heard += "first $it" }
        val second = UNFKeyAppActionCallBack { heard += "second $it" }
        assertTrue(system.UNFRegisterKeyAppActionCallBack(first))
        assertTrue(system.UNFRegisterKeyAppActionCallBack(second))
        // Unregistering first removes only that callback; second, registered after it, still
        // receives the home action.
        assertTrue(system.UNFUnRegisterKeyAppActionCallBack(first))
        board.raise("onKeyAppActionCallBack", "home")
        assertEquals(listOf("second home"), heard)
    }
}
