package tw.com.syrovel

import android.util.Log

/**
 * The app's log lines, written to the Android log.
 */
object AppLog {
    /**
     * Each method passes the tag and message to android.util.Log unchanged.
     */
    fun d(tag: String, msg: String) {
        Log.d(tag, msg)
    }

    fun i(tag: String, msg: String) {
        Log.i(tag, msg)
    }

    fun w(tag: String, msg: String) {
        Log.w(tag, msg)
    }

    fun e(tag: String, msg: String) {
        Log.e(tag, msg)
    }

    fun e(tag: String, msg: String, t: Throwable) {
        Log.e(tag, msg, t)
    }
}
