/*
 * Browses the user's Google Drive through GoogleDriveViewModel, showing one page of a folder at a
 * time as FileView tiles with a path line, a pager and open, download, return and home buttons.
 * Only the constructor taking a FileActionListener inflates the layout and registers
 * GoogleFileOperationListener. After that, load() must run to bind the child views and list the
 * root. The view model's listing, download, cancel and token results come back through that
 * listener, which rebuilds the tiles and panels. The nested listeners share folderList,
 * currentFolderId, currentPage and the selected tile with the outer view.
 */
package com.obnerio.nfc.management.view

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.forEach
import com.google.android.flexbox.FlexboxLayout
import com.obnerio.nfc.management.model.FileData
import com.obnerio.nfc.management.model.FileType
import com.obnerio.nfc.management.utilities.CloudManager
import com.obnerio.nfc.management.utilities.ScaleAnimationTouchListener
import com.obnerio.nfc.management.view.FileView.FileActionListener
import com.obnerio.nfc.management.view.FileView.FileStateListener
import com.obnerio.nfc.management.viewModel.FileOperationListener
import com.obnerio.nfc.management.viewModel.GoogleDriveViewModel
import java.io.File
import tw.com.syrovel.R

class GoogleDriveView : ConstraintLayout {
    private val TAG = "GoogleDriveView"

    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(context, attrs, defStyle)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    /**
     * The delegation chain reaches super first, so property initializers such as
     * googleDriveViewModel have already run when this body assigns its listener.
     */
    constructor(context: Context, fileActionListener: FileActionListener) : this(context, null) {
        inflate(context, R.layout.google_drive_view, this)
        this.fileActionListener = fileActionListener
        googleDriveViewModel.fileOperationListener = GoogleFileOperationListener()
    }

    private val googleDriveViewModel = GoogleDriveViewModel(context)
    private val fileList = mutableListOf<FileData>()
    private var fileActionListener: FileActionListener? = null
    private val fileStateListener = GoogleFileStateListener()
    private val operationButtonListener = GoogleOperationButtonListener()

    /**
     * Id of the folder being shown. It is reused to re-list page 1 and to retry, and is reset to
     * an empty string when going back to the root.
     */
    private var currentFolderId = ""
    /**
     * Page numbers start at 1. goToFolder resets this, and goToPage sets it before the view model
     * answers.
     */
    private var currentPage = 0
    /**
     * Stack of opened folders from the root down; the last entry is the current folder. It drives
     * the path text and the Return button.
     */
    private val folderList = mutableListOf<FileData>()
    private val scaleAnimationTouchListener = ScaleAnimationTouchListener()
    private var selectedFileView: FileView? = null
    private var selectedFileData: FileData? = null

    private var fileListPanel: FlexboxLayout? = null
    private var pageControlPanel: LinearLayout? = null
    private var pageLeftButton: ImageView? = null
    private var pageTextView: TextView? = null
    private var pageRightButton: ImageView? = null

    private var unsetPanel: FrameLayout? = null
    private var unsetTextView: TextView? = null

    private var retryPanel: FrameLayout? = null
    private var retryButton: Button? = null

    private var progressView: ProgressView? = null
    private var returnButton: OperationButtonView? = null
    private var pathTextView: TextView? = null
    private var downloadButton: OperationButtonView? = null
    private var openButton: OperationButtonView? = null
    private var homeButton: OperationButtonView? = null

    /**
     * Binding must come before goToFolder, because goToFolder and the result callbacks touch the
     * bound views.
     */
    fun load() {
        initControl()
        goToFolder(null)
    }

    /**
     * Only one download may run at a time; while isDownloading is true the request is dropped and
     * a toast asks the user to wait.
     */
    fun download(fileData: FileData, fileView: FileView) {
        if (googleDriveViewModel.isDownloading) {
            Toast.makeText(context, R.string.wait_download_file, Toast.LENGTH_SHORT).show();
        }
        else {
            googleDriveViewModel.downloadFile(fileData, fileView)
        }
    }

