/*
 * Shows a paged browser of a cloud drive's folders and files, with page arrows, a path line and
 * Return, Home, Download and Open buttons. User actions call goToFolder or goToPage, which ask
 * OneDriveViewModel for a listing; the view model answers through GoogleFileOperationListener, and
 * initFileList then rebuilds the FileViews, page controls and buttons. folderList is the shared
 * stack of opened folders, and its joined names are the path sent to the view model. The
 * listener-taking constructor must be used, and load() must run before any listing so that the
 * child views are bound.
 */
package com.obnerio.nfc.management.view

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import androidx.constraintlayout.widget.ConstraintLayout
import com.google.android.flexbox.FlexboxLayout
import com.obnerio.nfc.management.model.FileData
import com.obnerio.nfc.management.model.FileType
import com.obnerio.nfc.management.utilities.CloudManager
import com.obnerio.nfc.management.utilities.ScaleAnimationTouchListener
import com.obnerio.nfc.management.viewModel.FileOperationListener
import com.obnerio.nfc.management.viewModel.OneDriveViewModel
import java.io.File
import tw.com.syrovel.R

class OneDriveView : ConstraintLayout {
    private val TAG = OneDriveView::class.java.simpleName

    /**
     * Built in the base constructor, so every constructor path has one; it lists, pages and
     * downloads, and reports back through its fileOperationListener.
     */
    private val oneDriveViewModel: OneDriveViewModel

    /**
     * Entries of the page now shown; initFileList replaces them all with each new listing.
     */
    private val fileList: MutableList<FileData> = mutableListOf()

    private var fileListPanel: FlexboxLayout? = null

    private var pageControlPanel: LinearLayout? = null
    private var pageLeftButton: ImageView? = null
    private var pageRightButton: ImageView? = null
    private var pageTextView: TextView? = null

    private var unsetPanel: FrameLayout? = null
    private var unsetTextView: TextView? = null

    private var retryPanel: FrameLayout? = null
    private var retryButton: Button? = null

    private var progressView: ProgressView? = null

    private var returnButton: OperationButtonView? = null
    private var homeButton: OperationButtonView? = null
    private var pathTextView: TextView? = null
    private var downloadButton: OperationButtonView? = null
    private var openButton: OperationButtonView? = null

    private var fileStateListener = GoogleFileStateListener()
    private var operationButtonListener = GoogleOperationButtonListener()

    /**
     * One-based: goToFolder resets it to 1, and the arrows step it by one.
     */
    private var currentPage = 0
    /**
     * Set from the opened folder's fileID in changeFolder and on Return, and set to empty at the
     * root.
     */
    private var currentFolderId: String = ""
    /**
     * Opened folders from the root downward; empty means the root is shown.
     */
    private var folderList: MutableList<FileData> = mutableListOf()

    /**
     * Set by onCheck and cleared by initFileList, because each new listing replaces the FileViews
     * it pointed to.
     */
    private var selectedFileView: FileView? = null
    private var selectedFileData: FileData? = null
    private var scaleAnimationTouchListener = ScaleAnimationTouchListener()
    private var fileActionListener: FileView.FileActionListener? = null

    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(context, attrs, defStyle) {
        oneDriveViewModel = OneDriveViewModel(context)
    }

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    /**
     * Only this constructor inflates the layout, stores the FileActionListener and attaches the
     * view model's listener; the other two leave them unset.
     */
    constructor(context: Context, fileActionListener: FileView.FileActionListener) : this(context, null) {
        inflate(context, R.layout.one_drive_view, this)

        this.fileActionListener = fileActionListener

        oneDriveViewModel.fileOperationListener = GoogleFileOperationListener()
    }

    /**
     * initControl must come first, because goToFolder reaches the panels only through safe calls,
     * which do nothing while they are unbound; null asks for the root listing.
     */
    fun load() {
        initControl()
        goToFolder(null)
    }

