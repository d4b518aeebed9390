/*
 * Exercises the Google Drive panel of CloudActivity against files that serveDrives puts in a fresh
 * folder, checking listing, paging, folder navigation, downloads into the external cache and
 * opening through a view intent. Before each test, the access tokens are refreshed from the tag's
 * refresh tokens. Each test then serves its own folder before building the activity, so the
 * panel's first listing sees both. Listing and downloading finish asynchronously, so the tests
 * wait on the progress panel, the retry and unset panels or toasts rather than asserting straight
 * after a tap.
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
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import standin.waitUntil
import tw.com.syrovel.CloudActivity
import tw.com.syrovel.R
import tw.com.syrovel.google_drive_access_token

/** Google Drive's panel of the cloud drive, on the Drive stand-in. */
@RunWith(RobolectricTestRunner::class)
class GoogleDriveTest {
    /**
     * Set by each test to the folder serveDrives created; the last test deletes a served file from
     * it to make a download fail.
     */
    private lateinit var folder: File

    /**
     * Runs before each test builds its activity, because the panel lists as soon as it is set up;
     * a test that wants a missing or bad token overwrites google_drive_access_token after this.
     */
    @Before
    fun tokens() {
        refreshTagTokens()
    }

    /**
     * setup() creates, starts and resumes the activity, so listing begins here; no source is
     * tapped, so these tests rely on Google Drive being the panel the activity shows first.
     */
    private fun open(): CloudActivity = Robolectric.buildActivity(CloudActivity::class.java).setup().get()

    /**
     * Downloads land under the external cache path in google/default/ by file name, so
     * Fractions.txt is read back from <cache>/google/default/Fractions.txt.
     */
    private fun cached(activity: CloudActivity, name: String) =
        File(SettingManager.getExternalCachePath(activity) + "/google/default/" + name)

