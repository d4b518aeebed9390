/* Stand-in for the board middleware's type: only the members that the app's SDK files use. */
package xbh.platform.middleware;

import android.os.RemoteException;
import java.util.List;
import xbh.platform.middleware.entity.EntitySourceInformation;
import xbh.platform.middleware.enums.EnumSourceItem;
import xbh.platform.middleware.enums.EnumSourcePCItem;
import xbh.platform.middleware.enums.EnumSourcePowerOnItem;
import xbh.platform.middleware.enums.EnumSourceUSBItem;

public interface ISourceAidl {
    int autoAdjust() throws RemoteException;
    boolean changeSource(EnumSourceItem p0) throws RemoteException;
    boolean changeSourceAndSetWindow(EnumSourceItem p0, int p1, int p2, int p3, int p4) throws RemoteException;
    boolean disableInput(EnumSourceItem p0) throws RemoteException;
    int enableHdmiOut(boolean p0) throws RemoteException;
    boolean enableInput(EnumSourceItem p0) throws RemoteException;
    List<EntitySourceInformation> getAllSourceSignalList() throws RemoteException;
    EnumSourceItem getAtiveSource() throws RemoteException;
    boolean getAutoSourceSwitch() throws RemoteException;
    List<EnumSourceItem> getAvailableSignalSourceList() throws RemoteException;
    List<EnumSourceItem> getAvailableSourceList() throws RemoteException;
    int getClock() throws RemoteException;
    int getHPosition() throws RemoteException;
    int getHdmiOutTimmingFormat() throws RemoteException;
    boolean getLastSourceState() throws RemoteException;
    int getNoSignalStandby() throws RemoteException;
    EnumSourcePCItem getPCState() throws RemoteException;
    int getPhase() throws RemoteException;
    EnumSourceItem getPowerOnChannel() throws RemoteException;
    EnumSourcePowerOnItem getPowerOnnSourceState() throws RemoteException;
    EnumSourceItem getPreviousSource() throws RemoteException;
    EntitySourceInformation getSourceInformation(EnumSourceItem p0) throws RemoteException;
    EnumSourceUSBItem getUSBSource() throws RemoteException;
    int getVPosition() throws RemoteException;
    boolean hasSourceSignal(EnumSourceItem p0) throws RemoteException;
    boolean isHdmiOutConnected() throws RemoteException;
    boolean isHdmiOutEnable() throws RemoteException;
    boolean isOpsDetect() throws RemoteException;
    boolean isOpsPowerOn() throws RemoteException;
    void setAutoSourceSwitch(boolean p0) throws RemoteException;
    int setClock(int p0) throws RemoteException;
    int setHPosition(int p0) throws RemoteException;
    int setHdmiOutTimmingFormat(int p0) throws RemoteException;
    boolean setLastSourceState(boolean p0) throws RemoteException;
    boolean setNoSignalStandby(int p0) throws RemoteException;
    int setPhase(int p0) throws RemoteException;
    boolean setPowerOnChannel(EnumSourceItem p0) throws RemoteException;
    boolean setPowerOnSourceState(EnumSourcePowerOnItem p0) throws RemoteException;
    boolean setSourceName(EnumSourceItem p0, String p1) throws RemoteException;
    boolean setUSBSource(EnumSourceUSBItem p0) throws RemoteException;
    int setVPosition(int p0) throws RemoteException;
}