    /**
     * Only one download may run at a time; a second request only shows a toast and is dropped.
     */
    fun download(fileData: FileData, fileView: FileView) {
        if (oneDriveViewModel.isDownloading) {
            Toast.makeText(context, R.string.wait_download_file, Toast.LENGTH_SHORT).show()
            return
        }

        oneDriveViewModel.downloadFile(fileData, fileView)
    }

    private fun initControl() {
        fileListPanel = findViewById(R.id.fileListPanel)

        pageControlPanel = findViewById(R.id.pageControlPanel)

        pageLeftButton = findViewById(R.id.pageLeftButton)
        // Consumes every touch event: it scales the arrow up on ACTION_DOWN and changes page only
        // on ACTION_UP.
        pageLeftButton?.setOnTouchListener { view, motionEvent ->
            when (motionEvent.action) {
                MotionEvent.ACTION_DOWN -> view.animate().scaleX(1.25f).scaleY(1.25f).setDuration(100).start()
                MotionEvent.ACTION_UP -> {
                    view.animate().scaleX(1f).scaleY(1f).setDuration(100).start()
                    // For example, on page 3 this asks for page 2; refreshPageControlPanel hides
                    // this arrow whenever canGoToPage(currentPage - 1) is false.
                    goToPage(currentPage - 1)
                }
            }
            true
        }

        pageRightButton = findViewById(R.id.pageRightButton)
        pageRightButton?.setOnTouchListener { view, motionEvent ->
            when (motionEvent.action) {
                MotionEvent.ACTION_DOWN -> view.animate().scaleX(1.25f).scaleY(1.25f).setDuration(100).start()
                MotionEvent.ACTION_UP -> {
                    view.animate().scaleX(1f).scaleY(1f).setDuration(100).start()
                    goToPage(currentPage + 1)
                }
            }
            true
        }

        pageTextView = findViewById(R.id.pageTextView)

        unsetPanel = findViewById(R.id.unsetPanel)
        unsetTextView = findViewById(R.id.unsetTextView)

        retryPanel = findViewById(R.id.retryPanel)
        retryButton = findViewById(R.id.retryButton)
        retryButton?.setOnClickListener {
            // Retry lists the current folder again by its path, as the other calls to goToFolder do.
            goToFolder(getCurrentFolderPath())
            retryPanel?.visibility = View.GONE
        }

        progressView = findViewById(R.id.progressPanel)

        returnButton = findViewById(R.id.returnButton)
        pathTextView = findViewById(R.id.pathTextView)
        downloadButton = findViewById(R.id.downloadButton)
        openButton = findViewById(R.id.openButton)
        homeButton = findViewById(R.id.homeButton)
        returnButton?.init(OperationButtonView.OperationType.Return, operationButtonListener)
        homeButton?.init(OperationButtonView.OperationType.Home, operationButtonListener)
        downloadButton?.visibility = View.INVISIBLE
        downloadButton?.init(OperationButtonView.OperationType.Download, operationButtonListener)
        openButton?.visibility = View.INVISIBLE
        openButton?.init(OperationButtonView.OperationType.Open, operationButtonListener)
    }

    /**
     * Resets to page 1 and hides the retry, unset and page panels before the request.
     * refreshControlPanel runs at once from folderList rather than when the result arrives, so
     * callers must update folderList before calling.
     */
    private fun goToFolder(folderId: String?) {
        retryPanel?.visibility = View.GONE
        unsetPanel?.visibility = View.GONE
        pageControlPanel?.visibility = View.GONE
        currentPage = 1
        progressView?.visibility = View.VISIBLE
        oneDriveViewModel.listFiles(folderId)
        refreshControlPanel()
    }

    /**
     * currentPage is set before the request so that refreshPageControlPanel reads the new number
     * when the result arrives; page 1 lists the folder again by path, and other pages go through
     * the view model's paging.
     */
    private fun goToPage(pageNum: Int) {
        progressView?.visibility = View.VISIBLE
        currentPage = pageNum
        if (pageNum == 1) {
            oneDriveViewModel.listFiles(getCurrentFolderPath())
        } else {
            oneDriveViewModel.goToPage(pageNum)
        }
    }