    private fun openedFile(activity: CloudActivity): String {
        // nextStartedActivity removes the intent it returns, so each call consumes one opening and
        // a later call sees only a newer one.
        val intent = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, intent.action)
        return intent.data.toString()
    }

    @Test
    fun listsTheRootAndPagesForwardAndBack() {
        // 55 notes plus the folder Unit 1 make 56 root entries; %02d keeps the names at one width.
        // With 50 entries a page, page 1 holds 50 and page 2 holds 56 - 50 = 6.
        folder = serveDrives(*(1..55).map { "google-drive/Note %02d.txt".format(it) to "note $it" }.toTypedArray(),
            "google-drive/Unit 1/Plan.txt" to "plan")
        val panel = open().panel
        panel.awaitListing()
        val first = panel.names()
        assertEquals(50, first.size)
        assertTrue(first.contains("Unit 1"))
        assertEquals("1", panel.findViewById<TextView>(R.id.pageTextView).text)
        // Page 1 has no previous page, so its left button is hidden but still takes its space.
        assertEquals(View.INVISIBLE, panel.findViewById<View>(R.id.pageLeftButton).visibility)

        val pageOne = panel.files()
        // Recording starts before the press, so every page-one view the panel removes while
        // turning the page is caught.
        val dropped = panel.droppedFiles()
        // The page buttons get DOWN then UP through press, not the lone UP that tap sends.
        panel.findViewById<View>(R.id.pageRightButton).press()
        // Passing page one's views makes the wait ignore the old page, so it cannot pass before
        // the new listing replaces it.
        panel.awaitListing(pageOne)
        assertTrue("each view the panel drops releases its icon", dropped.isNotEmpty() && dropped.all { it.iconRequest() == null })
        val second = panel.names()
        assertEquals(6, second.size)
        // The union of both pages has 56 distinct names, so no entry is repeated or lost across
        // the page boundary.
        assertEquals(56, (first + second).toSet().size)
        assertEquals("2", panel.findViewById<TextView>(R.id.pageTextView).text)
        assertEquals(View.INVISIBLE, panel.findViewById<View>(R.id.pageRightButton).visibility)

        panel.findViewById<View>(R.id.pageLeftButton).press()
        // Waits until page 2's views are gone; names are compared as sets because the order of the
        // returned page is not asserted.
        panel.awaitListing(panel.files())
        assertEquals(first.toSet(), panel.names().toSet())
    }

    @Test
    fun opensAFolderReturnsAndDownloadsTheChosenFileWithItsProgressThenOpensIt() {
        folder = serveDrives("google-drive/Welcome.txt" to "welcome", "google-drive/Lessons/Fractions.txt" to "halves and quarters")
        val activity = open()
        val panel = activity.panel
        panel.awaitListing()
        // Checks that the root lists Lessons before Welcome.txt and that Return restores exactly
        // that listing.
        panel.opensAndReturns("Lessons", listOf("Fractions.txt"), listOf("Lessons", "Welcome.txt"))

        // opensAndReturns left the panel at the root, so Lessons is entered again to reach the
        // file.
        panel.file("Lessons").doubleTap()
        panel.awaitListing()
        val file = panel.file("Fractions.txt")
        // A single tap selects the file, which is what enables Download.
        file.tap()
        assertTrue(panel.button(R.id.downloadButton).isEnabled)
        panel.button(R.id.downloadButton).performClick()
        // The success toast marks the end of the download; reading the cache before it could find
        // no file.
        waitUntil { ShadowToast.getTextOfLatestToast() == activity.getString(R.string.success_download_file) }
        assertEquals("halves and quarters", cached(activity, "Fractions.txt").readText())
        // After success, the row's progress bar stays at 100 while its progress panel is hidden.
        assertEquals(100, file.findViewById<ProgressBar>(R.id.hProgressBar).progress)
        assertEquals(View.GONE, file.findViewById<View>(R.id.downloadProgressPanel).visibility)
        assertTrue(panel.button(R.id.openButton).isEnabled)
        // A finished download opens the file itself; consuming that intent here means the next
        // check sees only the one the double tap starts.
        assertTrue(openedFile(activity).endsWith("/google/default/Fractions.txt"))
        // Once downloaded, a double tap opens it without downloading it again.
        file.doubleTap()
        assertTrue(openedFile(activity).endsWith("/google/default/Fractions.txt"))
    }

    @Test
    fun googleOwnDocumentsAreExportedInTheFormatsThatCloudManagerNames() {
        // The panel lists each of these by the part of the name before its first dot, the keys of
        // saved below, and saves it as that name with the served file's last extension, such as
        // Plan.pdf.
        folder = serveDrives("google-drive/Plan.google-document.pdf" to "%PDF plan",
            "google-drive/Marks.google-spreadsheet.xlsx" to "sheet marks",
            "google-drive/Talk.google-presentation.pptx" to "slides talk",
            "google-drive/Sketch.google-drawing.jpg" to "jpeg sketch")
        val activity = open()
        val panel = activity.panel
        panel.awaitListing()
        val saved = mapOf("Plan" to "Plan.pdf", "Marks" to "Marks.xlsx", "Talk" to "Talk.pptx", "Sketch" to "Sketch.jpg")
        for ((name, file) in saved) {
            // Cleared so that the wait below sees only the toast for this document, not the one
            // left by the previous loop.
            ShadowToast.reset()
            panel.file(name).doubleTap()
            // Waits for any toast rather than the success one, so a failure shows up in the
            // assertion with its text instead of as a timeout.
            waitUntil { ShadowToast.getLatestToast() != null }
            assertEquals(activity.getString(R.string.success_download_file), ShadowToast.getTextOfLatestToast())
            assertTrue(openedFile(activity).endsWith("/google/default/$file"))
        }
        assertEquals("%PDF plan", cached(activity, "Plan.pdf").readText())
        assertEquals("sheet marks", cached(activity, "Marks.xlsx").readText())
        assertEquals("slides talk", cached(activity, "Talk.pptx").readText())
        assertEquals("jpeg sketch", cached(activity, "Sketch.jpg").readText())
    }

    @Test
    fun withoutATokenTheUnsetPanelShowsUntilChosenAgainAndAFailedListOrDownloadShowsItsMessage() {
        folder = serveDrives("google-drive/Welcome.txt" to "welcome")
        // With an empty access token, the panel shows its unset panel with the unset message and
        // (-1) appended.
        google_drive_access_token = ""
        val activity = open()
        val googleDrive = activity.findViewById<LinearLayout>(R.id.cloudItemPanel).getChildAt(0)
        waitUntil { activity.panel.findViewById<View>(R.id.unsetPanel).visibility == View.VISIBLE }
        assertEquals(activity.getString(R.string.error_google_unset) + "(-1)",
            activity.panel.findViewById<TextView>(R.id.unsetTextView).text.toString())

        // A token the server never issued makes the listing fail, which shows the retry panel and
        // a list error toast.
        google_drive_access_token = "gat-not-issued"
        // Tapping the first source chooses Google Drive again, which lists again with the token
        // now set.
        googleDrive.tap()
        waitUntil { activity.panel.findViewById<View>(R.id.retryPanel).visibility == View.VISIBLE }
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith(activity.getString(R.string.error_google_list_file)))

        // Once the login's token has arrived, choosing Google Drive again lists it.
        refreshTagTokens()
        googleDrive.tap()
        val panel = activity.panel
        panel.awaitListing()
        // Deleting the served file after it was listed makes its download fail with a 404 that the
        // toast reports.
        File(folder, "google-drive/Welcome.txt").delete()
        panel.file("Welcome.txt").doubleTap()
        waitUntil { ShadowToast.getTextOfLatestToast().startsWith(activity.getString(R.string.error_google_download_file)) }
        assertTrue(ShadowToast.getTextOfLatestToast().contains("404"))
        // A failed download starts no viewer.
        assertTrue(shadowOf(activity).nextStartedActivity == null)
    }
}
