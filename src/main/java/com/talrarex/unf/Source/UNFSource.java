package com.talrarex.unf.Source;

import com.talrarex.unf.client.UNFAdapterManager;
import java.util.ArrayList;
import java.util.List;

/**
 * The Source part of the board's UNF API. Each method here is what a platform layer without that
 * function answers (false, 0 or null); the platform adapter that {@link #getInstance()} hands out
 * (the UNF4 {@code UNFSourceAidl}) overrides the functions the board serves.
 */
public class UNFSource {
    protected UNFSource() {
    }

    /** The platform adapter for this part of the API. */
    public static UNFSource getInstance() {
        return UNFAdapterManager.getAdapter(UNFSource.class);
    }

    /** The listeners that the platform adapter notifies. */
    protected final List<UNFSourceNotifyListener> mSourceNotifyListener = new ArrayList<>();
    public boolean UNFAutoAdjust() { return false; }
    public boolean UNFChangePreViewSource(int p0, boolean p1, boolean p2) { return false; }
    public boolean UNFChangeSourceAndSetWindow(int p0, boolean p1, int p2, int p3, int p4, int p5) { return false; }
    public boolean UNFChangeToSource(int p0) { return false; }
    public boolean UNFChangeToSourceInFreedomMode(int p0, int p1, int p2, int p3, int p4, boolean p5) { return false; }
    public boolean UNFChangeToSourceInMultiWindowMode(int p0, int p1) { return false; }
    public int[] UNFGetAllSourceIdList() { return null; }
    public int UNFGetAppointSourcePowerOn() { return 0; }
    public boolean UNFGetArcEnable() { return false; }
    public boolean UNFGetAutoSourceSwitch() { return false; }
    public int UNFGetAutoSourceUIEnable() { return 0; }
    public int[] UNFGetAvailSourceList() { return null; }
    public int UNFGetClock() { return 0; }
    public String UNFGetCurPlatformSourceInputID(int p0) { return null; }
    public int UNFGetCurSignalStatus() { return 0; }
    public int UNFGetCurSourceId() { return 0; }
    public String UNFGetCustomSourceName(int p0) { return null; }
    public int UNFGetHPosition() { return 0; }
    public int UNFGetHdmiMode() { return 0; }
    public boolean UNFGetHdmiOutConnectStatus() { return false; }
    public boolean UNFGetHdmiOutEnable() { return false; }
    public boolean UNFGetHdmiOutHdcpEnable() { return false; }
    public int UNFGetHdmiOutTimming() { return 0; }
    public int UNFGetHdmiRange() { return 0; }
    public int UNFGetHdmirxEdidType() { return 0; }
    public int UNFGetNoSignalStandby() { return 0; }
    public boolean UNFGetNoSignalStandbyEnable() { return false; }
    public boolean UNFGetOpsFollowBoot() { return false; }
    public String UNFGetOpsStartMode() { return null; }
    public int UNFGetPhase() { return 0; }
    public int UNFGetPowerOnChangeSourceType() { return 0; }
    public int UNFGetPublicUsbDeviceFollowMode(int p0) { return 0; }
    public int UNFGetScheduleSource() { return 0; }
    public boolean UNFGetSdmFollowBoot() { return false; }
    public boolean UNFGetSdmPowerEnable() { return false; }
    public String UNFGetSdmStartMode() { return null; }
    public boolean UNFGetSourceDet(int p0) { return false; }
    public String UNFGetSourceName(int p0) { return null; }
    public int UNFGetUsbConnection() { return 0; }
    public int[] UNFGetV53FirmwareVersion() { return null; }
    public int UNFGetVPosition() { return 0; }
    public boolean UNFIsOpsOn() { return false; }
    public boolean UNFIsOpsPlugIn() { return false; }
    public boolean UNFIsSdmOn() { return false; }
    public boolean UNFIsSdmPlugIn() { return false; }
    public void UNFRegisterUNFSourceListener(UNFSourceNotifyListener p0) {}
    public boolean UNFSetAppointSourcePowerOn(int p0) { return false; }
    public void UNFSetArcEnable(boolean p0) {}
    public boolean UNFSetAutoSourceSwitch(boolean p0, boolean p1) { return false; }
    public boolean UNFSetAutoSourceUIEnable(boolean p0) { return false; }
    public boolean UNFSetClock(int p0) { return false; }
    public boolean UNFSetCurrentSourceMute(boolean p0) { return false; }
    public boolean UNFSetCurrentSourceMute(boolean p0, boolean p1) { return false; }
    public boolean UNFSetCustomSourceName(int p0, String p1) { return false; }
    public boolean UNFSetExtenSourceVolumeCurve(int p0, int p1, int[] p2) { return false; }
    public boolean UNFSetExtenSourceWhiteBalance(int p0, int p1, int[] p2) { return false; }
    public boolean UNFSetHPosition(int p0) { return false; }
    public boolean UNFSetHdmiMode(int p0) { return false; }
    public boolean UNFSetHdmiOutEnable(boolean p0) { return false; }
    public boolean UNFSetHdmiOutHdcpEnable(boolean p0) { return false; }
    public boolean UNFSetHdmiOutTimming(int p0) { return false; }
    public boolean UNFSetHdmiRange(int p0) { return false; }
    public boolean UNFSetHdmirxEdidType(int p0) { return false; }
    public boolean UNFSetMonitorSnOfVgaEdid(String p0) { return false; }
    public boolean UNFSetNoSignalStandby(int p0) { return false; }
    public boolean UNFSetNoSignalStandbyEnable(boolean p0) { return false; }
    public boolean UNFSetOpsFollowBoot(boolean p0) { return false; }
    public boolean UNFSetOpsPowerEnable(boolean p0) { return false; }
    public boolean UNFSetOpsPowerLongPress() { return false; }
    public boolean UNFSetOpsPowerOff() { return false; }
    public boolean UNFSetOpsPowerOn() { return false; }
    public boolean UNFSetOpsPowerTurnOff() { return false; }
    public boolean UNFSetOpsPowerTurnOn() { return false; }
    public boolean UNFSetOpsReset(int p0) { return false; }
    public boolean UNFSetOpsStartMode(String p0) { return false; }
    public boolean UNFSetPhase(int p0) { return false; }
    public boolean UNFSetPowerOnChangeSourceType(int p0) { return false; }
    public boolean UNFSetPublicUsbDeviceFollowMode(int p0, int p1) { return false; }
    public boolean UNFSetScheduleSource(int p0) { return false; }
    public boolean UNFSetScreenWidthHeightOfVgaEdid(int p0, int p1) { return false; }
    public boolean UNFSetSdmFollowBoot(boolean p0) { return false; }
    public boolean UNFSetSdmPowerEnable(boolean p0) { return false; }
    public boolean UNFSetSdmPowerLongPress() { return false; }
    public boolean UNFSetSdmPowerTurnOff() { return false; }
    public boolean UNFSetSdmPowerTurnOn() { return false; }
    public Boolean UNFSetSdmStartMode(String p0) { return null; }
    public boolean UNFSetUsbConnection(int p0) { return false; }
    public boolean UNFSetVPosition(int p0) { return false; }
    public void UNFUnregisterUNFSourceListener(UNFSourceNotifyListener p0) {}
    public int[] getCurrentSourceResolution() { return null; }
    public boolean getInputEnable(int p0) { return false; }
    public int getPreviousSource() { return 0; }
    public boolean setInputEnable(int p0, boolean p1) { return false; }
    public boolean setSdmReset() { return false; }
}
