/*
 * getInstance asks UNFAdapterManager on every call, so the object returned is the adapter that the
 * manager maps to this class. The API covers Ethernet, Wi-Fi, Wi-Fi Ap2, hotspot sharing, proxy
 * and dial-up. Every String getter defaults to null, so callers must check for null before using
 * the result. Ints and longs default to 0 and booleans to false, and a pair such as
 * UNFSetEthernetStatic followed by UNFGetEthernetIPAddress only round-trips when an adapter serves
 * both calls.
 */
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
    /**
     * Protected: subclasses and this package can build one, and other callers use getInstance.
     */
    protected UNFNetwork() {
    }

    /** The platform adapter for this part of the API. */
    public static UNFNetwork getInstance() {
        return UNFAdapterManager.getAdapter(UNFNetwork.class);
    }

    /** The listeners that the platform adapter notifies. */
    protected final List<UNFNetworkNotifyListener> mUNFNetworkNotifyListener = new ArrayList<>();
    public boolean UNFClearHotSpotNetworkSharingEnable() { return false; }
    /**
     * Overloaded with the int network-id form below; this form takes one configuration string, and
     * both default to false.
     */
    public boolean UNFConnectNetwork(String sConfig) { return false; }
    public boolean UNFConnectNetwork(int netId) { return false; }
    public boolean UNFConnectOpenNetwork(String ssid) { return false; }
    public boolean UNFDisableWifiAp2() { return false; }
    public boolean UNFDisconnectWifi(int networkId) { return false; }
    /**
     * Security and channel are plain ints that this default never checks; the adapter decides
     * which values it accepts.
     */
    public boolean UNFEnableWifiAp2(String ssid, String password, int security, int channel) { return false; }
    public boolean UNFGetApAutoShutdownEnabled() { return false; }
    /**
     * A timeout in milliseconds as a long, read together with UNFGetApAutoShutdownEnabled; the
     * default is 0L.
     */
    public long UNFGetApShutdownTimeoutMillis() { return 0L; }
    public int UNFGetAvailableNetworkType() { return 0; }
    public int UNFGetCapability(String ssid) { return 0; }
    public int UNFGetDisableReason(String ssid, int networkId) { return 0; }
    public String UNFGetEthernetDNS1() { return null; }
    public String UNFGetEthernetDNS2() { return null; }
    public boolean UNFGetEthernetEnable() { return false; }
    public String UNFGetEthernetGateWay() { return null; }
    public String UNFGetEthernetIPAddress() { return null; }
    /**
     * Declared to return a list, but the default returns null rather than an empty list, so
     * iterate only after a null check.
     */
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
    /**
     * Looks up by both SSID and network id; the default ignores both and returns null.
     */
    public String UNFGetWifiConfig(String ssid, int networkId) { return null; }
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
    public boolean UNFHotSpotNetworkShareEnable(boolean enable) { return false; }
    public boolean UNFIsWifi2Support() { return false; }
    public boolean UNFIsWifiConnected() { return false; }
    public String UNFLoadCertificates(boolean includeUser) { return null; }
    public boolean UNFOpenWifiAp2() { return false; }
    /**
     * Does nothing here, so without an adapter override a listener is dropped and never notified.
     */
    public void UNFRegisterUNFNetworkListener(UNFNetworkNotifyListener listener) {}
    public boolean UNFRemoveNetwork(int networkId) { return false; }
    public String UNFSecurityToString(String keyMgmt) { return null; }
    public boolean UNFSetApAutoShutdownEnabled(boolean enabled) { return false; }
    public boolean UNFSetApShutdownTimeoutMillis(long timeoutMillis) { return false; }
    public boolean UNFSetEthernetDHCP() { return false; }
    public boolean UNFSetEthernetEnable(boolean enable) { return false; }
    public boolean UNFSetEthernetMacAddr(String macAddr) { return false; }
    /**
     * The static setup takes all five addresses at once as strings and is a separate call from
     * UNFSetEthernetDHCP.
     */
    public boolean UNFSetEthernetStatic(String ipAddr, String netMask, String gateway, String dns1, String dns2) { return false; }
    public boolean UNFSetNetworkSharingEnable(boolean enable) { return false; }
    public boolean UNFSetSoftApBlocked(String macAddress, boolean isBlocked) { return false; }
    public boolean UNFSetWifiDHCP() { return false; }
    public boolean UNFSetWifiEnabled(boolean enable) { return false; }
    public boolean UNFSetWifiFrequency(int frequency) { return false; }
    /**
     * The Wi-Fi counterpart of UNFSetEthernetStatic, taking the same five strings in the same
     * order.
     */
    public boolean UNFSetWifiStatic(String ip, String mask, String gateway, String dns1, String dns2) { return false; }
    public void UNFUnRegisterUNFNetworkListener(UNFNetworkNotifyListener listener) {}
    public boolean closeGlobalProxy() { return false; }
    public String getDialUpUserName() { return null; }
    public String getDialUpUserPwd() { return null; }
    public boolean getOpsNetState() { return false; }
    /**
     * Takes the user name and password as plain strings; getDialUpUserName and getDialUpUserPwd
     * read them back and default to null.
     */
    public boolean setDialUp(String userName, String password) { return false; }
    /**
     * Takes a host string, a port and a list of strings; closeGlobalProxy is the matching call by
     * name, and both default to false.
     */
    public boolean setGlobalProxy(String hosts, int port, List<String> sAppList) { return false; }
    /**
     * Pairs with getOpsNetState; both answer false by default, so a false read can mean off or not
     * served.
     */
    public boolean setOpsNetState(boolean enable) { return false; }
}
