package tw.com.syrovel

import okhttp3.ResponseBody

import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.HeaderMap
import retrofit2.http.Path

/**
 * Looks up the seal reader whose uuid fills {uuid}: its locator, bulletin board and directory.
 */
interface APIServiceLocator {

    /**
     * The uuid is URL-encoded into the path, which keeps its trailing slash.
     */
    @GET("/locator/{uuid}/")
    suspend fun getLocator(
        @Path("uuid") uuid: String,
        @HeaderMap headers: MutableMap<String, String>
    ): Response<ResponseBody>
}
