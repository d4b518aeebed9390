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
    protected UNFSystem() {
    }

    /** The platform adapter for this part of the API. */
    public static UNFSystem getInstance() {
        return UNFAdapterManager.getAdapter(UNFSystem.class);
    }

    public boolean UNFActivateTrial(String p0, int p1) { return false; }
    public boolean UNFAddNfcId(String p0) { return false; }
    public int UNFAuthorize(String p0) { return -1; }
    public boolean UNFDelAllNfcId() { return false; }
    public boolean UNFDelNfcId(String p0) { return false; }
    public String UNFGetCertificate() { return null; }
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
    public boolean UNFRotate(int p0) { return false; }
    public boolean UNFSetDeviceId(String p0) { return false; }
    public boolean UNFSetNfcEnable(boolean p0) { return false; }
    public int UNFWriteCertificate(String p0, String p1) { return -1; }
    public boolean UNFAddPowerOnOffWithDate(int[] p0, int[] p1) { return false; }
    public boolean UNFAddPowerOnOffWithWeekly(int[] p0, int[] p1, int[] p2) { return false; }
    public boolean UNFBurnHDCPKey(String p0, int p1) { return false; }
    public void UNFChangeScreenBlankStatus(int p0, boolean p1, boolean p2) {}
    public boolean UNFCleanPowerOnOffWithDateData() { return false; }
    public boolean UNFCleanPowerOnOffWithWeeklyData() { return false; }
    public boolean UNFClearScreenShot() { return false; }
    public int UNFCreateUser(String p0) { return 0; }
    public boolean UNFDelNonThroughTouchRegion(int p0, int p1, int p2, int p3, int p4) { return false; }
    public boolean UNFDismissFreedomMode(String p0, boolean p1) { return false; }
    public boolean UNFEnableADB(boolean p0) { return false; }
    public String UNFExecuteCommand(String p0) { return null; }
    public String UNFExecuteCommandWithUser(String p0) { return null; }
    public boolean UNFGetAirIonizerEnable() { return false; }
    public int UNFGetAirIonizerMode() { return 0; }
    public float UNFGetAllStorageSize() { return 0f; }
    public int UNFGetArrayMicSwitchMode() { return 0; }
    public int UNFGetAutoWakeUpSwStatus() { return 0; }
    public boolean UNFGetBurnInModeState() { return false; }
    public float UNFGetCPUUsage() { return 0f; }
    public boolean UNFGetCecAutoPowerOffEnable() { return false; }
    public boolean UNFGetCecAutoWakeUpEnable() { return false; }
    public boolean UNFGetCecEnable() { return false; }
    public boolean UNFGetChildLockState() { return false; }
    public int UNFGetChipRuntime() { return 0; }
    public int UNFGetCo2SensorValue() { return 0; }
    public String UNFGetCodecVer(int p0) { return null; }
    public String UNFGetCurrentUserCode() { return null; }
    public String UNFGetCustomPersistentData() { return null; }
    public boolean UNFGetDataBase(String p0) { return false; }
    public boolean UNFGetDebugEnable() { return false; }
    public int UNFGetDeviceTemperature() { return 0; }
    public boolean UNFGetDistanceWakeUpEnable() { return false; }
    public int UNFGetEnvTemperatureToPoweroff() { return 0; }
    public int UNFGetEnvTemperatureToWarnning() { return 0; }
    public String UNFGetEnvironmentProp(String p0, String p1) { return null; }
    public String UNFGetFixedOTAServerList() { return null; }
    public float UNFGetFreeStorageCapacity() { return 0f; }
    public boolean UNFGetFreezeEnable() { return false; }
    public int[] UNFGetGravityXBYRaw() { return null; }
    public boolean UNFGetHallSensorEnable() { return false; }
    public String UNFGetHdcpKeyName(int p0) { return null; }
    public int UNFGetHumidity() { return 0; }
    public int UNFGetLedMode() { return 0; }
    public int UNFGetLightSensorValue() { return 0; }
    public boolean UNFGetMICEnable() { return false; }
    public float UNFGetMemoryUsage() { return 0f; }
    public boolean UNFGetMotionSensorEnable() { return false; }
    public float UNFGetMotionSensorFirstValue() { return 0f; }
    public float UNFGetMotionSensorSecondValue() { return 0f; }
    public float UNFGetMotionSensorThirdValue() { return 0f; }
    public ArrayList<String> UNFGetMultiWindowModeAppList(int p0) { return null; }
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
    public String UNFGetSettingDatabase(int p0, String p1) { return null; }
    public boolean UNFGetShutdownEnable() { return false; }
    public int UNFGetShutdownTime() { return 0; }
    public int UNFGetSleepTime() { return 0; }
    public boolean UNFGetSntpServerEnable() { return false; }
    public List<XbhStackInfo> UNFGetStackInfos(int p0, boolean p1) { return null; }
    public int UNFGetStandbyMode() { return 0; }
    public long UNFGetSystemRuntime() { return 0L; }
    public int UNFGetTemperatureSensorValue() { return 0; }
    public boolean UNFGetTouchControl() { return false; }
    public boolean UNFGetTouchInductoinEnable() { return false; }
    public int UNFGetTouchState(int p0) { return 0; }
    public int UNFGetTvocSensorValue() { return 0; }
    public boolean UNFGetTwoFingerGestureEnable() { return false; }
    public int UNFGetUartPm2p5SensorValue() { return 0; }
    public boolean UNFGetUsbEnable() { return false; }
    public int UNFGetUsbLockMode() { return 0; }
    public String UNFGetUser(int p0) { return null; }
    public List<String> UNFGetUserTypeRestrictions(String p0) { return null; }
    public List<String> UNFGetUsers() { return null; }
    public boolean UNFGetWOLStatus() { return false; }
    public boolean UNFGetWOSStatus() { return false; }
    public boolean UNFGetWakeOnProximity() { return false; }
    public boolean UNFGetWindowsInkState() { return false; }
    public boolean UNFGotoScreenUp() { return false; }
    public boolean UNFGotoSleep() { return false; }
    public boolean UNFHasUserRestriction(int p0, String p1) { return false; }
    public boolean UNFIsADBEnable() { return false; }
    public boolean UNFIsAppSupportMultiWindowMode(String p0, int p1, boolean p2) { return false; }
    public boolean UNFIsLightSensorExist() { return false; }
    public boolean UNFIsMicrophoneExist() { return false; }
    public int UNFModifyUserPassword(int p0, String p1, String p2) { return 0; }
    public boolean UNFPixelDetectionMode(boolean p0, int p1) { return false; }
    public boolean UNFPowerOff() { return false; }
    public boolean UNFPowerOff(int p0) { return false; }
    public boolean UNFReboot() { return false; }
    public boolean UNFReboot(int p0) { return false; }
    public boolean UNFRegisterKeyAppActionCallBack(UNFKeyAppActionCallBack p0) { return false; }
    public boolean UNFRegisterNotifyListener(int p0, UNFSystemNotifyListener p1) { return false; }
    public int UNFRemoveUser(int p0) { return 0; }
    public int UNFResetUserPassword(int p0, String p1) { return 0; }
    public boolean UNFResizeTask(int p0, int p1, int p2, int p3, int p4) { return false; }
    public boolean UNFRestoreSystemSettings() { return false; }
    public boolean UNFRestoreUserSettings() { return false; }
    public boolean UNFScreenCaptureGlobal() { return false; }
    public boolean UNFScreenCaptureLocal() { return false; }
    public boolean UNFScreenCaptureRegion() { return false; }
    public String UNFScreenShotWithDirectory(String p0) { return null; }
    public boolean UNFSetAirIonizerEnable(boolean p0) { return false; }
    public boolean UNFSetAirIonizerMode(int p0) { return false; }
    public boolean UNFSetAlarmTime(int p0) { return false; }
    public boolean UNFSetAlarmTime(int p0, int p1, int p2, int p3, int p4, int p5, boolean p6) { return false; }
    public boolean UNFSetArrayMicSwitchMode(int p0) { return false; }
    public boolean UNFSetAutoWakeUpSwStatus(int p0) { return false; }
    public boolean UNFSetBootAnimation(String p0) { return false; }
    public boolean UNFSetBootLogo(String p0) { return false; }
    public boolean UNFSetBurnInModeState(boolean p0) { return false; }
    public boolean UNFSetCecAutoPowerOffEnable(boolean p0) { return false; }
    public boolean UNFSetCecAutoWakeUpEnable(boolean p0) { return false; }
    public boolean UNFSetCecEnable(boolean p0) { return false; }
    public boolean UNFSetChildLockState(boolean p0) { return false; }
    public boolean UNFSetChipRuntime(long p0) { return false; }
    public boolean UNFSetCustomPersistentData(String p0) { return false; }
    public boolean UNFSetDataBase(String p0) { return false; }
    public boolean UNFSetDebugEnable(boolean p0) { return false; }
    public boolean UNFSetDistanceWakeUpEnable(boolean p0) { return false; }
    public boolean UNFSetEnvTemperatureToPoweroff(int p0) { return false; }
    public boolean UNFSetEnvTemperatureToWarnning(int p0) { return false; }
    public boolean UNFSetEnvironmentProp(String p0, String p1) { return false; }
    public boolean UNFSetForbidInstallAppsStatus(boolean p0) { return false; }
    public boolean UNFSetFreezeEnable(boolean p0) { return false; }
    public boolean UNFSetHallSensorEnable(boolean p0) { return false; }
    public boolean UNFSetLedMode(int p0) { return false; }
    public boolean UNFSetLedState(boolean p0) { return false; }
    public boolean UNFSetMICEnable(boolean p0) { return false; }
    public boolean UNFSetMotionSensorEnable(boolean p0) { return false; }
    public boolean UNFSetNonThroughTouchRegion(int p0, int p1, int p2, int p3, int p4) { return false; }
    public boolean UNFSetOTAServerAddress(String p0) { return false; }
    public boolean UNFSetPM2P5SensorEnable(boolean p0) { return false; }
    public boolean UNFSetPalmType(int p0) { return false; }
    public boolean UNFSetPirStandbyTime(int p0) { return false; }
    public boolean UNFSetPowerOnMode(int p0) { return false; }
    public boolean UNFSetPowerOnOffWithDate(int[] p0, int[] p1) { return false; }
    public boolean UNFSetPowerOnOffWithWeekly(int[] p0, int[] p1, int[] p2) { return false; }
    public boolean UNFSetProjectID(int p0) { return false; }
    public boolean UNFSetRS232Enable(boolean p0) { return false; }
    public boolean UNFSetRtcTime(int p0, int p1, int p2, int p3, int p4, int p5, int p6) { return false; }
    public boolean UNFSetSerialNumber(String p0) { return false; }
    public Boolean UNFSetSettingDatabase(int p0, int p1, String p2, String p3) { return null; }
    public boolean UNFSetShutdownEnable(boolean p0) { return false; }
    public boolean UNFSetShutdownTime(int p0) { return false; }
    public boolean UNFSetSleepTime(int p0) { return false; }
    public boolean UNFSetSntpServerEnable(boolean p0) { return false; }
    public boolean UNFSetSourceScreenOffset(int p0, int p1) { return false; }
    public boolean UNFSetStandbyMode(int p0) { return false; }
    public boolean UNFSetSystemRuntime(long p0) { return false; }
    public boolean UNFSetTouchControl(boolean p0) { return false; }
    public boolean UNFSetTouchInductoinEnable(boolean p0) { return false; }
    public boolean UNFSetTouchState(int p0, int p1) { return false; }
    public boolean UNFSetTwoFingerGestureEnable(boolean p0) { return false; }
    public boolean UNFSetUsbEnable(boolean p0) { return false; }
    public boolean UNFSetUsbLockMode(int p0) { return false; }
    public int UNFSetUserTypeRestrictions(String p0, List<String> p1) { return 0; }
    public boolean UNFSetWOLStatus(boolean p0) { return false; }
    public boolean UNFSetWOSStatus(boolean p0) { return false; }
    public boolean UNFSetWakeOnProximity(boolean p0) { return false; }
    public boolean UNFSetWindowsInkState(boolean p0) { return false; }
    public boolean UNFStartFreedomMode(String p0, int p1, int p2, int p3, int p4) { return false; }
    public boolean UNFSwitchFreeFormWindowMode(int p0, boolean p1, int p2) { return false; }
    public int UNFSwitchUser(int p0, String p1) { return 0; }
    public boolean UNFUnRegisterKeyAppActionCallBack(UNFKeyAppActionCallBack p0) { return false; }
    public boolean UNFUnregisterNotifyListener(UNFSystemNotifyListener p0) { return false; }
    public boolean UNFUpdateSystem(String p0) { return false; }
    public boolean UNFUpdateSystemExt(String p0, boolean p1) { return false; }
    public boolean UNFUpdateSystemExt(String p0, boolean p1, boolean p2) { return false; }
    public int UNFUpdateUser(String p0) { return 0; }
    public int UNFVerifyUserPassword(int p0, String p1) { return 0; }
    public boolean dismissSplitScreenMode(boolean p0) { return false; }
    public int getChildLockParam() { return 0; }
    public String getCurrentBuildTime() { return null; }
    public String getCurrentBuildVersion() { return null; }
    public String getCurrentModelName() { return null; }
    public String getDefaultDigitalMic() { return null; }
    public String getDefaultDigitalSpk() { return null; }
    public String getDigitalMicList() { return null; }
    public String getDigitalSpkList() { return null; }
    public boolean getForbidInstallAppsStatus() { return false; }
    public String getScreenCastActivationCode(int p0) { return null; }
    public XbhStackInfo getSplitScreenPrimaryStack() { return null; }
    public XbhStackInfo getSplitScreenSecondStack() { return null; }
    public boolean isDigitalMicExist() { return false; }
    public boolean isDigitalSpkExist() { return false; }
    public boolean isInMultiWindowMode() { return false; }
    public boolean mountUsb(String p0) { return false; }
    public boolean pauseScreenRecorder(boolean p0) { return false; }
    public boolean replaceSplitSreenWithStackId(boolean p0, String p1) { return false; }
    public boolean setChildLockParam(int p0) { return false; }
    public boolean setDefaultDigitalMic(String p0) { return false; }
    public boolean setDefaultDigitalSpk(String p0) { return false; }
    public boolean setScreenCastActivationCode(int p0, String p1) { return false; }
    public boolean setScreenRecorderSoundMode(int p0) { return false; }
    public boolean startScreenRecorder(int p0, int p1, int p2, String p3) { return false; }
    public boolean startSplitScreenMode(boolean p0, String p1) { return false; }
    public boolean stopScreenRecorder() { return false; }
    public boolean swapDockedAndFullscreenStack() { return false; }
}
