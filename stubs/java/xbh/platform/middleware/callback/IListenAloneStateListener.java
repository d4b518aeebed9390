/* Stand-in for the board middleware's type: only the members that the app's SDK files use. */
package xbh.platform.middleware.callback;

import android.os.RemoteException;
import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.IBinder;

public interface IListenAloneStateListener extends IInterface {

    abstract class Stub extends Binder implements IListenAloneStateListener {
        private static final String DESCRIPTOR = "xbh.platform.middleware.callback.IListenAloneStateListener";

        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        public static IListenAloneStateListener asInterface(IBinder obj) {
            if (obj == null) {
                return null;
            }
            IInterface local = obj.queryLocalInterface(DESCRIPTOR);
            // Gives null for a remote binder, where generated AIDL code returns a Proxy.
            return local instanceof IListenAloneStateListener ? (IListenAloneStateListener) local : null;
        }

        @Override
        public IBinder asBinder() {
            return this;
        }
    }
}
