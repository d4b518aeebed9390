/*
 * Translates between numeric callback ids and the names of EnumStringProvider keys, in both
 * directions. Id 28674 maps to two keys, so the mapping is not one-to-one. For example,
 * keyToCallbackId("SOFT_AP_BLOCKED_CLIENTS") gives 28674, and callbackIdToKey(28674) then gives
 * both the connected and the blocked client keys.
 */
package com.talrarex.unf4.client;

import android.text.TextUtils;

import com.talrarex.middleware.sdkprovider.contentprovider.EnumStringProvider;

import java.util.ArrayList;
import java.util.List;

public class CallbackUtil {

    public static List<String> callbackIdToKey(int id) {
        // An unknown id falls to the default case and returns this list empty, never null.
        List<String> result = new ArrayList<>();

        switch (id) {
            // clip path list write-back
            case 28673: {
                result.add(EnumStringProvider.WB_CLIP_PATH_LIST.name());
                break;
            }

            // soft AP clients
            case 28674: {
                result.add(EnumStringProvider.SOFT_AP_CONNECTED_CLIENTS.name());
                result.add(EnumStringProvider.SOFT_AP_BLOCKED_CLIENTS.name());
                break;
            }

            default: {
                break;
            }

        }

        return result;
    }

    /**
     * The reverse of callbackIdToKey. An unknown or null key gives -1.
     */
    public static int keyToCallbackId(String key) {
        // TextUtils.equals compares null safely, so a null key matches none of the names and
        // reaches -1.
        if (TextUtils.equals(key, EnumStringProvider.WB_CLIP_PATH_LIST.name())) {
            return 28673;
        } else if (TextUtils.equals(key, EnumStringProvider.SOFT_AP_CONNECTED_CLIENTS.name())
                || TextUtils.equals(key, EnumStringProvider.SOFT_AP_BLOCKED_CLIENTS.name())) {
            return 28674;
        }

        return -1;
    }

}
