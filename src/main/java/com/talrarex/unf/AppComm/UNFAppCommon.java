package com.talrarex.unf.AppComm;

import com.talrarex.unf.client.UNFAdapterManager;

/**
 * The AppCommon part of the board's UNF API. Each method here is what a platform layer without that
 * function answers (false, 0 or null); the platform adapter that {@link #getInstance()} hands out
 * (the UNF4 {@code UNFAppCommonAidl}) overrides the functions the board serves.
 */
public class UNFAppCommon {
    protected UNFAppCommon() {
    }

    /** The platform adapter for this part of the API. */
    public static UNFAppCommon getInstance() {
        return UNFAdapterManager.getAdapter(UNFAppCommon.class);
    }

    /**
     * False from this base means nothing was done, and callers should treat it that way.
     */
    public boolean UNFClearApplicationCacheData(String packageName) { return false; }
    public boolean UNFClearApplicationUserData(String packageName) { return false; }
    /**
     * Null means no thumbnail, so the result must be checked before use.
     */
    public String UNFGetAppTaskThumbnail(int taskId, boolean reduceSize) { return null; }
    public boolean UNFKillRunningApp(String pkgName) { return false; }
    public boolean UNFRemoveAppTask(int taskId) { return false; }
    /**
     * The path is passed on unchecked, and this base returns false for any path.
     */
    public boolean UNFSilentInstallApp(String filePath) { return false; }
    public boolean UNFSilentUninstallApp(String packageName) { return false; }
}
