/*
 * Volley GET for a file's raw bytes, used by downloadFileVolley; each send reads the view model's
 * current bearer token, so a token refreshed after construction is still used.
 */
package com.obnerio.nfc.management.viewModel

import com.android.volley.Response
import com.obnerio.nfc.management.utilities.InputStreamVolleyRequest

class DownloadRequest(url: String?, private val model: GoogleDriveViewModel, listener: Response.Listener<ByteArray>?, errorListener: Response.ErrorListener?) :
    InputStreamVolleyRequest(Method.GET, url, listener, errorListener, null) {

    override fun getHeaders(): MutableMap<String, String> {
        val headers = HashMap<String, String>()
        headers["Authorization"] = "Bearer ${model.accessToken}"
        headers["Accept"] = "application/json"
        return headers
    }
}
