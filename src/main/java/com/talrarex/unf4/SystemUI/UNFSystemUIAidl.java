/*
 * Implements the UNFSystemUI operations by forwarding each one to the system UI interface, which
 * is fetched from the XbhAidlApi singleton on every call rather than held in a field, so no state
 * is kept between calls. Boolean methods return the remote result, or false when the remote call
 * throws RemoteException. String methods return an empty string in that case. A caller therefore
 * cannot tell a failed call from a real false or empty answer. The HDMI version dialog is the one
 * operation that is not forwarded; it only logs and returns false. The constructor is private, so
 * no code outside this class can create an instance with new.
 */
package com.talrarex.unf4.SystemUI;

import android.os.RemoteException;

import com.talrarex.unf.SystemUI.UNFSystemUI;
import com.talrarex.unf.client.PlatformLogUtil;

import xbh.platform.aidl.XbhAidlApi;

public class UNFSystemUIAidl extends UNFSystemUI {
    /**
     * The prefix is shared by the log tags of the classes here; the simple class name is appended
     * to it.
     */
    private static final String TAG = "XBH-SDK-" + UNFSystemUIAidl.class.getSimpleName();

    private UNFSystemUIAidl() {
        super();
    }

    @Override
    public boolean UNFShowChildLockDialog() {
        // Every method below follows this shape: get the remote interface, call it, and return its
        // answer directly from inside the try block.
        try {
            return XbhAidlApi.getInstance().getSystemUIInterface().showChildLockDialog();
        } catch (RemoteException e) {
            // The exception is printed and then swallowed, so control falls through to the default
            // return below instead of propagating to the caller.
            e.printStackTrace();
        }

        return false;
    }

    @Override
    public boolean UNFShowShutdownDialog() {
        try {
            return XbhAidlApi.getInstance().getSystemUIInterface().showShutdownDialog();
        } catch (RemoteException e) {
            e.printStackTrace();
        }

        return false;
    }

    @Override
    public boolean UNFShowShutdownOpsDialog() {
        try {
            return XbhAidlApi.getInstance().getSystemUIInterface().showShutdownOpsDialog();
        } catch (RemoteException e) {
            e.printStackTrace();
        }

        return false;
    }

    @Override
    public boolean UNFShowShutdownSdmDialog() {
        try {
            return XbhAidlApi.getInstance().getSystemUIInterface().showShutdownSdmDialog();
        } catch (RemoteException e) {
            e.printStackTrace();
        }

        return false;
    }

    @Override
    public boolean UNFShowRebootDialog() {
        // The no-argument form delegates to the overload below with mode 0, so both forms end in
        // the same remote call.
        return this.UNFShowRebootDialog(0);
    }

    @Override
    public boolean UNFShowRebootDialog(int rebootMode) {
        try {
            return XbhAidlApi.getInstance().getSystemUIInterface().showRebootDialog();
        } catch (RemoteException e) {
            e.printStackTrace();
        }

        return false;
    }

    @Override
    public boolean UNFOpenFreeze() {
        try {
            // Entering and leaving freeze are separate remote calls; isFreeze below reports the
            // current state.
            return XbhAidlApi.getInstance().getSystemUIInterface().openFreeze();
        } catch (RemoteException e) {
            e.printStackTrace();
        }

        return false;
    }

    @Override
    public boolean UNFExitFreeze() {
        try {
            return XbhAidlApi.getInstance().getSystemUIInterface().exitFreeze();
        } catch (RemoteException e) {
            e.printStackTrace();
        }

        return false;
    }

    @Override
    public boolean UNFIsFreeze() {
        try {
            // A failed remote call reads here as "not frozen", because the fallback is false.
            return XbhAidlApi.getInstance().getSystemUIInterface().isFreeze();
        } catch (RemoteException e) {
            e.printStackTrace();
        }

        return false;
    }

    @Override
    public boolean UNFSetFreezeControl(boolean enable) {
        try {
            // The flag is passed through unchanged, and the remote boolean result is returned as
            // is.
            return XbhAidlApi.getInstance().getSystemUIInterface().freezeControlEnable(enable);
        } catch (RemoteException e) {
            e.printStackTrace();
        }

        return false;
    }

    @Override
    public boolean UNFGetFreezeControl() {
        try {
            return XbhAidlApi.getInstance().getSystemUIInterface().isFreezeControlEnable();
        } catch (RemoteException e) {
            e.printStackTrace();
        }

        return false;
    }

    @Override
    public boolean UNFShowHdmiVersionDialog(){
        // Only an info-level log is written here and no remote call is made, so the result is
        // false on every call.
        PlatformLogUtil.i(TAG, "UNFShowHdmiVersionDialog UNF4 is nonsupport");
        return false;
    }

