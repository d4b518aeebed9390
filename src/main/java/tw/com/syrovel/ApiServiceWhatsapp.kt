/*
 * Retrofit interface that POSTs a caller-built body with headers to a messages path.
 */
package tw.com.syrovel

import okhttp3.RequestBody
import okhttp3.ResponseBody

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.HeaderMap
import retrofit2.http.POST

interface ApiServiceWhatsapp {
    /**
     * With no leading slash, Retrofit resolves this path relative to the base URL.
     */
    @POST("messages")
    suspend fun sendMessage(
        @HeaderMap headers: MutableMap<String, String>,
        @Body requestBody: RequestBody
    ): Response<ResponseBody>
}
