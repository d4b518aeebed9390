/*
 * The two network interfaces a settings object can name: Ethernet, Wi-Fi.
 */
package com.talrarex.sdk.Network;


public enum NetworkInterfaceItem {
    ETHERNET, WIFI;
}
