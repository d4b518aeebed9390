/* Stand-in for the board middleware's type: only the members that the app's SDK files use. */
package xbh.platform.aidl;

import android.os.RemoteException;

public interface IBurningInfoInterface {
    boolean burnHdcpByName(String p0, int p1) throws RemoteException;
}
