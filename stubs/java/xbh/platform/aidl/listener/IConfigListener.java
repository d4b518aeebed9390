/* Stand-in for the board middleware's type: only the members that the app's SDK files use. */
package xbh.platform.aidl.listener;

import android.os.RemoteException;
import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.IBinder;

public interface IConfigListener extends IInterface {
    void onBooleanChange(String p0, boolean p1) throws RemoteException;
    void onFloatChange(String p0, float p1) throws RemoteException;
    void onIntChange(String p0, int p1) throws RemoteException;
    void onStringChange(String p0, String p1) throws RemoteException;

    abstract class Stub extends Binder implements IConfigListener {
        private static final String DESCRIPTOR = "xbh.platform.aidl.listener.IConfigListener";

        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        public static IConfigListener asInterface(IBinder obj) {
            if (obj == null) {
                return null;
            }
            IInterface local = obj.queryLocalInterface(DESCRIPTOR);
            // A remote binder yields null here; standard AIDL-generated Stubs wrap it in a Proxy
            // instead.
            return local instanceof IConfigListener ? (IConfigListener) local : null;
        }

        @Override
        public IBinder asBinder() {
            return this;
        }
    }
}
