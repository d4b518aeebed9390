/*
 * Implements the UNFNetwork contract by passing each ethernet, Wi-Fi, hotspot, proxy and dial-up
 * request to the ethernet or Wi-Fi manager interface, which it fetches from
 * XbhAidlApi.getInstance() on every call and never stores. Each remote call is wrapped so that a
 * RemoteException is printed and a fixed fallback is returned instead. The fallback is false for
 * booleans, null for most strings and 0 for most ints, though a few methods use an empty string or
 * -1. Plug events flow the other way: a single IEthernetListener stub is hooked into the remote
 * ethernet interface around the inherited listener collection, and its callbacks fan out to every
 * listener in that collection. Several methods make no remote call at all; they log that the call
 * is unsupported and return a constant.
 */
package com.talrarex.unf4.Network;

import android.os.RemoteException;

import com.google.gson.Gson;
import com.talrarex.unf.Network.UNFNetwork;
import com.talrarex.unf.Network.UNFNetworkNotifyListener;
import com.talrarex.unf.client.PlatformLogUtil;

import java.util.ArrayList;
import java.util.List;

import xbh.platform.aidl.XbhAidlApi;
import xbh.platform.aidl.bean.EthernetInfo;
import xbh.platform.aidl.bean.WifiConfig;
import xbh.platform.aidl.listener.IEthernetListener;

/**
 * Every public method here overrides UNFNetwork. The only instance state is the Gson converter and
 * the ethernet callback stub, while the listener collection it locks and iterates is inherited.
 */
public class UNFNetworkAidl extends UNFNetwork {
    /**
     * Prefixes the simple class name, so every message this class writes through PlatformLogUtil
     * carries the tag XBH-SDK-UNFNetworkAidl.
     */
    private static final String TAG = "XBH-SDK-" + UNFNetworkAidl.class.getSimpleName();
    /**
     * Created once in the constructor and reused wherever a remote WifiConfig or certificate list
     * is turned into a JSON string, or a JSON string is parsed into a WifiConfig.
     */
    private Gson mGson;

    // Forwards ethernet plug events to every registered listener
    private IEthernetListener.Stub mEthernetListener = new IEthernetListener.Stub() {
        // Plug-in callback from the remote ethernet interface. Binder stub callbacks run on a
        // binder thread, which is why the loop takes the same lock that registration and
        // unregistration hold.
        @Override
        public void onEthernetPlugin() throws RemoteException {
            // Locking the inherited collection keeps a concurrent register or unregister from
            // changing it mid-iteration.
            synchronized (mUNFNetworkNotifyListener) {
                for (UNFNetworkNotifyListener listener : mUNFNetworkNotifyListener) {
                    PlatformLogUtil.v(TAG, "notifyMessage: UNFNetworkNotifyListener ===1");
                    // Both callbacks send the same leading code, so listeners tell the events
                    // apart by the second argument: 1 here and 0 in the plug-out callback. The
                    // last two numbers are always 0, and each listener gets its own new empty
                    // list.
                    listener.notifyMessage(
                            12289, 1, 0, 0, new ArrayList<>());
                }
            }
        }

        // Plug-out counterpart of the callback above, with the same locking and the same message
        // layout except for the state argument.
        @Override
        public void onEthernetPlugout() throws RemoteException {
            synchronized (mUNFNetworkNotifyListener) {
                for (UNFNetworkNotifyListener listener : mUNFNetworkNotifyListener) {
                    PlatformLogUtil.v(TAG, "notifyMessage: UNFNetworkNotifyListener ===0");
                    listener.notifyMessage(
                            12289, 0, 0, 0, new ArrayList<>());
                }
            }
        }
    };

    /**
     * Private, so no other class can construct it with new. It only logs the runtime class name
     * and creates the Gson instance, without touching the remote service.
     */
    private UNFNetworkAidl() {
        PlatformLogUtil.v(TAG, "--- " + this.getClass().getName() + " ---");
        mGson = new Gson();
    }

