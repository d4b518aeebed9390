/* Stand-in for the board middleware's type: only the members that the app's SDK files use. */
package xbh.platform.aidl;

import android.os.RemoteException;
import xbh.platform.aidl.listener.IUserKeyProcessListener;

public interface IUserKeyProcessInterface {
    void registerUserKeyProcessListener(IUserKeyProcessListener p0) throws RemoteException;
    void unRegisterUserKeyProcessListener(IUserKeyProcessListener p0) throws RemoteException;
}
