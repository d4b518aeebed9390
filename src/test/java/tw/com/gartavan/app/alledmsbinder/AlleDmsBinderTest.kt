/*
 * Checks that AlleDmsBinder.getDeviceId returns the DeviceId held by the board behind the DMS
 * provider, and returns null once the board is uninstalled and the provider has no row.
 */
package tw.com.gartavan.app.alledmsbinder

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import standin.BoardHost
import standin.StandInBoard

@RunWith(RobolectricTestRunner::class)
class AlleDmsBinderTest {
    private val app = ApplicationProvider.getApplicationContext<Application>()

    @Test
    fun getDeviceIdReadsTheProviderAtItsAuthority() {
        // The board's DMS binding app serves the id (the host registers its provider).
        BoardHost.install(app).put("DeviceId", "DMS-0042")
        // The id put on the board just before must come back unchanged through the provider.
        assertEquals("DMS-0042", AlleDmsBinder.getDeviceId(app))
    }

    @Test
    fun getDeviceIdIsNullWhenTheProviderHasNoRow() {
        StandInBoard.uninstall()
        assertNull(AlleDmsBinder.getDeviceId(app))
    }
}
