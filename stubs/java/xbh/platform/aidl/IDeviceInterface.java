/* Stand-in for the board middleware's type: only the members that the app's SDK files use. */
package xbh.platform.aidl;

import android.os.RemoteException;

public interface IDeviceInterface {
    boolean getGpioData(int p0) throws RemoteException;
    int[] getI2CData(int p0, int[] p1, int p2) throws RemoteException;
    boolean getPanelPower() throws RemoteException;
    boolean getSupportEnable(int p0) throws RemoteException;
    boolean setGpioData(int p0, boolean p1) throws RemoteException;
    boolean setI2CData(int p0, int[] p1, int[] p2) throws RemoteException;
    boolean setPanelPower(boolean p0) throws RemoteException;
}
