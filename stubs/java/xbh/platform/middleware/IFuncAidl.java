/* Stand-in for the board middleware's type: only the members that the app's SDK files use. */
package xbh.platform.middleware;

import android.os.RemoteException;

/** The middleware's numbered functions: a function id, three int arguments and a JSON string. */
public interface IFuncAidl {
    boolean executeFunc_B(int funcId, int arg1, int arg2, int arg3, String json) throws RemoteException;
    int executeFunc_I(int funcId, int arg1, int arg2, int arg3, String json) throws RemoteException;
    String executeFunc_S(int funcId, int arg1, int arg2, int arg3, String json) throws RemoteException;
}
