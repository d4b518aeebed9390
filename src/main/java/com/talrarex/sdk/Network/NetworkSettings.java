/*
 * A read-only view of one interface's network settings: addressing, DNS, gateway, DHCP and proxy,
 * with getters and no setters.
 */
package com.talrarex.sdk.Network;


public interface NetworkSettings {
    String getDNS1();
    String getDNS2();
    String getGateWay();
    String getIPAddress();
    NetworkInterfaceItem getInterface();
    String getInterfaceMacAddress();
    int getProxyPort();
    String getProxyURL();
    String getSubnetMask();
    boolean getUseDHCP();
    boolean getUseProxy();
}
