package com.talrarex.sdk3.client;

import android.content.Context;

import com.talrarex.unf.client.API;
import com.talrarex.unf4.client.APIAidl;

/**
 * The app's entry to the sdk3 layer: connects both UNF clients, the UNF3 one over the middleware
 * service and the UNF4 one over the board's AIDL API.
 */
public class UserAPI {
    /**
     * Volatile so that the double-checked lock below publishes a fully built instance to other
     * threads.
     */
    private static volatile UserAPI instance;

    public static UserAPI getInstance() {
        if (instance == null) {
            synchronized (UserAPI.class) {
                if (instance == null) {
                    instance = new UserAPI();
                }
            }
        }
        return instance;
    }

    private UserAPI() {
    }

    /** Returns whether the board's AIDL API is ready. */
    public boolean init(Context context) {
        // The UNF3 client is set up first. Its result is not returned; only the AIDL client's
        // readiness is.
        API.getInstance().init(context);
        return APIAidl.getInstance().init(context);
    }
}
