package tw.com.syrovel

import android.content.Context
import com.google.gson.Gson
import com.google.gson.JsonObject
import okhttp3.MediaType
import okhttp3.RequestBody
import okhttp3.ResponseBody
import retrofit2.Response
import retrofit2.Retrofit
import java.io.File
import java.util.Date

// The calls the app makes to its server (apiUrl) and to the outside services it uses, each
// through its Retrofit interface.

/** LINE's messaging API; its channel token is a setting (system property "lineBotToken"). */
var lineBotUrl: String = System.getProperty("lineBotUrl") ?: "https://api.line.me/"
var lineBotToken: String = System.getProperty("lineBotToken") ?: ""

/** WhatsApp's cloud API for the sending number; its token is a setting ("whatsappToken"). */
var whatsappUrl: String = System.getProperty("whatsappUrl") ?: "https://graph.facebook.com/v19.0/me/"
var whatsappToken: String = System.getProperty("whatsappToken") ?: ""

/** New Taipei's usage report server; its client id and secret are settings. */
var ntpcReportUrl: String = System.getProperty("ntpcReportUrl") ?: "https://dms.ntpc.edu.tw/"
var ntpcClientId: String = System.getProperty("ntpcClientId") ?: ""
var ntpcClientSecret: String = System.getProperty("ntpcClientSecret") ?: ""

/**
 * The content type for every JSON body built in this file.
 */
private val JSON = MediaType.get("application/json; charset=utf-8")

private fun String.toRequestBody(type: MediaType): RequestBody = RequestBody.create(type, this)

private inline fun <reified T> api(baseUrl: String = apiUrl): T =
    Retrofit.Builder().baseUrl(if (baseUrl.endsWith("/")) baseUrl else "$baseUrl/").build().create(T::class.java)

/**
 * Numbers and booleans stay JSON numbers and booleans, anything else is sent as its toString()
 * text, and null is added as JsonNull. A repeated key keeps its last value.
 */
private fun json(vararg pairs: Pair<String, Any?>): RequestBody {
    val o = JsonObject()
    for ((k, v) in pairs) {
        when (v) {
            null -> o.add(k, null)
            is Number -> o.addProperty(k, v)
            is Boolean -> o.addProperty(k, v)
            else -> o.addProperty(k, v.toString())
        }
    }
    return o.toString().toRequestBody(JSON)
}

/**
 * The token is read at each call, so a call made after takeLogin carries the new token.
 */
private fun authHeaders(): MutableMap<String, String> = mutableMapOf("Authorization" to "Bearer $loginToken")

/**
 * Takes a login answer: on success the account's data, its token and its cloud-drive tokens;
 * on failure no account.
 */
private fun takeLogin(response: Response<ResponseBody>, what: String) {
    // Callers learn the outcome from userData, which is null after a failed answer.
    if (response.isSuccessful) {
        // string() reads the body once; the body cannot be read again after this.
        val info = Gson().fromJson(response.body()?.string(), UserEntity.UserInfo::class.java)
        userData = info
        loginToken = info.token
        // Gson leaves out what the answer lacks, whatever the Kotlin defaults say.
        google_drive_refresh_token = (info.data.googleRefreshToken as String?).orEmpty()
        one_drive_refresh_token = (info.data.oneDriveRefreshToken as String?).orEmpty()
        AppLog.i(TAG, "$what ok: ${info.data.username.maskAccount()}")
    } else {
        userData = null
        AppLog.i(TAG, "$what failed: ${response.code()}")
    }
}

/**
 * Logs in with an id and password (the stored account at start), or with a web-login code and an
 * empty password; loginEvent names the device the login is for.
 */
suspend fun login(context: Context, id: String, passwd: String, loginEvent: String) {
    val response = api<APIServiceLogin>().login(
        json("id" to id, "password" to passwd, "event" to loginEvent, "androidId" to androidId)
    )
    takeLogin(response, "login from ${context.packageName}")
}

/** Logs in with the e-mail and password typed on the Login screen. */
suspend fun login1(ctx: Context, email: String, pwd: String, loginEvent: String) {
    val response = api<APIServiceLogin1>().login(json("email" to email, "password" to pwd, "event" to loginEvent))
    takeLogin(response, "account login from ${ctx.packageName}")
}

/** Logs in with the token of a scanned QR code, for the device it names. */
suspend fun loginWithToken(ctx: Context, token: String, deviceId: String) {
    val response = api<APIServiceLoginWithToken>().loginWithToken(json("token" to token, "deviceId" to deviceId))
    takeLogin(response, "QR login from ${ctx.packageName}")
}

/** Logs in with New Taipei's OAuth code. */
suspend fun NtpcLogin(context: Context, code: String) {
    val response = api<APIServiceNtpcLogin>().login(json("code" to code))
    takeLogin(response, "New Taipei login from ${context.packageName}")
}

suspend fun callLogoutApi() {
    val response = api<APIServiceLogout>().logoutUser(authHeaders())
    AppLog.i(TAG, "logout: ${response.code()}")
}

