/*
 * Declares the System functions of the board API as a base class in which each function method
 * only returns a fixed default. The defaults are false for booleans, 0 for ints, 0f for floats, 0L
 * for longs, and null for strings, arrays, lists, stack infos and the boxed Boolean. UNFAuthorize,
 * UNFGetTrialStatus and UNFWriteCertificate instead default to -1, and the single void method does
 * nothing. getInstance obtains the System adapter from UNFAdapterManager, and that adapter's
 * overrides replace these defaults method by method. The class has no fields, so registering
 * listeners or callbacks here keeps nothing and just answers false.
 */
package com.talrarex.unf.System;

import com.talrarex.unf.client.UNFAdapterManager;
import com.talrarex.unf4.System.UNFKeyAppActionCallBack;
import java.util.ArrayList;
import java.util.List;

/**
 * The System part of the board's UNF API. Each method here is what a platform layer without that
 * function answers (false, 0 or null); the platform adapter that {@link #getInstance()} hands out
 * (the UNF4 {@code UNFSystemAidl}) overrides the functions the board serves.
 */
public class UNFSystem {
    /**
     * Protected, so only subclasses and classes in this package can construct one; all other code
     * goes through getInstance.
     */
    protected UNFSystem() {
    }

    /** The platform adapter for this part of the API. */
    public static UNFSystem getInstance() {
        // Hands UNFSystem.class to the manager, and the result comes back typed UNFSystem without
        // a cast, as with the other parts' getInstance methods.
        return UNFAdapterManager.getAdapter(UNFSystem.class);
    }

