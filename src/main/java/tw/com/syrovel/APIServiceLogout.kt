/*
 * Retrofit interface whose logout call POSTs only the caller's headers, with no body, to
 * /api/remote/logout/.
 */
package tw.com.syrovel

import okhttp3.ResponseBody

import retrofit2.Response
import retrofit2.http.HeaderMap
import retrofit2.http.POST

interface APIServiceLogout {

    @POST("/api/remote/logout/")
    suspend fun logoutUser(
        @HeaderMap headers: MutableMap<String, String>
    ): Response<ResponseBody>
}
