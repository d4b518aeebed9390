/* Stand-in for the board middleware's type: only the members that the app's SDK files use. */
package xbh.platform.aidl;

import android.os.RemoteException;

public interface IAppCommInterface {
    void clearApplicationCacheData(String p0) throws RemoteException;
    boolean clearApplicationUserData(String p0) throws RemoteException;
    String getAppTaskThumbnail(int p0, boolean p1) throws RemoteException;
    void killRunningApp(String p0) throws RemoteException;
    boolean removeAppTask(int p0) throws RemoteException;
    void silentInstallApp(String p0) throws RemoteException;
    void silentUninstallApp(String p0) throws RemoteException;
}
