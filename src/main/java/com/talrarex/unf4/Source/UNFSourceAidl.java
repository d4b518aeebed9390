/*
 * Adapts UNFSource's source-control API to a remote service reached through the XbhAidlApi
 * singleton. Most methods fetch its source-manager, OPS-process or picture interface, forward
 * their arguments and return the remote result. A RemoteException is printed and replaced by a
 * fixed fallback, so a caller cannot tell a failed call from a real result equal to it. Methods
 * with no remote counterpart only log and return a constant. Events go the other way: one binder
 * stub fans each remote callback out to the local listeners in the inherited mSourceNotifyListener
 * collection, which the register and unregister methods change while holding its lock.
 */
package com.talrarex.unf4.Source;

import android.os.RemoteException;

import com.talrarex.unf.Source.UNFSource;
import com.talrarex.unf.Source.UNFSourceNotifyListener;
import com.talrarex.unf.client.PlatformLogUtil;

import java.util.List;

import xbh.platform.aidl.XbhAidlApi;
import xbh.platform.aidl.listener.ISourceManagerListener;

public class UNFSourceAidl extends UNFSource {
    /**
     * Log tag used by every message in this class, built from the simple class name at class load.
     */
    private static final String TAG = "XBH-SDK-" + UNFSourceAidl.class.getSimpleName();
    /**
     * Private, so instances can only be created by code inside this class; the constructor only
     * logs the runtime class name.
     */
    private UNFSourceAidl() {
        PlatformLogUtil.v(TAG, "--- " + getClass().getName() + " ---");
    }

    /**
     * Adds a local listener and, for the first one, attaches the shared stub to the remote source
     * manager. Both steps run under the collection's lock, so a concurrent unregister waits
     * instead of seeing the collection change between them.
     */
    @Override
    public void UNFRegisterUNFSourceListener(UNFSourceNotifyListener listener) {
        synchronized (mSourceNotifyListener) {
            // The remote listener is registered only once, when the first local listener arrives;
            // if that fails, the listener is not added and the next registration tries again
            if (mSourceNotifyListener.size() == 0) {
                try {
                    XbhAidlApi.getInstance().getSourceManagerInterface().registerSourceManagerListener(mSourceManagerListener);
                } catch (RemoteException e) {
                    e.printStackTrace();
                    return;
                }
            }
            // Removing before adding means a listener registered twice is not left in the
            // collection twice by this call, so it is not notified twice per event.
            mSourceNotifyListener.remove(listener);
            mSourceNotifyListener.add(listener);
        }
    }

    /**
     * Removes first and checks emptiness afterwards, so removing the last listener detaches the
     * stub. Removing a listener that was never added, while the collection is already empty, still
     * makes the remote unregister call.
     */
    @Override
    public void UNFUnregisterUNFSourceListener(UNFSourceNotifyListener listener) {
        synchronized (mSourceNotifyListener) {
            mSourceNotifyListener.remove(listener);
            // The remote listener is dropped once no local listener is left
            if (mSourceNotifyListener.size() == 0) {
                try {
                    XbhAidlApi.getInstance().getSourceManagerInterface().unRegisterSourceManagerListener(mSourceManagerListener);
                } catch (RemoteException e) {
                    // A failed remote unregister is only printed; the collection stays empty, so
                    // the next register call will register the stub again.
                    e.printStackTrace();
                }
            }
        }
    }