    public boolean UNFActivateTrial(String p0, int p1) { return false; }
    public boolean UNFAddNfcId(String password) { return false; }
    /**
     * Defaults to -1 rather than the 0 that most int results here use, so a caller checking for
     * the no-adapter answer must compare against -1. UNFGetTrialStatus and UNFWriteCertificate
     * follow the same pattern.
     */
    public int UNFAuthorize(String p0) { return -1; }
    public boolean UNFDelAllNfcId() { return false; }
    public boolean UNFDelNfcId(String password) { return false; }
    public String UNFGetCertificate() { return null; }
    /**
     * Like every int getter that defaults to 0, a 0 here looks the same as a real index 0, so this
     * class alone does not show whether the board answered.
     */
    public int UNFGetCurPanelIndex() { return 0; }
    public String UNFGetDeviceId() { return null; }
    public String UNFGetMachineFingerprint(String p0) { return null; }
    public boolean UNFGetNfcEnable() { return false; }
    public int UNFGetNfcSupport() { return 0; }
    public int UNFGetNfcType() { return 0; }
    public String UNFGetProductKey() { return null; }
    public int UNFGetTrialDays(String p0) { return 0; }
    public int UNFGetTrialStatus(String p0) { return -1; }
    public String UNFGetUniqueKey() { return null; }
    public boolean UNFIsNfcExist() { return false; }
    public boolean UNFRotate(int rotateType) { return false; }
    public boolean UNFSetDeviceId(String newDeviceId) { return false; }
    public boolean UNFSetNfcEnable(boolean enable) { return false; }
    public int UNFWriteCertificate(String p0, String p1) { return -1; }
    /**
     * Takes the on and off times as two separate int arrays; the base never reads them, so nothing
     * here checks that their lengths match.
     */
    public boolean UNFAddPowerOnOffWithDate(int[] arrayOn, int[] arrayOff) { return false; }
    /**
     * Adds arrayWeek as a third array. As with the date variant, nothing in this class compares
     * the three arrays' lengths or contents.
     */
    public boolean UNFAddPowerOnOffWithWeekly(int[] arrayOn, int[] arrayOff, int[] arrayWeek) { return false; }
    public boolean UNFBurnHDCPKey(String DeviceName, int Port) { return false; }
    /**
     * Void, so the caller gets no sign of whether the blank status changed, and the matching
     * getter UNFGetScreenBlankStatus returns 0 in this base.
     */
    public void UNFChangeScreenBlankStatus(int status, boolean flag, boolean flag2) {}
    public boolean UNFCleanPowerOnOffWithDateData() { return false; }
    public boolean UNFCleanPowerOnOffWithWeeklyData() { return false; }
    public boolean UNFClearScreenShot() { return false; }
    /**
     * Returns 0 by default, as do UNFModifyUserPassword, UNFRemoveUser, UNFResetUserPassword,
     * UNFSwitchUser, UNFUpdateUser and UNFVerifyUserPassword, so from this class their int results
     * carry no distinct error code.
     */
    public int UNFCreateUser(String info) { return 0; }
    public boolean UNFDelNonThroughTouchRegion(int left, int top, int right, int bottom, int regionId) { return false; }
    public boolean UNFDismissFreedomMode(String str, boolean enable) { return false; }
    public boolean UNFEnableADB(boolean enable) { return false; }
    /**
     * Returns null when no adapter runs the command, so the caller must null-check before reading
     * any output; UNFExecuteCommandWithUser behaves the same way.
     */
    public String UNFExecuteCommand(String cmd) { return null; }
    public String UNFExecuteCommandWithUser(String cmd) { return null; }
    public boolean UNFGetAirIonizerEnable() { return false; }
    public int UNFGetAirIonizerMode() { return 0; }
    /**
     * UNFGetAllStorageSize, UNFGetFreeStorageCapacity, UNFGetCPUUsage, UNFGetMemoryUsage and the
     * three motion sensor values all default to 0f, which a caller sees as a zero reading rather
     * than an error.
     */
    public float UNFGetAllStorageSize() { return 0f; }
    public int UNFGetArrayMicSwitchMode() { return 0; }
    public int UNFGetAutoWakeUpSwStatus() { return 0; }
    public boolean UNFGetBurnInModeState() { return false; }
    public float UNFGetCPUUsage() { return 0f; }
    public boolean UNFGetCecAutoPowerOffEnable() { return false; }
    public boolean UNFGetCecAutoWakeUpEnable() { return false; }
    public boolean UNFGetCecEnable() { return false; }
    public boolean UNFGetChildLockState() { return false; }
    /**
     * Returns int while UNFSetChipRuntime takes a long, so by their types a value above 2147483647
     * can be passed to the setter but not returned by this getter.
     */
    public int UNFGetChipRuntime() { return 0; }
    public int UNFGetCo2SensorValue() { return 0; }
    public String UNFGetCodecVer(int codecType) { return null; }
    public String UNFGetCurrentUserCode() { return null; }
    public String UNFGetCustomPersistentData() { return null; }
    public boolean UNFGetDataBase(String name) { return false; }
    public boolean UNFGetDebugEnable() { return false; }
    public int UNFGetDeviceTemperature() { return 0; }
    public boolean UNFGetDistanceWakeUpEnable() { return false; }
    public int UNFGetEnvTemperatureToPoweroff() { return 0; }
    public int UNFGetEnvTemperatureToWarnning() { return 0; }
    /**
     * Returns null here, not defaultValue, so callers must handle null even when they pass a
     * default of their own.
     */
    public String UNFGetEnvironmentProp(String key, String defaultValue) { return null; }
    public String UNFGetFixedOTAServerList() { return null; }
    public float UNFGetFreeStorageCapacity() { return 0f; }
    public boolean UNFGetFreezeEnable() { return false; }
    /**
     * Returns null, not an empty array, so length or index access needs a null check first.
     */
    public int[] UNFGetGravityXBYRaw() { return null; }
    public boolean UNFGetHallSensorEnable() { return false; }
    public String UNFGetHdcpKeyName(int i) { return null; }
    public int UNFGetHumidity() { return 0; }
    public int UNFGetLedMode() { return 0; }
    public int UNFGetLightSensorValue() { return 0; }
    public boolean UNFGetMICEnable() { return false; }
    public float UNFGetMemoryUsage() { return 0f; }
    public boolean UNFGetMotionSensorEnable() { return false; }
    public float UNFGetMotionSensorFirstValue() { return 0f; }
    public float UNFGetMotionSensorSecondValue() { return 0f; }
    public float UNFGetMotionSensorThirdValue() { return 0f; }
    /**
     * Declared as ArrayList rather than List, and it defaults to null, so callers must check
     * before iterating.
     */
    public ArrayList<String> UNFGetMultiWindowModeAppList(int id) { return null; }
    public String UNFGetOTAServerCustomAddress() { return null; }
    public boolean UNFGetPM2P5SensorEnable() { return false; }
    public String UNFGetPanelResolution() { return null; }
    public int UNFGetPirStandbyTime() { return 0; }
    public int UNFGetPm10SensorValue() { return 0; }
    public int UNFGetPm1p0SensorValue() { return 0; }
    public int UNFGetPm2p5SensorValue() { return 0; }
    public int UNFGetPowerOnMode() { return 0; }
    public String UNFGetPowerOnOffWithDateJson() { return null; }
    public String UNFGetPowerOnOffWithWeeklyJson() { return null; }
    public int UNFGetPowerStatus() { return 0; }
    public String UNFGetProjectIDVersion() { return null; }
    public boolean UNFGetRS232Enable() { return false; }
    public int UNFGetScreenBlankStatus() { return 0; }
    public String UNFGetSerialNumber() { return null; }
    /**
     * Takes only type and key, while UNFSetSettingDatabase also takes a user; the two calls do not
     * share the same arguments.
     */
    public String UNFGetSettingDatabase(int type, String key) { return null; }
    public boolean UNFGetShutdownEnable() { return false; }
    public int UNFGetShutdownTime() { return 0; }
    public int UNFGetSleepTime() { return 0; }
    public boolean UNFGetSntpServerEnable() { return false; }
    /**
     * Returns null rather than an empty list, and so do UNFGetUserTypeRestrictions and
     * UNFGetUsers.
     */
    public List<XbhStackInfo> UNFGetStackInfos(int left, boolean right) { return null; }
    public int UNFGetStandbyMode() { return 0; }
    /**
     * Defaults to 0L, matching the long that UNFSetSystemRuntime takes, so the runtime pair,
     * unlike the chip runtime pair, uses one type in both directions.
     */
    public long UNFGetSystemRuntime() { return 0L; }
    public int UNFGetTemperatureSensorValue() { return 0; }
    public boolean UNFGetTouchControl() { return false; }
    public boolean UNFGetTouchInductoinEnable() { return false; }
    public int UNFGetTouchState(int source) { return 0; }
    public int UNFGetTvocSensorValue() { return 0; }
    public boolean UNFGetTwoFingerGestureEnable() { return false; }
    public int UNFGetUartPm2p5SensorValue() { return 0; }
    public boolean UNFGetUsbEnable() { return false; }
    public int UNFGetUsbLockMode() { return 0; }
    public String UNFGetUser(int userId) { return null; }
    public List<String> UNFGetUserTypeRestrictions(String type) { return null; }
    public List<String> UNFGetUsers() { return null; }
    public boolean UNFGetWOLStatus() { return false; }
    public boolean UNFGetWOSStatus() { return false; }
    public boolean UNFGetWakeOnProximity() { return false; }
    public boolean UNFGetWindowsInkState() { return false; }
    public boolean UNFGotoScreenUp() { return false; }
    public boolean UNFGotoSleep() { return false; }
    public boolean UNFHasUserRestriction(int userId, String key) { return false; }
    public boolean UNFIsADBEnable() { return false; }
    public boolean UNFIsAppSupportMultiWindowMode(String str, int left, boolean right) { return false; }
    public boolean UNFIsLightSensorExist() { return false; }
    public boolean UNFIsMicrophoneExist() { return false; }
    public int UNFModifyUserPassword(int userId, String oldPassword, String newPassword) { return 0; }
    public boolean UNFPixelDetectionMode(boolean enablePixelMode, int timeOut) { return false; }
    /**
     * The no-argument and delay overloads are separate methods, so an adapter that overrides only
     * one leaves the other returning false; UNFReboot has the same pair.
     */
    public boolean UNFPowerOff() { return false; }
    public boolean UNFPowerOff(int delay) { return false; }
    public boolean UNFReboot() { return false; }
    public boolean UNFReboot(int delay) { return false; }
    /**
     * Answers false and keeps no reference to the callback, so UNFUnRegisterKeyAppActionCallBack
     * also answers false for the same callback.
     */
    public boolean UNFRegisterKeyAppActionCallBack(UNFKeyAppActionCallBack notifyListener) { return false; }
    /**
     * Registration takes a notifyEvent with the listener, but UNFUnregisterNotifyListener takes
     * only the listener, so by these signatures removal is by listener alone.
     */
    public boolean UNFRegisterNotifyListener(int notifyEvent, UNFSystemNotifyListener notifyListener) { return false; }
    public int UNFRemoveUser(int userId) { return 0; }
    public int UNFResetUserPassword(int userId, String password) { return 0; }
    public boolean UNFResizeTask(int left, int top, int right, int bottom, int id) { return false; }
    public boolean UNFRestoreSystemSettings() { return false; }
    public boolean UNFRestoreUserSettings() { return false; }
    public boolean UNFScreenCaptureGlobal() { return false; }
    public boolean UNFScreenCaptureLocal() { return false; }
    public boolean UNFScreenCaptureRegion() { return false; }
    public String UNFScreenShotWithDirectory(String path) { return null; }
    public boolean UNFSetAirIonizerEnable(boolean enable) { return false; }
    public boolean UNFSetAirIonizerMode(int mode) { return false; }
    public boolean UNFSetAlarmTime(int delay) { return false; }
    /**
     * Separate from the delay overload, so each must be overridden on its own; isOpen travels
     * alongside the six date and time fields.
     */
    public boolean UNFSetAlarmTime(int year, int month, int day, int hour, int minute, int second, boolean isOpen) { return false; }
    public boolean UNFSetArrayMicSwitchMode(int mode) { return false; }
    public boolean UNFSetAutoWakeUpSwStatus(int i) { return false; }
    public boolean UNFSetBootAnimation(String pathname) { return false; }
    public boolean UNFSetBootLogo(String pathname) { return false; }
    public boolean UNFSetBurnInModeState(boolean enable) { return false; }
    public boolean UNFSetCecAutoPowerOffEnable(boolean enable) { return false; }
    public boolean UNFSetCecAutoWakeUpEnable(boolean enable) { return false; }
    public boolean UNFSetCecEnable(boolean enable) { return false; }
    public boolean UNFSetChildLockState(boolean enable) { return false; }
    public boolean UNFSetChipRuntime(long time) { return false; }
    public boolean UNFSetCustomPersistentData(String data) { return false; }
    public boolean UNFSetDataBase(String name) { return false; }
    public boolean UNFSetDebugEnable(boolean enable) { return false; }
    public boolean UNFSetDistanceWakeUpEnable(boolean enable) { return false; }
    public boolean UNFSetEnvTemperatureToPoweroff(int environmentTemperature) { return false; }
    public boolean UNFSetEnvTemperatureToWarnning(int environmentTemperature) { return false; }
    public boolean UNFSetEnvironmentProp(String key, String value) { return false; }
    public boolean UNFSetForbidInstallAppsStatus(boolean enable) { return false; }
    public boolean UNFSetFreezeEnable(boolean enable) { return false; }
    public boolean UNFSetHallSensorEnable(boolean enable) { return false; }
    public boolean UNFSetLedMode(int mode) { return false; }
    public boolean UNFSetLedState(boolean enable) { return false; }
    public boolean UNFSetMICEnable(boolean enable) { return false; }
    public boolean UNFSetMotionSensorEnable(boolean enable) { return false; }
    public boolean UNFSetNonThroughTouchRegion(int left, int top, int right, int bottom, int regionId) { return false; }
    public boolean UNFSetOTAServerAddress(String address) { return false; }
    public boolean UNFSetPM2P5SensorEnable(boolean loRteEnabled) { return false; }
    public boolean UNFSetPalmType(int i) { return false; }
    public boolean UNFSetPirStandbyTime(int i) { return false; }
    public boolean UNFSetPowerOnMode(int mode) { return false; }
    public boolean UNFSetPowerOnOffWithDate(int[] arrayOn, int[] arrayOff) { return false; }
    public boolean UNFSetPowerOnOffWithWeekly(int[] arrayOn, int[] arrayOff, int[] arrayWeek) { return false; }
    public boolean UNFSetProjectID(int i) { return false; }
    public boolean UNFSetRS232Enable(boolean enable) { return false; }
    public boolean UNFSetRtcTime(int year, int month, int day, int hour, int minute, int second, int weekday) { return false; }
    public boolean UNFSetSerialNumber(String data) { return false; }
    /**
     * Returns a boxed Boolean defaulting to null, so assigning it to a boolean unboxes null and
     * throws NullPointerException; compare it with Boolean.TRUE instead.
     */
    public Boolean UNFSetSettingDatabase(int type, int user, String key, String value) { return null; }
    public boolean UNFSetShutdownEnable(boolean enable) { return false; }
    public boolean UNFSetShutdownTime(int time) { return false; }
    public boolean UNFSetSleepTime(int time) { return false; }
    public boolean UNFSetSntpServerEnable(boolean enable) { return false; }
    public boolean UNFSetSourceScreenOffset(int source, int offset) { return false; }
    public boolean UNFSetStandbyMode(int mode) { return false; }
    public boolean UNFSetSystemRuntime(long time) { return false; }
    public boolean UNFSetTouchControl(boolean enable) { return false; }
    public boolean UNFSetTouchInductoinEnable(boolean enable) { return false; }
    public boolean UNFSetTouchState(int source, int status) { return false; }
    public boolean UNFSetTwoFingerGestureEnable(boolean enable) { return false; }
    public boolean UNFSetUsbEnable(boolean enable) { return false; }
    public boolean UNFSetUsbLockMode(int s) { return false; }
    /**
     * Returns 0 here, the same default as the other user methods, whatever restrictions list is
     * passed.
     */
    public int UNFSetUserTypeRestrictions(String type, List<String> restrictions) { return 0; }
    public boolean UNFSetWOLStatus(boolean enable) { return false; }
    public boolean UNFSetWOSStatus(boolean enable) { return false; }
    public boolean UNFSetWakeOnProximity(boolean enable) { return false; }
    public boolean UNFSetWindowsInkState(boolean enable) { return false; }
    public boolean UNFStartFreedomMode(String str, int left, int top, int right, int bottom) { return false; }
    public boolean UNFSwitchFreeFormWindowMode(int left, boolean right, int id) { return false; }
    public int UNFSwitchUser(int userId, String password) { return 0; }
    public boolean UNFUnRegisterKeyAppActionCallBack(UNFKeyAppActionCallBack notifyListener) { return false; }
    public boolean UNFUnregisterNotifyListener(UNFSystemNotifyListener notifyListener) { return false; }
    public boolean UNFUpdateSystem(String path) { return false; }
    public boolean UNFUpdateSystemExt(String path, boolean reboot) { return false; }
    /**
     * The three update overloads default independently. force_encrypt exists only in this one, so
     * callers of the shorter forms cannot set it.
     */
    public boolean UNFUpdateSystemExt(String path, boolean reboot, boolean force_encrypt) { return false; }
    public int UNFUpdateUser(String info) { return 0; }
    public int UNFVerifyUserPassword(int userId, String password) { return 0; }
    /**
     * The lower-case methods from here on follow the same default pattern as the UNF-prefixed ones
     * above.
     */
    public boolean dismissSplitScreenMode(boolean enable) { return false; }
    public int getChildLockParam() { return 0; }
    public String getCurrentBuildTime() { return null; }
    public String getCurrentBuildVersion() { return null; }
    public String getCurrentModelName() { return null; }
    public String getDefaultDigitalMic() { return null; }
    public String getDefaultDigitalSpk() { return null; }
    public String getDigitalMicList() { return null; }
    public String getDigitalSpkList() { return null; }
    public boolean getForbidInstallAppsStatus() { return false; }
    public String getScreenCastActivationCode(int type) { return null; }
    /**
     * Both split screen stack getters return null, so callers must check before using the
     * XbhStackInfo.
     */
    public XbhStackInfo getSplitScreenPrimaryStack() { return null; }
    public XbhStackInfo getSplitScreenSecondStack() { return null; }
    public boolean isDigitalMicExist() { return false; }
    public boolean isDigitalSpkExist() { return false; }
    public boolean isInMultiWindowMode() { return false; }
    public boolean mountUsb(String VolumePath) { return false; }
    public boolean pauseScreenRecorder(boolean isSuccess) { return false; }
    public boolean replaceSplitSreenWithStackId(boolean enable, String str) { return false; }
    public boolean setChildLockParam(int param) { return false; }
    public boolean setDefaultDigitalMic(String name) { return false; }
    public boolean setDefaultDigitalSpk(String name) { return false; }
    public boolean setScreenCastActivationCode(int type, String str) { return false; }
    public boolean setScreenRecorderSoundMode(int type) { return false; }
    public boolean startScreenRecorder(int soundType, int videoType, int type, String str) { return false; }
    public boolean startSplitScreenMode(boolean enable, String str) { return false; }
    /**
     * Takes no argument, so the signature cannot name which recording to stop; startScreenRecorder
     * and pauseScreenRecorder also default to false.
     */
    public boolean stopScreenRecorder() { return false; }
    public boolean swapDockedAndFullscreenStack() { return false; }
}
