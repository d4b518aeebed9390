package tw.com.syrovel.cloud

import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.core.view.children
import com.google.android.flexbox.FlexboxLayout
import com.obnerio.nfc.management.view.FileView
import com.obnerio.nfc.management.view.OperationButtonView
import java.io.File
import java.util.UUID
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import standin.AppHost
import standin.waitUntil
import tw.com.syrovel.CloudActivity
import tw.com.syrovel.R
import tw.com.syrovel.google_drive_refresh_token
import tw.com.syrovel.one_drive_refresh_token
import tw.com.syrovel.refreshGoogleToken
import tw.com.syrovel.refreshOneDriveToken

/** The drives' stand-in serves a new folder with these files (path under the folder to content). */
fun serveDrives(vararg files: Pair<String, String>): File {
    // A new random folder for each call keeps tests from seeing each other's files.
    val folder = File("target/drives/" + UUID.randomUUID())
    for ((path, content) in files) {
        // Parent folders are made for nested paths such as "google-drive/Unit 1/Plan.txt".
        File(folder, path).apply { parentFile.mkdirs() }.writeText(content)
    }
    AppHost.server.serveDrives(folder)
    return folder
}

/** The drives' access tokens, refreshed from the registered tag's refresh tokens as a login does. */
fun refreshTagTokens() {
    google_drive_refresh_token = "google-refresh-tag"
    one_drive_refresh_token = "onedrive-refresh-tag"
    runBlocking {
        refreshGoogleToken()
        refreshOneDriveToken()
    }
}

/**
 * The first child of cloudContent. Read it again after choosing a source.
 */
val CloudActivity.panel: View get() = findViewById<FrameLayout>(R.id.cloudContent).getChildAt(0)

fun View.files(): List<FileView> =
    findViewById<FlexboxLayout>(R.id.fileListPanel).children.filterIsInstance<FileView>().toList()

/**
 * Fails the test for a file view without data.
 */
fun View.names(): List<String> = files().map { it.fileData!!.name }

fun View.file(name: String): FileView = files().first { it.fileData!!.name == name }

fun View.button(id: Int): OperationButtonView = findViewById(id)

/** The Glide request that holds the file's icon, or null once the view has released it. */
fun FileView.iconRequest(): Any? =
    findViewById<View>(R.id.fileImageView).getTag(com.bumptech.glide.R.id.glide_custom_view_target_tag)

/** The file views that the panel drops from now on. */
fun View.droppedFiles(): List<FileView> {
    // Only views removed after this call are recorded. The returned list keeps filling as the
    // panel drops views.
    val dropped = mutableListOf<FileView>()
    findViewById<FlexboxLayout>(R.id.fileListPanel).setOnHierarchyChangeListener(object : ViewGroup.OnHierarchyChangeListener {
        override fun onChildViewAdded(parent: View?, child: View?) {}
        override fun onChildViewRemoved(parent: View?, child: View?) {
            if (child is FileView) dropped += child
        }
    })
    return dropped
}

/** Waits until the panel shows a listing other than the one it showed. */
fun View.awaitListing(before: List<FileView> = emptyList()) =
    waitUntil { files().isNotEmpty() && files().none { it in before } && findViewById<View>(R.id.progressPanel).visibility == View.GONE }

/**
 * Both times are 0 and the touch point is (0, 0). The events are not recycled.
 */
private fun touch(view: View, action: Int) = view.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, 0f, 0f, 0))

/**
 * A lone ACTION_UP counts as a tap on a file view. press sends DOWN first, as a click on a plain
 * view needs.
 */
fun View.tap() = touch(this, MotionEvent.ACTION_UP)

fun View.press() {
    touch(this, MotionEvent.ACTION_DOWN)
    touch(this, MotionEvent.ACTION_UP)
}

/** Opens the folder with a double tap, where it shows its files and path, then returns to the root. */
fun View.opensAndReturns(folder: String, inside: List<String>, root: List<String>) {
    // The folder's listing replaces the root's, so awaitListing has nothing earlier to exclude.
    file(folder).doubleTap()
    awaitListing()
    assertEquals(inside, names())
    assertEquals(folder, findViewById<TextView>(R.id.pathTextView).text)
    button(R.id.returnButton).performClick()
    awaitListing()
    assertEquals(root, names())
}

fun FileView.doubleTap() {
    // Two taps back to back, with no looper time between them.
    tap()
    tap()
}
