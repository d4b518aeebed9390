/*
 * Appends timestamped lines to the log file on its own background thread, so the writes happen off
 * the caller's thread.
 */
package com.obnerio.nfc.management.utilities

import android.content.Context
import android.os.Handler
import android.os.HandlerThread
import java.io.FileOutputStream
import java.text.SimpleDateFormat

object LogManager {
    var isDebug = false
    val logThreadHandler = HandlerThread("Log")
    val logThread: Handler

    /**
     * A HandlerThread has no looper until it is started, so start must come before the Handler is
     * built.
     */
    init {
        logThreadHandler.start()
        logThread = Handler(logThreadHandler.looper)
    }

    /**
     * isDebug is read at call time, not when the queued write runs.
     */
    fun logDebug(text: String, context: Context) {
        if (!isDebug)
            return

        logThread.post {
            try {
                val datetime = SimpleDateFormat("yyyy/MM/dd HH:mm:ss")
                val logContent = "\n[" + datetime.format(System.currentTimeMillis()) + "] $text"
                val logFilePath = SettingManager.getLogFilePath(context)
                // The file is opened in append mode, and each entry begins with a newline. Any
                // exception is swallowed, and that entry is lost.
                FileOutputStream(logFilePath, true).use { it.write(logContent.toByteArray()) }
            } catch (e: Exception) {

            }
        }
    }


    fun log(text: String, context: Context) {
        logThread.post {
            try {
                val datetime = SimpleDateFormat("yyyy/MM/dd HH:mm:ss")
                val logContent = "\n[" + datetime.format(System.currentTimeMillis()) + "] $text"
                val logFilePath = SettingManager.getLogFilePath(context)
                FileOutputStream(logFilePath, true).use { it.write(logContent.toByteArray()) }
            } catch (e: Exception) {

            }
        }
    }

    fun log(ex: Exception, context: Context) {
        val text = ex.toString()
        log(text,context)
    }
}
