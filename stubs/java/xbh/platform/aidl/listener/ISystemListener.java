/* Stand-in for the board middleware's type: only the members that the app's SDK files use. */
package xbh.platform.aidl.listener;

import android.os.RemoteException;
import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.IBinder;
import java.util.List;

public interface ISystemListener extends IInterface {
    void onLocalOtaCheckProgress(int p0, int p1, List<String> p2) throws RemoteException;
    void onScreenOffsetStateChanged(int p0) throws RemoteException;

    abstract class Stub extends Binder implements ISystemListener {
        private static final String DESCRIPTOR = "xbh.platform.aidl.listener.ISystemListener";

        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        public static ISystemListener asInterface(IBinder obj) {
            if (obj == null) {
                return null;
            }
            IInterface local = obj.queryLocalInterface(DESCRIPTOR);
            // A remote binder yields null here; standard AIDL-generated Stubs wrap it in a Proxy
            // instead.
            return local instanceof ISystemListener ? (ISystemListener) local : null;
        }

        @Override
        public IBinder asBinder() {
            return this;
        }
    }
}
