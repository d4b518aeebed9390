/* Stand-in for the board middleware's type: only the members that the app's SDK files use. */
package xbh.platform.aidl;

import android.os.RemoteException;
import android.bluetooth.BluetoothDevice;

public interface IBluetoothInterface {
    void cancelPair(BluetoothDevice p0) throws RemoteException;
    void closeProfileProxy() throws RemoteException;
    void connect(BluetoothDevice p0) throws RemoteException;
    boolean disconnect(BluetoothDevice p0) throws RemoteException;
    String getBluetoothName() throws RemoteException;
    boolean isConnect(BluetoothDevice p0) throws RemoteException;
    boolean isEnable() throws RemoteException;
    boolean isHeadSetConnected(BluetoothDevice p0) throws RemoteException;
    boolean isSupportBluetooth() throws RemoteException;
    void openProfileProxy() throws RemoteException;
    boolean setEnable(boolean p0) throws RemoteException;
    void setScanMode(int p0) throws RemoteException;
    void startPair(BluetoothDevice p0) throws RemoteException;
}
