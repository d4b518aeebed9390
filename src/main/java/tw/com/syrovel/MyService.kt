/*
 * Runs a started, foreground Android service whose once-a-second timer first tries to log in with
 * stored credentials and then drives the app's periodic work. onCreate counts service creations in
 * the "mySettings" preferences. onStartCommand posts the foreground notification, initializes a
 * client library chosen by appBuild and starts a CountDownTimer whose onTick does all the
 * recurring work. Each tick retries login while loginToken is empty, but the rest of the tick runs
 * only once a login coroutine has set device: expiring and rotating board messages, reporting
 * online spans, opening due pop-up windows and saving and uploading online time. Login, uploads
 * and some preference writes run in IO coroutines, and onDestroy cancels the timer.
 */
package tw.com.syrovel

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.app.Service
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.CountDownTimer
import android.os.IBinder
import android.widget.Toast
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.core.app.NotificationCompat
import androidx.security.crypto.EncryptedSharedPreferences
import androidx.security.crypto.MasterKey
import com.rp.mdm.manager.MDMManager
import com.talrarex.sdk3.client.UserAPI
import java.time.Duration
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter
import java.util.Date
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * A started-only service: onBind returns null, so clients cannot bind to it, and START_STICKY asks
 * the system to recreate it after it is killed.
 */
class MyService : Service() {
    // The once-a-second timer that onStartCommand starts.
    private var timer: CountDownTimer? = null

    override fun onCreate() {
        super.onCreate()
        // Each creation of the service, including a sticky restart, adds one to the persisted
        // counter, so a stored 4 becomes 5.
        AppLog.d("monitorApp service", "monitor service on Create")
        val sharedPreferences = getSharedPreferences("mySettings", Context.MODE_PRIVATE)
        rebootTime = sharedPreferences.getInt("rebootTime", 0)
        rebootTime += 1
        userViewModel.rebootTime = rebootTime
        AppLog.d("monitorApp service", "reboot time:$rebootTime")
        val editor = sharedPreferences.edit()
        editor.putInt("rebootTime", rebootTime)
        // commit writes synchronously, so the new count is on disk before onStartCommand can run.
        editor.commit()

    }

    /**
     * Returning null means bindService callers get no binder; the service is driven only through
     * startService or startForegroundService.
     */
    override fun onBind(intent: Intent): IBinder? {
        return null
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        super.onStartCommand(intent, flags, startId)
        // A START_STICKY restart delivers a null intent; the service goes to the foreground all
        // the same, with no extra text.
        (intent ?: Intent()).let { startIntent ->

            // интент для запуска с помощью клика на нотификацию
            val notificationIntent = Intent(this, MainActivity::class.java)

            val inputExtra = startIntent.getStringExtra("inputExtra")
            val pendingIntent =
                    PendingIntent.getActivity(this, 0,
                        notificationIntent, 0)
            val notification =
                    NotificationCompat.Builder(this, MyApp.CHANNEL_ID)
                        .setContentTitle("Auto Start Service")
                        .setContentText(inputExtra)
                        .setContentIntent(pendingIntent)
                        .build()

            val notificationManager = getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    // The channel is registered before startForeground, because on API 26 and up a
                    // notification on a channel that does not exist is not shown.
                    val serviceChannel = NotificationChannel(
                        MyApp.CHANNEL_ID,
                        MyApp.CHANNEL_NAME,
                        NotificationManager.IMPORTANCE_DEFAULT
                    )
                    notificationManager.createNotificationChannel(serviceChannel)
            }

            // Id 1 is the fixed notification id for this service, so a repeated start replaces the
            // same notification rather than adding another.
            startForeground(1,
                notification)
        }

        // Only the appBuild values tested here initialize a client library; any other value skips
        // both calls.
        if(appBuild==1)
            UserAPI.getInstance().init(this);

        if(appBuild == 2 || appBuild == 4)
            MDMManager.getInstance(this).initialize()

