/* Stand-in for the board middleware's type: only the members that the app's SDK files use. */
package xbh.platform.aidl.listener;

import android.os.RemoteException;
import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.IBinder;

public interface ISourceManagerListener extends IInterface {
    void OnAvailableInputsChanged(int p0, boolean p1) throws RemoteException;
    void OnBeforeSourceSwitch(int p0) throws RemoteException;
    void OnSourceNameChanged(int p0) throws RemoteException;
    void OnSourcePlugIn(int p0) throws RemoteException;
    void OnSourcePlugOut(int p0) throws RemoteException;
    void OnSourceSelectComplete(int p0) throws RemoteException;
    void OnSourceSignalChanged(int p0) throws RemoteException;

    /**
     * This Stub has no onTransact, so incoming binder calls never reach these callbacks, unlike a
     * standard AIDL-generated Stub.
     */
    abstract class Stub extends Binder implements ISourceManagerListener {
        private static final String DESCRIPTOR = "xbh.platform.aidl.listener.ISourceManagerListener";

        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        public static ISourceManagerListener asInterface(IBinder obj) {
            if (obj == null) {
                return null;
            }
            IInterface local = obj.queryLocalInterface(DESCRIPTOR);
            // A remote binder yields null here; standard AIDL-generated Stubs wrap it in a Proxy
            // instead.
            return local instanceof ISourceManagerListener ? (ISourceManagerListener) local : null;
        }

        @Override
        public IBinder asBinder() {
            return this;
        }
    }
}
