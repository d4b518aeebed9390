/* Stand-in for the board middleware's type: only the members that the app's SDK files use. */
package xbh.platform.middleware.entity;

import xbh.platform.middleware.enums.EnumNetworkInterfaceItem;

public class EntityNetworkSettings {
    public String DNS1;
    public String DNS2;
    public String mGateWay;
    public String mIPAddress;
    public String mMacAddress;
    public EnumNetworkInterfaceItem mNetworkInterfaceItem;
    public int mProxyPort;
    public String mProxyURL;
    public String mSubnetMask;
    public boolean mUseDHCP;
    public boolean mUseProxy;
}
