package tw.com.gartavan.app.alledmsbinder

import android.content.ContentProvider
import android.content.ContentValues
import android.database.Cursor
import android.database.MatrixCursor
import android.net.Uri
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AlleDmsBinderTest {

    /** Stands for the other app on the board that serves the DMS device id. */
    class DeviceIdProvider : ContentProvider() {
        override fun onCreate() = true
        override fun query(uri: Uri, p: Array<String>?, s: String?, a: Array<String>?, o: String?): Cursor =
            MatrixCursor(arrayOf("device_id")).apply { addRow(arrayOf("DMS-0042")) }
        override fun getType(uri: Uri): String? = null
        override fun insert(uri: Uri, values: ContentValues?): Uri? = null
        override fun delete(uri: Uri, s: String?, a: Array<String>?) = 0
        override fun update(uri: Uri, v: ContentValues?, s: String?, a: Array<String>?) = 0
    }

    @Test
    fun getDeviceIdReadsTheProviderAtItsAuthority() {
        Robolectric.setupContentProvider(DeviceIdProvider::class.java, "tw.com.gartavan.app.DmsBinding.deviceidprovider")
        assertEquals("DMS-0042", AlleDmsBinder.getDeviceId(ApplicationProvider.getApplicationContext()))
    }

    @Test
    fun getDeviceIdIsNullWithoutAProvider() {
        assertNull(AlleDmsBinder.getDeviceId(ApplicationProvider.getApplicationContext()))
    }
}
