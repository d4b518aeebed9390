/*
 * A plain holder for version strings and the serial number, implementing the empty
 * SystemInformation marker. Every field is a public string that stays null until a caller assigns
 * it.
 */
package com.talrarex.sdk.System;


public class SystemInformationObj implements SystemInformation {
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
