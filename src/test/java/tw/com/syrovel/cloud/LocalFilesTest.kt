package tw.com.syrovel.cloud

import android.content.Intent
import android.os.Environment
import android.widget.LinearLayout
import android.widget.TextView
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import tw.com.syrovel.CloudActivity
import tw.com.syrovel.R

/** The local files' panel of the cloud drive, on the device's storage. */
@RunWith(RobolectricTestRunner::class)
class LocalFilesTest {
    @Test
    fun browsesTheStorageFromItsRootOpensAFolderReturnsAndOpensAFileThroughTheFileProvider() {
        val root = Environment.getExternalStorageDirectory()
        File(root, "Documents").mkdirs()
        File(root, "Documents/Plan.txt").writeText("plan")
        File(root, "Photo.jpg").writeText("photo")
        val activity = Robolectric.buildActivity(CloudActivity::class.java).setup().get()
        activity.findViewById<LinearLayout>(R.id.cloudItemPanel).getChildAt(2).tap()
        val panel = activity.panel
        assertEquals(activity.getString(R.string.root), panel.findViewById<TextView>(R.id.pathTextView).text)
        assertEquals(root.list()!!.sorted(), panel.names())

        panel.file("Documents").doubleTap()
        assertEquals(listOf("Plan.txt"), panel.names())
        assertEquals("/Documents", panel.findViewById<TextView>(R.id.pathTextView).text)
        panel.button(R.id.returnButton).performClick()
        assertEquals(root.list()!!.sorted(), panel.names())

        panel.file("Photo.jpg").tap()
        panel.button(R.id.openButton).performClick()
        val opened = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, opened.action)
        assertEquals("content://tw.com.monitor1.provider/external/Photo.jpg", opened.data.toString())
    }
}
