package com.talrarex.unf.client;

import android.util.Log;

/**
 * The SDK's log lines, written to the Android log.
 */
public class PlatformLogUtil {
    /**
     * All members are static; the private constructor keeps the class from being instantiated.
     */
    private PlatformLogUtil() {
    }

    public static void d(String tag, String msg) {
        Log.d(tag, msg);
    }

    public static void i(String tag, String msg) {
        Log.i(tag, msg);
    }

    public static void v(String tag, String msg) {
        Log.v(tag, msg);
    }
}
