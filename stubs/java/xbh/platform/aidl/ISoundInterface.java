/* Stand-in for the board middleware's type: only the members that the app's SDK files use. */
package xbh.platform.aidl;

import android.os.RemoteException;
import xbh.platform.aidl.listener.ISoundListener;

public interface ISoundInterface {
    int getAudioOutputState() throws RemoteException;
    boolean getAvcEnable() throws RemoteException;
    int getBalance() throws RemoteException;
    int getBass() throws RemoteException;
    int getEQ(int p0) throws RemoteException;
    int getEarPhoneVolume() throws RemoteException;
    int getLineOutMode() throws RemoteException;
    boolean getMicMute() throws RemoteException;
    boolean getMuteEnable() throws RemoteException;
    int getSoundAMPMode() throws RemoteException;
    int getSoundMode() throws RemoteException;
    int getSpdifOutMode() throws RemoteException;
    boolean getSubwooferMute() throws RemoteException;
    int getTreble() throws RemoteException;
    int getVolume() throws RemoteException;
    void registerSoundListener(ISoundListener p0) throws RemoteException;
    boolean resetSoundSettings() throws RemoteException;
    boolean setAudioOutputState(int p0) throws RemoteException;
    boolean setAvcEnable(boolean p0) throws RemoteException;
    boolean setBalance(int p0) throws RemoteException;
    boolean setBass(int p0) throws RemoteException;
    boolean setEQ(int p0, int p1) throws RemoteException;
    boolean setEarPhoneVolume(int p0) throws RemoteException;
    boolean setLineOutMode(int p0) throws RemoteException;
    boolean setMicMute(boolean p0) throws RemoteException;
    boolean setMuteEnable(boolean p0, boolean p1) throws RemoteException;
    boolean setSoundAMPMode(int p0) throws RemoteException;
    boolean setSoundMode(int p0) throws RemoteException;
    boolean setSpdifOutMode(int p0) throws RemoteException;
    boolean setSubwooferMute(boolean p0) throws RemoteException;
    boolean setTreble(int p0) throws RemoteException;
    boolean setVolume(int p0, boolean p1) throws RemoteException;
    void unRegisterSoundListener(ISoundListener p0) throws RemoteException;
}
