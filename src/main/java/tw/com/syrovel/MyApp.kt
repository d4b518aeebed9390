/*
 * Tracks whether any activity of the app is started, and when the last one stops while the screen
 * is locked, schedules a debounced KioskGuard.bringToFront call after 400 ms. At startup it also
 * creates the notification channel on API 26 and up. Depending on appBuild, it reads
 * firmwareVersion either from SystemHelper (build 1, after UserAPI init) or from the middleware
 * interface handed to the getApi callback (build 0). The companion flags are volatile fields read
 * and written by the lifecycle callbacks and the delayed runnable.
 */
package tw.com.syrovel

import android.app.Activity
import android.app.Application
import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.SystemClock

import androidx.lifecycle.LifecycleObserver

import com.talrarex.sdk.client.ApiApplication
import com.talrarex.sdk3.System.SystemHelper
import com.talrarex.sdk3.client.UserAPI

import tw.com.syrovel.kiosk.KioskGuard

import xbh.platform.middleware.IMiddleWareAidlInterface

open class MyApp : ApiApplication(), LifecycleObserver {

    private var mMiddleWareAidlInterface: IMiddleWareAidlInterface? = null
    private var instance: Context? = null

    companion object {
        const val CHANNEL_ID = "autoStartServiceChannel"
        const val CHANNEL_NAME = "Auto Start Service Channel"
        private const val TAG = "lock"

        @Volatile var isForeground = false
        /**
         * When false, going to background while locked never schedules a bring to front.
         */
        @Volatile var autoReturnToFront = true

        // 防抖
        @Volatile private var bringInProgress = false
        /**
         * Uptime in ms of the last completed bring; 0 means none yet, which skips the cooldown
         * check.
         */
        @Volatile private var lastBringAt = 0L
        /**
         * E.g. a bring finishing at uptime 10000 blocks further ones until 11500.
         */
        private const val BRING_COOLDOWN_MS = 1500L
    }

    /**
     * Main-looper handler, so the delayed bring runs on the UI thread.
     */
    private val ui = Handler(Looper.getMainLooper())

    // --- 關鍵：計算前台 activity 數，0=背景，1~=前台 ---
    private var startedCount = 0

    override fun onCreate() {
        super.onCreate()

        // 生命週期監聽：前/背景判定
        registerActivityLifecycleCallbacks(object : Application.ActivityLifecycleCallbacks {
            override fun onActivityStarted(activity: Activity) {
                // Android starts the next activity before stopping the previous one, so during A→B
                // the count goes 1→2→1 and never reaches 0, avoiding a false background.
                startedCount++
                val nowForeground = startedCount > 0
                if (nowForeground != isForeground) {
                    isForeground = nowForeground
                    AppLog.i(TAG, "➡️ App moved to FOREGROUND (startedCount=$startedCount)")
                }
            }

            override fun onActivityStopped(activity: Activity) {
                // Guarded so an unmatched stop cannot push the count below zero.
                if (startedCount > 0) startedCount--
                val nowForeground = startedCount > 0
                if (nowForeground != isForeground) {
                    isForeground = nowForeground
                    AppLog.w(TAG, "⬅️ App moved to BACKGROUND (startedCount=$startedCount)")

                    // 只有在鎖定畫面中，且自動回前台開關開啟時才 bring 前台
                    // A bring still pending, or one within the cooldown, is not repeated.
                    if (autoReturnToFront && lockingScreen && !bringInProgress &&
                        (lastBringAt == 0L || SystemClock.uptimeMillis() - lastBringAt >= BRING_COOLDOWN_MS)) {
                        // Set before posting so further stops within the next 400 ms see a pending
                        // bring; cleared in the runnable.
                        bringInProgress = true
                        // 稍微延遲後再 bring 前台
                        ui.postDelayed({
                            AppLog.i(TAG, "⚡ Try bring app to front")
                            KioskGuard.bringToFront(activity.applicationContext)
                            // Cooldown is measured from when the bring ran, not when it was
                            // scheduled.
                            lastBringAt = SystemClock.uptimeMillis()
                            bringInProgress = false
                        }, 400)
                    }
                }
            }

            override fun onActivityResumed(activity: Activity) {}
            override fun onActivityPaused(activity: Activity) {}
            override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}
            override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
            override fun onActivityDestroyed(activity: Activity) {}
        })

        createNotificationChannel()
        // UserAPI is initialized only for build 1, ahead of the SystemHelper read in the next
        // block.
        if (appBuild==1){

            UserAPI.getInstance().init(this)

        }


        when (appBuild) {
            1 ->{
                val sh = SystemHelper()
                AppLog.d(TAG,"getCurrentBuildTime: "+sh.currentBuildTime)
                AppLog.d(TAG,"getCurrentModelName: "+sh.currentModelName)
                // For build 1, firmwareVersion holds the model name.
                firmwareVersion=sh.currentModelName

            }
        }


        when (appBuild) {
            0 ->{
                // Logged before getApi runs its callback, so this shows getSdk's earlier value.
                AppLog.i(TAG,"getSdk:$getSdk")
                instance = this


                // The middleware interface and firmwareVersion are set only once this callback
                // runs; other appBuild values leave them unset here.
                getApi {
                    mMiddleWareAidlInterface = it
                    getSdk= it
                    firmwareVersion = getSdk!!.getFirmwareVersion()

                    AppLog.i(TAG,"firmware: $firmwareVersion")
                    AppLog.i(TAG,"getSdk:$getSdk")
                }


            }
        }

    }

    /**
     * Channels exist only from API 26; creating one again with an existing ID does not duplicate
     * it.
     */
    private fun createNotificationChannel() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val channel = NotificationChannel(
                CHANNEL_ID,
                CHANNEL_NAME,
                NotificationManager.IMPORTANCE_DEFAULT
            )
            val manager = getSystemService(NotificationManager::class.java)
            manager.createNotificationChannel(channel)
        }
    }

}
