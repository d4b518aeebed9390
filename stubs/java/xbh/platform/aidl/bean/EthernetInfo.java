/* Stand-in for the board middleware's type: only the members that the app's SDK files use. */
package xbh.platform.aidl.bean;

/** The wired network's addresses as the board reports them. */
public class EthernetInfo {
    private String ipAddress;
    private String netMask;
    private String gateway;
    private String dns1;
    private String dns2;

    public String getIpAddress() {
        return ipAddress;
    }

    public String getNetMask() {
        return netMask;
    }

    public String getGateway() {
        return gateway;
    }

    public String getDns1() {
        return dns1;
    }

    public String getDns2() {
        return dns2;
    }
}
