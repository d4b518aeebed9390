package tw.com.syrovel

import android.content.Context
import android.net.wifi.WifiManager
import android.os.CountDownTimer
import android.view.Window
import androidx.compose.ui.graphics.Color
import androidx.security.crypto.EncryptedSharedPreferences
import androidx.security.crypto.MasterKey
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import xbh.platform.middleware.IMiddleWareAidlInterface
import java.net.Inet4Address
import java.net.NetworkInterface
import java.text.SimpleDateFormat
import java.time.LocalDateTime
import java.time.LocalTime
import java.time.format.DateTimeFormatter
import java.util.Date
import java.util.Locale

// The app's state shared by its activities, its service and its overlay windows.

const val TAG = "monitorApp"

/**
 * Which board the app runs on, and so which vendor SDK it starts: 0 the middleware service,
 * 1 the sdk3/UNF API, 2 and 4 the MDM service. A setting: the system property "appBuild".
 */
var appBuild: Int = System.getProperty("appBuild")?.toIntOrNull() ?: 0

/** The app's server. A setting: the system property "apiUrl". */
var apiUrl: String = System.getProperty("apiUrl") ?: "https://app-backend.example"

/**
 * One view model for the whole process, shared by the screens and the service.
 */
val userViewModel = UserViewModel()
var userData: UserEntity.UserInfo? = null
var device: UserEntity.DeviceDetail? = null
var loginToken = ""
var loginOkId = ""
var loginOkPwd = ""
var loginTriedTimes = 0
var loginNfcNo = ""
var androidId = ""
var ip = ""
var mac1 = ""
var mac2 = ""
var firmwareVersion = ""
var getSdk: IMiddleWareAidlInterface? = null
/** The main window, kept for what later changes its flags. */
var mainWindow: Window? = null

var google_drive_refresh_token = ""
var one_drive_refresh_token = ""
var google_drive_access_token = ""
var one_drive_access_token = ""

var rebootTime = 0
var showDmsServiceStartMessage = false
var lockingScreen = false
var doResetLogin = false
var doStartMqtt = false
var timer8: CountDownTimer? = null
var overlayWindowVisibleCount = 0

var serviceWriteCount = 0
var lastOnlineTimeTotal = 0L
var deviceOnlineTime = 0L
var initTime = Date()
var timeToWrite = 0L
var periodToWrite = 0L

/** Board entries older than this many seconds are dropped. */
var boardDeleteMaxSecond = 86400L
/** With the carousel on, the board moves on after this many seconds more. */
var boardRotateMaxSecond = 10

/** True until the service's first tick after the app starts (after a reboot). */
var ntpcBoot = true
/**
 * Locale.US keeps the digits ASCII whatever the device language is.
 */
val sdf = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US)
var dmsStartTime = Date()
var dmsLastReportTime = Date()

var windowText: WindowText? = null
var windowAudio: WindowAudio? = null
var windowImage: WindowImage? = null
var windowYoutube: WindowYoutube? = null

val backgroundGrey = Color(0xFF303030)
val backgroundGrey1 = Color(0xFF424242)
val yellowColor = Color(0xFFFFC107)

/** The chosen device's service periods, once the server has told them (status 501). */
var periodListFromServer: List<Pair<LocalTime, LocalTime>> = emptyList()

/** Reading it takes the chosen device's upload period (in seconds) as the service's period. */
val periodTime: Long
    get() {
        // Each read also stores the period in periodToWrite; with no device, or no period, it is
        // 0.
        periodToWrite = device?.period?.toLong() ?: 0L
        return periodToWrite
    }

/** One entry of the chosen device's schedule: fires once, at its time, into its window. */
data class PopSchedule(
    val title: String,
    val msg: String,
    val msg2: String,
    val time: LocalDateTime,
    var valid: Boolean = true,
)

/**
 * The device the cached schedules were built from, compared by identity.
 */
private var scheduledDevice: UserEntity.DeviceDetail? = null
private var schedules: List<PopSchedule> = emptyList()

/** The chosen device's schedule, made anew when another device is chosen. */
val popSchedules: List<PopSchedule>
    get() {
        val d = device
        // This is an identity check: a new DeviceDetail with equal content rebuilds the list, but
        // the same object changed in place does not.
        if (d !== scheduledDevice) {
            scheduledDevice = d
            // Records whose time matches neither pattern are dropped; a device without records
            // gets an empty schedule.
            schedules = d?.scheduleRecord?.mapNotNull { r ->
                parseTime(r.time)?.let { PopSchedule(r.type, r.msg, r.msg2, it) }
            } ?: emptyList()
        }
        return schedules
    }

private fun parseTime(text: String): LocalDateTime? {
    // The pattern with seconds is tried first. Text with seconds parses only under the first
    // pattern, and text without seconds only under the second.
    for (pattern in listOf("yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd HH:mm")) {
        try {
            return LocalDateTime.parse(text, DateTimeFormatter.ofPattern(pattern))
        } catch (e: Exception) {
            // try the next pattern
        }
    }
    return null
}

/**
 * "08:00-12:00,13:30-17:00" as time spans; a span that does not read as two times is left out.
 */
