/*
 * Retrofit interface that requests a token by POSTing to /api/v1/token with caller-supplied
 * headers.
 */
package tw.com.syrovel

import okhttp3.ResponseBody

import retrofit2.Response
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.HeaderMap
import retrofit2.http.POST

interface APIServiceWriteNtpcDataToken {

    /**
     * FormUrlEncoded makes Retrofit send grantType as the grant_type form field instead of a raw
     * body.
     */
    @FormUrlEncoded
    @POST("/api/v1/token")
    suspend fun requestToken(
        @HeaderMap headers: MutableMap<String, String>,
        @Field("grant_type")
        grantType: String
    ): Response<ResponseBody>

}
