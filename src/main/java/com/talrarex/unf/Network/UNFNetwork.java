package com.talrarex.unf.Network;

import com.talrarex.unf.client.UNFAdapterManager;
import java.util.ArrayList;
import java.util.List;

/**
 * The Network part of the board's UNF API. Each method here is what a platform layer without that
 * function answers (false, 0 or null); the platform adapter that {@link #getInstance()} hands out
 * (the UNF4 {@code UNFNetworkAidl}) overrides the functions the board serves.
 */
public class UNFNetwork {
    protected UNFNetwork() {
    }

    /** The platform adapter for this part of the API. */
    public static UNFNetwork getInstance() {
        return UNFAdapterManager.getAdapter(UNFNetwork.class);
    }

    /** The listeners that the platform adapter notifies. */
    protected final List<UNFNetworkNotifyListener> mUNFNetworkNotifyListener = new ArrayList<>();
    public boolean UNFClearHotSpotNetworkSharingEnable() { return false; }
    public boolean UNFConnectNetwork(String p0) { return false; }
    public boolean UNFConnectNetwork(int p0) { return false; }
    public boolean UNFConnectOpenNetwork(String p0) { return false; }
    public boolean UNFDisableWifiAp2() { return false; }
    public boolean UNFDisconnectWifi(int p0) { return false; }
    public boolean UNFEnableWifiAp2(String p0, String p1, int p2, int p3) { return false; }
    public boolean UNFGetApAutoShutdownEnabled() { return false; }
    public long UNFGetApShutdownTimeoutMillis() { return 0L; }
    public int UNFGetAvailableNetworkType() { return 0; }
    public int UNFGetCapability(String p0) { return 0; }
    public int UNFGetDisableReason(String p0, int p1) { return 0; }
    public String UNFGetEthernetDNS1() { return null; }
    public String UNFGetEthernetDNS2() { return null; }
    public boolean UNFGetEthernetEnable() { return false; }
    public String UNFGetEthernetGateWay() { return null; }
    public String UNFGetEthernetIPAddress() { return null; }
    public List<String> UNFGetEthernetInfo() { return null; }
    public String UNFGetEthernetMacAddr() { return null; }
    public String UNFGetEthernetMode() { return null; }
    public boolean UNFGetEthernetPlugin() { return false; }
    public String UNFGetEthernetSubnetMask() { return null; }
    public boolean UNFGetHotSpotNetworkSharingEnable() { return false; }
    public String UNFGetHotspotMacAddress() { return null; }
    public int UNFGetNetworkBoardType() { return 0; }
    public boolean UNFGetNetworkSharingEnable() { return false; }
    public int UNFGetWifiAp2AllowedKeyManagement() { return 0; }
    public String UNFGetWifiAp2Ipaddress() { return null; }
    public String UNFGetWifiAp2Macaddress() { return null; }
    public String UNFGetWifiAp2Password() { return null; }
    public String UNFGetWifiAp2SSID() { return null; }
    public boolean UNFGetWifiAp2State() { return false; }
    public int UNFGetWifiAp2apChannel() { return 0; }
    public int UNFGetWifiApSupportChannel() { return 0; }
    public String UNFGetWifiConfig(String p0, int p1) { return null; }
    public String UNFGetWifiDNS1() { return null; }
    public String UNFGetWifiDNS2() { return null; }
    public boolean UNFGetWifiEnabled() { return false; }
    public int UNFGetWifiFrequency() { return 0; }
    public String UNFGetWifiGateWay() { return null; }
    public String UNFGetWifiIPAddress() { return null; }
    public String UNFGetWifiMacAddr() { return null; }
    public String UNFGetWifiMode() { return null; }
    public String UNFGetWifiPsk() { return null; }
    public String UNFGetWifiSubnetMask() { return null; }
    public boolean UNFHasWiFiModule() { return false; }
    public boolean UNFHotSpotNetworkShareEnable(boolean p0) { return false; }
    public boolean UNFIsWifi2Support() { return false; }
    public boolean UNFIsWifiConnected() { return false; }
    public String UNFLoadCertificates(boolean p0) { return null; }
    public boolean UNFOpenWifiAp2() { return false; }
    public void UNFRegisterUNFNetworkListener(UNFNetworkNotifyListener p0) {}
    public boolean UNFRemoveNetwork(int p0) { return false; }
    public String UNFSecurityToString(String p0) { return null; }
    public boolean UNFSetApAutoShutdownEnabled(boolean p0) { return false; }
    public boolean UNFSetApShutdownTimeoutMillis(long p0) { return false; }
    public boolean UNFSetEthernetDHCP() { return false; }
    public boolean UNFSetEthernetEnable(boolean p0) { return false; }
    public boolean UNFSetEthernetMacAddr(String p0) { return false; }
    public boolean UNFSetEthernetStatic(String p0, String p1, String p2, String p3, String p4) { return false; }
    public boolean UNFSetNetworkSharingEnable(boolean p0) { return false; }
    public boolean UNFSetSoftApBlocked(String p0, boolean p1) { return false; }
    public boolean UNFSetWifiDHCP() { return false; }
    public boolean UNFSetWifiEnabled(boolean p0) { return false; }
    public boolean UNFSetWifiFrequency(int p0) { return false; }
    public boolean UNFSetWifiStatic(String p0, String p1, String p2, String p3, String p4) { return false; }
    public void UNFUnRegisterUNFNetworkListener(UNFNetworkNotifyListener p0) {}
    public boolean closeGlobalProxy() { return false; }
    public String getDialUpUserName() { return null; }
    public String getDialUpUserPwd() { return null; }
    public boolean getOpsNetState() { return false; }
    public boolean setDialUp(String p0, String p1) { return false; }
    public boolean setGlobalProxy(String p0, int p1, List<String> p2) { return false; }
    public boolean setOpsNetState(boolean p0) { return false; }
}
