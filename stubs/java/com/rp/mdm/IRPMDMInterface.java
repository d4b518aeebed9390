/* Stand-in for the board middleware's type: only the members that the app's SDK files use. */
package com.rp.mdm;

import android.os.RemoteException;
import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.IBinder;
import java.util.List;
import java.util.Map;

public interface IRPMDMInterface extends IInterface {
    boolean addUser(String p0, String p1) throws RemoteException;
    boolean changeUser(int p0) throws RemoteException;
    boolean changeUserEnable(boolean p0) throws RemoteException;
    void closeWhiteboard() throws RemoteException;
    boolean closeWifi() throws RemoteException;
    boolean connectSpecWifi(String p0, String p1) throws RemoteException;
    boolean cutImage(String p0) throws RemoteException;
    boolean deleteUser(String p0, int p1) throws RemoteException;
    boolean dormancyaken(String p0) throws RemoteException;
    void eyeProtectionOpening(boolean p0) throws RemoteException;
    String getActivationCode(int p0) throws RemoteException;
    int getBacklight() throws RemoteException;
    long getBootAllTime() throws RemoteException;
    String getChipModel() throws RemoteException;
    String getCurrentSource() throws RemoteException;
    String getDeviceName() throws RemoteException;
    String getEthMac() throws RemoteException;
    String getForgotPasswordProblem1() throws RemoteException;
    String getForgotPasswordProblem2() throws RemoteException;
    String getForgotPasswordProblem3() throws RemoteException;
    String getGPUVersion() throws RemoteException;
    Map<String,String> getInputSource() throws RemoteException;
    String getLockScreenPassword() throws RemoteException;
    int getLockScreenStatus() throws RemoteException;
    String getMotherboardModel() throws RemoteException;
    Map getPeripheralList() throws RemoteException;
    String getSystemSoftwareVersion() throws RemoteException;
    String getTouchBoxVersion() throws RemoteException;
    String getVersion() throws RemoteException;
    String getVersionInformation() throws RemoteException;
    int getVolume() throws RemoteException;
    String getWifiMac() throws RemoteException;
    List getWifiScanResults() throws RemoteException;
    Boolean isMute() throws RemoteException;
    boolean isWifiOpen() throws RemoteException;
    boolean killProcess(String p0) throws RemoteException;
    void openWhiteboard() throws RemoteException;
    boolean openWifi() throws RemoteException;
    void powerOff() throws RemoteException;
    void powerOn() throws RemoteException;
    String preViewSource(String p0) throws RemoteException;
    void reboot() throws RemoteException;
    void screenDown(boolean p0) throws RemoteException;
    boolean screenRecording(String p0) throws RemoteException;
    boolean screenshot(String p0) throws RemoteException;
    boolean setActivationCode(int p0, String p1) throws RemoteException;
    boolean setBacklight(int p0) throws RemoteException;
    void setBacklightEnable(boolean p0) throws RemoteException;
    void setBootSource(String p0) throws RemoteException;
    void setDeviceName(String p0) throws RemoteException;
    boolean setFakeEnable(boolean p0) throws RemoteException;
    void setLanguage(String p0) throws RemoteException;
    void setLockScreenPassword(String p0) throws RemoteException;
    void setMute(boolean p0) throws RemoteException;
    boolean setNetWakeup() throws RemoteException;
    void setOffTimerEnableSystemStartEnable(boolean p0) throws RemoteException;
    void setOffTimerEnableSystemStartTime(int p0, int p1, int[] p2) throws RemoteException;
    void setOnTimerEnableSystemStartEnable(boolean p0) throws RemoteException;
    void setOnTimerEnableSystemStartTime(int p0, int p1, int[] p2) throws RemoteException;
    void setSource(String p0) throws RemoteException;
    boolean setThemeStyle(int p0) throws RemoteException;
    void setVolume(int p0) throws RemoteException;
    void setWallPaper(String p0) throws RemoteException;
    boolean shutdown() throws RemoteException;
    boolean silentInstallApk(String p0) throws RemoteException;
    boolean silentUnInstallApk(String p0) throws RemoteException;
    void sleep() throws RemoteException;
    void startBluetoothSettings() throws RemoteException;
    void startWifiSettings() throws RemoteException;
    boolean stopRecording() throws RemoteException;
    boolean switchHotspot(boolean p0) throws RemoteException;
    boolean switchWiredNetwork(boolean p0) throws RemoteException;

    /**
     * No onTransact is overridden, so incoming transactions fall to Binder's default and reach
     * none of these methods, unlike an AIDL Stub, which decodes each one and calls the matching
     * method.
     */
    abstract class Stub extends Binder implements IRPMDMInterface {
        private static final String DESCRIPTOR = "com.rp.mdm.IRPMDMInterface";

        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        public static IRPMDMInterface asInterface(IBinder obj) {
            if (obj == null) {
                return null;
            }
            IInterface local = obj.queryLocalInterface(DESCRIPTOR);
            // A binder from another process gives null in this stub, whereas an AIDL Stub's
            // asInterface wraps it in a proxy that forwards each call.
            return local instanceof IRPMDMInterface ? (IRPMDMInterface) local : null;
        }

        @Override
        public IBinder asBinder() {
            return this;
        }
    }
}
