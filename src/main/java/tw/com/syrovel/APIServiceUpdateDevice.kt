/*
 * Retrofit interface that PUTs a caller-built body with headers to one device's URL and returns
 * the raw response.
 */
package tw.com.syrovel

import okhttp3.RequestBody
import okhttp3.ResponseBody

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.HeaderMap
import retrofit2.http.PUT
import retrofit2.http.Path

interface APIServiceUpdateDevice {

    /**
     * The deviceId argument replaces {Id}, so the trailing slash stays after it.
     */
    @PUT("/device/{Id}/")
    suspend fun updateDevice(
        @Path("Id") deviceId: String,
        @HeaderMap headers: MutableMap<String, String>,
        @Body requestBody: RequestBody
    ): Response<ResponseBody>


}
