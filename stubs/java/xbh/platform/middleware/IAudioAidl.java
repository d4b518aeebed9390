/* Stand-in for the board middleware's type: only the members that the app's SDK files use. */
package xbh.platform.middleware;

import android.os.RemoteException;
import xbh.platform.middleware.enums.EnumAudioLineOutItem;
import xbh.platform.middleware.enums.EnumAudioOutputItem;
import xbh.platform.middleware.enums.EnumAudioPresetItem;

public interface IAudioAidl {
    EnumAudioOutputItem getAudioOutputState() throws RemoteException;
    int getBalance() throws RemoteException;
    int getBass() throws RemoteException;
    int getHangMode() throws RemoteException;
    EnumAudioLineOutItem getLineOutState() throws RemoteException;
    boolean getMuteState() throws RemoteException;
    EnumAudioPresetItem getPreset() throws RemoteException;
    int getTreble() throws RemoteException;
    int getVolume() throws RemoteException;
    boolean setAudioOutputState(EnumAudioOutputItem p0) throws RemoteException;
    boolean setBalance(int p0) throws RemoteException;
    boolean setBass(int p0) throws RemoteException;
    void setHangMode(int p0) throws RemoteException;
    boolean setLineOutState(EnumAudioLineOutItem p0) throws RemoteException;
    boolean setMuteState(boolean p0) throws RemoteException;
    boolean setPreset(EnumAudioPresetItem p0) throws RemoteException;
    boolean setTreble(int p0) throws RemoteException;
    boolean setVolume(int p0) throws RemoteException;
}
