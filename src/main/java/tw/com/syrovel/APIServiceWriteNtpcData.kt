/*
 * Retrofit interface that POSTs a caller-built body with headers to /api/v1/upload and returns the
 * raw response.
 */
package tw.com.syrovel

import okhttp3.RequestBody
import okhttp3.ResponseBody

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.HeaderMap
import retrofit2.http.POST

interface APIServiceWriteNtpcData {


    @POST("/api/v1/upload")
    suspend fun upload(
        @HeaderMap headers: MutableMap<String, String>,
        @Body requestBody: RequestBody
    ): Response<ResponseBody>
}
