/* Stand-in for the board middleware's type: only the members that the app's SDK files use. */
package xbh.platform.aidl;

import android.os.RemoteException;

public interface IOpsProcessInterface {
    boolean getOpsFollowBoot() throws RemoteException;
    boolean getOpsPowerOnState() throws RemoteException;
    String getOpsStartMode() throws RemoteException;
    boolean getPlugInEnable() throws RemoteException;
    boolean setOpsFollowBoot(boolean p0) throws RemoteException;
    boolean setOpsPowerEnable(boolean p0) throws RemoteException;
    boolean setOpsPowerLongPress() throws RemoteException;
    boolean setOpsPowerTurnOff() throws RemoteException;
    boolean setOpsPowerTurnOn() throws RemoteException;
    boolean setOpsStartMode(String p0) throws RemoteException;
}
