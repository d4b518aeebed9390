package com.obnerio.nfc.management.viewModel

import com.obnerio.nfc.management.model.FileData

/** Hears what a cloud drive's view model did: a listing, a download, a cancel, a token failure. */
interface FileOperationListener {
    /**
     * Gets the whole listing in one call, not item by item.
     */
    fun onReceived(fileList: List<FileData>)
    fun onDownloaded(fileData: FileData)
    fun onCancelled()
    fun onTokenFailed(errorType: Int)
}