    private fun refreshControlPanel() {
        // Home shows inside a folder or whenever the list has entries, and Return shows only
        // inside a folder; the path reads, for example, "Docs/Photos" for the folders Docs then
        // Photos.
        homeButton?.visibility = if (folderList.any() || fileList.any()) View.VISIBLE else View.INVISIBLE
        returnButton?.visibility = if (folderList.any()) View.VISIBLE else View.INVISIBLE
        pathTextView?.text = if (!folderList.any()) context.getString(R.string.root) else getCurrentFolderPath()
    }

    private fun refreshOperationPanel() {
        val selected = selectedFileData
        if (selected != null) {
            // Download is only offered while the file is not yet stored locally; open only once it is
            val path = CloudManager.getOneDriveFilePath(context, selected)
            // Checked on every refresh, so after onDownloaded the same call turns Download off and
            // Open on.
            val isExistsInStorage = File(path).exists()
            downloadButton?.visibility = View.VISIBLE
            openButton?.visibility = View.VISIBLE
            downloadButton?.setEnable(!isExistsInStorage)
            openButton?.setEnable(isExistsInStorage)
        } else {
            downloadButton?.visibility = View.INVISIBLE
            openButton?.visibility = View.INVISIBLE
        }
    }

    /**
     * Pushes the folder and lists it by its full path; with folderList [A], opening B gives "A/B".
     */
    fun changeFolder(folder: FileData) {
        currentFolderId = folder.fileID
        folderList.add(folder)
        goToFolder(getCurrentFolderPath())
    }

    /**
     * Returns an empty string when folderList is empty.
     */
    private fun getCurrentFolderPath(): String {
        return folderList.joinToString("/") { it.name }
    }

    /**
     * Copies the entries into the field before both panels read them.
     */
    private fun initFileList(fileList: List<FileData>) {
        selectedFileData = null
        selectedFileView = null
        this.fileList.run {
            clear()
            addAll(fileList)
        }
        refreshFileListPanel()
        refreshPageControlPanel()
        refreshOperationPanel()
    }

    private fun refreshPageControlPanel() {
        // The panel is hidden only on page 1 when no page 2 exists; otherwise it shows the page
        // number and each arrow whose target page can be reached, so page 2 of 3 shows both
        // arrows.
        if (currentPage == 1 && !oneDriveViewModel.canGoToPage(2)) pageControlPanel?.visibility = View.GONE
        else {
            pageTextView?.text = currentPage.toString()
            pageLeftButton?.visibility = if (oneDriveViewModel.canGoToPage(currentPage - 1)) View.VISIBLE else View.INVISIBLE
            pageRightButton?.visibility = if (oneDriveViewModel.canGoToPage(currentPage + 1)) View.VISIBLE else View.INVISIBLE
            pageControlPanel?.visibility = View.VISIBLE
        }

        // This disposes and rebuilds the same FileViews that refreshFileListPanel just added, so
        // each refresh builds the list twice.
        findViewById<FlexboxLayout>(R.id.fileListPanel).run {
            (0 until childCount).asSequence().map { getChildAt(it) }.filterIsInstance(FileView::class.java).forEach {
                it.dispose()
            }
            removeAllViews()
            fileList.forEach {
                addView(FileView(context, it, fileActionListener!!, fileStateListener))
            }
        }
        progressView?.visibility = View.GONE
    }

    /**
     * Each FileView child gets dispose() before removal, and any other child is removed without
     * it. One FileView is then added per entry, all sharing fileStateListener; fileActionListener
     * must already be set.
     */
    private fun refreshFileListPanel() {
        fileListPanel?.run {
            (0 until childCount).asSequence().map { getChildAt(it) }.filterIsInstance(FileView::class.java).forEach {
                it.dispose()
            }
            removeAllViews()
        }
        fileList.forEach {
            fileListPanel?.addView(FileView(context, it, fileActionListener!!, fileStateListener))
        }
        progressView?.visibility = View.GONE
    }

