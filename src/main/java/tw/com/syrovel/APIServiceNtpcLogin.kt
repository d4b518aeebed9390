/*
 * Retrofit interface that POSTs a prebuilt request body to /ntpcLogin, returning the raw response
 * unparsed.
 */
package tw.com.syrovel

import okhttp3.RequestBody
import okhttp3.ResponseBody

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST

interface APIServiceNtpcLogin {

    @POST("/ntpcLogin")
    suspend fun login(
        @Body request: RequestBody
    ): Response<ResponseBody>
}
