/* Stand-in for the board middleware's type: only the members that the app's SDK files use. */
package xbh.platform.aidl.bean;


public class WifiConfig {
}
