/*
 * Lists, pages through and downloads Google Drive files, reporting results to
 * fileOperationListener and progress to a FileView. Every public action first checks accessToken.
 * When the token is missing or expired, the action is recorded in accessTokenListener and a token
 * is fetched synchronously. onFinished then replays the action from the saved folder id, page
 * number or file. Listing responses go through parseFiles, which records the next page token in
 * pageTokenMap by page number so goToPage can fetch later pages. downloadFile streams to disk in
 * an AsyncTask with progress updates, while downloadFileVolley fetches the whole body through
 * Volley and writes it afterwards.
 */
package com.obnerio.nfc.management.viewModel

import android.content.Context
import android.os.AsyncTask
import android.os.Handler
import android.os.Looper
import android.os.PowerManager
import android.widget.Toast
import com.android.volley.Request
import com.android.volley.Response
import com.android.volley.VolleyError
import com.android.volley.toolbox.Volley
import com.obnerio.nfc.management.model.CloudType
import com.obnerio.nfc.management.model.FileData
import com.obnerio.nfc.management.utilities.CloudManager
import com.obnerio.nfc.management.utilities.FileHelper
import com.obnerio.nfc.management.view.FileView
import java.io.ByteArrayInputStream
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import org.apache.http.HttpResponse
import org.apache.http.client.ClientProtocolException
import org.apache.http.client.HttpClient
import org.apache.http.client.methods.HttpGet
import org.apache.http.impl.client.DefaultHttpClient
import org.apache.http.params.BasicHttpParams
import org.apache.http.params.HttpConnectionParams
import org.apache.http.params.HttpParams
import org.json.JSONObject
import tw.com.syrovel.AppLog
import tw.com.syrovel.R
import tw.com.syrovel.google_drive_access_token

class GoogleDriveViewModel(private val context: Context) {
    private val TAG = "GoogleDriveViewModel"

    /**
     * Folder of the current listing; kept so a replayed List action and goToPage's page URLs
     * target the same folder.
     */
    private var listingFolderId : String ? = null

    /**
     * Set true when downloadFile starts its task and false in onPostExecute on success or failure;
     * downloadFileVolley leaves it untouched.
     */
    var isDownloading = false
    /**
     * When true, checkAccessToken accepts any token, so no token request or expiry check happens.
     */
    var isFakeToken = false
    /**
     * File and view of the latest download call, read when a Download action is replayed and by
     * DownloadTask for progress and onDownloaded; a newer call therefore redirects an older task's
     * progress and result to the new view and file.
     */
    private var downloadingFile : FileData ? = null
    private var downloadingFileView : FileView ? = null


    private var retryCount = 2
    private var currentTryCount = 0

    private val accessTokenListener = AccessTokenListener()
    /**
     * Receives the token result and resumes whichever action was waiting for it, chosen by
     * currentAction, which each caller sets before requesting a token.
     */
    private inner class AccessTokenListener {
        var currentAction = CloudAction.List
        fun onFinished(accessToken: String) {
            this@GoogleDriveViewModel.accessToken = accessToken
            // Cleared first so an empty token leaves checkAccessToken failing.
            expiredTimestamp = 0

            if (this@GoogleDriveViewModel.accessToken.isEmpty()) {
                // An empty token ends the flow with onTokenFailed(-1); replaying the action here
                // would only find the token invalid and request another one.
                retryAccessToken(-1)
                return
            }

            // token 只短暫有效（600 毫秒），之後會重新取得
            expiredTimestamp = (System.currentTimeMillis() + 60 * 10)

            // The replay runs inside the fresh validity window, so the action's own token check
            // passes and it goes on to the network call.
            when(currentAction) {
                CloudAction.List -> listFiles(listingFolderId)
                CloudAction.Download -> {
                    if(downloadingFile != null)
                        // Both download methods set downloadingFileView together with
                        // downloadingFile, so it is non-null here; the replay always goes through
                        // downloadFile, even when downloadFileVolley set this action.
                        downloadFile(downloadingFile!!, downloadingFileView!!)
                }
                CloudAction.GoToPage -> goToPage(goingPage)
            }
        }

        fun onFailed(errorType: Int) {
            fileOperationListener?.onTokenFailed(errorType)
        }

    }

