/* Stand-in for the board middleware's type: only the members that the app's SDK files use. */
package xbh.platform.aidl.listener;

import android.os.RemoteException;
import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.IBinder;

public interface ITempSensorListener extends IInterface {
    void onTempChanged(int p0) throws RemoteException;

    abstract class Stub extends Binder implements ITempSensorListener {
        private static final String DESCRIPTOR = "xbh.platform.aidl.listener.ITempSensorListener";

        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        public static ITempSensorListener asInterface(IBinder obj) {
            if (obj == null) {
                return null;
            }
            IInterface local = obj.queryLocalInterface(DESCRIPTOR);
            // A remote binder yields null here; standard AIDL-generated Stubs wrap it in a Proxy
            // instead.
            return local instanceof ITempSensorListener ? (ITempSensorListener) local : null;
        }

        @Override
        public IBinder asBinder() {
            return this;
        }
    }
}
