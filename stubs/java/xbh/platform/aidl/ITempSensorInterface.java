/* Stand-in for the board middleware's type: only the members that the app's SDK files use. */
package xbh.platform.aidl;

import android.os.RemoteException;
import xbh.platform.aidl.listener.ITempSensorListener;

public interface ITempSensorInterface {
    int getTemperature() throws RemoteException;
    void registerTempSensorListener(ITempSensorListener p0) throws RemoteException;
    void unRegisterTempSensorListener(ITempSensorListener p0) throws RemoteException;
}