    private fun initControl() {
        this.fileListPanel = this.findViewById(R.id.fileListPanel)
        this.pageControlPanel = this.findViewById(R.id.pageControlPanel)
        this.pageLeftButton = this.findViewById(R.id.pageLeftButton)
        // The view grows to 1.25x on press and returns to 1.0x on release; only the release
        // changes the page. Returning true consumes the event so ACTION_UP is delivered here.
        this.pageLeftButton?.setOnTouchListener { v: View, event: MotionEvent ->
            when (event.action) {
                MotionEvent.ACTION_DOWN -> {
                    v.animate().scaleX(1.25f).scaleY(1.25f).setDuration(100L).start()
                }
                MotionEvent.ACTION_UP -> {
                    v.animate().scaleX(1.0f).scaleY(1.0f).setDuration(100L).start()
                    // This arrow is shown only when canGoToPage(currentPage - 1) held at the last
                    // refresh, so the page should exist.
                    this.goToPage(this.currentPage - 1)
                }
            }
            return@setOnTouchListener true
        }
        this.pageRightButton = this.findViewById(R.id.pageRightButton)
        this.pageRightButton?.setOnTouchListener { v: View, event: MotionEvent ->
            when (event.action) {
                MotionEvent.ACTION_DOWN -> {
                    v.animate().scaleX(1.25f).scaleY(1.25f).setDuration(100L).start()
                }
                MotionEvent.ACTION_UP -> {
                    v.animate().scaleX(1.0f).scaleY(1.0f).setDuration(100L).start()
                    this.goToPage(this.currentPage + 1)
                }
            }
            return@setOnTouchListener true
        }
        this.pageTextView = this.findViewById(R.id.pageTextView)

        this.unsetPanel = this.findViewById(R.id.unsetPanel)
        this.unsetTextView = this.findViewById(R.id.unsetTextView)

        this.retryPanel = this.findViewById(R.id.retryPanel)
        this.retryButton = this.findViewById<Button>(R.id.retryButton)
        // Repeats the listing of the current folder after onCancelled showed this panel.
        this.retryButton?.setOnClickListener {
            this.goToFolder(this.currentFolderId)
            retryPanel?.visibility = View.GONE
        }

        this.progressView = this.findViewById<ProgressView>(R.id.progressPanel)
        this.returnButton = this.findViewById<OperationButtonView>(R.id.returnButton)
        this.pathTextView = this.findViewById<TextView>(R.id.pathTextView)
        this.downloadButton = this.findViewById<OperationButtonView>(R.id.downloadButton)
        this.openButton = this.findViewById<OperationButtonView>(R.id.openButton)
        this.homeButton = this.findViewById<OperationButtonView>(R.id.homeButton)

        // Download and Open stay invisible until a tile is checked; refreshOperationPanel shows
        // them.
        this.returnButton?.init(OperationButtonView.OperationType.Return, operationButtonListener)
        this.homeButton?.init(OperationButtonView.OperationType.Home, operationButtonListener)
        this.downloadButton?.visibility = View.INVISIBLE
        this.downloadButton?.init(OperationButtonView.OperationType.Download, operationButtonListener)
        this.openButton?.visibility = View.INVISIBLE
        this.openButton?.init(OperationButtonView.OperationType.Open, operationButtonListener)
    }

    /**
     * Hides the error and pager panels and shows the progress view until results arrive through
     * onReceived. The path and home/return buttons update at once, so callers must change
     * folderList before calling this.
     */
    private fun goToFolder(folderID: String?) {
        retryPanel?.visibility = View.GONE
        unsetPanel?.visibility = View.GONE
        pageControlPanel?.visibility = View.GONE
        currentPage = 1
        progressView?.visibility = View.VISIBLE

        googleDriveViewModel.listFiles(folderID)
        refreshControlPanel()
    }

