/* Stand-in for the board middleware's type: only the members that the app's SDK files use. */
package com.talrarex.middleware.sdkprovider.contentprovider;


public enum EnumStringProvider {
    TIMING_POWER_ON, TIME_FORMAT, SOFT_AP_BLOCKED_CLIENTS, SOFT_AP_CONNECTED_CLIENTS, WB_CLIP_PATH_LIST;
}
