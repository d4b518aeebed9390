/* Stand-in for the board middleware's type: only the members that the app's SDK files use. */
package xbh.platform.middleware.entity;


public class EntitySystemErrorEvent {
    public String errorCode;
    public String errorDescription;
    public String errorStackTrace;
    public String errorTimeStamp;
}