/** Sends a record of the board to the server. */
suspend fun writeData(apiName: String, txtData: String) {
    // With no chosen device the id is sent as JSON null. The time is sdf's local time, for example
    // 2000-01-01 08:30:00.
    val body = json("deviceId" to device?.id, "androidId" to androidId, "api" to apiName, "data" to txtData,
        "onlineTimeTotal" to lastOnlineTimeTotal, "time" to sdf.format(Date()))
    val response = api<APIService>().writeRecord(authHeaders(), body)
    // Counts every attempt, whatever the response code.
    serviceWriteCount += 1
    AppLog.i(TAG, "record: ${response.code()}")
}

/** Sends the board's monitor data and online time as the chosen device's state. */
suspend fun updateDevice(d: MonitorData) {
    // Without a chosen device nothing is sent.
    val id = device?.id ?: return
    // The fields of d become the top level of the body; the three keys added next overwrite any
    // fields of d with the same names.
    val o = Gson().toJsonTree(d).asJsonObject
    o.addProperty("onlineTimeTotal", lastOnlineTimeTotal)
    o.addProperty("ip", ip)
    o.addProperty("firmwareVersion", firmwareVersion)
    val response = api<APIServiceUpdateDevice>().updateDevice(id, authHeaders(), o.toString().toRequestBody(JSON))
    handleUpdateDeviceResponse(response)
}

/** Reports the span from start to end to New Taipei's server: a token first, then the upload. */
suspend fun writeNtpcDataToken(start: Date, end: Date) {
    // The client id and secret go as HTTP Basic to obtain the token; the upload then uses the
    // issued bearer token.
    val basic = okhttp3.Credentials.basic(ntpcClientId, ntpcClientSecret)
    val tokenResponse = api<APIServiceWriteNtpcDataToken>(ntpcReportUrl)
        .requestToken(mutableMapOf("Authorization" to basic), "client_credentials")
    if (!tokenResponse.isSuccessful) {
        AppLog.e(TAG, "ntpc token failed: ${tokenResponse.code()}")
        return
    }
    val token = Gson().fromJson(tokenResponse.body()?.string(), JsonObject::class.java).get("access_token").asString
    // Without a chosen device, androidId stands in as the device id.
    val body = json("deviceId" to (device?.id ?: androidId), "ip" to ip, "mac" to mac1,
        "startTime" to sdf.format(start), "endTime" to sdf.format(end))
    val response = api<APIServiceWriteNtpcData>(ntpcReportUrl)
        .upload(mutableMapOf("Authorization" to "Bearer $token"), body)
    AppLog.i(TAG, "ntpc upload: ${response.code()}")
}

/** Pushes the emergency message to a LINE target. */
suspend fun sendLineBot(lineId: String) {
    // Gson.toJson quotes and escapes both values, so quotes or newlines in them keep the JSON
    // valid.
    val message = "{\"to\":${Gson().toJson(lineId)},\"messages\":[{\"type\":\"text\",\"text\":${Gson().toJson(emergencyMessage())}}]}"
    val response = api<ApiServiceLineBot>(lineBotUrl)
        .pushMessage(mutableMapOf("Authorization" to "Bearer $lineBotToken"), message.toRequestBody(JSON))
    AppLog.i(TAG, "line: ${response.code()}")
}

/** Sends the emergency message to a WhatsApp number. */
suspend fun sendWhatsapp(no: String) {
    val message = "{\"messaging_product\":\"whatsapp\",\"to\":${Gson().toJson(no)},\"type\":\"text\",\"text\":{\"body\":${Gson().toJson(emergencyMessage())}}}"
    val response = api<ApiServiceWhatsapp>(whatsappUrl)
        .sendMessage(mutableMapOf("Authorization" to "Bearer $whatsappToken"), message.toRequestBody(JSON))
    AppLog.i(TAG, "whatsapp: ${response.code()}")
}

/**
 * trim removes the outer spaces left by missing names, so with no device the text is just
 * "Emergency:".
 */
private fun emergencyMessage(): String =
    "Emergency: ${device?.schoolName.orEmpty()} ${device?.className.orEmpty()} ${device?.name.orEmpty()}".trim()

/** Asks the server for the seal reader's locator, with the board and the directory it opens. */
suspend fun fetchLocator(uuid: String): Response<ResponseBody> = api<APIServiceLocator>().getLocator(uuid, authHeaders())

/**
 * Asks the server to speak the text and keeps the audio in a file; returns the file's path for
 * the player, or "" when the server gives none.
 */
suspend fun generateTts(text: String): String {
    val response = api<ApiServiceTts>().requestTts(authHeaders(), json("type" to "tts", "text" to text))
    // A failed call and an empty body are handled the same way.
    val bytes = if (response.isSuccessful) response.body()?.bytes() else null
    if (bytes == null || bytes.isEmpty()) {
        AppLog.e(TAG, "tts failed: ${response.code()}")
        return ""
    }
    // Each call creates a new file with a unique name in the temp directory, such as
    // tts123456.wav.
    val file = File.createTempFile("tts", ".wav")
    file.writeBytes(bytes)
    return file.absolutePath
}

/** Where the server keeps the media that the schedule names. */
fun getMediaUrl(): String = "${apiUrl.trimEnd('/')}/media/"