        // A Long.MAX_VALUE duration makes this timer tick every second until the service is
        // destroyed, so onFinish is never reached in practice. A later onStartCommand call
        // replaces the earlier timer.
        timer?.cancel()
        // The timer is created on the thread that runs onStartCommand, so onTick runs there too,
        // which is why network work and some disk writes in the tick are moved to Dispatchers.IO.
        timer = object : CountDownTimer(Long.MAX_VALUE, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                // Login is retried once a second while loginToken is empty, up to 300 tries, so
                // roughly five minutes of failures stop the retries.
                if (loginToken == "" && loginTriedTimes < 300) {
                    loginTriedTimes += 1
                    if (loginTriedTimes == 10)
                        // From the tenth try on, apiUrl points at a different server, and later
                        // tries use that value.
                        apiUrl = "https://api-server.example"
                    AppLog.i("login Test", "try Login " + loginTriedTimes)
                    val masterKey = MasterKey.Builder(this@MyService)
                        .setKeyScheme(MasterKey.KeyScheme.AES256_GCM)
                        .build()
                    // The login id, password and device id are read from the encrypted
                    // "mySecureSettings" file, with the master key and the file opened again on
                    // each try.
                    val sharedPreferences = EncryptedSharedPreferences.create(
                        this@MyService,
                        "mySecureSettings",
                        masterKey,
                        EncryptedSharedPreferences.PrefKeyEncryptionScheme.AES256_SIV,
                        EncryptedSharedPreferences.PrefValueEncryptionScheme.AES256_GCM
                    )
                    fun loginCode() {
                        var (id, pwd, deviceId) = Triple(
                            sharedPreferences.getString("loginId", null),
                            sharedPreferences.getString("loginPwd", null),
                            sharedPreferences.getString("loginDeviceId", null)
                        )
                        // If any one of the three values is missing, the triple from
                        // migrateOldLoginInfoIfNeeded replaces all three, and a null result leaves
                        // them as read.
                        if (id == null || pwd == null || deviceId == null) {
                            val userInfo = migrateOldLoginInfoIfNeeded(this@MyService)
                            if (userInfo != null) {
                                id = userInfo.first
                                pwd = userInfo.second
                                deviceId = userInfo.third
                            }
                        }
                        // Copying into vals lets the null check below smart-cast all three to
                        // non-null for the coroutine that captures them.
                        val (loginIdToLoad, loginPwdToLoad, loginDeviceIdToLoad) = Triple(
                            id,
                            pwd,
                            deviceId
                        )
                        if (loginIdToLoad != null && loginPwdToLoad != null && loginDeviceIdToLoad != null) {
                            CoroutineScope(Dispatchers.IO).launch {
                                try {
                                    // A throwing login is only logged, and the device lookup below
                                    // still runs on whatever userData holds.
                                    login(
                                        this@MyService,
                                        loginIdToLoad,
                                        loginPwdToLoad,
                                        loginDeviceIdToLoad
                                    )
                                } catch (e: Exception) {
                                    AppLog.i(TAG, "service exception")
                                }
                                if (userData != null) {
                                    for (d in userData!!.data.devices) {
                                        // The device whose id matches the stored device id becomes
                                        // the global device, which is what unlocks the rest of the
                                        // tick from then on.
                                        if (d.id == loginDeviceIdToLoad) {
                                            device = d
                                            if(appBuild==1||appBuild==2 || appBuild == 0 || appBuild == 4)
                                                getBusiness(this@MyService)
                                            periodTime
                                        }
                                    }
                                }
                            }
                        }
                    }
                    loginCode()

                }
                // Any exception in the work below, such as a board time that fails to parse, is
                // logged and ends the rest of this tick only; the next tick tries again.
                try {
                    if (device != null) {
                        // The start toast is shown on the first tick that has a device and never
                        // again while the flag stays set.
                        if (!showDmsServiceStartMessage) {
                            Toast.makeText(this@MyService, "DMS+ Service Start", Toast.LENGTH_SHORT).show()
                            showDmsServiceStartMessage = true
                        }

                        var isBoardExpired = false
                        for (bi in userViewModel.board) {
                            val formatter = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm")
                            // Board times use the pattern "yyyy-MM-dd HH:mm"; an entry at 10:00
                            // checked at 11:05 is 3900 seconds old, expired when
                            // boardDeleteMaxSecond is 3600.
                            val dateTime = LocalDateTime.parse(bi.time, formatter)
                            val second = Duration.between(dateTime, LocalDateTime.now()).seconds
                            AppLog.i("boardTest", "now ${LocalDateTime.now()} ,dt${dateTime}")
                            AppLog.i("boardTest", "${second}/${boardDeleteMaxSecond}, ${bi.message}")
                            if (second >= boardDeleteMaxSecond) {
                                AppLog.i("boardTest", "now ${LocalDateTime.now()} ,dt${dateTime}")
                                AppLog.i("boardTest", "${second}/${boardDeleteMaxSecond}, ${bi.message}")
                                isBoardExpired = true
                            }
                        }

                        if (isBoardExpired) {
                            // The kept list is built entry by entry from the entries still younger
                            // than the limit, so every expired one is dropped in a single pass.
                            var reNewBoard by mutableStateOf(emptyList<BoardEntity.BoardInfo>())
                            for (bi in userViewModel.board) {
                                val formatter = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm")
                                val dateTime = LocalDateTime.parse(bi.time, formatter)
                                val second = Duration.between(dateTime, LocalDateTime.now()).seconds
                                AppLog.i(TAG, second.toString())
                                if (second < boardDeleteMaxSecond) {
                                    reNewBoard = reNewBoard + bi
                                }
                            }
                            // After a removal the index and countdown restart at the first entry,
                            // so the index cannot point past the shorter list, and the result is
                            // saved.
                            userViewModel.board = reNewBoard
                            userViewModel.boardIndex = 0
                            userViewModel.boardTimer = boardRotateMaxSecond
                            saveBoard(this@MyService)
                        }

                        if (userViewModel.boardAuto) {
                            // boardTimer counts down once per tick, so a boardRotateMaxSecond of
                            // 10 shows each entry for about eleven ticks, counting the tick that
                            // resets it.
                            if (userViewModel.boardTimer == 0) {
                                // This wraps to the first entry after the last one, and an
                                // empty board stays at the first.
                                if (userViewModel.boardIndex >= userViewModel.board.size - 1) {
                                    userViewModel.boardIndex = 0
                                } else {
                                    // With three entries the index goes 0, 1, 2, and at 2 the test
                                    // above sends it back to 0.
                                    userViewModel.boardIndex++
                                }
                                userViewModel.boardTimer = boardRotateMaxSecond
                            } else {
                                userViewModel.boardTimer--
                            }
                        }

                        val sharedPreferences = applicationContext.getSharedPreferences(
                            "mySettings", Context.MODE_PRIVATE
                        )
                        // On the first tick with a device, a span saved by an earlier run is
                        // reported if its last report time is later than its start time, and the
                        // start is then reset to now.
                        if (ntpcBoot) {
                            // A missing key reads as 0, the epoch, so with no stored start any
                            // stored report time counts as later.
                            val storedDmsStartTime = Date(sharedPreferences.getLong("dmsStartTime", 0))
                            val storedDmsLastReportTime =
                                Date(sharedPreferences.getLong("dmsLastReportTime", 0))
                            AppLog.i("iptest", "storedDmsStartTime:${sdf.format(storedDmsStartTime)}")
                            AppLog.i(
                                "iptest",
                                "storedDmsLastReportTime:${sdf.format(storedDmsLastReportTime)}"
                            )
                            if (storedDmsLastReportTime.compareTo(storedDmsStartTime) > 0) {
                                CoroutineScope(Dispatchers.IO).launch {
                                    writeNtpcDataToken(storedDmsStartTime, storedDmsLastReportTime)
                                    dmsStartTime = Date()
                                    val editor = sharedPreferences.edit()
                                    editor.putLong("dmsStartTime", dmsStartTime.time)
                                    editor.commit()
                                    AppLog.i("iptest", "dmsStartTime:${sdf.format(dmsStartTime)}")
                                }
                            }
                            // Clearing the flag means the stored span is checked only once per
                            // process; every later tick takes the other branch.
                            ntpcBoot = false
                        } else {
                            // The report time is saved on every tick, so after a restart the first
                            // branch can report a span up to the last tick before the process
                            // ended.
                            dmsLastReportTime = Date()
                            val editor = sharedPreferences.edit()
                            editor.putLong("dmsLastReportTime", dmsLastReportTime.time)
                            editor.commit()
                            // The first tick at or after 21600 seconds (6 hours) reports the
                            // span, even one that comes late. The start moves on at once, so
                            // the ticks while the report is sent do not report it again.
                            if ((dmsLastReportTime.time - dmsStartTime.time) / 1000 >= 21600L) {
                                // Example: with dmsStartTime at 00:00:00, the tick at 06:00:00
                                // gives 21600 seconds and reports 00:00:00 to 06:00:00, and the
                                // next span starts at 06:00:00.
                                val spanStart = dmsStartTime
                                val spanEnd = dmsLastReportTime
                                dmsStartTime = spanEnd
                                CoroutineScope(Dispatchers.IO).launch {
                                    writeNtpcDataToken(spanStart, spanEnd)
                                    val editor = sharedPreferences.edit()
                                    editor.putLong("dmsStartTime", spanEnd.time)
                                    editor.commit()
                                }
                            }
                        }

                        if(appBuild==1||appBuild==2 || appBuild == 0 || appBuild == 4)
                            // getBusiness is called on every tick for these appBuild values, as
                            // well as once after login and once in onStartCommand.
                            getBusiness(this@MyService)
                        val ldt = LocalDateTime.now()
                        for (p in popSchedules) {
                            if (p.valid) {
                                // A schedule fires on the first tick at or after its time and is
                                // then marked invalid, so each one opens its window once.
                                if (ldt >= p.time) {
                                    AppLog.i(">=", p.toString())
                                    if (p.title == "popText") {
                                        if (windowText == null) windowText = WindowText(this@MyService)
                                        windowText!!.open(p.msg, p.msg2)
                                    } else if (p.title == "popAudio") {
                                        // Audio and YouTube windows are closed and created again
                                        // on each fire, while the text and image windows are made
                                        // once and reused by later fires.
                                        if (windowAudio == null) windowAudio =
                                            WindowAudio(this@MyService)
                                        else {
                                            windowAudio!!.close()
                                            windowAudio = WindowAudio(this@MyService)
                                        }
                                        windowAudio!!.open(p.msg)
                                    } else if (p.title == "popImage") {
                                        if (windowImage == null) windowImage =
                                            WindowImage(this@MyService)
                                        windowImage!!.open(p.msg)
                                    } else if (p.title == "popYoutube") {
                                        if (windowYoutube == null) {
                                            windowYoutube = WindowYoutube(this@MyService)
                                            windowYoutube!!.open(p.msg)
                                        } else {
                                            windowYoutube!!.close()
                                            windowYoutube = WindowYoutube(this@MyService)
                                            windowYoutube!!.open(p.msg)
                                        }
                                    }
                                    // A due schedule with a title that matches none of the four is
                                    // still marked invalid, without opening anything.
                                    p.valid = false
                                } else {
                                    AppLog.i("<", p.toString())
                                }
                            }
                        }

                        CoroutineScope(Dispatchers.IO).launch {
                            // Seconds since initTime are added to a base total, so with a base of
                            // 5000 and 120 seconds up, 5120 is saved.
                            val onlineTimeSecond = (Date().time - initTime.time) / 1000
                            // The base is loaded once: a positive saved total wins, otherwise the
                            // device's onlineTimeTotal when above 0, otherwise it stays 0 and is
                            // checked again on the next tick.
                            if (deviceOnlineTime == 0L) {
                                val savedOnlineTime = this@MyService.getSharedPreferences(
                                    "mySettings", Context.MODE_PRIVATE
                                )
                                    .getLong("savedOnlineTime", 0)
                                if (savedOnlineTime != 0L && savedOnlineTime >= 0L) {
                                    deviceOnlineTime = savedOnlineTime
                                } else if (device != null) {
                                    if (device!!.onlineTimeTotal > 0) {
                                        deviceOnlineTime = device!!.onlineTimeTotal
                                    }
                                } else {
                                    AppLog.i(TAG, "set deviceOnlineTime to 0")
                                }
                            }
                            lastOnlineTimeTotal = deviceOnlineTime
                            lastOnlineTimeTotal += onlineTimeSecond
                            timeToWrite += 1
                            userViewModel.timeToWrite += 1
                            // A periodToWrite of 0 disables the periodic upload and keeps
                            // timeToWrite counting. The count restarts before the upload, so a
                            // tick that comes while it is still being sent does not send it
                            // again.
                            if (timeToWrite >= periodToWrite && periodToWrite != 0L) {
                                timeToWrite = 0
                                userViewModel.timeToWrite = 0
                                val gj = getData(this@MyService)
                                val txtData = ""
                                val apiName = ""
                                writeData(apiName, txtData)
                                updateDevice(gj)
                            }
                            // The running total is written back every tick, and the next run reads
                            // it as its base.
                            val sharedPreferences = this@MyService.getSharedPreferences("mySettings", Context.MODE_PRIVATE)
                            val editor = sharedPreferences.edit()
                            editor.putLong("savedOnlineTime", lastOnlineTimeTotal)
                            editor.commit()
                        }
                    }
                } catch (e: Exception) {
                    AppLog.i(TAG, "service exception")
                }
            }

            override fun onFinish() {
            }
        }.start()

        if(appBuild==1||appBuild==2 || appBuild == 0 || appBuild == 4)
            getBusiness(this)

        // A sticky restart calls onStartCommand again, with a null intent, so the notification,
        // the timer and the initialization above are all set up anew.
        return Service.START_STICKY
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cancelling stops further onTick calls, while coroutines already launched keep running
        // until they finish.
        timer?.cancel()
    }

}
