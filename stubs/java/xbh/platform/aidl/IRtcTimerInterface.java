/* Stand-in for the board middleware's type: only the members that the app's SDK files use. */
package xbh.platform.aidl;

import android.os.RemoteException;

public interface IRtcTimerInterface {
    boolean setRTCTime(int p0, int p1, int p2, int p3, int p4, int p5, int p6) throws RemoteException;
    boolean setRtcAlarmTime(int p0, int p1, int p2, int p3, int p4, int p5, boolean p6) throws RemoteException;
    boolean setRtcAlarmTimeBydelay(int p0) throws RemoteException;
}
