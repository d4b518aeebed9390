/* Stand-in for the MDM service's type: only the members that MDMManager uses. */
package com.rp.mdm.service;

import android.graphics.drawable.Drawable;

/** An installed app as the MDM service lists it. */
public class AppInfo {
    private String appName;
    private Drawable appIcon;
    private String packName;

    public void setAppName(String appName) {
        this.appName = appName;
    }

    public void setAppIcon(Drawable appIcon) {
        this.appIcon = appIcon;
    }

    public void setPackName(String packName) {
        this.packName = packName;
    }
}
