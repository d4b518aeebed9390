/* Stand-in for the board middleware's type: only the members that the app's SDK files use. */
package xbh.platform.aidl;

import android.os.RemoteException;
import xbh.platform.aidl.listener.IConfigListener;

public interface IDatabaseInterface {
    boolean getDataFromProviderByBool(String p0, boolean p1) throws RemoteException;
    float getDataFromProviderByFloat(String p0, float p1) throws RemoteException;
    int getDataFromProviderByInt(String p0, int p1) throws RemoteException;
    String getDataFromProviderByString(String p0, String p1) throws RemoteException;
    String getSystemProperties(String p0, String p1) throws RemoteException;
    void registerConfigListener(String p0, IConfigListener p1) throws RemoteException;
    boolean setDataFromProviderByBool(String p0, boolean p1) throws RemoteException;
    boolean setDataFromProviderByFloat(String p0, float p1) throws RemoteException;
    boolean setDataFromProviderByInt(String p0, int p1) throws RemoteException;
    boolean setDataFromProviderByString(String p0, String p1) throws RemoteException;
    boolean setSystemProperties(String p0, String p1) throws RemoteException;
    void unRegisterConfigListener(String p0, IConfigListener p1) throws RemoteException;
}
