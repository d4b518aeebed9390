/*
 * Exercises the Local files source, the third entry of the source column, over Robolectric's
 * external storage directory, which each test fills or deletes before building the activity.
 * Unlike the drives, this panel is asserted directly after each tap with no wait, so its listing
 * is in place by the time the tap returns. A file is opened through a content URI from the file
 * provider, with read permission granted to the viewer.
 */
package tw.com.syrovel.cloud

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.os.Environment
import android.os.Looper
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import java.io.File
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import tw.com.syrovel.CloudActivity
import tw.com.syrovel.R

/** The local files' panel of the cloud drive, on the device's storage. */
@RunWith(RobolectricTestRunner::class)
class LocalFilesTest {
    /** The colour that the view's background shows once its transition has run. */
    private fun View.backgroundColour(): Int {
        // Draws the background twice, 200 ms apart, so a colour transition that has started
        // reaches its end colour before the centre pixel is read; real pixels need the NATIVE
        // graphics mode the test sets.
        val bitmap = Bitmap.createBitmap(20, 20, Bitmap.Config.ARGB_8888)
        repeat(2) {
            background.setBounds(0, 0, 20, 20)
            background.draw(Canvas(bitmap))
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))
        }
        return bitmap.getPixel(10, 10)
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun browsesTheStorageFromItsRootOpensAFolderReturnsAndOpensAFileThroughTheFileProvider() {
        // The root may hold other entries besides the ones written here, so the listing is
        // compared with root.list() sorted rather than a fixed list.
        val root = Environment.getExternalStorageDirectory()
        File(root, "Documents").mkdirs()
        File(root, "Documents/Plan.txt").writeText("plan")
        File(root, "Photo.jpg").writeText("photo")
        val activity = Robolectric.buildActivity(CloudActivity::class.java).setup().get()
        val sources = activity.findViewById<LinearLayout>(R.id.cloudItemPanel)
        sources.getChildAt(2).tap()
        // Only the chosen source shows as checked.
        assertEquals(Color.parseColor("#FFC107"), sources.getChildAt(2).backgroundColour())
        assertEquals(Color.parseColor("#424242"), sources.getChildAt(1).backgroundColour())
        val panel = activity.panel
        assertEquals(activity.getString(R.string.root), panel.findViewById<TextView>(R.id.pathTextView).text)
        // Root entries show in ascending name order.
        assertEquals(root.list()!!.sorted(), panel.names())

        // The double tap opens the folder, and the path shows it relative to the storage root as
        // /Documents.
        panel.file("Documents").doubleTap()
        assertEquals(listOf("Plan.txt"), panel.names())
        assertEquals("/Documents", panel.findViewById<TextView>(R.id.pathTextView).text)
        // The folder checked on the way in is left behind: nothing is selected to open.
        panel.button(R.id.openButton).performClick()
        assertNull(shadowOf(activity).nextStartedActivity)
        panel.button(R.id.returnButton).performClick()
        assertEquals(root.list()!!.sorted(), panel.names())

        // A single tap selects the photo for Open.
        panel.file("Photo.jpg").tap()
        panel.button(R.id.openButton).performClick()
        val opened = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, opened.action)
        // The file under the storage root is shared under external/ with the provider's authority,
        // and its type follows from the .jpg extension.
        assertEquals("content://tw.com.monitor1.provider/external/Photo.jpg", opened.data.toString())
        assertEquals("image/jpeg", opened.type)
        assertTrue(opened.flags and Intent.FLAG_GRANT_READ_URI_PERMISSION != 0)
    }

    @Test
    fun storageThatCannotBeListedShowsNoFiles() {
        // With the directory gone its listing cannot be read, and the panel shows an empty list
        // instead of failing.
        Environment.getExternalStorageDirectory().deleteRecursively()
        val activity = Robolectric.buildActivity(CloudActivity::class.java).setup().get()
        activity.findViewById<LinearLayout>(R.id.cloudItemPanel).getChildAt(2).tap()
        assertEquals(emptyList<String>(), activity.panel.names())
    }
}
