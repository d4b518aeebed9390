/*
 * Retrofit interface that POSTs a caller-built body with caller-supplied headers to /ajax/aiProxy
 * and returns the raw response.
 */
package tw.com.syrovel

import okhttp3.RequestBody
import okhttp3.ResponseBody

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.HeaderMap
import retrofit2.http.POST

interface ApiServiceTts {
    @POST("/ajax/aiProxy")
    suspend fun requestTts(
        @HeaderMap headers: MutableMap<String, String>,
        @Body requestBody: RequestBody
    ): Response<ResponseBody>
}
