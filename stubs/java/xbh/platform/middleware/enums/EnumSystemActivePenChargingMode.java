/* Stand-in for the board middleware's type: only the members that the app's SDK files use. */
package xbh.platform.middleware.enums;


public enum EnumSystemActivePenChargingMode {
    ON, STANDBY;
}