    private enum class CloudAction {
        List,
        Download,
        GoToPage
    }

    /**
     * Bearer token read by the Volley request classes' getHeaders and passed to DownloadTask.
     */
    var accessToken: String = ""

    /**
     * Epoch milliseconds after which checkAccessToken treats accessToken as expired; 0 means no
     * valid token.
     */
    private var expiredTimestamp: Long = 0


    private var nextPageToken: String? = null

    private var isComplete: Boolean? = null

    private var currentPage: Int = 0

    /**
     * Page number mapped to Drive page token; for example, when page 1's response holds
     * nextPageToken T, entry 2 is T. Cleared by each listFiles call.
     */
    private var pageTokenMap: MutableMap<Int, String> = mutableMapOf()

    var fileOperationListener: FileOperationListener? = null

    init {
        if (isFakeToken) {
            accessToken =
                "YOUR_GOOGLE_DRIVE_ACCESS_TOKEN"
        }

    }
    /**
     * Synchronous: onFinished runs and replays the pending action before this returns, so callers
     * must set currentAction first.
     */
    private fun requestAccessToken() {
        currentTryCount++

        accessTokenListener.onFinished(google_drive_access_token)
    }


    /**
     * Resets paging to page 1 before the token check, so the reset holds even when the call waits
     * on a token.
     */
    fun listFiles(folderId: String? = "root") {
        pageTokenMap.clear()
        currentPage = 1
        listingFolderId = folderId
        if (!checkAccessToken()) {
            accessTokenListener.currentAction = CloudAction.List
            requestAccessToken()
            return
        }

        // Instantiate the RequestQueue.
        val queue = Volley.newRequestQueue(context)
        val url = CloudManager.getGoogleListUrl(context, folderId)
        AppLog.d(TAG, url)

        val listener = Response.Listener<JSONObject> { response ->
            AppLog.d(TAG, "")
            // parseFiles also stores the next page token under currentPage + 1.
            val files: List<FileData> = parseFiles(response)
            fileOperationListener?.onReceived(files)
            }

        // On failure the listener gets onCancelled, and the user sees the error string together
        // with Volley's error text.
        val errorListener = Response.ErrorListener { error: VolleyError ->
            fileOperationListener?.onCancelled()

            Toast.makeText(context,
                context.getString(R.string.error_google_list_file) + " [" + error.toString() + ": " + error.message + "]",
                Toast.LENGTH_SHORT).show()
            AppLog.d(TAG, "Google[List] error[" + error.toString() + "]: " + error.message)
        }

        val jsonObjectRequest = ListFilesRequest(
            url = url,
            model = this,
            listener = listener,
            errorListener = errorListener
        )

        jsonObjectRequest.retryPolicy = CloudManager.retryPolicy
        queue.add(jsonObjectRequest)
    }

    /**
     * Page requested while a token is fetched; read when the GoToPage action replays.
     */
    private var goingPage = 0

    fun goToPage(pageCount: Int) {
        // Only pages with a stored token can load, and unknown pages return silently with no
        // callback. Page 1 never has a token, so it is reached through listFiles.
        if (!pageTokenMap.containsKey(pageCount)) return

        if (!checkAccessToken()) {
            accessTokenListener.currentAction = CloudAction.GoToPage
            goingPage = pageCount
            requestAccessToken()
            return
        }

        // Set after the token check and before the request so parseFiles stores the following
        // token at pageCount + 1; for example, going to page 2 records page 3's token.
        currentPage = pageCount

        // Instantiate the RequestQueue.
        val queue = Volley.newRequestQueue(context)
        val nextPageToken = pageTokenMap[pageCount]!!
        val url = CloudManager.getGoogleListPageUrl(context, nextPageToken, listingFolderId)

        val listener = Response.Listener<JSONObject> { response ->
            val files: List<FileData> = parseFiles(response)
            fileOperationListener?.onReceived(files)
        }

        val errorListener = Response.ErrorListener { error: VolleyError ->
            fileOperationListener?.onCancelled()

            Toast.makeText(context,
                context.getString(R.string.error_google_list_file) + " [" + error.toString() + ": " + error.message + "]",
                Toast.LENGTH_SHORT).show()
            AppLog.d(TAG, "Google[List] error[" + error.toString() + "]: " + error.message)
        }

        val jsonObjectRequest = GoToPageRequest(
            url = url,
            model = this,
            listener = listener,
            errorListener = errorListener
        )

        // Add the request to the RequestQueue.
        queue.add(jsonObjectRequest)
    }