    /**
     * Adds a listener for ethernet plug events and, when it is the first one, hooks the callback
     * stub into the remote ethernet interface.
     */
    @Override
    public void UNFRegisterUNFNetworkListener(UNFNetworkNotifyListener listener) {
        synchronized (mUNFNetworkNotifyListener) {
            // The emptiness check runs before the add, so the stub is registered remotely only on
            // the step from zero listeners to one; for example, three registrations in a row make
            // one remote call.
            if (mUNFNetworkNotifyListener.size() == 0) {
                try {
                    // A RemoteException here is only printed. The listener is still added below,
                    // and later registrations skip this step because the collection is no longer
                    // empty.
                    XbhAidlApi.getInstance().getEthernetInterface().registerEthernetListener(mEthernetListener);
                } catch (RemoteException e) {
                    e.printStackTrace();
                }
            }

            // Removing before adding means that registering the same listener twice leaves a
            // single entry, so it is notified once per event.
            mUNFNetworkNotifyListener.remove(listener);
            mUNFNetworkNotifyListener.add(listener);
        }
    }

    /**
     * Reverse of registration: drops the listener and detaches the stub from the remote side once
     * no listeners remain.
     */
    @Override
    public void UNFUnRegisterUNFNetworkListener(UNFNetworkNotifyListener listener) {
        synchronized (mUNFNetworkNotifyListener) {
            mUNFNetworkNotifyListener.remove(listener);
            // The size test follows the removal, so any call that leaves the collection empty
            // sends the remote unregister, including one for a listener that was never added. With
            // two listeners registered, only the second removal reaches the remote side.
            if (mUNFNetworkNotifyListener.size() == 0) {
                try {
                    XbhAidlApi.getInstance().getEthernetInterface().unRegisterEthernetListener(mEthernetListener);
                } catch (RemoteException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Like the other remote wrappers below, the result is whatever the remote interface returns. A
     * RemoteException yields the false that bRet starts with, so false covers both a refusal and a
     * failed call.
     */
    @Override
    public boolean UNFSetEthernetEnable(boolean enable) {
        boolean bRet = false;
        try {
            bRet = XbhAidlApi.getInstance().getEthernetInterface().setEthernetEnable(enable);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return bRet;
    }

    /**
     * Queried from the remote interface on each call rather than cached here; false is also the
     * fallback for a RemoteException.
     */
    @Override
    public boolean UNFGetEthernetEnable() {
        boolean bRet = false;
        try {
            bRet = XbhAidlApi.getInstance().getEthernetInterface().getEthernetEnable();
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return bRet;
    }

    /**
     * Takes no arguments; the static settings given to UNFSetEthernetStatic are not kept by this
     * class.
     */
    @Override
    public boolean UNFSetEthernetDHCP() {
        boolean bRet = false;
        try {
            bRet = XbhAidlApi.getInstance().getEthernetInterface().setEthernetDHCP();
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return bRet;
    }

    /**
     * The five strings are passed through unchanged and in the same order, with no format check in
     * this method.
     */
    @Override
    public boolean UNFSetEthernetStatic(String ipAddr, String netMask, String gateway, String dns1,
                                        String dns2) {
        boolean bRet = false;
        try {
            bRet = XbhAidlApi.getInstance().getEthernetInterface().setEthernetStatic(
                    ipAddr, netMask, gateway, dns1, dns2);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return bRet;
    }

    /**
     * Returns the five ethernet values in a fixed order, so callers read them by position: index 0
     * IP address, 1 netmask, 2 gateway, 3 DNS1, 4 DNS2.
     */
    @Override
    public List<String> UNFGetEthernetInfo() {
        List<String> sList = null;
        try {
            sList = new ArrayList<>();
            EthernetInfo info = XbhAidlApi.getInstance().getEthernetInterface().getEthernetInfo();
            sList.add(info.getIpAddress());     // IP address
            sList.add(info.getNetMask());       // mask address
            sList.add(info.getGateway());       // gateway address
            sList.add(info.getDns1());          // DNS1 address
            sList.add(info.getDns2());          // DNS2 address
        } catch (RemoteException e) {
            e.printStackTrace();
            // getEthernetInfo is the only call in the block declared to throw RemoteException, and
            // it runs before any add, so the list is still empty here. Resetting it to null makes
            // a failure return null rather than an empty list.
            sList = null;
        }
        return sList;
    }

    /**
     * Returns the mode string exactly as the remote interface reports it, or null if the call
     * fails; this class does not interpret it.
     */
    @Override
    public String UNFGetEthernetMode() {
        String strTmp = null;
        try {
            strTmp = XbhAidlApi.getInstance().getEthernetInterface().getEthernetMode();
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return strTmp;
    }

    @Override
    public String UNFGetEthernetMacAddr() {
        String strTmp = null;
        try {
            strTmp = XbhAidlApi.getInstance().getEthernetInterface().getEthernetMacAddr();
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return strTmp;
    }

    /**
     * No remote call is made: the request is logged at info level and false is returned, so the
     * MAC address is never changed through this class.
     */
    @Override
    public boolean UNFSetEthernetMacAddr(String macAddr) {
        PlatformLogUtil.i(TAG, "UNFSetEthernetMacAddr UNF4 is nonsupport");
        return false;
    }

    /**
     * The single-value ethernet getters from here to UNFGetEthernetDNS2 each make one remote call
     * and return null on failure, unlike UNFGetEthernetInfo, which fetches all five values in one
     * call.
     */
    @Override
    public String UNFGetEthernetIPAddress() {
        String strTmp = null;
        try {
            strTmp = XbhAidlApi.getInstance().getEthernetInterface().getEthernetIPAddress();
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return strTmp;
    }

    /**
     * Backed by the remote getEthernetMask call.
     */
    @Override
    public String UNFGetEthernetSubnetMask() {
        String strTmp = null;
        try {
            strTmp = XbhAidlApi.getInstance().getEthernetInterface().getEthernetMask();
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return strTmp;
    }

    @Override
    public String UNFGetEthernetGateWay() {
        String strTmp = null;
        try {
            strTmp = XbhAidlApi.getInstance().getEthernetInterface().getEthernetGateWay();
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return strTmp;
    }

    @Override
    public String UNFGetEthernetDNS1() {
        String strTmp = null;
        try {
            strTmp = XbhAidlApi.getInstance().getEthernetInterface().getEthernetDNS1();
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return strTmp;
    }

    @Override
    public String UNFGetEthernetDNS2() {
        String strTmp = null;
        try {
            strTmp = XbhAidlApi.getInstance().getEthernetInterface().getEthernetDNS2();
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return strTmp;
    }

    /**
     * The OPS network state calls go through the ethernet interface, as do the dial-up and proxy
     * calls that follow.
     */
    @Override
    public boolean setOpsNetState(boolean enable) {
        boolean bRet = false;
        try {
            bRet = XbhAidlApi.getInstance().getEthernetInterface().setOpsNetState(enable);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return bRet;
    }

    @Override
    public boolean getOpsNetState() {
        boolean bRet = false;
        try {
            bRet = XbhAidlApi.getInstance().getEthernetInterface().getOpsNetState();
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return bRet;
    }

    /**
     * Username and password are handed to the remote interface as given; nothing is logged or
     * stored here.
     */
    @Override
    public boolean setDialUp(String userName, String password) {
        boolean bRet = false;
        try {
            bRet = XbhAidlApi.getInstance().getEthernetInterface().setDialUp(userName, password);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return bRet;
    }

    @Override
    public String getDialUpUserName() {
        String strTmp = null;
        try {
            strTmp = XbhAidlApi.getInstance().getEthernetInterface().getDialUpUserName();
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return strTmp;
    }

    /**
     * Returns the remote side's dial-up password string, or null if the call fails.
     */
    @Override
    public String getDialUpUserPwd() {
        String strTmp = null;
        try {
            strTmp = XbhAidlApi.getInstance().getEthernetInterface().getDialUpUserPwd();
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return strTmp;
    }

    /**
     * hosts, port and the app list are forwarded unchanged in one call; no argument is checked
     * here.
     */
    @Override
    public boolean setGlobalProxy(String hosts, int port, List<String> sAppList) {
        boolean bRet = false;
        try {
            bRet = XbhAidlApi.getInstance().getEthernetInterface().setGlobalProxy(hosts, port, sAppList);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return bRet;
    }

    /**
     * Takes no arguments, so it does not need the host, port or app list given to setGlobalProxy.
     */
    @Override
    public boolean closeGlobalProxy() {
        boolean bRet = false;
        try {
            bRet = XbhAidlApi.getInstance().getEthernetInterface().closeGlobalProxy();
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return bRet;
    }

    /**
     * Answers false from a constant, without querying the Wi-Fi manager interface that the
     * following Wi-Fi methods use.
     */
    @Override
    public boolean UNFHasWiFiModule() {
        PlatformLogUtil.i(TAG, "UNFHasWiFiModule UNF4 is nonsupport");
        return false;
    }

    /**
     * From here on, Wi-Fi and hotspot calls go to getWifiManagerInterface instead of
     * getEthernetInterface, with the same fallback pattern.
     */
    @Override
    public boolean UNFGetWifiEnabled() {
        boolean bRet = false;
        try {
            bRet = XbhAidlApi.getInstance().getWifiManagerInterface().getWifiEnabled();
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return bRet;
    }

    @Override
    public boolean UNFSetWifiEnabled(boolean enable) {
        boolean bRet = false;
        try {
            bRet = XbhAidlApi.getInstance().getWifiManagerInterface().setWifiEnabled(enable);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return bRet;
    }

    /**
     * Backed by the remote getWifiPasswd call; null is returned if it fails.
     */
    @Override
    public String UNFGetWifiPsk() {
        String strTmp = null;
        try {
            strTmp = XbhAidlApi.getInstance().getWifiManagerInterface().getWifiPasswd();
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return strTmp;
    }

    @Override
    public boolean UNFSetWifiDHCP() {
        boolean bRet = false;
        try {
            bRet = XbhAidlApi.getInstance().getWifiManagerInterface().setWifiDHCP();
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return bRet;
    }

    /**
     * Wi-Fi counterpart of UNFSetEthernetStatic: the same five strings in the same order, passed
     * through unchanged.
     */
    @Override
    public boolean UNFSetWifiStatic(String ip, String mask, String gateway, String dns1, String dns2) {
        boolean bRet = false;
        try {
            bRet = XbhAidlApi.getInstance().getWifiManagerInterface().setWifiStatic(
                    ip, mask, gateway, dns1, dns2);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return bRet;
    }

    @Override
    public String UNFGetWifiMode() {
        String strTmp = null;
        try {
            strTmp = XbhAidlApi.getInstance().getWifiManagerInterface().getWifiMode();
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return strTmp;
    }

    @Override
    public String UNFGetWifiMacAddr() {
        String strTmp = null;
        try {
            strTmp = XbhAidlApi.getInstance().getWifiManagerInterface().getWifiMacAddr();
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return strTmp;
    }

    @Override
    public String UNFGetWifiIPAddress() {
        String strTmp = null;
        try {
            strTmp = XbhAidlApi.getInstance().getWifiManagerInterface().getWifiIPAddress();
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return strTmp;
    }

    /**
     * Backed by the remote getWifiMask call.
     */
    @Override
    public String UNFGetWifiSubnetMask() {
        String strTmp = null;
        try {
            strTmp = XbhAidlApi.getInstance().getWifiManagerInterface().getWifiMask();
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return strTmp;
    }

    @Override
    public String UNFGetWifiGateWay() {
        String strTmp = null;
        try {
            strTmp = XbhAidlApi.getInstance().getWifiManagerInterface().getWifiGateWay();
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return strTmp;
    }

    @Override
    public String UNFGetWifiDNS1() {
        String strTmp = null;
        try {
            strTmp = XbhAidlApi.getInstance().getWifiManagerInterface().getWifiDNS1();
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return strTmp;
    }

    @Override
    public String UNFGetWifiDNS2() {
        String strTmp = null;
        try {
            strTmp = XbhAidlApi.getInstance().getWifiManagerInterface().getWifiDNS2();
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return strTmp;
    }

    /**
     * Backed by isWifiApSupport, the same access-point family that the following Ap2 methods
     * drive.
     */
    @Override
    public boolean UNFIsWifi2Support() {
        boolean bRet = false;
        try {
            bRet = XbhAidlApi.getInstance().getWifiManagerInterface().isWifiApSupport();
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return bRet;
    }

    /**
     * Opening and disabling the access point share one remote setter: this method passes true and
     * UNFDisableWifiAp2 passes false. UNFEnableWifiAp2 instead sends a full configuration.
     */
    @Override
    public boolean UNFOpenWifiAp2() {
        boolean bRet = false;
        try {
            bRet = XbhAidlApi.getInstance().getWifiManagerInterface().setWifiApEnable(true);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return bRet;
    }

    /**
     * ssid, password, security and channel are forwarded as given to setWifiApEnableByConfig; the
     * ints are not range-checked here.
     */
    @Override
    public boolean UNFEnableWifiAp2(String ssid, String password, int security, int channel) {
        boolean bRet = false;
        try {
            bRet = XbhAidlApi.getInstance().getWifiManagerInterface().setWifiApEnableByConfig(ssid, password, security, channel);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return bRet;
    }

    @Override
    public boolean UNFDisableWifiAp2() {
        boolean bRet = false;
        try {
            bRet = XbhAidlApi.getInstance().getWifiManagerInterface().setWifiApEnable(false);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return bRet;
    }

    @Override
    public boolean UNFGetWifiAp2State() {
        boolean bRet = false;
        try {
            bRet = XbhAidlApi.getInstance().getWifiManagerInterface().getWifiApEnable();
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return bRet;
    }

    @Override
    public String UNFGetWifiAp2SSID() {
        String strTmp = null;
        try {
            strTmp = XbhAidlApi.getInstance().getWifiManagerInterface().getWifiApSSID();
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return strTmp;
    }

    @Override
    public String UNFGetWifiAp2Password() {
        String strTmp = null;
        try {
            strTmp = XbhAidlApi.getInstance().getWifiManagerInterface().getWifiApPasswd();
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return strTmp;
    }

    /**
     * The remote int passes through as is. 0 is also what a RemoteException produces.
     */
    @Override
    public int UNFGetWifiAp2AllowedKeyManagement() {
        int iTmp = 0;
        try {
            iTmp = XbhAidlApi.getInstance().getWifiManagerInterface().getWifiApAllowedKeyManagement();
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return iTmp;
    }

    @Override
    public int UNFGetWifiAp2apChannel() {
        int iTmp = 0;
        try {
            iTmp = XbhAidlApi.getInstance().getWifiManagerInterface().getWifiApChannel();
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return iTmp;
    }

    /**
     * Returns null from a constant with only a log line; unlike the other Ap2 getters, it makes no
     * remote call.
     */
    @Override
    public String UNFGetWifiAp2Ipaddress() {
        PlatformLogUtil.i(TAG, "UNFGetWifiAp2Ipaddress UNF4 is nonsupport");
        return null;
    }

    /**
     * Shares the remote getWifiApMacAddress call with UNFGetHotspotMacAddress, but falls back to
     * null where that method falls back to an empty string.
     */
    @Override
    public String UNFGetWifiAp2Macaddress() {
        String strTmp = null;
        try {
            strTmp = XbhAidlApi.getInstance().getWifiManagerInterface().getWifiApMacAddress();
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return strTmp;
    }

    /**
     * Network sharing is set through the ethernet interface, whereas the hotspot sharing calls
     * further down use the Wi-Fi manager interface.
     */
    @Override
    public boolean UNFSetNetworkSharingEnable(boolean enable) {
        boolean bRet = false;
        try {
            bRet = XbhAidlApi.getInstance().getEthernetInterface().setNetworkSharingEnable(enable);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return bRet;
    }

    @Override
    public boolean UNFGetNetworkSharingEnable() {
        boolean bRet = false;
        try {
            bRet = XbhAidlApi.getInstance().getEthernetInterface().getNetworkSharingEnable();
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return bRet;
    }

    /**
     * Reads the plug state on demand, while the callback stub above pushes changes to listeners as
     * they arrive.
     */
    @Override
    public boolean UNFGetEthernetPlugin() {
        boolean bRet = false;
        try {
            bRet = XbhAidlApi.getInstance().getEthernetInterface().getEthernetPlugState();
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return bRet;
    }

    @Override
    public int UNFGetWifiApSupportChannel() {
        int iTmp = 0;
        try {
            iTmp = XbhAidlApi.getInstance().getWifiManagerInterface().getWifiApSupportChannel();
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return iTmp;
    }

    @Override
    public boolean UNFIsWifiConnected() {
        boolean bRet = false;
        try {
            bRet = XbhAidlApi.getInstance().getWifiManagerInterface().isWifiConnected();
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return bRet;
    }

    /**
     * Starts at -1 rather than 0, so a RemoteException returns -1; any other value comes straight
     * from the remote getDisableReason.
     */
    @Override
    public int UNFGetDisableReason(String ssid, int networkId) {
        int iTmp = -1;
        try {
            iTmp = XbhAidlApi.getInstance().getWifiManagerInterface().getDisableReason(ssid, networkId);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return iTmp;
    }

    @Override
    public boolean UNFConnectOpenNetwork(String ssid) {
        boolean bRet = false;
        try {
            bRet = XbhAidlApi.getInstance().getWifiManagerInterface().connectOpenNetwork(ssid);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return bRet;
    }

    /**
     * Overload taking a network id, while the String overload below builds a WifiConfig from JSON
     * first.
     */
    @Override
    public boolean UNFConnectNetwork(int netId) {
        boolean bRet = false;
        try {
            bRet = XbhAidlApi.getInstance().getWifiManagerInterface().connectNetwork(netId);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return bRet;
    }

    /**
     * Parses the JSON string into a WifiConfig with the shared Gson before calling
     * connectNetworkByConfig, the inverse of the conversion in UNFGetWifiConfig.
     */
    @Override
    public boolean UNFConnectNetwork(String sConfig) {
        boolean bRet = false;
        try {
            WifiConfig config = mGson.fromJson(sConfig, WifiConfig.class);
            bRet = XbhAidlApi.getInstance().getWifiManagerInterface().connectNetworkByConfig(config);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return bRet;
    }

    @Override
    public boolean UNFDisconnectWifi(int networkId) {
        boolean bRet = false;
        try {
            bRet = XbhAidlApi.getInstance().getWifiManagerInterface().disconnectWifi(networkId);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return bRet;
    }

    @Override
    public boolean UNFRemoveNetwork(int networkId) {
        boolean bRet = false;
        try {
            bRet = XbhAidlApi.getInstance().getWifiManagerInterface().removeNetwork(networkId);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return bRet;
    }

    /**
     * Returns the remote capability code for ssid unchanged, or 0 on failure; this class does not
     * decode it.
     */
    @Override
    public int UNFGetCapability(String ssid) {
        int iTmp = 0;
        try {
            iTmp = XbhAidlApi.getInstance().getWifiManagerInterface().getCapability(ssid);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return iTmp;
    }

    /**
     * Converts the remote WifiConfig to a JSON string with the shared Gson. It starts as an empty
     * string, so a RemoteException returns "" rather than null.
     */
    @Override
    public String UNFGetWifiConfig(String ssid, int networkId) {
        String strTmp = "";
        try {
            WifiConfig wifiConfig = XbhAidlApi.getInstance().getWifiManagerInterface().getWifiConfig(ssid, networkId);
            strTmp = mGson.toJson(wifiConfig);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return strTmp;
    }

    /**
     * Copies the remote list into a String[] so Gson writes a JSON array. For example, a list
     * holding a and b becomes ["a","b"], and a RemoteException returns an empty string.
     */
    @Override
    public String UNFLoadCertificates(boolean includeUser) {
        String strTmp = "";
        try {
            List<String> stringList = XbhAidlApi.getInstance().getWifiManagerInterface().loadCertificates(includeUser);
            String[] sList = stringList.toArray(new String[stringList.size()]);
            strTmp = mGson.toJson(sList);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return strTmp;
    }

    /**
     * Same remote call as UNFGetWifiAp2Macaddress, but with an empty-string fallback.
     */
    @Override
    public String UNFGetHotspotMacAddress() {
        String strTmp = "";
        try {
            strTmp = XbhAidlApi.getInstance().getWifiManagerInterface().getWifiApMacAddress();
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return strTmp;
    }

    /**
     * The MAC address and the blocked flag are forwarded as given to setWifiApBlackList.
     */
    @Override
    public boolean UNFSetSoftApBlocked(String macAddress, boolean isBlocked) {
        boolean bRet = false;
        try {
            bRet = XbhAidlApi.getInstance().getWifiManagerInterface().setWifiApBlackList(macAddress, isBlocked);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return bRet;
    }

    /**
     * Remote conversion of a key-management string; returns an empty string on failure.
     */
    @Override
    public String UNFSecurityToString(String keyMgmt) {
        String strTmp = "";
        try {
            strTmp = XbhAidlApi.getInstance().getWifiManagerInterface().securityToString(keyMgmt);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return strTmp;
    }

    /**
     * The unsupported getters from here down return 0 or false as constants after an info log, so
     * these values never reflect device state.
     */
    @Override
    public int UNFGetNetworkBoardType() {
        PlatformLogUtil.i(TAG, "UNFGetNetworkBoardType UNF4 is nonsupport");
        return 0;
    }

    @Override
    public boolean UNFSetWifiFrequency(int frequency) {
        PlatformLogUtil.i(TAG, "UNFSetWifiFrequency UNF4 is nonsupport");
        return false;
    }

    @Override
    public int UNFGetWifiFrequency() {
        PlatformLogUtil.i(TAG, "UNFGetWifiFrequency UNF4 is nonsupport");
        return 0;
    }

    @Override
    public int UNFGetAvailableNetworkType() {
        PlatformLogUtil.i(TAG, "UNFGetAvailableNetworkType UNF4 is nonsupport");
        return 0;
    }

    @Override
    public boolean UNFHotSpotNetworkShareEnable(boolean enable) {
        boolean bRet = false;
        try {
            bRet = XbhAidlApi.getInstance().getWifiManagerInterface().setWifiApShareEnable(enable);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return bRet;
    }

    /**
     * Hotspot sharing uses three calls on the Wi-Fi manager interface: the setter above, this
     * clear call and the getter below.
     */
    @Override
    public boolean UNFClearHotSpotNetworkSharingEnable() {
        boolean bRet = false;
        try {
            bRet = XbhAidlApi.getInstance().getWifiManagerInterface().clearWifiApSharingEnable();
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return bRet;
    }

    @Override
    public boolean UNFGetHotSpotNetworkSharingEnable() {
        boolean bRet = false;
        try {
            bRet = XbhAidlApi.getInstance().getWifiManagerInterface().getWifiApShareEnable();
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return bRet;
    }

    /**
     * The auto-shutdown methods below only log and return constants, so a set followed by a get
     * does not round-trip: each setter returns false, and the getters return false or -1.
     */
    @Override
    public boolean UNFSetApAutoShutdownEnabled(boolean enabled) {
        PlatformLogUtil.i(TAG, "UNFSetApAutoShutdownEnabled UNF4 is nonsupport");
        return false;
    }

    @Override
    public boolean UNFGetApAutoShutdownEnabled() {
        PlatformLogUtil.i(TAG, "UNFGetApAutoShutdownEnabled UNF4 is nonsupport");
        return false;
    }

    @Override
    public boolean UNFSetApShutdownTimeoutMillis(long timeoutMillis) {
        PlatformLogUtil.i(TAG, "UNFSetApShutdownTimeoutMillis UNF4 is nonsupport");
        return false;
    }

    /**
     * Returns -1 rather than 0, making it the only unsupported method here whose constant is
     * negative.
     */
    @Override
    public long UNFGetApShutdownTimeoutMillis() {
        PlatformLogUtil.i(TAG, "UNFGetApShutdownTimeoutMillis UNF4 is nonsupport");
        return -1;
    }
}
