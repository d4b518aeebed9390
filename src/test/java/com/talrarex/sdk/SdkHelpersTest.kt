/*
 * Before each test, a board comes from BoardHost.install, the client connects through
 * ApiApplication.init, and the main looper runs so the binding is in place. Each test then drives
 * one helper. Values it sets are read back through the helper's getters. Values the test puts on
 * the board under a key come back as the helper's own types, checked field by field. The last test
 * calls init again without running the looper, so its helpers work with no connection and must
 * fall back.
 */
package com.talrarex.sdk

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import com.talrarex.sdk.Audio.AudioHelper
import com.talrarex.sdk.Display.DisplayColorTempItem
import com.talrarex.sdk.Display.DisplayHelper
import com.talrarex.sdk.Network.NetworkHelper
import com.talrarex.sdk.Network.NetworkInterfaceItem
import com.talrarex.sdk.Source.SourceHelper
import com.talrarex.sdk.Source.SourceInformationObj
import com.talrarex.sdk.Source.SourceItem
import com.talrarex.sdk.System.SystemHelper
import com.talrarex.sdk.System.SystemScreenshotEncoding
import com.talrarex.sdk.client.ApiApplication
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import standin.BoardHost
import standin.StandInBoard
import xbh.platform.middleware.entity.EntityNetworkSettings
import xbh.platform.middleware.entity.EntitySourceInformation
import xbh.platform.middleware.enums.EnumNetworkInterfaceItem

/** The sdk helpers over the middleware service, each on the stand-in board. */
@RunWith(RobolectricTestRunner::class)
class SdkHelpersTest {
    private val app = ApplicationProvider.getApplicationContext<Application>()
    private lateinit var board: StandInBoard

    @Before
    fun connect() {
        // Reassigned before every test, so values put by one test are not seen by the next.
        board = BoardHost.install(app)
        ApiApplication.init(app)
        BoardHost.idle()
    }

    @Test
    fun audioHelperSetsAndReadsTheBalance() {
        val audio = AudioHelper(app)
        assertTrue(audio.setBalance(30))
        assertEquals(30, audio.balance)
    }

    @Test
    fun displayHelperKeepsTheColourTemperatureAcrossItsEnumMapping() {
        val display = DisplayHelper(app)
        // USER must come back as USER, so a mapping that sent it to any other middleware value
        // fails here.
        assertTrue(display.setColorTemp(DisplayColorTempItem.USER))
        assertEquals(DisplayColorTempItem.USER, display.colorTemp)
        display.setBrightness(64)
        assertEquals(64, display.brightness)
    }

    @Test
    fun networkHelperCopiesTheBoardsNetworkDetails() {
        // The board answers the helper's network read with whatever is put under "NetworkDetails".
        board.put("NetworkDetails", EntityNetworkSettings().apply {
            mNetworkInterfaceItem = EnumNetworkInterfaceItem.WIFI
            mIPAddress = "192.0.2.10"
            mUseDHCP = true
            mProxyPort = 3128
        })
        val details = NetworkHelper(app).networkDetails
        // interface is a Kotlin keyword, hence the backticks.
        assertEquals(NetworkInterfaceItem.WIFI, details.`interface`)
        assertEquals("192.0.2.10", details.ipAddress)
        assertTrue(details.useDHCP)
        assertEquals(3128, details.proxyPort)
    }

    @Test
    fun sourceHelperSetsThePowerOnChannelAndReadsASourcesInformation() {
        val source = SourceHelper(app)
        assertTrue(source.setPowerOnChannel(SourceItem.HDMI2))
        assertEquals(SourceItem.HDMI2, source.powerOnChannel)
        // The key ends with the source after a slash, so only HDMI1 gets this information.
        board.put("SourceInformation/HDMI1", EntitySourceInformation().apply {
            sourceName = "HDMI 1"; resolution = "1920x1080"; refreshRate = 60
        })
        // The cast lets the test read the SourceInformationObj fields.
        val info = source.getSourceInformation(SourceItem.HDMI1) as SourceInformationObj
        assertEquals("HDMI 1", info.sourceName)
        assertEquals(60, info.refreshRate)
    }

    @Test
    fun systemHelperSetsTheFreezeState() {
        val system = SystemHelper(app)
        // Freeze reads false before the write, so reading true afterwards shows that the write
        // took effect.
        assertFalse(system.freezeState)
        assertTrue(system.setFreezeState(true))
        assertTrue(system.freezeState)
    }

    @Test
    fun helpersMadeBeforeTheBoardConnectsFallBackAndReportFailure() {
        ApiApplication.init(app) // binds anew; the connection arrives when the main looper runs
        val display = DisplayHelper(app)
        val source = SourceHelper(app)
        val system = SystemHelper(app)
        // With no connection yet, setters return false and getters give fallbacks: a null
        // screenshot and sleep mode 0.
        assertFalse(display.setBrightness(64))
        assertFalse(display.setColorTemp(DisplayColorTempItem.USER))
        assertFalse(source.changeSourceAndSetWindow(SourceItem.HDMI1, 0, 0, 640, 360))
        // The getter still reads true after this write of false, which shows the write never
        // reached the board and the getter returned its fallback.
        source.setAutoSourceSwitch(false)
        assertTrue(source.autoSourceSwitch)
        assertNull(system.getScreenShot(SystemScreenshotEncoding.PNG))
        assertEquals(0, system.sleepMode)
        assertFalse(system.getScreenShotByPath("/sdcard/shot.png"))
    }
}