    /**
     * Page 1 is fetched by listing the folder again rather than by goToPage. For example, pressing
     * left on page 2 sets currentPage to 1 and calls listFiles(currentFolderId). The pager itself
     * updates only when the results arrive.
     */
    private fun goToPage(pageNum: Int) {
        progressView?.visibility = View.VISIBLE
        currentPage = pageNum
        if (pageNum == 1) {
            googleDriveViewModel.listFiles(currentFolderId)
        } else {
            googleDriveViewModel.goToPage(pageNum)
        }
    }


    private fun refreshControlPanel() {
        // Home shows inside any folder, or at the root if files are listed. Return shows only when
        // at least one folder is open.
        this.homeButton?.visibility = if (folderList.any() || fileList.any()) View.VISIBLE else View.INVISIBLE
        this.returnButton?.visibility = if (folderList.any()) View.VISIBLE else View.INVISIBLE
        // Path is shown as the opened folder names joined by "/"
        pathTextView?.text = if (folderList.any()) folderList.joinToString("/") { it.name } else context.getString(R.string.root)
    }

    /**
     * Download is enabled only when no local copy exists at the path from
     * CloudManager.getGoogleFilePath, and Open only when one does. A file already on disk
     * therefore gets Open enabled and Download disabled.
     */
    private fun refreshOperationPanel() {
        if (selectedFileData != null) {
            val path = CloudManager.getGoogleFilePath(context, selectedFileData!!)
            val downloaded = File(path).exists()

            this.downloadButton?.visibility = View.VISIBLE
            this.openButton?.visibility = View.VISIBLE

            downloadButton?.setEnable(!downloaded)
            openButton?.setEnable(downloaded)
        } else {
            this.downloadButton?.visibility = View.INVISIBLE
            this.openButton?.visibility = View.INVISIBLE
        }
    }

    /**
     * Pushes the folder onto the stack before goToFolder, so refreshControlPanel already shows the
     * new path.
     */
    fun changeFolder(folder: FileData) {
        currentFolderId = folder.fileID
        folderList.add(folder)
        goToFolder(folder.fileID)
    }

    private fun initFileList(newFileList: List<FileData>) {
        // The old tiles are about to be destroyed, so any selection pointing at them is dropped.
        this.selectedFileData = null
        this.selectedFileView = null
        fileList.clear()
        fileList.addAll(newFileList)

        refreshFileListPanel()
        refreshPageControlPanel()
        refreshOperationPanel()
    }

    private fun refreshPageControlPanel() {
        // The pager is hidden only when showing page 1 with no page 2. Otherwise each arrow's
        // visibility follows canGoToPage for the neighbouring page.
        if (currentPage == 1 && !googleDriveViewModel.canGoToPage(2)) {
            pageControlPanel?.visibility = View.GONE
        } else {
            pageTextView?.text = currentPage.toString()
            if (googleDriveViewModel.canGoToPage(currentPage - 1)) {
                pageLeftButton?.visibility = View.VISIBLE
            } else {
                pageLeftButton?.visibility = View.INVISIBLE
            }
            if (googleDriveViewModel.canGoToPage(currentPage + 1)) {
                pageRightButton?.visibility = View.VISIBLE
            } else {
                pageRightButton?.visibility = View.INVISIBLE
            }

            pageControlPanel?.visibility = View.VISIBLE
        }

        // Rebuilds the tiles from fileList in the same panel as fileListPanel. Each FileView is
        // disposed before removeAllViews detaches it.
        val flowLayout = findViewById<FlexboxLayout>(R.id.fileListPanel)
        flowLayout.forEach { v -> if (v is FileView) { v.dispose() } }
        flowLayout.removeAllViews()
        for (file in fileList) {
            flowLayout.addView(
                FileView(context, file, fileActionListener!!, fileStateListener)
            )
        }

        progressView?.visibility = View.GONE
    }

