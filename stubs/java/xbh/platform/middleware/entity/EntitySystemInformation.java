/* Stand-in for the board middleware's type: only the members that the app's SDK files use. */
package xbh.platform.middleware.entity;


public class EntitySystemInformation {
    public String androidVersion;
    public String firmwareVersion;
    public String mainCodeVersion;
    public String mcuVersion;
    public String otherItems;
    public String overlayVersion;
    public String panelVersion;
    public String productVersion;
    public String scalerVersion;
    public String serialNumber;
    public String softwareVersion;
    public String systemVersion;
    public String touchVersion;
}
