/*
 * Declares the Source functions of the board API as a base class whose function methods only
 * return fixed defaults: false for boolean results, 0 for int results, and null for arrays,
 * strings and the boxed Boolean. Void methods do nothing. A caller gets an instance through
 * getInstance, which asks UNFAdapterManager for the adapter matching UNFSource.class, and then
 * calls the functions on it. Any function the adapter does not override falls back to these
 * defaults, so a false, 0 or null result may mean the board gave no answer rather than a real
 * value. The class holds no state except the listener list kept for subclasses.
 */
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
    /**
     * Protected, so only subclasses and classes in this package can construct one; other code goes
     * through getInstance.
     */
    protected UNFSource() {
    }

    /** The platform adapter for this part of the API. */
    public static UNFSource getInstance() {
        // The same getAdapter call serves each part with that part's own class object, and here
        // the result is typed UNFSource without a cast.
        return UNFAdapterManager.getAdapter(UNFSource.class);
    }

    /** The listeners that the platform adapter notifies. */
    protected final List<UNFSourceNotifyListener> mSourceNotifyListener = new ArrayList<>();
    public boolean UNFAutoAdjust() { return false; }
    public boolean UNFChangePreViewSource(int preViewSource, boolean freeze, boolean AvMute) { return false; }
    public boolean UNFChangeSourceAndSetWindow(int eSrcType, boolean bFreezen, int x, int y, int w, int h) { return false; }
    public boolean UNFChangeToSource(int sourceId) { return false; }
    public boolean UNFChangeToSourceInFreedomMode(int sourceId, int x, int y, int w, int h, boolean userWindowMode) { return false; }
    public boolean UNFChangeToSourceInMultiWindowMode(int sourceId, int windowId) { return false; }
    /**
     * Returns null rather than an empty array, so callers must null-check before reading length or
     * indexing. UNFGetAvailSourceList, UNFGetV53FirmwareVersion and getCurrentSourceResolution
     * behave the same way.
     */
    public int[] UNFGetAllSourceIdList() { return null; }
    /**
     * Defaults to 0, which a caller cannot tell apart from a real stored value of 0 using this
     * class alone; the same holds for every other int getter here.
     */
    public int UNFGetAppointSourcePowerOn() { return 0; }
    public boolean UNFGetArcEnable() { return false; }
    public boolean UNFGetAutoSourceSwitch() { return false; }
    public int UNFGetAutoSourceUIEnable() { return 0; }
    public int[] UNFGetAvailSourceList() { return null; }
    public int UNFGetClock() { return 0; }
    /**
     * String lookups by source id, here and in UNFGetCustomSourceName and UNFGetSourceName, return
     * null by default whatever id is passed.
     */
    public String UNFGetCurPlatformSourceInputID(int sourceId) { return null; }
    public int UNFGetCurSignalStatus() { return 0; }
    public int UNFGetCurSourceId() { return 0; }
    public String UNFGetCustomSourceName(int sourceId) { return null; }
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
    public int UNFGetPublicUsbDeviceFollowMode(int sourceId) { return 0; }
    public int UNFGetScheduleSource() { return 0; }
    public boolean UNFGetSdmFollowBoot() { return false; }
    public boolean UNFGetSdmPowerEnable() { return false; }
    public String UNFGetSdmStartMode() { return null; }
    public boolean UNFGetSourceDet(int source) { return false; }
    public String UNFGetSourceName(int sourceId) { return null; }
    public int UNFGetUsbConnection() { return 0; }
    public int[] UNFGetV53FirmwareVersion() { return null; }
    public int UNFGetVPosition() { return 0; }
    public boolean UNFIsOpsOn() { return false; }
    public boolean UNFIsOpsPlugIn() { return false; }
    public boolean UNFIsSdmOn() { return false; }
    public boolean UNFIsSdmPlugIn() { return false; }
    /**
     * Does nothing here: the listener is not stored in mSourceNotifyListener, so only an adapter
     * that overrides this method can keep it for notification.
     */
    public void UNFRegisterUNFSourceListener(UNFSourceNotifyListener listener) {}
    public boolean UNFSetAppointSourcePowerOn(int mode) { return false; }
    /**
     * Void, so the caller gets no result showing whether the setting took effect, and
     * UNFGetArcEnable reads false here regardless.
     */
    public void UNFSetArcEnable(boolean enable) {}
    public boolean UNFSetAutoSourceSwitch(boolean enable, boolean toast) { return false; }
    public boolean UNFSetAutoSourceUIEnable(boolean enable) { return false; }
    public boolean UNFSetClock(int clock) { return false; }
    public boolean UNFSetCurrentSourceMute(boolean mute) { return false; }
    /**
     * A separate overload from the one-argument mute, so an adapter that overrides only one of
     * them leaves the other returning false.
     */
    public boolean UNFSetCurrentSourceMute(boolean mute, boolean muteSecond) { return false; }
    public boolean UNFSetCustomSourceName(int sourceId, String sourceName) { return false; }
    public boolean UNFSetExtenSourceVolumeCurve(int SourceNumber, int vol, int[] volumeCurveParams) { return false; }
    public boolean UNFSetExtenSourceWhiteBalance(int SourceNumber, int redGain, int[] whiteBalanceParams) { return false; }
    public boolean UNFSetHPosition(int hPostion) { return false; }
    public boolean UNFSetHdmiMode(int mode) { return false; }
    public boolean UNFSetHdmiOutEnable(boolean enable) { return false; }
    public boolean UNFSetHdmiOutHdcpEnable(boolean enable) { return false; }
    public boolean UNFSetHdmiOutTimming(int timming) { return false; }
    public boolean UNFSetHdmiRange(int range) { return false; }
    public boolean UNFSetHdmirxEdidType(int type) { return false; }
    public boolean UNFSetMonitorSnOfVgaEdid(String monitorSn) { return false; }
    public boolean UNFSetNoSignalStandby(int timing) { return false; }
    public boolean UNFSetNoSignalStandbyEnable(boolean enable) { return false; }
    public boolean UNFSetOpsFollowBoot(boolean enable) { return false; }
    public boolean UNFSetOpsPowerEnable(boolean enable) { return false; }
    public boolean UNFSetOpsPowerLongPress() { return false; }
    public boolean UNFSetOpsPowerOff() { return false; }
    public boolean UNFSetOpsPowerOn() { return false; }
    public boolean UNFSetOpsPowerTurnOff() { return false; }
    public boolean UNFSetOpsPowerTurnOn() { return false; }
    public boolean UNFSetOpsReset(int type) { return false; }
    public boolean UNFSetOpsStartMode(String mode) { return false; }
    public boolean UNFSetPhase(int phase) { return false; }
    public boolean UNFSetPowerOnChangeSourceType(int sourceType) { return false; }
    public boolean UNFSetPublicUsbDeviceFollowMode(int sourceId, int mode) { return false; }
    public boolean UNFSetScheduleSource(int source) { return false; }
    public boolean UNFSetScreenWidthHeightOfVgaEdid(int width, int height) { return false; }
    public boolean UNFSetSdmFollowBoot(boolean follow) { return false; }
    public boolean UNFSetSdmPowerEnable(boolean enable) { return false; }
    public boolean UNFSetSdmPowerLongPress() { return false; }
    public boolean UNFSetSdmPowerTurnOff() { return false; }
    public boolean UNFSetSdmPowerTurnOn() { return false; }
    /**
     * Returns a boxed Boolean that defaults to null, unlike the primitive results around it.
     * Assigning it to a boolean unboxes null and throws NullPointerException, so compare it with
     * Boolean.TRUE.
     */
    public Boolean UNFSetSdmStartMode(String mode) { return null; }
    public boolean UNFSetUsbConnection(int mode) { return false; }
    public boolean UNFSetVPosition(int vPostion) { return false; }
    /**
     * Also a no-op, so removing a listener that was never added causes no error in this base
     * class.
     */
    public void UNFUnregisterUNFSourceListener(UNFSourceNotifyListener listener) {}
    public int[] getCurrentSourceResolution() { return null; }
    /**
     * The lower-case methods at the end follow the same default pattern as the UNF-prefixed ones.
     */
    public boolean getInputEnable(int sourceId) { return false; }
    public int getPreviousSource() { return 0; }
    /**
     * Takes the source id first, like getInputEnable; in this base class both answer false for any
     * id.
     */
    public boolean setInputEnable(int sourceId, boolean enable) { return false; }
    public boolean setSdmReset() { return false; }
}