    /**
     * Each old tile is disposed, then one new FileView per entry is added in list order; the `!!`
     * requires a FileActionListener from the constructor.
     */
    private fun refreshFileListPanel() {
        this.fileListPanel?.forEach { v -> if (v is FileView) { v.dispose() } }
        this.fileListPanel?.removeAllViews()
        for (file in fileList) {
            this.fileListPanel?.addView(
                FileView(context, file, fileActionListener!!, fileStateListener)
            )
        }

        progressView?.visibility = View.GONE
    }

    private inner class GoogleFileStateListener : FileStateListener {
        /**
         * Keeps a single selection: any other checked tile whose fileData differs is unchecked
         * before the new one is recorded.
         */
        override fun onCheck(checkedFileData: FileData, checkedFileView: FileView) {
            fileListPanel?.forEach { v ->
                if (v is FileView && v.isChecked && v.fileData != checkedFileData) {
                    v.unCheck()
                }
            }

            selectedFileView = checkedFileView
            selectedFileData = checkedFileData
            refreshOperationPanel()
        }
    }

    private inner class GoogleOperationButtonListener : OperationButtonView.ClickedListener {
        override fun onClicked(type: OperationButtonView.OperationType) {
            // When a folder is selected, its tiles are cleared before the chosen action runs.
            if (selectedFileData?.fileType == FileType.Folder) {
                fileListPanel?.removeAllViews()
            }
            when (type) {
                OperationButtonView.OperationType.Open -> {
                    selectedFileData?.let { fileActionListener?.open(it) }
                }
                OperationButtonView.OperationType.Download -> {
                    // The Download button passes the selected tile to fileActionListener.tryOpen,
                    // not to download().
                    selectedFileView?.let { fileActionListener?.tryOpen(it) }
                }
                OperationButtonView.OperationType.Return -> {
                    // With [A, B] open, B is removed and A is listed again. With only [A] open,
                    // the stack is cleared and the root is listed.
                    if (folderList.size > 1) {
                        folderList.removeAt(folderList.size - 1)
                        currentFolderId = folderList.last().fileID
                        goToFolder(currentFolderId)
                    } else {
                        folderList.clear()
                        goToFolder(null)
                        currentFolderId = ""
                    }
                }
                // Clears the whole stack and lists the root, whatever the depth.
                OperationButtonView.OperationType.Home -> {
                    folderList.clear()
                    goToFolder(null)
                    currentFolderId = ""
                }
            }
        }
    }

    private inner class GoogleFileOperationListener : FileOperationListener {
        /**
         * Replaces the list and clears the selection, then rebuilds the tiles and hides the
         * progress view.
         */
        override fun onReceived(fileList: List<FileData>) {
            initFileList(fileList)
            refreshFileListPanel()
            refreshOperationPanel()
        }
        /**
         * The local copy now exists, so the refresh enables Open before the file is opened.
         */
        override fun onDownloaded(fileData: FileData) {
            refreshOperationPanel()
            fileActionListener?.open(fileData)
        }
        /**
         * Empties the tiles and shows the retry panel, whose button lists currentFolderId again.
         */
        override fun onCancelled() {
            fileListPanel?.forEach { v -> if (v is FileView) { v.dispose() } }
            fileListPanel?.removeAllViews()
            progressView?.visibility = View.GONE
            retryPanel?.visibility = View.VISIBLE
        }
        /**
         * Appends the error code in parentheses to the unset message; for example, errorType 3
         * ends the text with "(3)".
         */
        override fun onTokenFailed(errorType: Int) {
            fileListPanel?.forEach { v -> if (v is FileView) { v.dispose() } }
            fileListPanel?.removeAllViews()
            progressView?.visibility = View.GONE
            unsetTextView?.text = context.getString(R.string.error_google_unset) + "(" + errorType + ")"
            unsetPanel?.visibility = View.VISIBLE
        }
    }
}
