/*
 * Volley JSON GET for a later page of a Drive listing, used by goToPage; getHeaders adds the view
 * model's current bearer token and a JSON Accept header on each send.
 */
package com.obnerio.nfc.management.viewModel

import com.android.volley.Response
import com.android.volley.toolbox.JsonObjectRequest
import org.json.JSONObject

class GoToPageRequest(url: String?, private val model: GoogleDriveViewModel, listener: Response.Listener<JSONObject>, errorListener: Response.ErrorListener) :
    JsonObjectRequest(Method.GET,url, null,listener,errorListener) {

    override fun getHeaders(): MutableMap<String, String> {
        val headers = HashMap<String, String>()
        headers["Authorization"] = "Bearer ${model.accessToken}"
        headers["Accept"] = "application/json"
        return headers
    }

}
