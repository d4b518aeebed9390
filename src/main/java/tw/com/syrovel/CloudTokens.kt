package tw.com.syrovel

import com.google.gson.Gson
import com.google.gson.JsonObject
import com.obnerio.nfc.management.utilities.CloudManager
import okhttp3.MediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody

// The cloud drives' access tokens, issued by the token addresses in CloudManager for the refresh
// tokens that the account's NFC tag holds.

private fun accessToken(url: String, refreshToken: String): String {
    // Gson quotes and escapes the refresh token, so special characters keep the body valid.
    val body = RequestBody.create(MediaType.get("application/json; charset=utf-8"),
        "{\"refreshToken\":${Gson().toJson(refreshToken)}}")
    // use closes the response on every return path.
    OkHttpClient().newCall(Request.Builder().url(url).post(body).build()).execute().use { response ->
        if (!response.isSuccessful) {
            AppLog.e(TAG, "token refresh failed: ${response.code()} $url")
            return ""
        }
        val json = Gson().fromJson(response.body()?.string(), JsonObject::class.java)
        // A body without accessToken gives an empty token, the same as a failed call.
        return json?.get("accessToken")?.asString.orEmpty()
    }
}

suspend fun refreshGoogleToken() {
    google_drive_access_token = accessToken(CloudManager.getGoogleDriveAccessTokenUrl(), google_drive_refresh_token)
}

suspend fun refreshOneDriveToken() {
    one_drive_access_token = accessToken(CloudManager.getOneDriveAccessTokenUrl(), one_drive_refresh_token)
}
