/* Stand-in for the board middleware's type: only the members that the app's SDK files use. */
package xbh.platform.aidl.listener;

import android.os.RemoteException;
import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.IBinder;

public interface IUserKeyProcessListener extends IInterface {
    void onKeyAppActionCallBack(String p0) throws RemoteException;
    void onKeyEventCallBack(int p0, String p1) throws RemoteException;

    abstract class Stub extends Binder implements IUserKeyProcessListener {
        private static final String DESCRIPTOR = "xbh.platform.aidl.listener.IUserKeyProcessListener";

        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        public static IUserKeyProcessListener asInterface(IBinder obj) {
            if (obj == null) {
                return null;
            }
            IInterface local = obj.queryLocalInterface(DESCRIPTOR);
            // A remote binder yields null here; standard AIDL-generated Stubs wrap it in a Proxy
            // instead.
            return local instanceof IUserKeyProcessListener ? (IUserKeyProcessListener) local : null;
        }

        @Override
        public IBinder asBinder() {
            return this;
        }
    }
}
