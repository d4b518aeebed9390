/* Stand-in for the board middleware's type: only the members that the app's SDK files use. */
package xbh.platform.aidl.listener;

import android.os.RemoteException;
import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.IBinder;

public interface ISoundListener extends IInterface {
    void onLineOutDetected(boolean p0) throws RemoteException;
    void onMuteStateChanged(boolean p0) throws RemoteException;
    void onVolumeChanged(int p0) throws RemoteException;

    abstract class Stub extends Binder implements ISoundListener {
        private static final String DESCRIPTOR = "xbh.platform.aidl.listener.ISoundListener";

        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        public static ISoundListener asInterface(IBinder obj) {
            if (obj == null) {
                return null;
            }
            IInterface local = obj.queryLocalInterface(DESCRIPTOR);
            // A remote binder yields null here; standard AIDL-generated Stubs wrap it in a Proxy
            // instead.
            return local instanceof ISoundListener ? (ISoundListener) local : null;
        }

        @Override
        public IBinder asBinder() {
            return this;
        }
    }
}
