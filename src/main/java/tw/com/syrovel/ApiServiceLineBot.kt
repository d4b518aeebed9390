/*
 * Retrofit interface that POSTs a caller-built body with headers to a push-message path.
 */
package tw.com.syrovel

import okhttp3.RequestBody
import okhttp3.ResponseBody

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.HeaderMap
import retrofit2.http.POST

interface ApiServiceLineBot {
    /**
     * With no leading slash, Retrofit resolves this path relative to the base URL.
     */
    @POST("v2/bot/message/push")
    suspend fun pushMessage(
        @HeaderMap headers: MutableMap<String, String>,
        @Body requestBody: RequestBody
    ): Response<ResponseBody>
}
