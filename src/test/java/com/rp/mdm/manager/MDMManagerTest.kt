/*
 * Robolectric tests of MDMManager after initialize and a main-looper run through BoardHost.idle.
 * One checks that a volume write is read back and also recorded by the board. The other checks
 * that activation and fake-enable requests return false and leave no stored code.
 */
package com.rp.mdm.manager

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import standin.BoardHost

@RunWith(RobolectricTestRunner::class)
class MDMManagerTest {
    private val app = ApplicationProvider.getApplicationContext<Application>()

    @Test
    fun initializeBindsTheMdmServiceAndItsCallsReachTheBoard() {
        val board = BoardHost.install(app)
        val mdm = MDMManager.getInstance(app)
        mdm.initialize()
        // Runs queued main-looper work so the service binding started by initialize is in place
        // before the calls.
        BoardHost.idle()
        mdm.setVolume(35)
        assertEquals(35, mdm.volume)
        // The board logs each call as text, so this shows the volume reached the board and was not
        // only kept by MDMManager.
        assertTrue(board.calls().contains("setVolume(35)"))
    }

    @Test
    fun activationIsRefused() {
        BoardHost.install(app)
        val mdm = MDMManager.getInstance(app)
        mdm.initialize()
        BoardHost.idle()
        assertFalse(mdm.setActivationCode(1, "0000-1111"))
        assertNull(mdm.getActivationCode(1))
        assertFalse(mdm.setFakeEnable(true))
    }
}
