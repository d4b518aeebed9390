/* Stand-in for the board middleware's type: only the members that the app's SDK files use. */
package xbh.platform.middleware.entity;

import xbh.platform.middleware.enums.EnumSystemRS232Item;

public class EntitySystemRS232Event {
    public String booleanPayload;
    public String floatPayload;
    public String intPayload;
    public String stringPayload;
    public EnumSystemRS232Item systemRS232Item;
}
