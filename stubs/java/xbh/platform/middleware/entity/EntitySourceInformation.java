/* Stand-in for the board middleware's type: only the members that the app's SDK files use. */
package xbh.platform.middleware.entity;


public class EntitySourceInformation {
    public int colorDepth;
    public boolean hasAudio;
    public int refreshRate;
    public String resolution;
    public Boolean signalState;
    public String sourceName;
}
