/* Stand-in for the board middleware's type: only the members that the app's SDK files use. */
package xbh.platform.middleware;

import android.os.RemoteException;
import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.IBinder;
import xbh.platform.middleware.entity.EntitySystemErrorEvent;
import xbh.platform.middleware.entity.EntitySystemRS232Event;

public interface IMiddlewareListener extends IInterface {
    void nofitySystemPenChargingMessage(boolean p0) throws RemoteException;
    void notifyMessage(int p0, int p1, String p2) throws RemoteException;
    void notifySystemErrorMessage(EntitySystemErrorEvent p0) throws RemoteException;
    void notifySystemOPSUartMessage(byte[] p0, int p1) throws RemoteException;
    void notifySystemRS232Message(EntitySystemRS232Event p0) throws RemoteException;

    abstract class Stub extends Binder implements IMiddlewareListener {
        private static final String DESCRIPTOR = "xbh.platform.middleware.IMiddlewareListener";

        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        public static IMiddlewareListener asInterface(IBinder obj) {
            if (obj == null) {
                return null;
            }
            IInterface local = obj.queryLocalInterface(DESCRIPTOR);
            // A remote binder gives null here, where generated AIDL code would return a Proxy that
            // forwards each call.
            return local instanceof IMiddlewareListener ? (IMiddlewareListener) local : null;
        }

        @Override
        public IBinder asBinder() {
            return this;
        }
    }
}
