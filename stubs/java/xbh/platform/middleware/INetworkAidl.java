/* Stand-in for the board middleware's type: only the members that the app's SDK files use. */
package xbh.platform.middleware;

import android.os.RemoteException;
import java.util.List;
import xbh.platform.middleware.entity.EntityNetworkSettings;
import xbh.platform.middleware.enums.EnumNetworkInterfaceItem;

public interface INetworkAidl {
    void closeGlobalProxy() throws RemoteException;
    boolean getEthernetInterfaceState() throws RemoteException;
    String getMacAddress(EnumNetworkInterfaceItem p0) throws RemoteException;
    int getNetICPortStatus(int p0) throws RemoteException;
    EntityNetworkSettings getNetworkDetails() throws RemoteException;
    boolean getWiFiInterfaceState() throws RemoteException;
    boolean hasBluetoothModule() throws RemoteException;
    boolean hasWiFiModule() throws RemoteException;
    boolean setEthernetInterfaceState(boolean p0) throws RemoteException;
    void setGlobalProxy(String p0, int p1, List<String> p2) throws RemoteException;
    boolean setNetworkSettings(EntityNetworkSettings p0) throws RemoteException;
    boolean setWiFiInterfaceState(boolean p0) throws RemoteException;
}
