/*
 * Sets up the app's activity. It guards the window against overlays, starts the foreground service
 * and initializes an SDK chosen by appBuild. It then restores saved login credentials, logs in on
 * an IO coroutine and renders the Compose UI. Login results reach the UI through shared globals
 * such as userData and device, which a countdown timer copies into userViewModel for five minutes
 * in case the coroutine finishes after the UI reads them. The composable blocks touches while
 * userViewModel.lockScreen is set, fills periodListFromServer on status 501, and tears down the
 * MQTT client when a login reset is requested.
 */
package tw.com.syrovel

import android.content.Intent
import android.content.SharedPreferences
import android.os.Build
import android.os.Bundle
import android.os.CountDownTimer
import android.provider.Settings
import android.view.WindowManager
import android.webkit.CookieManager
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.runtime.LaunchedEffect
import androidx.security.crypto.EncryptedSharedPreferences
import androidx.security.crypto.MasterKey
import com.rp.mdm.manager.MDMManager
import com.talrarex.sdk3.client.UserAPI
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import tw.com.syrovel.ui.theme.MonitorTheme
import tw.com.gartavan.app.alledmsbinder.AlleDmsBinder

class MainActivity : ComponentActivity() {
    //程式進入點！！
    override fun onCreate(savedInstanceState: Bundle?) {
        //開啟硬體加速。
        window.setFlags(WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED,
            WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED)

        super.onCreate(savedInstanceState)
        //被其他 app 的視窗遮住時，不接收觸控。
        this.window.getDecorView().setFilterTouchesWhenObscured(true);
        //沒有自己的浮動視窗時，隱藏其他 app 的浮動視窗。
        if( Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            // The system hides other apps' overlays only while overlayWindowVisibleCount is zero;
            // the call exists only from Android S.
            window.setHideOverlayWindows(overlayWindowVisibleCount == 0)
        }

        //To get Android ID.
        val deviceId = AlleDmsBinder.getDeviceId(this)
        // A null ID leaves androidId holding its previous value.
        if(deviceId != null){
            androidId = deviceId
            AppLog.d("AndroidID", "This device's Android ID is: ${androidId}")
        }

        // --- 檢查overlay權限 ---
        checkOverlayPermission()
        // --- 啟動前景服務 ---
        startService()
        // appBuild 1 initializes UserAPI, 2 or 4 initialize MDMManager, and any other value
        // initializes neither.
        if(appBuild == 1){
            UserAPI.getInstance().init(applicationContext)
        }
        if((appBuild == 2) or (appBuild == 4)) {
            MDMManager.getInstance(applicationContext).initialize();
        }

        mainWindow = window
        // Clears every WebView cookie at startup; the empty callback ignores whether anything was
        // removed.
        CookieManager.getInstance().removeAllCookies() { };

        // --- 由加密存放取得帳號、密碼 ---
        val masterKey =
            MasterKey.Builder(this).setKeyScheme(MasterKey.KeyScheme.AES256_GCM)
                .build()
        // Keys are encrypted deterministically with AES-256-SIV, so lookups by name still work,
        // while values use AES-256-GCM under the master key built above.
        val securePrefs: SharedPreferences = EncryptedSharedPreferences.create(
            this, "mySecureSettings",

            masterKey,
            EncryptedSharedPreferences.PrefKeyEncryptionScheme.AES256_SIV,
            EncryptedSharedPreferences.PrefValueEncryptionScheme.AES256_GCM
        )
        var loginId: String? = securePrefs.getString("loginId", null)
        var loginPwd: String? = securePrefs.getString("loginPwd", null)
        var loginDeviceId: String? = securePrefs.getString("loginDeviceId", null)
        // The fallback runs when any one of the three values is missing; a non-null migration
        // result replaces all three, otherwise the values read above stay.
        if(loginId == null || loginPwd == null || loginDeviceId == null){   //但如果沒有最新設定的loginId等資訊，可能是升級程式，這是可以嘗試從app舊設定讀入設定。
            val triple: Triple<String, String, String>? = migrateOldLoginInfoIfNeeded(this)
            if (triple != null) {
                loginId = triple.first
                loginPwd = triple.second
                loginDeviceId = triple.third
            }
        }
        //let variable ip get wifi IP or ethernet IP.
        val wifiIp = wifiIpAddress(applicationContext);if(wifiIp != null){ip = wifiIp; AppLog.i("iptest", ip)}else{AppLog.i("iptest", "wifiIp is null");val ethernetIp = ipv4HostAddress;if(ethernetIp != null){ip = ethernetIp;AppLog.i("iptest", ip)}else{AppLog.i("iptest", "ethernetIp is null")}}
        // Login runs only when all three values exist; loginOkId and loginOkPwd are set before the
        // login result is known.
        if (loginId != null && loginPwd != null && loginDeviceId != null) {
            loginOkId = loginId
            loginOkPwd = loginPwd
            // Exceptions from login are logged and swallowed, so the userData check below still
            // runs after a failed login.
            CoroutineScope(Dispatchers.IO).launch {
                try {
                    login(this@MainActivity, loginId, loginPwd, loginDeviceId)
                } catch (e: Exception) {
                    AppLog.i(TAG, "service exception")
                }
                // Every device whose id equals loginDeviceId is assigned in turn, so with
                // duplicates the last one wins; with no match device is unchanged.
                if (userData != null) { //、、將登入資料等資訊，放入class全域viewmodel物件來接收。
                    userViewModel.setData(userData)
                    //let the device whose id is loginDeviceId be device
                    userData!!.data.devices.forEach { if (it.id == loginDeviceId) {  device = it;periodTime; userViewModel.setDevice(it)} }
                } else {
                    AppLog.i(TAG, "start userData is null")
                }
            }
        }

        // --- 啟動 Service ---
        val intent =
            Intent(applicationContext, MyService::class.java)
        // Starts MyService unconditionally, unlike ForegroundService, which waits for overlay
        // permission.
        startService(intent)


        // --- 載入看板 ---
        loadBoard(this)

        //五分鐘內每秒確認 userViewModel 已有 userData 及 device。
        val Min = 1000 * 60L
        // Min * 5 = 300000 ms total with Min / 60 = 1000 ms ticks, so about 300 checks.
        val timer = object : CountDownTimer(Min * 5, Min / 60) {
            override fun onTick(millisUntilFinished: Long) {
                // Refills the view model only when the globals hold both values and the view model
                // has lost either one; both are then set together.
                if ((userData != null) && (device != null)) {
                    if (
                        (userViewModel.data == null)
                        ||
                        (userViewModel.device == null)
                    ) {
                        userViewModel.setData(userData)
                        userViewModel.setDevice(device)
                    }
                }
            }

            // After five minutes the checks simply stop.
            override fun onFinish() {
            }
        }
        timer.start()


        setContent {
            //鎖定畫面時，視窗不接收觸控。
            val lockScreen = userViewModel.lockScreen
            // Reruns on every change of lockScreen; FLAG_NOT_TOUCHABLE makes the whole window
            // ignore touches, and lockingScreen mirrors the current state.
            LaunchedEffect(lockScreen) {
                if(lockScreen){
                    AppLog.i("lock", "lock screen")
                    lockingScreen = true
                    window.setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE, WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE)
                }else{
                    AppLog.i("lock", "unlock screen")
                    lockingScreen = false
                    window.clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE)
                }
            }

