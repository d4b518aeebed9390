/*
 * Holds one lazily created instance that records the Android context and whether the XbhAidlApi
 * layer reports itself initialized. Callers obtain it through getInstance, call init once with a
 * context, and can then read getContext or the static isApiInit flag.
 */
package com.talrarex.unf4.client;

import android.content.Context;

import com.talrarex.unf.client.PlatformLogUtil;

import xbh.platform.aidl.XbhAidlApi;

public class APIAidl {
    private static final String TAG = "XBH-SDK-" + APIAidl.class.getSimpleName();

    /**
     * The field is volatile so that the double-checked locking in getInstance publishes a fully
     * built instance to other threads.
     */
    private static volatile APIAidl instance;
    public static boolean isApiInit = false;
    private Context mContext;

    public static APIAidl getInstance() {
        if (instance == null) {
            synchronized (APIAidl.class) {
                if (instance == null) {
                    instance = new APIAidl();
                }
            }
        }
        return instance;
    }

    protected APIAidl() {
        PlatformLogUtil.v(TAG, "--- " + this.getClass().getName() + " ---");
    }

    public boolean init(Context context) {
        mContext = context;
        // This only asks the platform layer whether it is already initialized and stores the
        // answer. A later init call overwrites both the context and the flag.
        isApiInit = XbhAidlApi.getInstance().isInit();

        return isApiInit;
    }

    public Context getContext() {
        return mContext;
    }
}