    @Override
    public int UNFGetCurSourceId() {
        // Typical forwarding pattern: on success the remote value is returned directly, and on
        // RemoteException the trace is printed and control falls through to the fallback below.
        try {
            return XbhAidlApi.getInstance().getSourceManagerInterface().getCurSourceId();
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return -1;
    }

    /**
     * Forwards to getPreviousSource; the fallback is -1, the same as for the current source id.
     */
    @Override
    public int getPreviousSource() {
        try {
            return XbhAidlApi.getInstance().getSourceManagerInterface().getPreviousSource();
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return -1;
    }

    /**
     * Reads the power-on change source type; -1 when the remote call throws.
     */
    @Override
    public int UNFGetPowerOnChangeSourceType() {
        try {
            return XbhAidlApi.getInstance().getSourceManagerInterface().getPowerOnChangeSourceType();
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return -1;
    }

    /**
     * Passes sourceType through unchecked; false means either a remote refusal or a
     * RemoteException.
     */
    @Override
    public boolean UNFSetPowerOnChangeSourceType(int sourceType) {
        try {
            return XbhAidlApi.getInstance().getSourceManagerInterface().setPowerOnChangeSourceType(sourceType);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Returns the remote signal status code, or -1 when the remote call throws.
     */
    @Override
    public int UNFGetCurSignalStatus() {
        try {
            return XbhAidlApi.getInstance().getSourceManagerInterface().getCurSignalStatus();
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return -1;
    }

    /**
     * The return value is the remote success flag; false also covers a RemoteException.
     */
    @Override
    public boolean UNFChangeToSource(int sourceId) {
        try {
            return XbhAidlApi.getInstance().getSourceManagerInterface().changeToSource(sourceId);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Both the source id and the window id are forwarded unchanged to
     * changeToSourceInMultiWindowMode.
     */
    @Override
    public boolean UNFChangeToSourceInMultiWindowMode(int sourceId, int windowId) {
        try {
            return XbhAidlApi.getInstance().getSourceManagerInterface().changeToSourceInMultiWindowMode(sourceId, windowId);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Returns null on RemoteException, so callers must null-check the name before using it.
     */
    @Override
    public String UNFGetSourceName(int sourceId) {
        try {
            return XbhAidlApi.getInstance().getSourceManagerInterface().getSourceName(sourceId);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Enables or disables a single input by source id; false covers both refusal and failure.
     */
    @Override
    public boolean setInputEnable(int sourceId, boolean enable) {
        try {
            return XbhAidlApi.getInstance().getSourceManagerInterface().setInputEnable(sourceId, enable);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * A failed read returns false, which reads the same as a disabled input.
     */
    @Override
    public boolean getInputEnable(int sourceId) {
        try {
            return XbhAidlApi.getInstance().getSourceManagerInterface().getInputEnable(sourceId);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * No remote counterpart exists here: all six arguments are ignored, an info message is logged
     * and false is returned.
     */
    @Override
    public boolean UNFChangeSourceAndSetWindow(int eSrcType, boolean bFreezen, int x, int y, int w, int h) {
        PlatformLogUtil.i(TAG, "UNFChangeSourceAndSetWindow UNF4 is nonsupport");
        return false;
    }

    /**
     * Converts the remote list of decimal strings into an int array of the same size and order,
     * e.g. ["1", "5"] becomes {1, 5}. A non-numeric entry makes Integer.valueOf throw
     * NumberFormatException, which is not caught here. An empty remote list yields an empty array,
     * while a RemoteException yields null.
     */
    @Override
    public int[] UNFGetAvailSourceList() {
        try {
            List<String> sourceList = XbhAidlApi.getInstance().getSourceManagerInterface().getAvailSourceList();
            int[] _sourceList = new int[sourceList.size()];
            for (int i = 0; i < sourceList.size(); i++) {
                _sourceList[i] = Integer.valueOf(sourceList.get(i));
            }
            return _sourceList;
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Same string-to-int conversion as UNFGetAvailSourceList, applied to the remote
     * getAllSourceIdList result.
     */
    @Override
    public int[] UNFGetAllSourceIdList() {
        try {
            List<String> sourceList = XbhAidlApi.getInstance().getSourceManagerInterface().getAllSourceIdList();
            int[] _sourceList = new int[sourceList.size()];
            for (int i = 0; i < sourceList.size(); i++) {
                _sourceList[i] = Integer.valueOf(sourceList.get(i));
            }
            return _sourceList;
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Switches HDMI output on or off through the source manager.
     */
    @Override
    public boolean UNFSetHdmiOutEnable(boolean enable) {
        try {
            return XbhAidlApi.getInstance().getSourceManagerInterface().setHdmiOutEnable(enable);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return false;
    }

    @Override
    public boolean UNFGetHdmiOutEnable() {
        try {
            return XbhAidlApi.getInstance().getSourceManagerInterface().getHdmiOutEnable();
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Forwards to setHdmiOutTimmingFormat; the value is passed as is, with no range check in this
     * class.
     */
    @Override
    public boolean UNFSetHdmiOutTimming(int timming) {
        try {
            return XbhAidlApi.getInstance().getSourceManagerInterface().setHdmiOutTimmingFormat(timming);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Reads the HDMI output timing format; -1 on RemoteException.
     */
    @Override
    public int UNFGetHdmiOutTimming() {
        try {
            return XbhAidlApi.getInstance().getSourceManagerInterface().getHdmiOutTimmingFormat();
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return -1;
    }

    /**
     * Sets the HDCP flag for HDMI output; false on failure.
     */
    @Override
    public boolean UNFSetHdmiOutHdcpEnable(boolean enable) {
        try {
            return XbhAidlApi.getInstance().getSourceManagerInterface().setHdmiOutHdcpEnable(enable);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return false;
    }

    @Override
    public boolean UNFGetHdmiOutHdcpEnable() {
        try {
            return XbhAidlApi.getInstance().getSourceManagerInterface().getHdmiOutHdcpEnable();
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Makes no remote call; always logs that it is unsupported and reports not connected.
     */
    @Override
    public boolean UNFGetHdmiOutConnectStatus() {
        PlatformLogUtil.i(TAG, "UNFGetHdmiOutConnectStatus UNF4 is nonsupport");
        return false;
    }

    /**
     * Triggers a remote auto adjustment and returns its success flag.
     */
    @Override
    public boolean UNFAutoAdjust() {
        try {
            return XbhAidlApi.getInstance().getSourceManagerInterface().autoAdjust();
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Horizontal position is set through setHPosition on the source manager.
     */
    @Override
    public boolean UNFSetHPosition(int hPostion) {
        try {
            return XbhAidlApi.getInstance().getSourceManagerInterface().setHPosition(hPostion);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Unlike most int getters here, which fall back to -1, the position, clock and phase getters
     * return 0 on RemoteException, so a failed read looks like a real value of 0.
     */
    @Override
    public int UNFGetHPosition() {
        try {
            return XbhAidlApi.getInstance().getSourceManagerInterface().getHPosition();
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return 0;
    }

    @Override
    public boolean UNFSetVPosition(int vPostion) {
        try {
            return XbhAidlApi.getInstance().getSourceManagerInterface().setVPosition(vPostion);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return false;
    }

    @Override
    public int UNFGetVPosition() {
        try {
            return XbhAidlApi.getInstance().getSourceManagerInterface().getVPosition();
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return 0;
    }

    @Override
    public boolean UNFSetClock(int clock) {
        try {
            return XbhAidlApi.getInstance().getSourceManagerInterface().setClock(clock);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Returns the remote clock value, or 0 when the call throws.
     */
    @Override
    public int UNFGetClock() {
        try {
            return XbhAidlApi.getInstance().getSourceManagerInterface().getClock();
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return 0;
    }

    @Override
    public boolean UNFSetPhase(int phase) {
        try {
            return XbhAidlApi.getInstance().getSourceManagerInterface().setPhase(phase);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Returns the remote phase value, or 0 when the call throws.
     */
    @Override
    public int UNFGetPhase() {
        try {
            return XbhAidlApi.getInstance().getSourceManagerInterface().getPhase();
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return 0;
    }

    /**
     * Sets the HDMI receive EDID type; the int is forwarded unchanged.
     */
    @Override
    public boolean UNFSetHdmirxEdidType(int type) {
        try {
            return XbhAidlApi.getInstance().getSourceManagerInterface().setHdmirxEdidType(type);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Reads the HDMI receive EDID type; -1 on failure.
     */
    @Override
    public int UNFGetHdmirxEdidType() {
        try {
            return XbhAidlApi.getInstance().getSourceManagerInterface().getHdmirxEdidType();
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return -1;
    }

    /**
     * OPS state is read from the OPS-process interface, not the source manager; the plug-in state
     * comes from getPlugInEnable.
     */
    @Override
    public boolean UNFIsOpsPlugIn() {
        try {
            return XbhAidlApi.getInstance().getOpsProcessInterface().getPlugInEnable();
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return false;
    }

    @Override
    public boolean UNFSetOpsStartMode(String mode) {
        try {
            return XbhAidlApi.getInstance().getOpsProcessInterface().setOpsStartMode(mode);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * On RemoteException this returns the string "null", not a null reference, so a failure check
     * must compare against that string.
     */
    @Override
    public String UNFGetOpsStartMode() {
        try {
            return XbhAidlApi.getInstance().getOpsProcessInterface().getOpsStartMode();
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return "null";
    }

    @Override
    public boolean UNFSetOpsPowerEnable(boolean enable) {
        try {
            return XbhAidlApi.getInstance().getOpsProcessInterface().setOpsPowerEnable(enable);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Reports the remote OPS power-on state; false when the call throws.
     */
    @Override
    public boolean UNFIsOpsOn() {
        try {
            return XbhAidlApi.getInstance().getOpsProcessInterface().getOpsPowerOnState();
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Calls setOpsPowerTurnOn, the same remote method UNFSetOpsPowerTurnOn uses.
     */
    @Override
    public boolean UNFSetOpsPowerOn() {
        try {
            return XbhAidlApi.getInstance().getOpsProcessInterface().setOpsPowerTurnOn();
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Calls setOpsPowerTurnOff, the same remote method UNFSetOpsPowerTurnOff uses.
     */
    @Override
    public boolean UNFSetOpsPowerOff() {
        try {
            return XbhAidlApi.getInstance().getOpsProcessInterface().setOpsPowerTurnOff();
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Asks the OPS interface for a long power press and returns its success flag.
     */
    @Override
    public boolean UNFSetOpsPowerLongPress() {
        try {
            return XbhAidlApi.getInstance().getOpsProcessInterface().setOpsPowerLongPress();
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Returns the no-signal standby timing, or 0 when the remote call throws.
     */
    @Override
    public int UNFGetNoSignalStandby() {
        try {
            return XbhAidlApi.getInstance().getSourceManagerInterface().getNoSignalStandby();
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return 0;
    }

    @Override
    public boolean UNFSetNoSignalStandby(int timing) {
        try {
            return XbhAidlApi.getInstance().getSourceManagerInterface().setNoSignalStandby(timing);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return false;
    }

    @Override
    public boolean UNFGetAutoSourceSwitch() {
        try {
            return XbhAidlApi.getInstance().getSourceManagerInterface().getAutoSourceSwitch();
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Both flags are forwarded to setAutoSourceSwitch in the same order.
     */
    @Override
    public boolean UNFSetAutoSourceSwitch(boolean enable, boolean toast) {
        try {
            return XbhAidlApi.getInstance().getSourceManagerInterface().setAutoSourceSwitch(enable, toast);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * HDMI range and mode go through the picture interface as setColorRange and setPCMode, not
     * through the source manager.
     */
    @Override
    public boolean UNFSetHdmiRange(int range) {
        try {
            return XbhAidlApi.getInstance().getPicInterface().setColorRange(range);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Reads the remote color range; -1 on failure.
     */
    @Override
    public int UNFGetHdmiRange() {
        try {
            return XbhAidlApi.getInstance().getPicInterface().getColorRange();
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return -1;
    }

    @Override
    public boolean UNFSetHdmiMode(int mode) {
        try {
            return XbhAidlApi.getInstance().getPicInterface().setPCMode(mode);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Reads the remote PC mode; -1 on failure.
     */
    @Override
    public int UNFGetHdmiMode() {
        try {
            return XbhAidlApi.getInstance().getPicInterface().getPCMode();
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return -1;
    }

    /**
     * Fills a two-element array as {width, height} from two separate remote calls, e.g. {1920,
     * 1080}. The two reads are independent calls, not one snapshot. If either throws, the partly
     * filled array is dropped and null is returned.
     */
    @Override
    public int[] getCurrentSourceResolution() {
        try {
            int[] sourceSize = new int[2];
            sourceSize[0] = XbhAidlApi.getInstance().getSourceManagerInterface().getSourceWidth();
            sourceSize[1] = XbhAidlApi.getInstance().getSourceManagerInterface().getSourceHeight();
            return sourceSize;
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Sets the power-on source mode; the int is forwarded unchanged.
     */
    @Override
    public boolean UNFSetAppointSourcePowerOn(int mode) {
        try {
            return XbhAidlApi.getInstance().getSourceManagerInterface().setAppointSourcePowerOn(mode);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Reads the power-on source mode; -1 on failure.
     */
    @Override
    public int UNFGetAppointSourcePowerOn() {
        try {
            return XbhAidlApi.getInstance().getSourceManagerInterface().getAppointSourcePowerOn();
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return -1;
    }

    /**
     * Sets whether OPS follows boot, through the OPS-process interface.
     */
    @Override
    public boolean UNFSetOpsFollowBoot(boolean enable) {
        try {
            return XbhAidlApi.getInstance().getOpsProcessInterface().setOpsFollowBoot(enable);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return false;
    }

    @Override
    public boolean UNFGetOpsFollowBoot() {
        try {
            return XbhAidlApi.getInstance().getOpsProcessInterface().getOpsFollowBoot();
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Same remote call as UNFSetOpsPowerOn.
     */
    @Override
    public boolean UNFSetOpsPowerTurnOn() {
        try {
            return XbhAidlApi.getInstance().getOpsProcessInterface().setOpsPowerTurnOn();
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Same remote call as UNFSetOpsPowerOff.
     */
    @Override
    public boolean UNFSetOpsPowerTurnOff() {
        try {
            return XbhAidlApi.getInstance().getOpsProcessInterface().setOpsPowerTurnOff();
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return false;
    }

    @Override
    public boolean UNFSetAutoSourceUIEnable(boolean enable) {
        try {
            return XbhAidlApi.getInstance().getSourceManagerInterface().setAutoSourceUiEnable(enable);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Maps the remote boolean to 1 for true and 0 for false. On RemoteException it returns 1, so a
     * failed read reports the auto-source UI as enabled.
     */
    @Override
    public int UNFGetAutoSourceUIEnable() {
        try {
            return XbhAidlApi.getInstance().getSourceManagerInterface().getAutoSourceUiEnable() ? 1 : 0;
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return 1;
    }

    /**
     * Toggles no-signal standby through the source manager.
     */
    @Override
    public boolean UNFSetNoSignalStandbyEnable(boolean enable) {
        try {
            return XbhAidlApi.getInstance().getSourceManagerInterface().setNoSignalStandbyEnable(enable);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return false;
    }

    @Override
    public boolean UNFGetNoSignalStandbyEnable() {
        try {
            return XbhAidlApi.getInstance().getSourceManagerInterface().getNoSignalStandbyEnable();
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return false;
    }

    @Override
    public boolean UNFSetCustomSourceName(int sourceId, String sourceName) {
        try {
            return XbhAidlApi.getInstance().getSourceManagerInterface().setCustomSourceName(sourceId, sourceName);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Falls back to an empty string, unlike UNFGetSourceName, which falls back to null.
     */
    @Override
    public String UNFGetCustomSourceName(int sourceId) {
        try {
            return XbhAidlApi.getInstance().getSourceManagerInterface().getCustomSourceName(sourceId);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * Calls changePreViewSource with 0 for all four int arguments between the source id and the
     * flags; freeze and AvMute pass through in that order.
     */
    @Override
    public boolean UNFChangePreViewSource(int preViewSource, boolean freeze, boolean AvMute) {
        try {
            return XbhAidlApi.getInstance().getSourceManagerInterface().changePreViewSource(preViewSource, 0, 0, 0, 0, freeze, AvMute);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Both USB-device follow-mode methods make no remote call: the setter returns false and the
     * getter returns 0.
     */
    @Override
    public boolean UNFSetPublicUsbDeviceFollowMode(int sourceId, int mode) {
        PlatformLogUtil.i(TAG, "UNFSetPublicUsbDeviceFollowMode UNF4 is nonsupport");
        return false;
    }

    @Override
    public int UNFGetPublicUsbDeviceFollowMode(int sourceId) {
        PlatformLogUtil.i(TAG, "UNFGetPublicUsbDeviceFollowMode UNF4 is nonsupport");
        return 0;
    }

    /**
     * The single-argument mute is forwarded to setCurrentSourceMute.
     */
    @Override
    public boolean UNFSetCurrentSourceMute(boolean mute) {
        try {
            return XbhAidlApi.getInstance().getSourceManagerInterface().setCurrentSourceMute(mute);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * This two-argument overload ignores both flags, logs and returns false without muting
     * anything.
     */
    @Override
    public boolean UNFSetCurrentSourceMute(boolean mute, boolean muteSecond) {
        PlatformLogUtil.i(TAG, "UNFSetCurrentSourceMute UNF4 is nonsupport");
        return false;
    }

    /**
     * Returns the platform input id string for a source, or null when the call throws.
     */
    @Override
    public String UNFGetCurPlatformSourceInputID(int sourceId) {
        try {
            return XbhAidlApi.getInstance().getSourceManagerInterface().getCurPlatformSourceInputID(sourceId);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * The SDM methods from here through setSdmReset make no remote call. Each logs at info level
     * and returns false, or the string "null" for the mode getter.
     */
    @Override
    public boolean UNFIsSdmPlugIn() {
        PlatformLogUtil.i(TAG, "UNFIsSdmPlugIn UNF4 is nonsupport");
        return false;
    }

    /**
     * The return type is the boxed Boolean; the literal false is autoboxed, so callers never
     * receive null from this method.
     */
    @Override
    public Boolean UNFSetSdmStartMode(String mode) {
        PlatformLogUtil.i(TAG, "UNFSetSdmStartMode UNF4 is nonsupport");
        return false;
    }

    @Override
    public String UNFGetSdmStartMode() {
        PlatformLogUtil.i(TAG, "UNFGetSdmStartMode UNF4 is nonsupport");
        return "null";
    }

    @Override
    public boolean UNFGetSdmPowerEnable() {
        PlatformLogUtil.i(TAG, "UNFGetSdmPowerEnable UNF4 is nonsupport");
        return false;
    }

    @Override
    public boolean UNFSetSdmPowerEnable(boolean enable) {
        PlatformLogUtil.i(TAG, "UNFSetSdmPowerEnable UNF4 is nonsupport");
        return false;
    }

    @Override
    public boolean UNFIsSdmOn() {
        PlatformLogUtil.i(TAG, "UNFIsSdmOn UNF4 is nonsupport");
        return false;
    }

    @Override
    public boolean UNFSetSdmPowerLongPress() {
        PlatformLogUtil.i(TAG, "UNFSetSdmPowerLongPress UNF4 is nonsupport");
        return false;
    }

    @Override
    public boolean UNFSetSdmFollowBoot(boolean follow) {
        PlatformLogUtil.i(TAG, "UNFSetSdmFollowBoot UNF4 is nonsupport");
        return false;
    }

    @Override
    public boolean UNFGetSdmFollowBoot() {
        PlatformLogUtil.i(TAG, "UNFGetSdmFollowBoot UNF4 is nonsupport");
        return false;
    }

    @Override
    public boolean UNFSetSdmPowerTurnOn() {
        PlatformLogUtil.i(TAG, "UNFSetSdmPowerTurnOn UNF4 is nonsupport");
        return false;
    }

    @Override
    public boolean UNFSetSdmPowerTurnOff() {
        PlatformLogUtil.i(TAG, "UNFSetSdmPowerTurnOff UNF4 is nonsupport");
        return false;
    }

    @Override
    public boolean setSdmReset() {
        PlatformLogUtil.i(TAG, "setSdmReset UNF4 is nonsupport");
        return false;
    }

    /**
     * OPS reset has no remote call, unlike the other OPS methods above; it logs and returns false.
     */
    @Override
    public boolean UNFSetOpsReset(int type) {
        PlatformLogUtil.i(TAG, "UNFSetOpsReset UNF4 is nonsupport");
        return false;
    }

    /**
     * The source id, the rectangle x, y, w, h and the window-mode flag are all forwarded
     * unchanged.
     */
    @Override
    public boolean UNFChangeToSourceInFreedomMode(int sourceId, int x, int y, int w, int h, boolean userWindowMode) {
        try {
            return XbhAidlApi.getInstance().getSourceManagerInterface().changeToSourceInFreedomMode(sourceId, x, y, w, h, userWindowMode);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Forwards to getCurrentSrcDet for the given source; false when the call throws.
     */
    @Override
    public boolean UNFGetSourceDet(int source) {
        try {
            return XbhAidlApi.getInstance().getSourceManagerInterface().getCurrentSrcDet(source);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Reads the USB follow port through getUsbFollowPort; -1 on failure.
     */
    @Override
    public int UNFGetUsbConnection() {
        try {
            return XbhAidlApi.getInstance().getSourceManagerInterface().getUsbFollowPort();
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return -1;
    }

    /**
     * Sets the USB follow port through setUsbFollowPort.
     */
    @Override
    public boolean UNFSetUsbConnection(int mode) {
        try {
            return XbhAidlApi.getInstance().getSourceManagerInterface().setUsbFollowPort(mode);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Returns nothing, so a RemoteException is only printed and the caller cannot observe it.
     */
    @Override
    public void UNFSetArcEnable(boolean enable) {
        try {
            XbhAidlApi.getInstance().getSourceManagerInterface().setArcEnable(enable);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    @Override
    public boolean UNFGetArcEnable() {
        try {
            return XbhAidlApi.getInstance().getSourceManagerInterface().getArcEnable();
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return false;
    }

    @Override
    public boolean UNFSetScheduleSource(int source) {
        PlatformLogUtil.i(TAG, "UNFSetScheduleSource UNF4 is nonsupport");
        return false;
    }

    /**
     * Makes no remote call and always returns the constant 100.
     */
    @Override
    public int UNFGetScheduleSource() {
        PlatformLogUtil.i(TAG, "UNFGetScheduleSource UNF4 is nonsupport");
        return 100;
    }

    /**
     * Makes no remote call and returns null instead of a version array.
     */
    @Override
    public int[] UNFGetV53FirmwareVersion() {
        PlatformLogUtil.i(TAG, "UNFGetV53FirmwareVersion UNF4 is nonsupport");
        return null;
    }

    /**
     * The VGA EDID, white-balance and volume-curve setters below ignore their arguments, log and
     * return false.
     */
    @Override
    public boolean UNFSetScreenWidthHeightOfVgaEdid(int width, int height) {
        PlatformLogUtil.i(TAG, "UNFSetScreenWidthHeightOfVgaEdid UNF4 is nonsupport");
        return false;
    }

    @Override
    public boolean UNFSetMonitorSnOfVgaEdid(String monitorSn) {
        PlatformLogUtil.i(TAG, "UNFSetMonitorSnOfVgaEdid UNF4 is nonsupport");
        return false;
    }

    @Override
    public boolean UNFSetExtenSourceWhiteBalance(int SourceNumber, int redGain, int[]  whiteBalanceParams) {
        PlatformLogUtil.i(TAG, "UNFSetExtenSourceWhiteBalance UNF4 is nonsupport");
        return false;
    }

    @Override
    public boolean UNFSetExtenSourceVolumeCurve(int SourceNumber ,int vol ,int[] volumeCurveParams) {
        PlatformLogUtil.i(TAG, "UNFSetExtenSourceVolumeCurve UNF4 is nonsupport");
        return false;
    }


    /**
     * Single stub shared by every local listener; this same field is passed to both
     * registerSourceManagerListener and unRegisterSourceManagerListener. Each callback loops over
     * mSourceNotifyListener and forwards the event unchanged to the matching UNFOn method of each
     * listener. With no listeners, nothing is logged or forwarded.
     */
    private ISourceManagerListener.Stub mSourceManagerListener = new ISourceManagerListener.Stub() {
        @Override
        public void OnSourcePlugIn(int sourceId) throws RemoteException {
            for (UNFSourceNotifyListener listener : mSourceNotifyListener) {
                // The log call sits inside the loop, so it is written once per listener, e.g.
                // three times when three listeners are registered.
                PlatformLogUtil.v(TAG, "onSourcePlugIn===" + sourceId);
                listener.UNFOnSourcePlugIn(sourceId);
            }
        }

        // Plug-out events are forwarded to UNFOnSourcePlugOut with the same source id.
        @Override
        public void OnSourcePlugOut(int sourceId) throws RemoteException {
            for (UNFSourceNotifyListener listener : mSourceNotifyListener) {
                PlatformLogUtil.v(TAG, "onSourcePlugOut===" + sourceId);
                listener.UNFOnSourcePlugOut(sourceId);
            }
        }

        // Forwards the pre-switch event to each listener before the next remote callback can
        // arrive on this stub.
        @Override
        public void OnBeforeSourceSwitch(int sourceId) throws RemoteException {
            for (UNFSourceNotifyListener listener : mSourceNotifyListener) {
                PlatformLogUtil.v(TAG, "onBeforeSourceSwitch===" + sourceId);
                listener.UNFOnBeforeSourceSwitch(sourceId);
            }
        }

        // Completion of a source selection is forwarded as UNFOnSourceSelectComplete.
        @Override
        public void OnSourceSelectComplete(int sourceId) throws RemoteException {
            for (UNFSourceNotifyListener listener : mSourceNotifyListener) {
                PlatformLogUtil.v(TAG, "onSourceSelectComplete===" + sourceId);
                listener.UNFOnSourceSelectComplete(sourceId);
            }
        }

        // The argument here is a signal value, not a source id, and is passed through unchanged.
        @Override
        public void OnSourceSignalChanged(int signal) throws RemoteException {
            for (UNFSourceNotifyListener listener : mSourceNotifyListener) {
                PlatformLogUtil.v(TAG, "onSourceSignalChanged===" + signal);
                listener.UNFOnSourceSignalChanged(signal);
            }

        }

        // Name changes carry only the source id; listeners would have to fetch the new name
        // themselves, e.g. with UNFGetSourceName.
        @Override
        public void OnSourceNameChanged(int sourceId) throws RemoteException {
            for (UNFSourceNotifyListener listener : mSourceNotifyListener) {
                PlatformLogUtil.v(TAG, "onSourceNameChanged===" + sourceId);
                listener.UNFOnSourceNameChanged(sourceId);
            }
        }

        // Forwards both the source id and the availability flag in the same order.
        @Override
        public void OnAvailableInputsChanged(int sourceId, boolean avilable) throws RemoteException {
            for (UNFSourceNotifyListener listener : mSourceNotifyListener) {
                PlatformLogUtil.v(TAG, "onAvailableInputsChanged===" + sourceId + ", " + avilable);
                listener.UNFOnAvailableInputsChanged(sourceId, avilable);
            }
        }
    };
}
