package tw.com.syrovel

import android.app.Activity
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.Toast
import com.obnerio.nfc.management.model.CloudType
import com.obnerio.nfc.management.model.FileData
import com.obnerio.nfc.management.model.FileType
import com.obnerio.nfc.management.utilities.CloudManager
import com.obnerio.nfc.management.utilities.FileHelper
import com.obnerio.nfc.management.view.CloudItemView
import com.obnerio.nfc.management.view.FileView
import com.obnerio.nfc.management.view.GoogleDriveView
import com.obnerio.nfc.management.view.LocalRepositoryView
import com.obnerio.nfc.management.view.OneDriveView
import java.io.File

/**
 * The cloud drive, opened with an NFC tag: a column of sources (Google Drive, OneDrive, local
 * files, back) and the chosen source's file panel.
 */
class CloudActivity : Activity(), FileView.FileActionListener, CloudItemView.ClickListener {
    private lateinit var content: FrameLayout
    private val items = mutableListOf<CloudItemView>()
    /**
     * Keeps only the latest panel made for each source; tryOpen looks panels up by the file's
     * source.
     */
    private val panels = mutableMapOf<CloudType, View>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_cloud)
        content = findViewById(R.id.cloudContent)
        val column = findViewById<LinearLayout>(R.id.cloudItemPanel)
        // This order sets the column from top to bottom, and items[0], Google Drive, is the one
        // chosen at start.
        for (type in listOf(CloudType.GoogleDrive, CloudType.OneDrive, CloudType.Local, CloudType.Return)) {
            val item = CloudItemView(this, null)
            item.init(type, this)
            column.addView(item)
            items += item
        }
        // Opening the first source at start means the content area is never left empty.
        onClicked(items[0])
    }

    override fun onClicked(cloudItemView: CloudItemView) {
        if (cloudItemView.type == CloudType.Return) {
            finish()
            return
        }
        // Only the clicked item stays checked.
        items.forEach { if (it === cloudItemView) it.check() else it.uncheck() }
        // Each choice lists its source anew from the root, with the access token that the NFC
        // login has refreshed by then.
        val panel = when (cloudItemView.type) {
            CloudType.GoogleDrive -> GoogleDriveView(this, this).also { it.load() }
            CloudType.OneDrive -> OneDriveView(this, this).also { it.load() }
            else -> LocalRepositoryView(this, this).also { it.load() }
        }
        // A fresh panel replaces the earlier one for that source, so the folder that was open is
        // not kept.
        panels[cloudItemView.type] = panel
        // Only one panel is shown at a time.
        content.removeAllViews()
        content.addView(panel, FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT))
    }

    /** Opens a downloaded or local file in the app that the board has for it. */
    override fun open(fileData: FileData) {
        // Cloud files open from their download path, while a local file's fileID is already its
        // path.
        val path = when (fileData.cloudType) {
            CloudType.GoogleDrive -> CloudManager.getGoogleFilePath(this, fileData)
            CloudType.OneDrive -> CloudManager.getOneDriveFilePath(this, fileData)
            else -> fileData.fileID
        }
        // If no app handles the file, or the path is bad, a toast shows instead of a crash.
        try {
            startActivity(FileHelper.getFileIntent(File(path), this))
        } catch (e: Exception) {
            AppLog.e(TAG, "open $path", e)
            Toast.makeText(this, e.toString(), Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * A double tap or the Download button: a folder opens in its panel; a cloud file is opened
     * once it is downloaded, and downloaded first otherwise.
     */
    override fun tryOpen(fileView: FileView) {
        val fileData = fileView.fileData ?: return
        // A file whose source has no panel yet is ignored, since this when has no else branch.
        when (val panel = panels[fileData.cloudType]) {
            is GoogleDriveView -> when {
                fileData.fileType == FileType.Folder -> panel.changeFolder(fileData)
                File(CloudManager.getGoogleFilePath(this, fileData)).exists() -> open(fileData)
                else -> panel.download(fileData, fileView)
            }
            is OneDriveView -> when {
                // OneDrive folders are recognised by mime type, Google Drive folders by fileType.
                fileData.mimeType == "application/folder" -> panel.changeFolder(fileData)
                File(CloudManager.getOneDriveFilePath(this, fileData)).exists() -> open(fileData)
                else -> panel.download(fileData, fileView)
            }
            is LocalRepositoryView ->
                if (File(fileData.fileID).isDirectory) panel.openFolder(fileData.fileID) else open(fileData)
        }
    }
}
