/* Stand-in for the board middleware's type: only the members that the app's SDK files use. */
package xbh.platform.middleware;

import android.os.RemoteException;

public interface IFuncAidl {
    boolean executeFunc_B(int p0, int p1, int p2, int p3, String p4) throws RemoteException;
    boolean executeFunc_B(int p0, int p1, int p2, int p3, Object p4) throws RemoteException;
    int executeFunc_I(int p0, int p1, int p2, int p3, Object p4) throws RemoteException;
    int executeFunc_I(int p0, int p1, int p2, int p3, String p4) throws RemoteException;
    String executeFunc_S(int p0, int p1, int p2, int p3, Object p4) throws RemoteException;
    String executeFunc_S(int p0, int p1, int p2, int p3, String p4) throws RemoteException;
}