    private inner class GoogleFileStateListener : FileView.FileStateListener {
        /**
         * Compares by fileData, so at most one view stays checked, and then records the new
         * selection for the buttons.
         */
        override fun onCheck(checkedFileData: FileData, checkedFileView: FileView) {
            fileListPanel?.let {
                (0 until it.childCount).asSequence().map { index -> it.getChildAt(index) }.filterIsInstance(FileView::class.java).forEach {
                    if (it.isChecked && it.fileData != checkedFileData) {
                        it.unCheck()
                    }
                }
            }
            selectedFileView = checkedFileView
            selectedFileData = checkedFileData

            refreshOperationPanel()
        }
    }

    private inner class GoogleOperationButtonListener : OperationButtonView.ClickedListener {
        override fun onClicked(type: OperationButtonView.OperationType) {
            // With a folder selected, any button first empties the panel, and the next listing
            // rebuilds it.
            if (selectedFileData?.fileType == FileType.Folder) {
                fileListPanel?.removeAllViews()
            }
            when (type) {
                OperationButtonView.OperationType.Return -> {
                    // With more than one folder, drops the last and lists its parent, so [A, B]
                    // becomes [A] and "A" is listed; with one folder, it returns to the root.
                    if (folderList.size > 1) {
                        folderList.removeAt(folderList.size - 1)
                        currentFolderId = folderList.last().fileID
                        goToFolder(getCurrentFolderPath())
                    } else {
                        folderList.clear()
                        goToFolder(null)
                        // currentFolderId is reset after goToFolder. An empty id is how the root
                        // is represented.
                        currentFolderId = ""
                    }
                }
                OperationButtonView.OperationType.Home -> {
                    folderList.clear()
                    goToFolder(null)
                    currentFolderId = ""
                }
                // Download hands the selected view to tryOpen, while Open passes the selected data
                // straight to open.
                OperationButtonView.OperationType.Download -> selectedFileView?.let { fileActionListener?.tryOpen(it) }
                OperationButtonView.OperationType.Open -> selectedFileData?.let { fileActionListener?.open(it) }
                else -> {
                }
            }
        }
    }

    private inner class GoogleFileOperationListener : FileOperationListener {
        override fun onReceived(fileList: List<FileData>) {
            // initFileList already rebuilds the panel, page controls and buttons; the two calls
            // after it rebuild the panel and buttons again from the same list.
            initFileList(fileList)
            refreshFileListPanel()
            refreshOperationPanel()
        }

        override fun onDownloaded(fileData: FileData) {
            // Refreshes the buttons first, so Download is off and Open on, and then opens the
            // file.
            refreshOperationPanel()
            fileActionListener?.open(fileData)
        }

        override fun onCancelled() {
            // A cancelled listing leaves an empty panel with only the retry option. Retrying
            // reloads the current folder.
            fileListPanel?.run {
                (0 until childCount).asSequence().map { getChildAt(it) }.filterIsInstance(FileView::class.java).forEach {
                    it.dispose()
                }
                removeAllViews()
            }
            progressView?.visibility = View.GONE
            retryPanel?.visibility = View.VISIBLE
        }

        override fun onTokenFailed(errorType: Int) {
            // Clears the list and shows the unset panel with the message and error code, so code 2
            // appends "(2)"; only goToFolder hides that panel again.
            fileListPanel?.run {
                (0 until childCount).asSequence().map { getChildAt(it) }.filterIsInstance(FileView::class.java).forEach {
                    it.dispose()
                }
                removeAllViews()
            }
            progressView?.visibility = View.GONE
            unsetTextView?.text = context.getString(R.string.error_onedrive_unset) + "(${errorType})"
            unsetPanel?.visibility = View.VISIBLE
        }
    }
}