    /**
     * Both targets are stored before the token check so a replayed Download can find them.
     */
    fun downloadFile(fileData: FileData, fileView: FileView) {
        downloadingFile = fileData
        downloadingFileView = fileView

        if (!checkAccessToken()) {
            accessTokenListener.currentAction = CloudAction.Download
            requestAccessToken()
            return
        }

        AppLog.d(TAG, "Start download : " + fileData.fileID)
        isDownloading = true

        var downloadUrl = CloudManager.getGoogleDownloadUrl(context, fileData.fileID)

        // Google-native types are fetched through the matching export URL from CloudManager; every
        // other type keeps the plain download URL.
        when (fileData.mimeType) {
            "application/vnd.google-apps.spreadsheet" -> { /* This is Google Sheet file */
                downloadUrl = CloudManager.getGoogleExportExcel(context, fileData.fileID)
            }
            "application/vnd.google-apps.presentation" -> { /* This is Google Slides file */
                downloadUrl = CloudManager.getGoogleExportPresentation(context, fileData.fileID)
            }
            "application/vnd.google-apps.drawing" -> { /* This is Google Draw file */
                downloadUrl = CloudManager.getGoogleExportImage(context, fileData.fileID)
            }
            "application/vnd.google-apps.document" -> { /* This is Google Doc file */
                downloadUrl = CloudManager.getGoogleExportPDF(context, fileData.fileID)
            }
            else -> {
            }
        }
        val downloadTask = DownloadTask(context)

        val filePath = CloudManager.getGoogleFilePath(context, fileData)
        AppLog.i("mw", "download filePath:" + filePath)
        // Argument order must match params[0..2] in doInBackground: URL, token, output path.
        downloadTask.execute(downloadUrl, accessToken, filePath)
    }


    /**
     * Unlike downloadFile, this uses the plain download URL for every mime type, sets progress
     * only to 0 and 100, and neither calls onDownloaded nor changes isDownloading.
     */
    fun downloadFileVolley(fileData: FileData, fileView: FileView) {

        downloadingFile = fileData
        downloadingFileView = fileView

        if (!checkAccessToken()) {
            accessTokenListener.currentAction = CloudAction.Download
            requestAccessToken()
            return
        }

        val queue = Volley.newRequestQueue(context)
        val url = CloudManager.getGoogleDownloadUrl(context, fileData.fileID)

        // 進度條歸零
        fileView.setDownloadProgress(0)

        val listener = Response.Listener<ByteArray> { response ->
            if (response == null) {
                Toast.makeText(context, R.string.error_google_download_file, Toast.LENGTH_SHORT)
                    .show()
                return@Listener
            }

            // 儲存檔案
            try {
                val `is`: InputStream = ByteArrayInputStream(response)
                val filePath = CloudManager.getGoogleFilePath(context, fileData)
                // toFile closes both streams and replaces any existing file content at filePath.
                `is`.toFile(filePath)
                // 將進度同步到進度條
                Handler(Looper.getMainLooper()).post { fileView.setDownloadProgress(100) }
            } catch (ex: Exception) {
                Toast.makeText(context, R.string.error_google_download_file, Toast.LENGTH_SHORT).show()

                // 將進度同步到進度條
                Handler(Looper.getMainLooper()).post { fileView.finishDownload() }

                return@Listener
            }

            Toast.makeText(context, R.string.success_download_file, Toast.LENGTH_SHORT).show()
        }

        val errorListener = Response.ErrorListener { error: VolleyError ->
            Toast.makeText(context,
                context.getString(R.string.error_google_download_file) + " [" + error.toString() + ": " + error.message + "]",
                Toast.LENGTH_SHORT).show()
            // 將進度同步到進度條
            Handler(Looper.getMainLooper()).post { fileView.finishDownload() }

            AppLog.d(TAG, "Google[Download] error[" + error.toString() + "]: " + error.message)
        }

        val request: Request<ByteArray> = DownloadRequest(
            url = url,
            model = this,
            listener = listener,
            errorListener = errorListener
        )

        queue.add(request)
    }

