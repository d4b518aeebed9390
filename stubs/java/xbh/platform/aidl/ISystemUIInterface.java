/* Stand-in for the board middleware's type: only the members that the app's SDK files use. */
package xbh.platform.aidl;

import android.os.RemoteException;

public interface ISystemUIInterface {
    boolean enableAloneListen(boolean p0) throws RemoteException;
    boolean enablePowerManager(boolean p0) throws RemoteException;
    boolean enableSourceList(boolean p0) throws RemoteException;
    boolean exitFreeze() throws RemoteException;
    boolean freezeControlEnable(boolean p0) throws RemoteException;
    String getAppList() throws RemoteException;
    String getLnkToolList(boolean p0, boolean p1) throws RemoteException;
    String getSourceResList(boolean p0, boolean p1) throws RemoteException;
    boolean getTemperatureProtection() throws RemoteException;
    String getTimerSwitchList() throws RemoteException;
    boolean hideStatusBar(boolean p0) throws RemoteException;
    boolean isFreeze() throws RemoteException;
    boolean isFreezeControlEnable() throws RemoteException;
    boolean isPowerManagerShowing() throws RemoteException;
    boolean isSourceListShowing() throws RemoteException;
    boolean openFreeze() throws RemoteException;
    boolean setTemperatureCheckEnable(boolean p0) throws RemoteException;
    boolean setTemperatureProtection(boolean p0) throws RemoteException;
    String setTimerSwitchList(String p0) throws RemoteException;
    boolean showChildLockDialog() throws RemoteException;
    boolean showRebootDialog() throws RemoteException;
    boolean showScreenshot() throws RemoteException;
    boolean showShutdownDialog() throws RemoteException;
    boolean showShutdownOpsDialog() throws RemoteException;
    boolean showShutdownSdmDialog() throws RemoteException;
    boolean showStatusBar(boolean p0) throws RemoteException;
}
