/*
 * Retrofit interface whose suspend call POSTs a caller-built body with caller-supplied headers to
 * /record/ and returns the raw response.
 */
package tw.com.syrovel

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.HeaderMap
import retrofit2.http.POST

import okhttp3.RequestBody
import okhttp3.ResponseBody

interface APIService {

    @POST("/record/")
    suspend fun writeRecord(
        @HeaderMap headers: MutableMap<String, String>,
        @Body requestBody: RequestBody
    ): Response<ResponseBody>


}
