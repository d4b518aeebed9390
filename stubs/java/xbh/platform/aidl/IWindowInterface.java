/* Stand-in for the board middleware's type: only the members that the app's SDK files use. */
package xbh.platform.aidl;

import android.os.RemoteException;
import com.talrarex.unf.System.XbhStackInfo;
import java.util.ArrayList;
import java.util.List;
import xbh.platform.aidl.listener.IWindowListener;

public interface IWindowInterface {
    boolean dismissFreedomMode(String p0, boolean p1) throws RemoteException;
    boolean dismissSplitScreenMode(boolean p0) throws RemoteException;
    ArrayList<String> getMultiWindowModeAppList(int p0) throws RemoteException;
    XbhStackInfo getSplitScreenPrimaryStack() throws RemoteException;
    XbhStackInfo getSplitScreenSecondStack() throws RemoteException;
    List<XbhStackInfo> getStackInfos(int p0, boolean p1) throws RemoteException;
    boolean isAppSupportMultiWindowMode(String p0, int p1, boolean p2) throws RemoteException;
    boolean isInMultiWindowMode() throws RemoteException;
    void registerWindowListener(IWindowListener p0) throws RemoteException;
    boolean replaceSplitSreenWithStackId(boolean p0, String p1) throws RemoteException;
    boolean resizeTask(int p0, int p1, int p2, int p3, int p4) throws RemoteException;
    boolean startFreedomMode(String p0, int p1, int p2, int p3, int p4) throws RemoteException;
    boolean startSplitScreenMode(boolean p0, String p1) throws RemoteException;
    boolean swapDockedAndFullscreenStack() throws RemoteException;
    boolean switchFreeFormWindowMode(int p0, boolean p1, int p2) throws RemoteException;
    void unRegisterWindowListener(IWindowListener p0) throws RemoteException;
}
