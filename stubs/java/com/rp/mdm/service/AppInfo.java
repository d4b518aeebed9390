/* Stand-in for the board middleware's type: only the members that the app's SDK files use. */
package com.rp.mdm.service;

import android.graphics.drawable.Drawable;

public class AppInfo {
    public void setAppIcon(Drawable p0) {}
    public void setAppName(String p0) {}
    public void setPackName(String p0) {}
}
