/*
 * A plain holder for one interface's network settings that implements NetworkSettings by returning
 * its public fields unchanged. There are no setters and no checks, so whoever fills the object
 * assigns each field directly. Strings that are never set stay null, the port stays 0 and both
 * flags stay false, and the getters hand those defaults back as they are.
 */
package com.talrarex.sdk.Network;


/**
 * Network settings as the board reports or takes them.
 */
public class NetworkSettingsObj implements NetworkSettings {
    /**
     * These two fields have no m prefix, unlike the rest; getDNS1 and getDNS2 read them.
     */
    public String DNS1;
    public String DNS2;
    public String mGateWay;
    public String mIPAddress;
    public String mMacAddress;
    public NetworkInterfaceItem mNetworkInterfaceItem;
    /**
     * getProxyPort returns this field; it is 0 until someone assigns it, whether or not mUseProxy
     * is true.
     */
    public int mProxyPort;
    public String mProxyURL;
    public String mSubnetMask;
    public boolean mUseDHCP;
    public boolean mUseProxy;

    @Override
    public NetworkInterfaceItem getInterface() {
        return mNetworkInterfaceItem;
    }

    @Override
    public String getInterfaceMacAddress() {
        return mMacAddress;
    }

    @Override
    public boolean getUseDHCP() {
        return mUseDHCP;
    }

    @Override
    public String getIPAddress() {
        return mIPAddress;
    }

    @Override
    public String getSubnetMask() {
        return mSubnetMask;
    }

    @Override
    public String getDNS1() {
        return DNS1;
    }

    @Override
    public String getDNS2() {
        return DNS2;
    }

    @Override
    public String getGateWay() {
        return mGateWay;
    }

    @Override
    public boolean getUseProxy() {
        return mUseProxy;
    }

    @Override
    public String getProxyURL() {
        return mProxyURL;
    }

    @Override
    public int getProxyPort() {
        return mProxyPort;
    }
}