fun convertTimePeriods(frame: String): List<Pair<LocalTime, LocalTime>> =
    frame.split(",").mapNotNull { span ->
        val ends = span.trim().split("-")
        try {
            // LocalTime.parse needs HH:mm, so "08:00-12:00,9-10" yields one span. A span that ends
            // before it starts is kept as it is, and an empty frame gives an empty list.
            if (ends.size == 2) Pair(LocalTime.parse(ends[0].trim()), LocalTime.parse(ends[1].trim())) else null
        } catch (e: Exception) {
            null
        }
    }

/**
 * The service's regular check of the chosen device's business: when the device has service
 * periods and they are not read yet, status 501 asks the main screen to read them.
 */
fun getBusiness(ctx: Context) {
    val frame = device?.servicePeriodTimeFrame
    // Nothing happens once the periods are read, or while 501 is already set.
    if (!frame.isNullOrEmpty() && periodListFromServer.isEmpty() && userViewModel.statusCode != 501) {
        AppLog.i(TAG, "business: service periods $frame on ${ctx.packageName}")
        userViewModel.statusCode = 501
    }
}

/**
 * Builds the encrypted settings anew on each call, with a master key kept in the Android keystore.
 */
fun securePrefs(ctx: Context) = EncryptedSharedPreferences.create(
    ctx,
    "mySecureSettings",
    MasterKey.Builder(ctx).setKeyScheme(MasterKey.KeyScheme.AES256_GCM).build(),
    EncryptedSharedPreferences.PrefKeyEncryptionScheme.AES256_SIV,
    EncryptedSharedPreferences.PrefValueEncryptionScheme.AES256_GCM
)

/**
 * Earlier versions kept the login in the plain "mySettings": when all three values are there, they
 * move to the encrypted settings (and leave the plain ones) and are returned; otherwise null.
 */
fun migrateOldLoginInfoIfNeeded(ctx: Context): Triple<String, String, String>? {
    val old = ctx.getSharedPreferences("mySettings", Context.MODE_PRIVATE)
    val id = old.getString("loginId", null)
    val pwd = old.getString("loginPwd", null)
    val deviceId = old.getString("loginDeviceId", null)
    // All three values or none: a partial set stays in the plain file and nothing moves.
    if (id == null || pwd == null || deviceId == null) {
        return null
    }
    securePrefs(ctx).edit()
        .putString("loginId", id)
        .putString("loginPwd", pwd)
        .putString("loginDeviceId", deviceId)
        .apply()
    // The plain copies are removed after the encrypted ones are queued; both writes use apply and
    // finish asynchronously.
    old.edit().remove("loginId").remove("loginPwd").remove("loginDeviceId").apply()
    AppLog.i(TAG, "old login settings moved")
    return Triple(id, pwd, deviceId)
}

/** The Wi-Fi address as a dotted IPv4 string, or null without one. */
fun wifiIpAddress(ctx: Context): String? {
    // Returns null when there is no Wi-Fi service.
    val wifi = ctx.getSystemService(Context.WIFI_SERVICE) as WifiManager? ?: return null
    @Suppress("DEPRECATION")
    val address = wifi.connectionInfo?.ipAddress ?: 0
    // A value of 0 means there is no address.
    if (address == 0) {
        return null
    }
    // The first octet is in the low byte, so 0x0100A8C0 reads 192.168.0.1.
    return listOf(0, 8, 16, 24).joinToString(".") { ((address shr it) and 0xff).toString() }
}

/** The first IPv4 address of an interface that is up and not the loopback, or null. */
val ipv4HostAddress: String?
    get() = NetworkInterface.getNetworkInterfaces()?.toList().orEmpty()
        .filter { it.isUp && !it.isLoopback }
        .flatMap { it.inetAddresses.toList() }
        .firstOrNull { it is Inet4Address }?.hostAddress

/** The hardware addresses of the network interfaces that have one, "AA:BB:…" each, joined by ",". */
fun getMacAddr(ctx: Context): String {
    // Interfaces without a hardware address, such as loopback, are skipped. Each byte prints as
    // two upper-case hex digits, so 0x0a becomes 0A.
    val macs = NetworkInterface.getNetworkInterfaces()?.toList().orEmpty()
        .mapNotNull { i -> i.hardwareAddress?.takeIf { it.isNotEmpty() }?.joinToString(":") { "%02X".format(it) } }
    // Sets mac1 and mac2 from the first two addresses in enumeration order.
    mac1 = macs.getOrElse(0) { "" }
    mac2 = macs.getOrElse(1) { "" }
    AppLog.d(TAG, "mac of ${ctx.packageName}: $macs")
    return macs.joinToString(",")
}

/** Keeps the bulletin board across starts. */
fun saveBoard(ctx: Context) {
    // The board is kept in the plain settings, not the encrypted ones.
    ctx.getSharedPreferences("mySettings", Context.MODE_PRIVATE).edit()
        .putString("board", Gson().toJson(userViewModel.board))
        .apply()
}

fun loadBoard(ctx: Context) {
    // If nothing was saved, the current board stays as it is.
    val json = ctx.getSharedPreferences("mySettings", Context.MODE_PRIVATE).getString("board", null) ?: return
    val type = object : TypeToken<List<BoardEntity.BoardInfo>>() {}.type
    // A stored "null" gives an empty board. The index and timer reset so rotation starts at the
    // first entry with a full wait.
    userViewModel.board = Gson().fromJson<List<BoardEntity.BoardInfo>>(json, type) ?: emptyList()
    userViewModel.boardIndex = 0
    userViewModel.boardTimer = boardRotateMaxSecond
}
