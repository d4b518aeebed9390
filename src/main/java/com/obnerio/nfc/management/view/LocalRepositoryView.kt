/*
 * Browses the device's external storage one folder at a time, showing each entry as a FileView
 * inside a flexbox panel, with Home, Return and Open buttons above it. Only the constructor taking
 * a FileActionListener inflates the layout, sets rootPath and wires the buttons; the other two
 * constructors leave them unset. Every navigation goes through goToFolderPath, which rebuilds
 * fileList, refreshes the path label and Return button, and then recreates the FileViews. Checking
 * a FileView records it as the selection, and Open passes that selection to the action listener.
 */
package com.obnerio.nfc.management.view

import android.content.Context
import android.os.Environment
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.children

import com.google.android.flexbox.FlexboxLayout
import com.obnerio.nfc.management.model.CloudType
import com.obnerio.nfc.management.model.FileData
import com.obnerio.nfc.management.utilities.FileHelper

import java.io.File

import tw.com.syrovel.AppLog
import tw.com.syrovel.R

class LocalRepositoryView : ConstraintLayout {
    private val TAG = "LocalRepositoryView"

    private var homeButton: OperationButtonView? = null
    private var returnButton: OperationButtonView? = null
    private var pathTextView : TextView? = null
    private var openButton : OperationButtonView? = null

    private val fileList = mutableListOf<FileData>()

    private var fileActionListener: FileView.FileActionListener? = null
    private var fileStateListener : LocalFileStateListener = LocalFileStateListener()
    private var operationButtonListener = LocalOperationButtonListener()
    /**
     * Stays empty until the listener constructor stores the storage root. It is then the Home
     * target, the fallback for a null or empty path, and the prefix stripped from the path label.
     */
    private var rootPath: String = ""
    private var lastFolderPath : String = ""
    private var currentFolderPath : String = ""
    /**
     * Set only by onCheck and read only by Open.
     */
    private var selectedFileData : FileData? = null

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
    }

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0) {
    }

    /**
     * Each FileView gets this listener through a non-null assertion in refreshFileListPanel, so
     * views built with the other constructors fail once a folder is loaded.
     */
    constructor(context: Context, fileActionListener: FileView.FileActionListener) : this(context, null) {
        inflate(getContext(), R.layout.local_repository_view, this)
        this.fileActionListener = fileActionListener
        rootPath = Environment.getExternalStorageDirectory().absolutePath
        initControl()
    }

    private fun initControl() {
        homeButton = findViewById<OperationButtonView>(R.id.homeButton)
        returnButton = findViewById(R.id.returnButton)
        pathTextView = findViewById(R.id.pathTextView)
        openButton = findViewById(R.id.openButton)

        returnButton?.init(OperationButtonView.OperationType.Return, operationButtonListener)
        homeButton?.init(OperationButtonView.OperationType.Home, operationButtonListener)
        openButton?.init(OperationButtonView.OperationType.Open, operationButtonListener)
    }

    //-- Public methods ----------------------------------------------------------------------------

    fun openFolder(folderPath: String) {
        goToFolderPath(folderPath)
    }

    fun load() {
        goToFolderPath()
    }

    /**
     * A null or empty argument lists rootPath, which is how load() shows the root.
     * currentFolderPath is updated only after the new listing is built.
     */
    private fun goToFolderPath(folderPath : String? = null) {
        fileList.clear()
        // A file checked in the folder being left is no longer shown, so nothing stays selected.
        selectedFileData = null
        lastFolderPath = currentFolderPath

        val actualFolderPath = if (folderPath.isNullOrEmpty()) {
            rootPath
        } else {
            folderPath
        }

        // A folder that cannot be listed (storage missing or not readable) shows no files.
        val list = File(actualFolderPath).listFiles().orEmpty().map {
            FileData(
                name = it.name,
                fileID = it.absolutePath,
                cloudType = CloudType.Local,
                fileType = FileHelper.getFileType(it.name)
            )
        }

        AppLog.d(TAG, "File counts : ${list.size}")
        // Sorting uses plain String comparison, which is case-sensitive, so "Zeta" comes before
        // "alpha".
        fileList.addAll(list.sortedBy {
            it.name
        })

        currentFolderPath = actualFolderPath
        refreshControlPanel(actualFolderPath)
        refreshFileListPanel()
    }

    private fun refreshControlPanel(currentPath : String) {
        // At the root there is no parent to return to, so the button is disabled.
        returnButton?.setEnable(currentPath != rootPath)

        pathTextView?.let {
            val pathText = if (currentPath == rootPath) {
                context.getString(R.string.root)
            } else {
                // Every occurrence of rootPath is removed. For example, with root
                // /storage/emulated/0, the folder /storage/emulated/0/DCIM is shown as /DCIM.
                currentPath.replace(rootPath, "")
            }
            it.text = pathText
        }
    }

    private fun refreshFileListPanel() {
        val fileListPanel = findViewById<FlexboxLayout>(R.id.fileListPanel)
        // Each old FileView is disposed before removeAllViews detaches it, so none is dropped
        // without dispose().
        fileListPanel.children.iterator().forEach {
            if (it is FileView) {
                it.dispose()
            }
        }

        fileListPanel.removeAllViews()

        fileList.forEach {
            fileListPanel.addView(FileView(context, it, fileActionListener!!, fileStateListener))
        }
    }

    private inner class LocalFileStateListener : FileView.FileStateListener {
        override fun onCheck(checkedFileData: FileData, fileView: FileView) {
            findViewById<FlexboxLayout>(R.id.fileListPanel)
                .children
                .iterator()
                .forEach {
                    // Keeps a single selection. Views are matched by FileData equality, so the
                    // newly checked view stays checked.
                    if (it is FileView && it.isChecked && it.fileData != checkedFileData) {
                        it.unCheck()
                    }
                }

            selectedFileData = checkedFileData
        }
    }

    private inner class LocalOperationButtonListener : OperationButtonView.ClickedListener {
        override fun onClicked(type: OperationButtonView.OperationType) {
            when (type) {
                OperationButtonView.OperationType.Home -> {
                    goToFolderPath(rootPath)
                }
                OperationButtonView.OperationType.Return -> {
                    if (currentFolderPath != rootPath) {
                        // If parent is null, goToFolderPath falls back to rootPath through its
                        // null-or-empty check.
                        goToFolderPath(File(currentFolderPath).parent)
                    } else {
                        goToFolderPath(rootPath)
                    }
                }
                OperationButtonView.OperationType.Open -> {
                    // Nothing is selected right after any navigation, so Open does nothing until a
                    // file is checked again.
                    selectedFileData?.let {
                        fileActionListener?.open(it)
                    }
                }
                OperationButtonView.OperationType.Download -> {
                }
            }
        }
    }
}
