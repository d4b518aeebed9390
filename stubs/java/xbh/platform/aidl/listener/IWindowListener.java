/* Stand-in for the board middleware's type: only the members that the app's SDK files use. */
package xbh.platform.aidl.listener;

import android.os.RemoteException;
import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.IBinder;
import java.util.List;

public interface IWindowListener extends IInterface {
    void onMultiWindowCallBack(int p0, int p1) throws RemoteException;
    void onTaskDragAction(int p0, int p1, int p2, List<String> p3) throws RemoteException;

    abstract class Stub extends Binder implements IWindowListener {
        private static final String DESCRIPTOR = "xbh.platform.aidl.listener.IWindowListener";

        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        public static IWindowListener asInterface(IBinder obj) {
            if (obj == null) {
                return null;
            }
            IInterface local = obj.queryLocalInterface(DESCRIPTOR);
            // A remote binder yields null here; standard AIDL-generated Stubs wrap it in a Proxy
            // instead.
            return local instanceof IWindowListener ? (IWindowListener) local : null;
        }

        @Override
        public IBinder asBinder() {
            return this;
        }
    }
}
