package com.obnerio.nfc.management.utilities

import android.app.Activity
import android.app.usage.UsageStatsManager
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.provider.Settings
import androidx.core.app.ActivityCompat

/**
 * Request codes share one space in onActivityResult, so each value must stay distinct.
 */
const val GOOGLE_SIGN_IN = 1000
const val REQUEST_PERMISSION = 1
const val REQUEST_OVERLAY = 2
const val REQUEST_SETTING = 3
const val REQUEST_APP_USAGE = 4

/**
 * Checks and requests runtime and special permissions; the is* flags short-circuit a check to true
 * once set.
 */
object PermissionManager {
    var isRequestOverlay = false
    var isRequestSetting = false
    var isRequestAppUsage = false

    /**
     * Requests all four permissions with REQUEST_PERMISSION if any is missing; the result arrives
     * later in the activity callback, so false means "asked, not yet known".
     */
    fun checkPermissions(activity: Activity): Boolean {

        val result = checkReadExternalStoragePermission(activity) && checkWriteExternalStoragePermission(activity) && checkNetworkStatePermission(activity) && checkInternetStatePermission(
            activity)
        if (!result) {
            ActivityCompat.requestPermissions(activity, arrayOf(android.Manifest.permission.READ_EXTERNAL_STORAGE,
                android.Manifest.permission.WRITE_EXTERNAL_STORAGE,
                android.Manifest.permission.INTERNET,
                android.Manifest.permission.ACCESS_NETWORK_STATE), REQUEST_PERMISSION)
            return false
        }
        return true
    }

    private fun checkWriteExternalStoragePermission(activity: Activity): Boolean {
        val result = ActivityCompat.checkSelfPermission(activity, android.Manifest.permission.WRITE_EXTERNAL_STORAGE)
        return result == PackageManager.PERMISSION_GRANTED
    }

    private fun checkReadExternalStoragePermission(activity: Activity): Boolean {
        val result = ActivityCompat.checkSelfPermission(activity, android.Manifest.permission.READ_EXTERNAL_STORAGE)
        return result == PackageManager.PERMISSION_GRANTED
    }

    private fun checkNetworkStatePermission(activity: Activity): Boolean {
        val result = ActivityCompat.checkSelfPermission(activity, android.Manifest.permission.ACCESS_NETWORK_STATE)
        return result == PackageManager.PERMISSION_GRANTED
    }

    private fun checkInternetStatePermission(activity: Activity): Boolean {
        val result = ActivityCompat.checkSelfPermission(activity, android.Manifest.permission.INTERNET)
        return result == PackageManager.PERMISSION_GRANTED
    }

    /**
     * On API 23 and up, opens the overlay settings screen with REQUEST_OVERLAY when not granted;
     * older versions grant it at install.
     */
    fun checkOverlay(activity: Activity): Boolean {
        if (isRequestOverlay)
            return true

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (!Settings.canDrawOverlays(activity)) {
                activity.startActivityForResult(
                    Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, Uri.parse("package:" + activity.packageName)), REQUEST_OVERLAY
                )
                return false
            }
        } else
            return true
        return true
    }

    /**
     * Same pattern for system settings write access, with REQUEST_SETTING.
     */
    fun checkWriteSettings(activity: Activity): Boolean {
        if (isRequestSetting)
            return true

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (!Settings.System.canWrite(activity)) {
                activity.startActivityForResult(
                    Intent(Settings.ACTION_MANAGE_WRITE_SETTINGS, Uri.parse("package:" + activity.packageName)), REQUEST_SETTING
                )
                return false
            }
        } else
            return true
        return true
    }

    /**
     * Usage access has no direct query here, so an empty daily usage list since time 0 is taken as
     * not granted and opens the settings screen with REQUEST_APP_USAGE.
     */
    fun checkAppUsageSettings(activity: Activity): Boolean {
        if (isRequestAppUsage)
            return true

        // An empty usage list means usage access has not been granted
        val usageStatsManager = activity.getSystemService(Context.USAGE_STATS_SERVICE) as UsageStatsManager
        val usageStatsList = usageStatsManager.queryUsageStats(UsageStatsManager.INTERVAL_DAILY, 0, System.currentTimeMillis())
        if (usageStatsList.isEmpty()) {
            activity.startActivityForResult(
                Intent(Settings.ACTION_USAGE_ACCESS_SETTINGS), REQUEST_APP_USAGE
            )
            return false
        }
        return true
    }
}
