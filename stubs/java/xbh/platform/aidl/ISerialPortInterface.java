/* Stand-in for the board middleware's type: only the members that the app's SDK files use. */
package xbh.platform.aidl;

import android.os.RemoteException;

public interface ISerialPortInterface {
    boolean closeSerialPort(int p0) throws RemoteException;
    boolean openSerialPort(int p0, int p1) throws RemoteException;
    byte[] receiveMsg(int p0) throws RemoteException;
    boolean sendMsg(int p0, byte[] p1) throws RemoteException;
}
