/*
 * Runs the same flows as the Google Drive tests on the OneDrive source, the second entry of the
 * source column, against files served from the onedrive/ folder. Before each test the tokens are
 * refreshed, and each test then chooses OneDrive in a new activity. Paging follows the next links
 * the server returns, and the requests it records confirm the root was listed by its children
 * path. The failure test shows that Retry lists the folder that failed, not the root.
 */
package tw.com.syrovel.cloud

import android.content.Intent
import android.view.View
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import com.obnerio.nfc.management.utilities.SettingManager
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import standin.AppHost
import standin.waitUntil
import tw.com.syrovel.CloudActivity
import tw.com.syrovel.R
import tw.com.syrovel.one_drive_access_token

/** OneDrive's panel of the cloud drive, on the Microsoft Graph stand-in. */
@RunWith(RobolectricTestRunner::class)
class OneDriveTest {
    /**
     * Runs before open(), because choosing OneDrive lists with whatever access token is set at
     * that moment.
     */
    @Before
    fun tokens() {
        refreshTagTokens()
    }

    /** Opens the cloud drive and chooses OneDrive in its column. */
    private fun open(): CloudActivity {
        val activity = Robolectric.buildActivity(CloudActivity::class.java).setup().get()
        // The activity opens on another source, so the listing these tests wait for starts with
        // this tap on the second entry.
        activity.findViewById<LinearLayout>(R.id.cloudItemPanel).getChildAt(1).tap()
        return activity
    }

    @Test
    fun listsTheRootAndPagesByItsNextLinksForwardAndBack() {
        // 52 files make a full page of 50 and a second page of 52 - 50 = 2.
        serveDrives(*(1..52).map { "onedrive/Note $it.txt" to "note $it" }.toTypedArray())
        val panel = open().panel
        panel.awaitListing()
        val first = panel.names()
        assertEquals(50, first.size)
        val pageOne = panel.files()
        val dropped = panel.droppedFiles()
        panel.findViewById<View>(R.id.pageRightButton).press()
        panel.awaitListing(pageOne)
        assertTrue("each view the panel drops releases its icon", dropped.isNotEmpty() && dropped.all { it.iconRequest() == null })
        assertEquals(2, panel.names().size)
        assertEquals(52, (first + panel.names()).toSet().size)
        // received(null) returns every recorded request; this shows the root was listed by its
        // children path.
        assertTrue(AppHost.server.received(null).any { it.path == "/v1.0/me/drive/root/children" })
        panel.findViewById<View>(R.id.pageLeftButton).press()
        panel.awaitListing(panel.files())
        assertEquals(first.toSet(), panel.names().toSet())
    }

    @Test
    fun opensAFolderReturnsAndDownloadsTheChosenFileThenOpensIt() {
        serveDrives("onedrive/Welcome.txt" to "welcome", "onedrive/Class notes/Decimals.txt" to "tenths")
        val activity = open()
        val panel = activity.panel
        panel.awaitListing()
        // The root lists Class notes before Welcome.txt, and Return restores it.
        panel.opensAndReturns("Class notes", listOf("Decimals.txt"), listOf("Class notes", "Welcome.txt"))

        // opensAndReturns left the panel at the root, where Welcome.txt is.
        val file = panel.file("Welcome.txt")
        file.tap()
        panel.button(R.id.downloadButton).performClick()
        waitUntil { ShadowToast.getTextOfLatestToast() == activity.getString(R.string.success_download_file) }
        assertEquals("welcome", File(SettingManager.getExternalCachePath(activity) + "/onedrive/default/Welcome.txt").readText())
        assertEquals(100, file.findViewById<ProgressBar>(R.id.hProgressBar).progress)
        // The downloaded file is seen where it was saved: Open is on and Download off.
        assertTrue(panel.button(R.id.openButton).isEnabled)
        // Once the file is in the cache, Download is turned off for it.
        assertFalse(panel.button(R.id.downloadButton).isEnabled)
        // The finished download opens the file, so its view intent is already waiting.
        val opened = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, opened.action)
        assertTrue(opened.data.toString().endsWith("/onedrive/default/Welcome.txt"))
    }

    @Test
    fun withoutATokenTheUnsetPanelShowsAndAFailedListRetriesItsFolderAndAFailedDownloadShowsItsMessage() {
        // Kept so the test can move Lessons away and back, and delete a file from it.
        val folder = serveDrives("onedrive/Welcome.txt" to "welcome", "onedrive/Lessons/Decimals.txt" to "tenths")
        // With an empty access token, the panel shows its unset panel with (-1) appended.
        one_drive_access_token = ""
        var panel = open().panel
        waitUntil { panel.findViewById<View>(R.id.unsetPanel).visibility == View.VISIBLE }
        assertEquals(panel.context.getString(R.string.error_onedrive_unset) + "(-1)",
            panel.findViewById<TextView>(R.id.unsetTextView).text.toString())

        refreshTagTokens()
        // A new activity is built after the refresh; the first one is left as it was.
        val activity = open()
        panel = activity.panel
        panel.awaitListing()
        val lessons = File(folder, "onedrive/Lessons")
        // Moving Lessons out of onedrive/ after the root was listed makes opening it fail, which
        // shows the retry panel.
        lessons.renameTo(File(folder, "Lessons.away"))
        panel.file("Lessons").doubleTap()
        waitUntil { panel.findViewById<View>(R.id.retryPanel).visibility == View.VISIBLE }
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith(activity.getString(R.string.error_onedrive_list_file)))
        // Restored before Retry, so the retry lists Lessons itself and shows Decimals.txt rather
        // than the root.
        File(folder, "Lessons.away").renameTo(lessons)
        panel.findViewById<View>(R.id.retryButton).performClick()
        panel.awaitListing()
        assertEquals(listOf("Decimals.txt"), panel.names())

        // Deleting the file after it was listed makes its download fail with a 404 in the toast.
        File(lessons, "Decimals.txt").delete()
        panel.file("Decimals.txt").doubleTap()
        waitUntil { ShadowToast.getTextOfLatestToast().startsWith(activity.getString(R.string.error_onedrive_download_file)) }
        assertTrue(ShadowToast.getTextOfLatestToast().contains("404"))
    }
}
