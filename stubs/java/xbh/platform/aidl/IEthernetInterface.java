/* Stand-in for the board middleware's type: only the members that the app's SDK files use. */
package xbh.platform.aidl;

import android.os.RemoteException;
import java.util.List;
import xbh.platform.aidl.bean.EthernetInfo;
import xbh.platform.aidl.listener.IEthernetListener;

public interface IEthernetInterface {
    boolean closeGlobalProxy() throws RemoteException;
    String getDialUpUserName() throws RemoteException;
    String getDialUpUserPwd() throws RemoteException;
    String getEthernetDNS1() throws RemoteException;
    String getEthernetDNS2() throws RemoteException;
    boolean getEthernetEnable() throws RemoteException;
    String getEthernetGateWay() throws RemoteException;
    String getEthernetIPAddress() throws RemoteException;
    EthernetInfo getEthernetInfo() throws RemoteException;
    String getEthernetMacAddr() throws RemoteException;
    String getEthernetMask() throws RemoteException;
    String getEthernetMode() throws RemoteException;
    boolean getEthernetPlugState() throws RemoteException;
    boolean getNetworkSharingEnable() throws RemoteException;
    boolean getOpsNetState() throws RemoteException;
    void registerEthernetListener(IEthernetListener p0) throws RemoteException;
    boolean setDialUp(String p0, String p1) throws RemoteException;
    boolean setEthernetDHCP() throws RemoteException;
    boolean setEthernetEnable(boolean p0) throws RemoteException;
    boolean setEthernetStatic(String p0, String p1, String p2, String p3, String p4) throws RemoteException;
    boolean setGlobalProxy(String p0, int p1, List<String> p2) throws RemoteException;
    boolean setNetworkSharingEnable(boolean p0) throws RemoteException;
    boolean setOpsNetState(boolean p0) throws RemoteException;
    void unRegisterEthernetListener(IEthernetListener p0) throws RemoteException;
}
