/* Stand-in for the board middleware's type: only the members that the app's SDK files use. */
package xbh.platform.aidl;

import android.os.RemoteException;
import com.talrarex.middleware.sdkprovider.multiuser.XbhUserInfo;
import com.talrarex.middleware.sdkprovider.multiuser.XbhUserRestriction;
import java.util.List;

public interface IUserInterface {
    int createUser(XbhUserInfo p0) throws RemoteException;
    XbhUserInfo getUser(int p0) throws RemoteException;
    List<XbhUserRestriction> getUserTypeRestrictions(String p0) throws RemoteException;
    List<XbhUserInfo> getUsers() throws RemoteException;
    boolean hasUserRestriction(int p0, String p1) throws RemoteException;
    int modifyUserPassword(int p0, String p1, String p2) throws RemoteException;
    int removeUser(int p0) throws RemoteException;
    int resetUserPassword(int p0, String p1) throws RemoteException;
    int setUserTypeRestrictions(String p0, List<XbhUserRestriction> p1) throws RemoteException;
    int switchUser(int p0, String p1) throws RemoteException;
    int updateUser(XbhUserInfo p0) throws RemoteException;
    int verifyUserPassword(int p0, String p1) throws RemoteException;
}
