package com.obnerio.nfc.management.utilities

import com.android.volley.NetworkResponse
import com.android.volley.Request
import com.android.volley.Response
import com.android.volley.toolbox.HttpHeaderParser

/**
 * A Volley request whose answer is the raw bytes of the response (a file's content), with the
 * form parameters it is given.
 */
open class InputStreamVolleyRequest(
    method: Int,
    url: String?,
    private val listener: Response.Listener<ByteArray>?,
    errorListener: Response.ErrorListener?,
    private val params: HashMap<String, String>?,
) : Request<ByteArray>(method, url, errorListener) {
    /** The response's headers, once it has arrived. */
    var responseHeaders: Map<String, String>? = null

    /**
     * A null map means Volley sends no form body with the request.
     */
    override fun getParams(): MutableMap<String, String>? = params

    override fun parseNetworkResponse(response: NetworkResponse): Response<ByteArray> {
        // The listener only receives the bytes, so the headers are kept in this field and must be
        // read from it.
        responseHeaders = response.headers
        return Response.success(response.data, HttpHeaderParser.parseCacheHeaders(response))
    }

    override fun deliverResponse(response: ByteArray) {
        // With no listener the downloaded bytes are dropped.
        listener?.onResponse(response)
    }
}
