/* Stand-in for the board middleware's type: only the members that the app's SDK files use. */
package xbh.platform.middleware;

import android.os.RemoteException;
import xbh.platform.middleware.callback.IListenAloneStateListener;

public interface ICustomFunctionAidl {
    boolean isListenAloneState() throws RemoteException;
    void registerListenAloneStateListener(IListenAloneStateListener p0) throws RemoteException;
}
