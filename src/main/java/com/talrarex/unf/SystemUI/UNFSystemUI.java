package com.talrarex.unf.SystemUI;

import com.talrarex.unf.client.UNFAdapterManager;

/**
 * The SystemUI part of the board's UNF API. Each method here is what a platform layer without that
 * function answers (false, 0 or null); the platform adapter that {@link #getInstance()} hands out
 * (the UNF4 {@code UNFSystemUIAidl}) overrides the functions the board serves.
 */
public class UNFSystemUI {
    /**
     * Protected so that only subclasses, such as the platform adapter, create instances; callers
     * go through getInstance().
     */
    protected UNFSystemUI() {
    }

    /** The platform adapter for this part of the API. */
    public static UNFSystemUI getInstance() {
        // The instance comes from UNFAdapterManager, so calls on it reach the adapter's overrides
        // rather than the defaults below.
        return UNFAdapterManager.getAdapter(UNFSystemUI.class);
    }

    public boolean UNFEnableAloneListen(boolean enable) { return false; }
    public boolean UNFEnablePowerManager(boolean enable) { return false; }
    public boolean UNFEnableSourceList(boolean enable) { return false; }
    public boolean UNFExitFreeze() { return false; }
    /**
     * String answers default to null, so a caller must check for null before parsing the list.
     */
    public String UNFGetAppList() { return null; }
    public boolean UNFGetFreezeControl() { return false; }
    public String UNFGetLnkToolList(boolean hdr, boolean reqKey) { return null; }
    public String UNFGetSourceResList(boolean reqSigInfo, boolean reqKey) { return null; }
    public boolean UNFGetTemperatureProtection() { return false; }
    public String UNFGetTimerSwitchList() { return null; }
    public boolean UNFHideStatusBar(boolean value) { return false; }
    public boolean UNFIsFreeze() { return false; }
    public boolean UNFIsPowerManagerShowing() { return false; }
    public boolean UNFIsSourceListShowing() { return false; }
    public boolean UNFOpenFreeze() { return false; }
    public boolean UNFSetFreezeControl(boolean enable) { return false; }
    public boolean UNFSetTemperatureCheckEnable(boolean enable) { return false; }
    public boolean UNFSetTemperatureProtection(boolean enable) { return false; }
    /**
     * A setter that answers with a String. The default is null, not an echo of setValues.
     */
    public String UNFSetTimerSwitchList(String setValues) { return null; }
    public boolean UNFShowChildLockDialog() { return false; }
    public boolean UNFShowHdmiVersionDialog() { return false; }
    public boolean UNFShowRebootDialog() { return false; }
    /**
     * The rebootMode overload defaults to false separately from the no-argument dialog.
     */
    public boolean UNFShowRebootDialog(int rebootMode) { return false; }
    public boolean UNFShowScreenshot() { return false; }
    public boolean UNFShowShutdownDialog() { return false; }
    public boolean UNFShowShutdownOpsDialog() { return false; }
    public boolean UNFShowShutdownSdmDialog() { return false; }
    public boolean UNFShowStatusBar(boolean value) { return false; }
}
