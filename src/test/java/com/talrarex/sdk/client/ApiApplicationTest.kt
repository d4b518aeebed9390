/*
 * Tests the client's connection and message dispatch. init binds the middleware package's service
 * when no system service provides it. getApi holds its callback until the binding arrives and
 * answers at once after that. Messages the board raises by name reach the raw notify listener and
 * the audio, source and system listeners in the order they were raised. The last test checks that
 * a listener can unregister itself inside its own callback without stopping the others from
 * hearing the same message.
 */
package com.talrarex.sdk.client

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import com.talrarex.sdk.Audio.AudioNotifyListener
import com.talrarex.sdk.Source.SourceNotifyListener
import com.talrarex.sdk.System.SystemErrorEvent
import com.talrarex.sdk.System.SystemNotifyListener
import com.talrarex.sdk.System.SystemRS232Event
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import standin.BoardHost
import xbh.platform.middleware.IMiddleWareAidlInterface
import xbh.platform.middleware.entity.EntitySystemErrorEvent

@RunWith(RobolectricTestRunner::class)
class ApiApplicationTest {
    private val app = ApplicationProvider.getApplicationContext<Application>()

    @Test
    fun initFallsBackToBindingTheMiddlewareWhenNoSystemServiceServesIt() {
        val board = BoardHost.install(app)
        ApiApplication.init(app)
        var connected: IMiddleWareAidlInterface? = null
        ApiApplication.getApi { connected = it }
        // The looper has not run yet, so no connection exists and the callback must not have
        // fired.
        assertNull("the listener waits for the binding", connected)
        // The next service intent the shadow recorded names the middleware package.
        assertEquals("xbh.platform.middleware", shadowOf(app).nextStartedService.`package`)
        BoardHost.idle()
        // The waiting callback receives the board's own object for this interface.
        assertSame(board.part(IMiddleWareAidlInterface::class.java), connected)
        // Once connected, getApi answers at once.
        var again: IMiddleWareAidlInterface? = null
        ApiApplication.getApi { again = it }
        assertSame(connected, again)
    }

    @Test
    fun boardMessagesReachTheFourListenerKinds() {
        val board = BoardHost.install(app)
        ApiApplication.init(app)
        BoardHost.idle()
        val heard = mutableListOf<String>()
        // The raw listener hears every notifyMessage as id, number and string before any typed
        // listener does.
        ApiApplication.registerNotifyListener { id, p1, p2 -> heard += "notify $id $p1 $p2" }
        val audio = object : AudioNotifyListener {
            override fun onLineOutDetected() { heard += "lineOut" }
            override fun onMuteStateChanged() { heard += "mute" }
            override fun onVolumeChanged() { heard += "volume" }
        }
        ApiApplication.registerAudioListener(audio)
        ApiApplication.registerSourceListener(object : SourceNotifyListener {
            override fun onBeforeSourceSwitch() { heard += "before" }
            override fun onAfterSourceSwitch() { heard += "after" }
            override fun onSourceSignalChanged() { heard += "signal" }
            override fun onAvailableInputsChanged() { heard += "inputs" }
        })
        ApiApplication.registerSystemListener(object : SystemNotifyListener {
            override fun onErrorEvent(e: SystemErrorEvent) { heard += "error ${e.errorCode}" }
            override fun onRS232Event(e: SystemRS232Event) { heard += "rs232" }
            override fun onPenCharging(charging: Boolean) { heard += "pen $charging" }
            override fun onOPSUartEvent(data: ByteArray, len: Int) { heard += "uart $len" }
        })

        // The expected list shows id 4 giving a raw notify line followed by onVolumeChanged, and
        // id 12 a raw notify line followed by onAfterSourceSwitch.
        board.raise("notifyMessage", 4, 35, "")
        board.raise("notifyMessage", 12, 2, "")
        // The error entity's code is carried through, which is why "error E7" appears in the
        // expected list.
        board.raise("notifySystemErrorMessage", EntitySystemErrorEvent().apply { errorCode = "E7" })
        board.raise("nofitySystemPenChargingMessage", true)
        // After the audio listener is gone, the last message yields only its raw notify line.
        ApiApplication.unregisterAudioListener(audio)
        board.raise("notifyMessage", 3, 0, "")

        // No rs232, uart, line-out, mute or signal entries are expected, since no such messages
        // are raised.
        assertEquals(
            listOf("notify 4 35 ", "volume", "notify 12 2 ", "after", "error E7", "pen true", "notify 3 0 "),
            heard,
        )
    }

    @Test
    fun aListenerThatUnregistersInItsCallbackLeavesTheOthersHearing() {
        val board = BoardHost.install(app)
        ApiApplication.init(app)
        BoardHost.idle()
        val heard = mutableListOf<String>()
        val once = object : NotifyListener {
            override fun onNotify(id: Int, p1: Int, p2: String?) {
                heard += "once $id"
                // Removing itself while message 20 is being dispatched must not throw or make
                // always miss that message.
                ApiApplication.unregisterNotifyListener(this)
            }
        }
        val always = NotifyListener { id, _, _ -> heard += "always $id" }
        ApiApplication.registerNotifyListener(once)
        ApiApplication.registerNotifyListener(always)
        board.raise("notifyMessage", 20, 0, "")
        board.raise("notifyMessage", 21, 0, "")
        // Removed at the end so always does not stay registered on ApiApplication.
        ApiApplication.unregisterNotifyListener(always)
        assertEquals(listOf("once 20", "always 20", "always 21"), heard)
    }
}
