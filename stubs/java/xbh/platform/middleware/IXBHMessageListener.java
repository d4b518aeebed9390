/* Stand-in for the board middleware's type: only the members that the app's SDK files use. */
package xbh.platform.middleware;

import android.os.RemoteException;
import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.IBinder;
import java.util.List;

public interface IXBHMessageListener extends IInterface {
    void notifyMessage(int p0, int p1, int p2, int p3, List<String> p4) throws RemoteException;

    abstract class Stub extends Binder implements IXBHMessageListener {
        private static final String DESCRIPTOR = "xbh.platform.middleware.IXBHMessageListener";

        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        public static IXBHMessageListener asInterface(IBinder obj) {
            if (obj == null) {
                return null;
            }
            IInterface local = obj.queryLocalInterface(DESCRIPTOR);
            // Gives null for a remote binder, where generated AIDL code returns a Proxy.
            return local instanceof IXBHMessageListener ? (IXBHMessageListener) local : null;
        }

        @Override
        public IBinder asBinder() {
            return this;
        }
    }
}
