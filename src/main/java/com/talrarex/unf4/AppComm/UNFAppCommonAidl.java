/*
 * Implements UNFAppCommon's app-management calls by forwarding each one to the app-comm interface
 * from XbhAidlApi. The interface is fetched anew on every call, and no state is kept beyond the
 * log tag. Each method catches RemoteException, prints it, and returns false, or null for the
 * thumbnail.
 */
package com.talrarex.unf4.AppComm;

import android.os.RemoteException;

import com.talrarex.unf.AppComm.UNFAppCommon;
import com.talrarex.unf.client.PlatformLogUtil;

import xbh.platform.aidl.XbhAidlApi;

public class UNFAppCommonAidl extends UNFAppCommon {
    private static final String TAG = "XBH-SDK-" + UNFAppCommonAidl.class.getSimpleName();

    /**
     * Private constructor: UNFAdapterManager builds the one instance that UNFAppCommon hands out.
     */
    private UNFAppCommonAidl () {
        PlatformLogUtil.v(TAG, "--- " + this.getClass().getName() + " ---");
    }

    @Override
    public boolean UNFSilentInstallApp(String filePath) {
        // True means only that the remote call returned without a RemoteException. Any result of
        // silentInstallApp is not used.
        try {
            XbhAidlApi.getInstance().getAppCommInterface().silentInstallApp(filePath);
            return true;
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return false;
    }

    @Override
    public boolean UNFSilentUninstallApp(String packageName) {
        // Same rule as install: true means only that no RemoteException was thrown.
        try {
            XbhAidlApi.getInstance().getAppCommInterface().silentUninstallApp(packageName);
            return true;
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return false;
    }

    @Override
    public boolean UNFKillRunningApp(String pkgName) {
        try {
            // Reports true once the call goes through, whatever the service did with the package.
            XbhAidlApi.getInstance().getAppCommInterface().killRunningApp(pkgName);
            return true;
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return false;
    }

    @Override
    public boolean UNFClearApplicationCacheData(String packageName) {
        try {
            XbhAidlApi.getInstance().getAppCommInterface().clearApplicationCacheData(packageName);
            return true;
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return false;
    }

    @Override
    public boolean UNFClearApplicationUserData(String packageName) {
        try {
            // Unlike the cache-clearing method above, this returns the service's own boolean. So
            // false can mean either that the service refused or that a RemoteException was thrown.
            return XbhAidlApi.getInstance().getAppCommInterface().clearApplicationUserData(packageName);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return false;
    }

    @Override
    public String UNFGetAppTaskThumbnail(int taskId, boolean reduceSize) {
        try {
            // Returns the service's string directly. A null from the service and a RemoteException
            // look the same to the caller.
            return XbhAidlApi.getInstance().getAppCommInterface().getAppTaskThumbnail(taskId, reduceSize);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return null;
    }

    @Override
    public boolean UNFRemoveAppTask(int taskId) {
        try {
            // Passes the service's result through, so false covers both a refused removal and a
            // failed call.
            return XbhAidlApi.getInstance().getAppCommInterface().removeAppTask(taskId);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return false;
    }
}
