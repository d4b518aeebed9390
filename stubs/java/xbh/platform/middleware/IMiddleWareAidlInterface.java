/* Stand-in for the board middleware's type: only the members that the app's SDK files use. */
package xbh.platform.middleware;

import android.os.RemoteException;
import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;

public interface IMiddleWareAidlInterface extends IInterface {
    int AddThroughZoom(int p0, int p1, int p2, int p3, int p4) throws RemoteException;
    void deleteThroughZoom(int p0) throws RemoteException;
    xbh.platform.middleware.IAudioAidl getAudioAPI() throws RemoteException;
    xbh.platform.middleware.ICustomFunctionAidl getCustomFunctionAPI() throws RemoteException;
    xbh.platform.middleware.IDisplayAidl getDisplayAPI() throws RemoteException;
    xbh.platform.middleware.INetworkAidl getNetworkAPI() throws RemoteException;
    xbh.platform.middleware.ISourceAidl getSourceAPI() throws RemoteException;
    xbh.platform.middleware.ISystemAidl getSystemAPI() throws RemoteException;
    String getFirmwareVersion() throws RemoteException;
    IFuncAidl getFuncAPI() throws RemoteException;
    void registerXBHMessageListener(int messageId, IXBHMessageListener listener) throws RemoteException;
    void powerOnLater(int p0) throws RemoteException;
    void registerMiddlewareListener(IMiddlewareListener p0) throws RemoteException;
    void restoreSystemSettings() throws RemoteException;
    void sendMessageByUsb(String p0, boolean p1) throws RemoteException;
    int setAndroidTouch(int p0) throws RemoteException;
    int setExternalTouch(int p0) throws RemoteException;
    void unregisterMiddlewareListener(IMiddlewareListener p0) throws RemoteException;

    /**
     * Unlike an AIDL-generated Stub, this one has no onTransact, so incoming calls are not
     * dispatched to the methods above.
     */
    abstract class Stub extends Binder implements IMiddleWareAidlInterface {
        private static final String DESCRIPTOR = "xbh.platform.middleware.IMiddleWareAidlInterface";

        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        public static IMiddleWareAidlInterface asInterface(IBinder obj) {
            if (obj == null) {
                return null;
            }
            IInterface local = obj.queryLocalInterface(DESCRIPTOR);
            // A remote binder gives null here, where generated AIDL code would wrap it in a Proxy.
            return local instanceof IMiddleWareAidlInterface ? (IMiddleWareAidlInterface) local : null;
        }

        @Override
        public IBinder asBinder() {
            return this;
        }
    }
}
