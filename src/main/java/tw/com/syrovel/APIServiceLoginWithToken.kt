/*
 * Retrofit interface that POSTs a caller-built body to /login_with_qr_token with no extra headers,
 * leaving the response unparsed.
 */
package tw.com.syrovel

import okhttp3.RequestBody
import okhttp3.ResponseBody

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST

interface APIServiceLoginWithToken {
    @POST("/login_with_qr_token")
    suspend fun loginWithToken(
        @Body requestBody: RequestBody
    ): Response<ResponseBody>
}
