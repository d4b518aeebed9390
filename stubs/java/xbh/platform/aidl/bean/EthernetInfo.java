/* Stand-in for the board middleware's type: only the members that the app's SDK files use. */
package xbh.platform.aidl.bean;


public class EthernetInfo {
    public String getDns1() { return null; }
    public String getDns2() { return null; }
    public String getGateway() { return null; }
    public String getIpAddress() { return null; }
    public String getNetMask() { return null; }
}