    /**
     * Copies the whole stream to path; use closes both streams even when the copy throws.
     */
    fun InputStream.toFile(path: String) {

        use { input ->

            File(path).outputStream().use { output ->

                input.copyTo(output)

            }

        }

    }
    /**
     * Returns "success", a text holding the HTTP status or exception message, or "fail".
     * onPostExecute treats anything but "success" as an error and shows it to the user.
     */
    private inner class DownloadTask(private val context: Context) :
        AsyncTask<String, Int, String>() {
        private var mWakeLock: PowerManager.WakeLock? = null
        override fun doInBackground(vararg params: String): String {
            val downloadUrl: String = params[0]
            val token: String = params[1]
            val outputPath: String = params[2]
            val fileToDownload = File(outputPath)
            lateinit var result: String
            // HttpGet Class
            val httpGet = HttpGet(downloadUrl)
            try {
                val httpParameters: HttpParams = BasicHttpParams()
                // Connect timeout is 3000 ms and read timeout is 200000 ms.
                HttpConnectionParams.setConnectionTimeout(httpParameters, 3000)
                HttpConnectionParams.setSoTimeout(httpParameters, 200000)
                // DefaultHttpClient
                val httpClient: HttpClient = DefaultHttpClient(httpParameters)
                // Set Authorize Header
                httpGet.setHeader("Authorization", "Bearer " + token)
                val httpResponse: HttpResponse = httpClient.execute(httpGet)

                //Print log
                AppLog.d("StatusCode:", "" + httpResponse.getStatusLine().getStatusCode())
                // Only status 200 writes the file; any other status puts the code and reason
                // phrase in the result.
                if (httpResponse.getStatusLine().getStatusCode() == 200) {
                    val resEntity = httpResponse.entity
                    if (resEntity != null) {
                        // Get Content from httpResponse
                        val stream: InputStream = resEntity.content
                        // contentLength is negative when the server gives no length, and then no
                        // progress is published.
                        val lengthOfFile = resEntity.contentLength

                        val output = FileOutputStream(fileToDownload)
                        val data = ByteArray(1024 * 32)
                        var count: Int
                        var total = 0L
                        // read returns -1 at end of stream, which ends the loop; each chunk is at
                        // most 32 KiB.
                        while (stream.read(data).also { count = it } > 0) {
                            total += count
                            output.write(data, 0, count)

                            // 更新進度條
                            if (lengthOfFile > 0)
                                // Long arithmetic keeps total * 100 from overflowing on large
                                // files; for example, 98304 of 131072 bytes gives 75.
                                publishProgress((total * 100 / lengthOfFile).toInt())
                        }

                        val responseString = data.toString()
                        AppLog.d(TAG, "Get content:\n" + responseString + "\n")
                        result = "success"

                        output.close()
                        stream.close()
                    } else {
                        result = "{\"NO DATA:\"NO DATA\"}"
                    }
                } else {
                    result =
                        "{\"ERROR\":" + httpResponse.getStatusLine().getStatusCode() + httpResponse.getStatusLine().reasonPhrase + "}"
                }
            } catch (e: ClientProtocolException) {
                result = "{\"ERROR\":" + e.message + "}"
            } catch (e: IOException) {
                result = "{\"ERROR\":" + e.message + "}"
            } catch (e1: Exception) {
                e1.printStackTrace()
                result = "fail"
            }
            return result
        }

        override fun onPreExecute() {
            super.onPreExecute()

            // 將進度同步到進度條
            Handler(Looper.getMainLooper()).post { downloadingFileView?.setDownloadProgress(0) }
        }

        override fun onProgressUpdate(vararg progress: Int?) {
            super.onProgressUpdate(*progress)
            // Null progress is ignored, and values above 100 are shown as 100.
            if (progress[0] == null) return

            // 將進度同步到進度條
            Handler(Looper.getMainLooper()).post { downloadingFileView?.setDownloadProgress(if (progress[0] != null && progress[0]!! > 100) 100 else progress[0] ?: 0) }

        }

        override fun onPostExecute(result: String?) {
            super.onPostExecute(result)

            // 將進度同步到進度條
            Handler(Looper.getMainLooper()).post { downloadingFileView?.finishDownload() }

            // The view is finished for both outcomes; only success reaches onDownloaded, with the
            // file stored in downloadingFile.
            if (result == "success") {
                val downloadedFile = downloadingFile
                // downloadFile sets downloadingFile before starting any task, so it is non-null
                // here.
                fileOperationListener?.onDownloaded(downloadedFile!!)
                Toast.makeText(context, R.string.success_download_file, Toast.LENGTH_SHORT).show()
            } else {
                Toast.makeText(
                    context,
                    context.getString(R.string.error_google_download_file) + " [" + result + "]",
                    Toast.LENGTH_SHORT
                ).show()
                AppLog.e(
                    TAG,
                    context.getString(R.string.error_google_download_file) + " [" + result + "]"
                )
            }
            // Cleared on both paths so the next download can be flagged.
            isDownloading = false
        }
    }
    /**
     * Stores nextPageToken for the next page, then maps each files entry to FileData; getString
     * throws JSONException when an entry lacks id, name or mimeType.
     */
    private fun parseFiles(response: JSONObject): List<FileData> {
        val nextPageToken = if (response.has("nextPageToken")) response.getString("nextPageToken") else null
        this.nextPageToken = nextPageToken
        // An empty or absent token marks the last page, so no entry is added and
        // canGoToPage(currentPage + 1) stays false.
        if (!nextPageToken.isNullOrEmpty())
            pageTokenMap[currentPage + 1] = nextPageToken

        val list = ArrayList<FileData>()
        if (response.has("files")) {
            val files = response.getJSONArray("files")
            for (j in 0 until files.length()) {
                val i = files.getJSONObject(j)
                val fId = i.getString("id")
                val name = i.getString("name")
                val mimeType = i.getString("mimeType")
                val fCloudType = CloudType.GoogleDrive

                val fFileType = FileHelper.getFileTypeByMime(mimeType, name)
                val fileData = FileData(name, fId, fCloudType, fFileType, mimeType)
                list.add(fileData)
            }
        }

        // Sort by file type, then by name
        list.sortWith(compareBy({ it.fileType }, { it.name }))
        return list
    }

    /**
     * Page 1 is always reachable; any other page is reachable only after a response has stored its
     * token.
     */
    fun canGoToPage(pageNum: Int): Boolean {
        if(pageNum == 1 || pageTokenMap.containsKey(pageNum))
            return true
        return false
    }


    /**
     * True only when isFakeToken is set, or when accessToken is non-empty and expiredTimestamp has
     * not yet passed.
     */
    private fun checkAccessToken(): Boolean {

        if (isFakeToken) return true
        // Token invalid
        if (accessToken.isEmpty() || expiredTimestamp < System.currentTimeMillis()) {
            return false
        }
        return true
    }

    /**
     * Forwards errorType to fileOperationListener.onTokenFailed; no new token is requested.
     */
    private fun retryAccessToken(errorType: Int) {
        accessTokenListener.onFailed(errorType)
    }
}