    @Override
    public String UNFGetAppList() {
        try {
            // The list comes back as a string from the remote side; on RemoteException the method
            // returns "" below instead.
            return XbhAidlApi.getInstance().getSystemUIInterface().getAppList();
        } catch (RemoteException e) {
            e.printStackTrace();
        }

        return "";
    }

    @Override
    public String UNFGetLnkToolList(boolean hdr, boolean reqKey) {
        try {
            // Both flags are passed through in the same order, and the remote string is returned
            // without parsing.
            return XbhAidlApi.getInstance().getSystemUIInterface().getLnkToolList(hdr, reqKey);
        } catch (RemoteException e) {
            e.printStackTrace();
        }

        return "";
    }

    @Override
    public String UNFGetSourceResList(boolean reqSigInfo, boolean reqKey) {
        try {
            return XbhAidlApi.getInstance().getSystemUIInterface().getSourceResList(reqSigInfo, reqKey);
        } catch (RemoteException e) {
            e.printStackTrace();
        }

        return "";
    }

    @Override
    public String UNFSetTimerSwitchList(String setValues) {
        try {
            // The settings go out as one string and the remote string reply is returned; a failed
            // call gives "".
            return XbhAidlApi.getInstance().getSystemUIInterface().setTimerSwitchList(setValues);
        } catch (RemoteException e) {
            e.printStackTrace();
        }

        return "";
    }

    @Override
    public String UNFGetTimerSwitchList() {
        try {
            return XbhAidlApi.getInstance().getSystemUIInterface().getTimerSwitchList();
        } catch (RemoteException e) {
            e.printStackTrace();
        }

        return "";
    }

    @Override
    public boolean UNFEnableAloneListen(boolean enable) {
        try {
            // Each of the three enable methods below passes its flag straight to the remote method
            // of matching name.
            return XbhAidlApi.getInstance().getSystemUIInterface().enableAloneListen(enable);
        } catch (RemoteException e) {
            e.printStackTrace();
        }

        return false;
    }

    @Override
    public boolean UNFEnableSourceList(boolean enable) {
        try {
            return XbhAidlApi.getInstance().getSystemUIInterface().enableSourceList(enable);
        } catch (RemoteException e) {
            e.printStackTrace();
        }

        return false;
    }

    @Override
    public boolean UNFEnablePowerManager(boolean enable) {
        try {
            return XbhAidlApi.getInstance().getSystemUIInterface().enablePowerManager(enable);
        } catch (RemoteException e) {
            e.printStackTrace();
        }

        return false;
    }

    @Override
    public boolean UNFShowScreenshot() {
        try {
            return XbhAidlApi.getInstance().getSystemUIInterface().showScreenshot();
        } catch (RemoteException e) {
            e.printStackTrace();
        }

        return false;
    }

    @Override
    public boolean UNFIsPowerManagerShowing() {
        try {
            // The two showing-state queries below return false on failure, which a caller sees the
            // same as "not showing".
            return XbhAidlApi.getInstance().getSystemUIInterface().isPowerManagerShowing();
        } catch (RemoteException e) {
            e.printStackTrace();
        }

        return false;
    }

    @Override
    public boolean UNFIsSourceListShowing() {
        try {
            return XbhAidlApi.getInstance().getSystemUIInterface().isSourceListShowing();
        } catch (RemoteException e) {
            e.printStackTrace();
        }

        return false;
    }

    @Override
    public boolean UNFShowStatusBar(boolean value) {
        try {
            // Showing and hiding the status bar are two separate remote calls, each taking its own
            // boolean argument.
            return XbhAidlApi.getInstance().getSystemUIInterface().showStatusBar(value);
        } catch (RemoteException e) {
            e.printStackTrace();
        }

        return false;
    }

    @Override
    public boolean UNFHideStatusBar(boolean value) {
        try {
            return XbhAidlApi.getInstance().getSystemUIInterface().hideStatusBar(value);
        } catch (RemoteException e) {
            e.printStackTrace();
        }

        return false;
    }

    @Override
    public boolean UNFSetTemperatureCheckEnable(boolean enable) {
        try {
            // This enables the temperature check; protection itself is read and set by the two
            // methods below.
            return XbhAidlApi.getInstance().getSystemUIInterface().setTemperatureCheckEnable(enable);
        } catch (RemoteException e) {
            e.printStackTrace();
        }

        return false;
    }

    @Override
    public boolean UNFGetTemperatureProtection() {
        try {
            return XbhAidlApi.getInstance().getSystemUIInterface().getTemperatureProtection();
        } catch (RemoteException e) {
            e.printStackTrace();
        }

        return false;
    }

    @Override
    public boolean UNFSetTemperatureProtection(boolean enable) {
        try {
            // As with every other boolean method here, false comes back both for a remote false
            // and for a RemoteException.
            return XbhAidlApi.getInstance().getSystemUIInterface().setTemperatureProtection(enable);
        } catch (RemoteException e) {
            e.printStackTrace();
        }

        return false;
    }
}
