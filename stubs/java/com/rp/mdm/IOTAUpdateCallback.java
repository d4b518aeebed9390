/* Stand-in for the board middleware's type: only the members that the app's SDK files use. */
package com.rp.mdm;

import android.os.RemoteException;
import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.IBinder;

public interface IOTAUpdateCallback extends IInterface {

    abstract class Stub extends Binder implements IOTAUpdateCallback {
        private static final String DESCRIPTOR = "com.rp.mdm.IOTAUpdateCallback";

        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        public static IOTAUpdateCallback asInterface(IBinder obj) {
            if (obj == null) {
                return null;
            }
            IInterface local = obj.queryLocalInterface(DESCRIPTOR);
            // A remote binder gives null here; an AIDL Stub wraps it in a proxy.
            return local instanceof IOTAUpdateCallback ? (IOTAUpdateCallback) local : null;
        }

        @Override
        public IBinder asBinder() {
            return this;
        }
    }
}