        MonitorTheme {
                MainContent.screen()
                //、、設定 periodList。
                when( userViewModel.statusCode) {
                    // Status 501 builds periodListFromServer once, while it is empty; this
                    // requires device.servicePeriodTimeFrame to be non-null.
                    501->{
                        if(periodListFromServer.isEmpty()){ //If periodListFromServer is still empty.
                            //Initial periodListFromServer.
                            periodListFromServer = convertTimePeriods(userViewModel.device.servicePeriodTimeFrame!!)
                        }
                    }
                }
                //重設登入：斷開 mqtt，並清除 userViewModel 的資料。
                if (userViewModel.doResetLogin) {
                    // userViewModel.doResetLogin is cleared below so the next recomposition does
                    // not repeat the reset; status 2000 is set last, after all data is cleared.
                    doResetLogin = true
                    doStartMqtt = false
                    if (userViewModel.mqttClient != null) {
                        userViewModel.mqttClient!!.mqttClient.disconnect()
                        userViewModel.setMqttClient(null)
                        AppLog.i(TAG, "payload stop mqtt連線.")
                    }
                    userViewModel.doResetLogin = false
                    userViewModel.doStartMqtt = false
                    userViewModel.setData(null)
                    userViewModel.setDevice(null)
                    userViewModel.setAccount(null)
                    userViewModel.setAccount2(null)
                    userViewModel.setErrorString("")
                    timer8?.cancel()
                    timer8 = null
                    userViewModel.setStatusCode(2000)

                }
        }
    }



    }

    /**
     * From M on, ForegroundService starts only once overlay permission exists; from O it must go
     * through startForegroundService, which requires the service to call startForeground promptly.
     */
    fun startService(){
        // --- 根據Android版本啟動Service ---
        //The pre-M model grants user permission on installation time.
        //From M and up, you have to explicitly grant user permission.
        if ( Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {

            if (Settings.canDrawOverlays(this)) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    // 必須使用 startForegroundService() 和 startForeground()
                    startForegroundService(Intent(this, tw.com.syrovel.ForegroundService::class.java))
                } else {
                    // 使用普通 service
                    startService(Intent(this, tw.com.syrovel.ForegroundService::class.java))
                }
            }
        } else {
            startService(Intent(this, tw.com.syrovel.ForegroundService::class.java))
        }
    }
    // --- 檢查並提示啟用浮動視窗權限 ---
    fun checkOverlayPermission() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // The settings screen opens without waiting for a result, so the startService call
            // right after it in onCreate usually finds no permission; onResume retries once the
            // user returns.
            if (!Settings.canDrawOverlays(this)) {
                val intent = Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION)
                startActivity(intent)
            }
        }
    }
    /**
     * Only logs the HOME press; nothing brings the activity back.
     */
    override fun onUserLeaveHint() {
        super.onUserLeaveHint()
        AppLog.w("lock", "HOME pressed → try bring app to front")
    }

    /**
     * Re-applies overlay hiding and retries starting the foreground service on every resume.
     */
    override fun onResume() {
        super.onResume()             // 一定要呼叫
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            window.setHideOverlayWindows(overlayWindowVisibleCount == 0)

        }
        AppLog.i("lock", "onResume() – ensure front")
        startService()
    }

    override fun onPause() {
        super.onPause()
    }




}
