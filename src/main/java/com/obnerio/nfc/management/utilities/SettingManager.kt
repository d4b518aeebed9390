package com.obnerio.nfc.management.utilities

import android.content.Context
import android.content.pm.ApplicationInfo
import android.content.res.Resources
import android.util.TypedValue

/**
 * The leading slash suggests these are appended to a directory path.
 */
const val LOGIN_FILE_NAME = "/prk.dat"
const val SETTING_FILE_NAME = "/settings.txt"
const val LAST_LOGIN_ID_HEADER = "last_login_id"

const val AUTO_START_HEADER = "auto_start"

/**
 * The cloud-drive screens' settings: the last login id (kept in the SQLite global table), whether
 * the app is a debug build, the cache and log locations, and dp to pixels.
 */
object SettingManager {
    private var initialized = false
    private var debugging = false
    private var sqlite: SqliteManager? = null

    fun init(context: Context) {
        debugging = (context.applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE) != 0
        sqlite = SqliteManager(context.applicationContext)
        initialized = true
    }

    fun isInitialized(): Boolean = initialized

    fun isDebugging(): Boolean = debugging

    var lastLoginID: String?
        get() = sqlite?.getLastLoginID()
        set(value) {
            sqlite?.updateLastLoginID(value ?: "")
        }

    fun getExternalCachePath(context: Context): String =
        (context.externalCacheDir ?: context.cacheDir).absolutePath

    fun getLogFilePath(context: Context): String = context.filesDir.absolutePath + "/log.txt"

    /** Works before init: it uses the system's display metrics. */
    fun getDpValue(dp: Int): Float =
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp.toFloat(), Resources.getSystem().displayMetrics)
}
