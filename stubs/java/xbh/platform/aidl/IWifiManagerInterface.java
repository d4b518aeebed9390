/* Stand-in for the board middleware's type: only the members that the app's SDK files use. */
package xbh.platform.aidl;

import android.os.RemoteException;
import java.util.List;
import xbh.platform.aidl.bean.WifiConfig;

public interface IWifiManagerInterface {
    boolean clearWifiApSharingEnable() throws RemoteException;
    boolean connectNetwork(int p0) throws RemoteException;
    boolean connectNetworkByConfig(WifiConfig p0) throws RemoteException;
    boolean connectOpenNetwork(String p0) throws RemoteException;
    boolean disconnectWifi(int p0) throws RemoteException;
    int getCapability(String p0) throws RemoteException;
    int getDisableReason(String p0, int p1) throws RemoteException;
    int getWifiApAllowedKeyManagement() throws RemoteException;
    int getWifiApChannel() throws RemoteException;
    boolean getWifiApEnable() throws RemoteException;
    String getWifiApMacAddress() throws RemoteException;
    String getWifiApPasswd() throws RemoteException;
    String getWifiApSSID() throws RemoteException;
    boolean getWifiApShareEnable() throws RemoteException;
    int getWifiApSupportChannel() throws RemoteException;
    WifiConfig getWifiConfig(String p0, int p1) throws RemoteException;
    String getWifiDNS1() throws RemoteException;
    String getWifiDNS2() throws RemoteException;
    boolean getWifiEnabled() throws RemoteException;
    String getWifiGateWay() throws RemoteException;
    String getWifiIPAddress() throws RemoteException;
    String getWifiMacAddr() throws RemoteException;
    String getWifiMask() throws RemoteException;
    String getWifiMode() throws RemoteException;
    String getWifiPasswd() throws RemoteException;
    boolean isWifiApSupport() throws RemoteException;
    boolean isWifiConnected() throws RemoteException;
    List<String> loadCertificates(boolean p0) throws RemoteException;
    boolean removeNetwork(int p0) throws RemoteException;
    String securityToString(String p0) throws RemoteException;
    boolean setWifiApBlackList(String p0, boolean p1) throws RemoteException;
    boolean setWifiApEnable(boolean p0) throws RemoteException;
    boolean setWifiApEnableByConfig(String p0, String p1, int p2, int p3) throws RemoteException;
    boolean setWifiApShareEnable(boolean p0) throws RemoteException;
    boolean setWifiDHCP() throws RemoteException;
    boolean setWifiEnabled(boolean p0) throws RemoteException;
    boolean setWifiStatic(String p0, String p1, String p2, String p3, String p4) throws RemoteException;
}
