/*
 * Lists, pages through and downloads OneDrive items, reporting results to a FileOperationListener
 * and progress to a FileView. Each public entry point first calls checkAccessToken. When that
 * fails, the entry point saves its CloudAction and arguments in fields and fetches a token, and
 * AccessTokenListener.onFinished replays the saved action with those arguments. Listing and paging
 * send Volley JSON requests whose responses go through parseFiles, which also records the
 * next-page link in pageTokenMap keyed by page number. downloadFile streams the file to disk on an
 * AsyncTask that publishes percentages and reports the outcome when it finishes.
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
import com.android.volley.toolbox.JsonObjectRequest
import com.android.volley.toolbox.Volley
import com.obnerio.nfc.management.model.CloudType
import com.obnerio.nfc.management.model.FileData
import com.obnerio.nfc.management.utilities.CloudManager
import com.obnerio.nfc.management.utilities.FileHelper
import com.obnerio.nfc.management.utilities.InputStreamVolleyRequest
import com.obnerio.nfc.management.view.FileView
import java.io.ByteArrayInputStream
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream
import org.apache.http.HttpResponse
import org.apache.http.client.ClientProtocolException
import org.apache.http.client.methods.HttpGet
import org.apache.http.impl.client.DefaultHttpClient
import org.apache.http.params.BasicHttpParams
import org.apache.http.params.HttpConnectionParams
import org.json.JSONObject
import tw.com.syrovel.AppLog
import tw.com.syrovel.R
import tw.com.syrovel.one_drive_access_token

class OneDriveViewModel (private val context: Context) {
    private val TAG = "OneDriveViewModel"

    /**
     * Records which entry point is waiting for a token, so onFinished knows which call to replay.
     */
    private enum class CloudAction {
        List,
        Download,
        GoToPage,
    }

    private var accessToken = ""

    /**
     * Epoch milliseconds after which checkAccessToken treats the token as stale; the initial 0
     * forces a fetch on first use.
     */
    private var expiredTimestamp = 0L
    /**
     * Incremented on every call to getAccessToken.
     */
    private var currentTryCount = 0
    /**
     * Set true when a DownloadTask is started and reset in its onPostExecute; the Volley download
     * path does not change it.
     */
    var isDownloading = false
    private var isComplete: Boolean? = null

    /**
     * These three fields hold the arguments of the last call, so AccessTokenListener can replay
     * listFiles or downloadFile after a token arrives.
     */
    private var listingFolderId: String? = null
    private var downloadingFile: FileData? = null
    private var downloadingFileView: FileView? = null

    private val accessTokenListener = AccessTokenListener()
    var fileOperationListener: FileOperationListener? = null

    private var nextPageToken: String? = null
    private var currentPage = 0
    private var retryCount = 2
    /**
     * Target page saved when goToPage has to wait for a token.
     */
    private var goingPage = 0

    /**
     * Maps a page number to the next-link URL that loads it; page 1 is loaded from the base list
     * URL and gets no entry. Example: listing page 1 returns a nextLink, which is stored under key
     * 2.
     */
    private var pageTokenMap: MutableMap<Int, String> = mutableMapOf()

    var isFakeToken = false

    init {
        if (isFakeToken) {
            accessToken = "ONEDRIVE_ACCESS_TOKEN_PLACEHOLDER"
        }
    }

    /**
     * The token comes from the one_drive_access_token constant and onFinished runs synchronously,
     * so the pending action is replayed before this method returns.
     */
    private fun getAccessToken() {
        currentTryCount++

        accessTokenListener.onFinished(one_drive_access_token)
    }

    /**
     * Starts a fresh listing at page 1, dropping page links gathered for any earlier folder; a
     * null folderId is passed through to CloudManager's URL builder.
     */
    fun listFiles(folderId: String? = null) {
        pageTokenMap.clear()

        currentPage = 1
        listingFolderId = folderId

        if (!checkAccessToken()) {
            accessTokenListener.currentAction = CloudAction.List
            getAccessToken()
            return
        }

        val queue = Volley.newRequestQueue(context)
        var url = CloudManager.getOneDriveListUrl(folderId)
        AppLog.d(TAG, "One Drive List URL : $url")

        // On success the parsed, sorted list goes to onReceived; on failure onCancelled is called
        // and the Volley error is shown in a toast and logged.
        val jsonRequest = object : JsonObjectRequest(
            Request.Method.GET, url, null,
            Response.Listener<JSONObject> { response ->
                AppLog.d(TAG,"One drive response :\n$response")
                val fileList = parseFiles(response)

                fileOperationListener?.onReceived(fileList)
            },
            Response.ErrorListener { error ->
                fileOperationListener?.onCancelled()
                Toast.makeText(context, context.getString(R.string.error_onedrive_list_file) + " [$error: ${error.message}]", Toast.LENGTH_SHORT).show()
                AppLog.e(TAG, "OneDrive[List] error[$error]: ${error.message}")
            }) {
            // Volley reads the headers when it sends the request, so the header carries the token
            // current at that moment.
            override fun getHeaders(): HashMap<String, String> {
                val headers = HashMap<String, String>()
                headers.put("Authorization", "Bearer $accessToken")
                return headers
            }
        }
        // Only this first-page request sets CloudManager.retryPolicy; the paging request in
        // goToPage keeps Volley's default.
        jsonRequest.retryPolicy = CloudManager.retryPolicy
        queue.add(jsonRequest)
    }

    /**
     * Loads a page whose link parseFiles recorded earlier; a page number with no stored link
     * returns without any callback.
     */
    fun goToPage(pageCount: Int) {
        if (!pageTokenMap.containsKey(pageCount)) return

        if (!checkAccessToken()) {
            accessTokenListener.currentAction = CloudAction.GoToPage
            goingPage = pageCount
            getAccessToken()
            return
        }

        // Updated before the request, so parseFiles stores the following link under pageCount + 1.
        currentPage = pageCount

        val queue = Volley.newRequestQueue(context)

        val currentPageToken = pageTokenMap[pageCount]
        // The !! holds because containsKey was checked at the top of the method.
        val url = CloudManager.getOneDriveListUrl(context, currentPageToken!!, listingFolderId)
        AppLog.d(TAG,"One Drive Page" +currentPage+" List URL : $url")

        val jsonRequest = object : JsonObjectRequest(
            Request.Method.GET, url, null,
            Response.Listener<JSONObject> { response ->
                val fileList = parseFiles(response)

                fileOperationListener?.onReceived(fileList)
            },
            Response.ErrorListener { error ->
                fileOperationListener?.onCancelled()
                Toast.makeText(context, context.getString(R.string.error_onedrive_list_file) + " [$error: ${error.message}]", Toast.LENGTH_SHORT).show()
                AppLog.d(TAG, "OneDrive[List] error[$error]: ${error.message}")
            }) {
            override fun getHeaders(): HashMap<String, String> {
                val headers = HashMap<String, String>()
                headers.put("Authorization", "Bearer $accessToken")
                headers.put("Accept", "application/json")
                return headers
            }
        }

        queue.add(jsonRequest)
    }

    /**
     * File and view are saved before the token check so that a replay after a token fetch has
     * them.
     */
    fun downloadFile(fileData: FileData, fileView: FileView) {
        downloadingFile = fileData
        downloadingFileView = fileView

        if (!checkAccessToken()) {
            accessTokenListener.currentAction = CloudAction.Download
            getAccessToken()
            return
        }

        AppLog.d(TAG, "Start download : ${fileData.fileID}")
        isDownloading = true

        // URL, token and path are passed in the order doInBackground reads them from sUrl[0],
        // sUrl[1] and sUrl[2].
        val downloadUrl = CloudManager.getOneDriveDownloadUrl(fileData.fileID)
        val downloader = DownloadTask(context)
        val filePath = CloudManager.getOneDriveFilePath(context, fileData)

        downloader.execute(downloadUrl, accessToken, filePath)
    }

    /**
     * Loads the whole response into memory as a ByteArray and writes it out in one step, setting
     * progress to 0 at the start and 100 on success; any failure calls finishDownload on the view.
     */
    fun downloadFileVolley(fileData: FileData, fileView: FileView) {
        downloadingFile = fileData
        downloadingFileView = fileView

        if (!checkAccessToken()) {
            accessTokenListener.currentAction = CloudAction.Download
            getAccessToken()
            return
        }

        val queue = Volley.newRequestQueue(context)
        var url = CloudManager.getGoogleDownloadUrl(context, fileData.fileID)

        fileView.setDownloadProgress(0)

        val jsonRequest = object : InputStreamVolleyRequest(
            Request.Method.GET, url,
            // Listeners
            Response.Listener<ByteArray> { response ->

                if (response == null) {
                    Toast.makeText(context, R.string.error_google_download_file, Toast.LENGTH_SHORT).show()
                    return@Listener
                }

                try {
                    val byteArrInputStream = ByteArrayInputStream(response)
                    val filePath = CloudManager.getGoogleFilePath(context, fileData)
                    byteArrInputStream.toFile(filePath)

                    // Posting to the main looper keeps every access to the view on the UI thread.
                    Handler(Looper.getMainLooper()).post {
                        fileView.setDownloadProgress(100)
                    }
                } catch (e: Exception) {
                    Toast.makeText(context, R.string.error_google_download_file, Toast.LENGTH_SHORT).show()
                    Handler(Looper.getMainLooper()).post {
                        fileView.finishDownload()
                    }
                    return@Listener
                }

                Toast.makeText(context, R.string.success_download_file, Toast.LENGTH_SHORT).show()
            },
            // Error listener
            Response.ErrorListener { error ->
                Toast.makeText(context, context.getString(R.string.error_google_download_file) + " [$error: ${error.message}]", Toast.LENGTH_SHORT).show()

                Handler(Looper.getMainLooper()).post {
                    fileView.finishDownload()
                }

                AppLog.d(TAG, "Google[Download] error[$error]: ${error.message}")
            },
            null
        ) {
            override fun getHeaders(): HashMap<String, String> {
                val headers = HashMap<String, String>()
                headers.put("Authorization", "Bearer $accessToken")
                headers.put("Accept", "application/json")
                return headers
            }
        }

        queue!!.add(jsonRequest)
    }

    /**
     * Copies the stream into the file at path, replacing any existing content; use closes both
     * streams even if the copy throws.
     */
    fun InputStream.toFile(path: String) {
        use { input ->
            File(path).outputStream().use { output ->
                input.copyTo(output)
            }
        }
    }

    /**
     * Builds FileData from the response's "value" array. Items with a "file" object get its
     * mimeType or "Unknown", items with "folder" get "application/folder", and anything else gets
     * "Unknown". "id" and "name" are read with getString, so an item missing either throws
     * JSONException.
     */
    private fun parseFiles(response: JSONObject): List<FileData> {
        nextPageToken = if (response.has("@odata.nextLink")) response.getString("@odata.nextLink") else null
        AppLog.d(TAG, "Next page token : $nextPageToken")

        // The link is stored under the page after currentPage; for example, a nextLink received
        // while on page 3 becomes pageTokenMap[4].
        if (!nextPageToken.isNullOrEmpty()) {
            pageTokenMap[currentPage+1] = nextPageToken!!
        }

        val fileList = mutableListOf<FileData>()
        if (response.has("value")) {
            val filesArray = response.getJSONArray("value")
            for (i in 0 until filesArray.length()) {
                val fileObj = filesArray.getJSONObject(i)
                val fileID = fileObj.getString("id")
                val name = fileObj.getString("name")
                var mimeType = ""
                if(fileObj.has("file"))
                {
                    val fileObj = fileObj.getJSONObject("file")

                    if(fileObj.has("mimeType"))
                    {
                        mimeType = fileObj.getString("mimeType")
                    }
                    else
                    {
                        mimeType = "Unknown"
                    }
                }
                else if(fileObj.has("folder"))
                {
                    mimeType = "application/folder"
                }
                else
                {
                    mimeType = "Unknown"
                }
                val cloudType = CloudType.OneDrive
                val fileType = FileHelper.getFileType(name)

                fileList.add(FileData(name, fileID, cloudType, fileType, mimeType))
            }
        }

        // Sort by filetype and filename
        fileList.sortWith(compareBy<FileData>{ it.fileType }.thenBy{ it.name })
        return fileList
    }

    /**
     * Page 1 is always reachable; any other page is reachable only after a listing has recorded
     * its link.
     */
    fun canGoToPage(pageNum: Int): Boolean {
        if (pageNum == 1 || pageTokenMap.containsKey(pageNum)) {
            return true
        }

        return false
    }

    /**
     * isFakeToken skips every check. Otherwise an empty token or a passed expiry returns false.
     * For example, a token stored at time t counts as valid until t + 600 ms.
     */
    private fun checkAccessToken(): Boolean {
        if (isFakeToken) return true

        if (accessToken.isEmpty() || expiredTimestamp < System.currentTimeMillis()) {
            return false
        }

        return true
    }

    /**
     * Passes the error code to AccessTokenListener.onFailed.
     */
    private fun retryAccessToken(errorType: Int){
        accessTokenListener.onFailed(errorType)
    }

    /**
     * Runs the streaming download off the main thread; the three String parameters are the URL,
     * the bearer token and the destination path.
     */
    private inner class DownloadTask(private val context: Context) : AsyncTask<String, Int, String>() {
        private var mWakeLock: PowerManager.WakeLock? = null

        override fun doInBackground(vararg sUrl: String): String {
            val downloadUrl = sUrl[0]
            val userToken = sUrl[1]
            val filePath = sUrl[2]

            var input: InputStream? = null
            var output: OutputStream? = null

            val file = File(filePath)

            var responseString: String

            val httpParameters = BasicHttpParams()
            // 3 s to connect and up to 200 s between reads, which allows slow transfers of large
            // files.
            HttpConnectionParams.setConnectionTimeout(httpParameters, 3000)
            HttpConnectionParams.setSoTimeout(httpParameters, 200000)

            val client = DefaultHttpClient(httpParameters)

            val httpGet = HttpGet(downloadUrl)

            try {
                httpGet.setHeader("Authorization", "Bearer $userToken")
                val response: HttpResponse = client.execute(httpGet)
                AppLog.d("StatusCode:", "" + response.statusLine.statusCode)

                // Only status 200 writes the file; any other status returns an error string built
                // from the code and reason phrase.
                if (response.statusLine.statusCode == 200) {
                    val httpEntity = response.entity
                    if (httpEntity != null) {
                        input = httpEntity.content

                        val lengthOfFile = httpEntity.contentLength

                        output = FileOutputStream(file)

                        // Progress uses a 32 KiB buffer. With a contentLength of 200000, total is
                        // 98304 after three full reads, so 49 is published. A length of 0 or less
                        // means it is unknown, and no progress is published.
                        val data = ByteArray(1024 * 32)
                        var total: Long = 0
                        var count = input!!.read(data)

                        while (count > 0) {
                            output.write(data, 0, count)
                            total += count.toLong()
                            // publishing the progress....
                            if (lengthOfFile > 0) // only if total length is known
                                publishProgress((total * 100 / lengthOfFile).toInt())

                            count = input!!.read(data)
                        }

                        val content = data.toString()
                        AppLog.d(TAG,"Get content:\n"+content+"\n")
                        // "success" is the exact string onPostExecute compares against; every
                        // other result is shown as a failure.
                        responseString = "success"
                        output.close()
                        input.close()
                    } else {
                        responseString = "{\"NO DATA:\"NO DATA\"}"
                    }
                } else {
                    responseString = "{\"ERROR\":" + response.statusLine.statusCode + response.statusLine.reasonPhrase + "}"
                }

            } catch (e: ClientProtocolException) {
                responseString = "{\"ERROR\":" + e.message + "}"
            } catch (e: IOException) {
                responseString = "{\"ERROR\":" + e.message + "}"
            } catch (e: Exception) {
                // Any other exception returns "fail", so onPostExecute still runs and
                // finishDownload is called.
                e.printStackTrace()
                responseString = "fail"
            }
            return responseString
        }

        override fun onPreExecute() {
            super.onPreExecute()

            Handler(Looper.getMainLooper()).post {
                downloadingFileView?.setDownloadProgress(0)
            }
        }

        override fun onProgressUpdate(vararg percent: Int?) {
            super.onProgressUpdate(*percent)

            if (percent[0] == null) return

            Handler(Looper.getMainLooper()).post {
                var percent = percent[0]!!
                // Capped at 100 in case more bytes arrive than contentLength announced.
                var progress = if (percent <= 100) percent else 100
                downloadingFileView?.setDownloadProgress(progress)
            }
        }


        /**
         * Runs on the UI thread. It always calls finishDownload, calls onDownloaded only for
         * "success", and clears isDownloading in every case.
         */
        override fun onPostExecute(result: String) {
            super.onPostExecute(result)

            Handler(Looper.getMainLooper()).post {
                downloadingFileView?.finishDownload()
            }

            if (result == "success") {
                fileOperationListener?.onDownloaded(downloadingFile!!)
                Toast.makeText(context, R.string.success_download_file, Toast.LENGTH_SHORT).show()
            } else {
                Toast.makeText(context, context.getString(R.string.error_onedrive_download_file) + " [$result]", Toast.LENGTH_LONG).show()
                AppLog.e(TAG, context.getString(R.string.error_onedrive_download_file)+" ["+result+"]")
            }

            isDownloading = false
        }
    }

    /**
     * Stores each token it receives and replays the action named by currentAction.
     */
    private inner class AccessTokenListener {
        var currentAction = CloudAction.List

        // Store the new token and retry the pending action (Ex. listFiles / downloadFile)
        fun onFinished(token: String) {
            accessToken = token
            // Expiry is reset to 0 first, so an empty token also counts as expired.
            expiredTimestamp = 0L

            if (accessToken.isEmpty()) {
                // An empty token is reported to the listener with error code -1 and nothing is
                // replayed.
                retryAccessToken(-1)
                return
            }

            // The token counts as valid for 600 ms from now.
            expiredTimestamp = System.currentTimeMillis() + 600

            when (currentAction) {
                CloudAction.List -> {
                    this@OneDriveViewModel.listFiles(listingFolderId)
                }
                CloudAction.Download -> {
                    downloadingFile?.let {
                        // Both download methods set downloadingFileView together with
                        // downloadingFile, so the !! holds when a file is saved; the replay always
                        // goes through downloadFile, even when downloadFileVolley saved the file.
                        downloadFile(it, downloadingFileView!!)
                    }
                }
                CloudAction.GoToPage -> {
                    // Replays paging with the page saved in goingPage.
                    goToPage(goingPage)
                }
            }
        }

        fun onFailed(errorType: Int) {
            // Passes errorType unchanged to onTokenFailed; no retry happens here.
            fileOperationListener?.onTokenFailed(errorType)
        }
    }


}
