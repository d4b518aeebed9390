/*
 * Adapts the UNFSystem API onto the remote interfaces from XbhAidlApi. Most methods are a single
 * binder call, and a RemoteException is printed and replaced by a fixed fallback such as false, 0,
 * -1, null or an empty string. Methods the remote side does not provide here log an info line and
 * return a constant without any remote call. Events travel the other way. When the first notify
 * listener is added, three binder stubs are registered, and their callbacks fan out over a
 * snapshot of the listener list. Key-app-action callbacks have their own list and stub, and
 * user-management calls convert JSON strings with one shared Gson.
 */
package com.talrarex.unf4.System;

import android.os.RemoteException;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.talrarex.middleware.sdkprovider.contentprovider.EnumBooleanProvider;
import com.talrarex.middleware.sdkprovider.multiuser.XbhUserInfo;
import com.talrarex.middleware.sdkprovider.multiuser.XbhUserRestriction;
import com.talrarex.unf.System.UNFSystem;
import com.talrarex.unf.System.UNFSystemNotifyListener;
import com.talrarex.unf.System.XbhStackInfo;
import com.talrarex.unf.client.PlatformLogUtil;

import java.util.ArrayList;
import java.util.List;

import xbh.platform.aidl.XbhAidlApi;
import xbh.platform.aidl.listener.ISystemListener;
import xbh.platform.aidl.listener.IUserKeyProcessListener;
import xbh.platform.aidl.listener.IWindowListener;

public class UNFSystemAidl extends UNFSystem {
    /**
     * The log tag used by every PlatformLogUtil call in this class, built from a fixed prefix and
     * the simple class name.
     */
    private static final String TAG = "XBH-SDK-" + UNFSystemAidl.class.getSimpleName();
    /**
     * Listeners that receive the events forwarded by the three binder stubs. Each access,
     * including the snapshot taken in systemNotifyListeners, holds this list's own monitor. When
     * the list goes from empty to one entry, the stubs are registered with the remote side. When
     * it goes back to empty, they are unregistered.
     */
    private final List<UNFSystemNotifyListener> mSystemNotifyListenerList = new ArrayList<>();
    /**
     * Guarded by its own monitor in register, unregister and the binder callback.
     */
    private final List<UNFKeyAppActionCallBack> mKeyAppActionCallBackList = new ArrayList<>();
    /**
     * One Gson instance shared by the user-management methods, which parse XbhUserInfo and
     * XbhUserRestriction from JSON strings and write them back as JSON strings. It is assigned
     * only in the constructor.
     */
    private Gson mGson;

    /**
     * Only logs and creates the Gson instance. The remote interfaces are fetched anew through
     * XbhAidlApi.getInstance() inside each method, so construction does not need the remote
     * service to be available.
     */
    public UNFSystemAidl() {
        PlatformLogUtil.v(TAG, "--- " + getClass().getName() + " ---");
        mGson = new Gson();
    }


    /**
     * The whole method runs under the list monitor, so two threads registering at once cannot both
     * find the list empty and register the stubs twice. The notifyEvent argument is not consulted,
     * so a listener receives every forwarded event regardless of the value passed.
     */
    @Override
    public boolean UNFRegisterNotifyListener(int notifyEvent, UNFSystemNotifyListener notifyListener) {
        synchronized (mSystemNotifyListenerList) {
            // Remote registration happens only while the list is still empty, that is, for the
            // first listener after startup or after the last one was unregistered. Later listeners
            // share the stubs that are already registered.
            if (mSystemNotifyListenerList.size() == 0) {
                try {
                    XbhAidlApi.getInstance().getSystemInterface().registerSystemListener(mSystemListener);
                    XbhAidlApi.getInstance().getUserKeyProcessInterface().registerUserKeyProcessListener(mUserKeyProcessListener);
                    XbhAidlApi.getInstance().getWindowInterface().registerWindowListener(mWindowListener);
                } catch (RemoteException e) {
                    // The listener is not added, so the next call attempts the registration again.
                    e.printStackTrace();
                    return false;
                }
            }
            // Removing before adding keeps at most one entry per listener and moves a repeated
            // listener to the end. For example, registering A, then B, then A again leaves [B, A],
            // so A is notified once per event, after B.
            mSystemNotifyListenerList.remove(notifyListener);
            mSystemNotifyListenerList.add(notifyListener);
            // True is returned whether the listener was new or already present.
            return true;
        }
    }


    /**
     * The callback is appended and the shared key-app-action stub is registered with the remote
     * side on every call, not only for the first callback. Both steps run under the callback
     * list's monitor.
     */
    @Override
    public boolean UNFRegisterKeyAppActionCallBack(UNFKeyAppActionCallBack notifyListener) {
        synchronized (mKeyAppActionCallBackList) {
            try {
                // The callback is added before the remote call is attempted. A RemoteException
                // from the registration therefore still leaves it in the list while false is
                // returned.
                mKeyAppActionCallBackList.add(notifyListener);
                XbhAidlApi.getInstance().getUserKeyProcessInterface().registerUserKeyProcessListener(mKeyAppActionCallBack);
                return true;
            } catch (RemoteException e) {
                e.printStackTrace();
                return false;
            }
        }
    }

    /**
     * The callback is removed under the list monitor before any remote call is made. Removing a
     * callback that was never added is a no-op. If the list is empty afterwards, unregistration is
     * still attempted.
     */
    @Override
    public boolean UNFUnRegisterKeyAppActionCallBack(UNFKeyAppActionCallBack notifyListener) {
        synchronized (mKeyAppActionCallBackList) {
            mKeyAppActionCallBackList.remove(notifyListener);
            try {
                // The shared remote listener is dropped only once no callback remains.
                if (mKeyAppActionCallBackList.isEmpty()) {
                    XbhAidlApi.getInstance().getUserKeyProcessInterface().unRegisterUserKeyProcessListener(mKeyAppActionCallBack);
                }
                // True is returned even when the callback was not in the list. False comes only
                // from a RemoteException while unregistering the stub, and by then the callback
                // has already been removed.
                return true;
            } catch (RemoteException e) {
                e.printStackTrace();
                return false;
            }
        }
    }

    /**
     * The listener is removed, and when none remain the three stubs are unregistered in the same
     * order they were registered: system, key process, window. A RemoteException is only printed,
     * and the method still returns true.
     */
    @Override
    public boolean UNFUnregisterNotifyListener(UNFSystemNotifyListener notifyListener) {
        synchronized (mSystemNotifyListenerList) {
            mSystemNotifyListenerList.remove(notifyListener);
            // This check is reached even when the removed listener was not present. Unregistering
            // from an already empty list therefore repeats the three remote unregistrations.
            if (mSystemNotifyListenerList.size() == 0) {
                try {
                    XbhAidlApi.getInstance().getSystemInterface().unRegisterSystemListener(mSystemListener);
                    XbhAidlApi.getInstance().getUserKeyProcessInterface().unRegisterUserKeyProcessListener(mUserKeyProcessListener);
                    XbhAidlApi.getInstance().getWindowInterface().unRegisterWindowListener(mWindowListener);
                } catch (RemoteException e) {
                    e.printStackTrace();
                }
            }
            return true;
        }
    }

    /**
     * 执行命令行
     *
     * @param cmd
     * @return
     */
    @Override
    public String UNFExecuteCommand(String cmd) {
        // The command string is forwarded unchanged, and the remote side's string result is
        // returned. A RemoteException yields null, so a null result can come either from a failed
        // call or from the remote side itself.
        try {
            return XbhAidlApi.getInstance().getSystemInterface().executeCommand(cmd);
        } catch (RemoteException e) {
            e.printStackTrace();
            return null;
        }
    }


    /**
     * 执行命令行，不以system身份执行
     *
     * @param cmd
     * @return
     */
    @Override
    public String UNFExecuteCommandWithUser(String cmd) {
        try {
            // The same as UNFExecuteCommand except for the remote method called,
            // executeCommandWithoutSystem. Failure is reported as null in the same way.
            return XbhAidlApi.getInstance().getSystemInterface().executeCommandWithoutSystem(cmd);
        } catch (RemoteException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * 获取烧屏模式使能
     *
     * @return
     */
    @Override
    public boolean UNFGetBurnInModeState() {
        try {
            // On a RemoteException the state reads as false, which is the same value a disabled
            // mode returns.
            return XbhAidlApi.getInstance().getSystemInterface().getBurnInModeState();
        } catch (RemoteException e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * 设置烧屏模式使能
     *
     * @param enable
     * @return
     */
    @Override
    public boolean UNFSetBurnInModeState(boolean enable) {
        try {
            // The remote side's boolean is returned as is. False covers both a refusal by the
            // remote side and a failed binder call.
            return XbhAidlApi.getInstance().getSystemInterface().setBurnInModeState(enable);
        } catch (RemoteException e) {
            e.printStackTrace();
            return false;
        }
    }

    @Override
    public boolean UNFUpdateSystem(String path) {
        // The first step of the overload chain. It fixes reboot to false, and the next overload
        // fixes force_encrypt to false. So UNFUpdateSystem(p) ends as updateSystem(p, false,
        // false).
        return UNFUpdateSystemExt(path, false);
    }

    @Override
    public boolean UNFUpdateSystemExt(String path, boolean reboot) {
        // The middle step of the chain. It keeps the caller's reboot flag and supplies false for
        // force_encrypt.
        return UNFUpdateSystemExt(path, reboot, false);
    }

    /**
     * 系统从本地升级
     *
     * @param path           系统更新包绝对路径，如：/sdcard/update.zip
     * @param reboot
     * @param force_encrypt
     * @return
     */
    @Override
    public boolean UNFUpdateSystemExt(String path, boolean reboot, boolean force_encrypt) {
        try {
            // All three UNFUpdateSystem overloads end in this single updateSystem call, so a
            // change here affects each of them. The path is not checked locally before it is sent.
            return XbhAidlApi.getInstance().getSystemInterface().updateSystem(path, reboot, force_encrypt);
        } catch (RemoteException e) {
            e.printStackTrace();
            return false;
        }
    }

    @Override
    public boolean UNFSetOTAServerAddress(String address) {
        try {
            // The address string is forwarded without local validation. False is returned if the
            // binder call fails.
            return XbhAidlApi.getInstance().getSystemInterface().setCustomOTAServerAddress(address);
        } catch (RemoteException e) {
            e.printStackTrace();
            return false;
        }
    }

    @Override
    public String UNFGetFixedOTAServerList() {
        try {
            return XbhAidlApi.getInstance().getSystemInterface().getFixedOTAServerList();
        } catch (RemoteException e) {
            e.printStackTrace();
            // Failure returns an empty string rather than null, unlike most other String getters
            // in this class. Callers that test for null will not see the failure.
            return "";
        }
    }

    @Override
    public String UNFGetOTAServerCustomAddress() {
        try {
            return XbhAidlApi.getInstance().getSystemInterface().getCustomOTAServerAddress();
        } catch (RemoteException e) {
            e.printStackTrace();
            // As with the fixed server list, a RemoteException yields an empty string, not null.
            return "";
        }
    }

    /**
     * 关机
     *
     * @return
     */
    @Override
    public boolean UNFPowerOff() {
        try {
            // Requests an immediate power-off through the remote side. The delayed variant below
            // calls powerOffByDelay instead.
            return XbhAidlApi.getInstance().getSystemInterface().powerOff();
        } catch (RemoteException e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * 延时关机接口
     *
     * @param delay
     * @return
     */
    @Override
    public boolean UNFPowerOff(int delay) {
        try {
            // The delay is passed unchanged. Its unit and any range limits are decided by the
            // remote side, not checked here.
            return XbhAidlApi.getInstance().getSystemInterface().powerOffByDelay(delay);
        } catch (RemoteException e) {
            e.printStackTrace();
            return false;
        }
    }

    @Override
    public boolean UNFGotoSleep() {
        try {
            // Passing false as the first setScreenBlank argument is what distinguishes this from
            // UNFGotoScreenUp, which passes true with the same two trailing flags.
            return XbhAidlApi.getInstance().getSystemInterface().setScreenBlank(false, true, true);
        } catch (RemoteException e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * 延时重启
     *
     * @param delay
     * @return
     */
    @Override
    public boolean UNFReboot(int delay) {
        try {
            // As with power-off, the delay is forwarded without any local range check.
            return XbhAidlApi.getInstance().getSystemInterface().rebootByDelay(delay);
        } catch (RemoteException e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * 重启
     *
     * @return
     */
    @Override
    public boolean UNFReboot() {
        try {
            // A reboot with no delay. False is returned only if the remote side returns false or
            // the binder call fails.
            return XbhAidlApi.getInstance().getSystemInterface().reboot();
        } catch (RemoteException e) {
            e.printStackTrace();
            return false;
        }
    }

    @Override
    public int UNFGetPowerOnMode() {
        try {
            return XbhAidlApi.getInstance().getSystemInterface().getPowerOnMode();
        } catch (RemoteException e) {
            e.printStackTrace();
            // -1 is what callers see when the binder call fails, so it should be handled
            // separately from the modes the remote side returns.
            return -1;
        }
    }

    /**
     * 开机模式
     *
     * @param mode
     * @return
     */
    @Override
    public boolean UNFSetPowerOnMode(int mode) {
        try {
            // The mode integer is forwarded without local validation.
            return XbhAidlApi.getInstance().getSystemInterface().setPowerOnMode(mode);
        } catch (RemoteException e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * 设置开机动画
     *
     * @param pathname
     * @return
     */
    @Override
    public boolean UNFSetBootAnimation(String pathname) {
        try {
            // The path name goes to the remote side unchanged. No local existence or format check
            // is made.
            return XbhAidlApi.getInstance().getSystemInterface().setBootAnimation(pathname);
        } catch (RemoteException e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * 设置开机LOGO
     *
     * @param pathname
     * @return
     */
    @Override
    public boolean UNFSetBootLogo(String pathname) {
        try {
            // The same pattern as setBootAnimation: path forwarded as given, false on a failed
            // binder call.
            return XbhAidlApi.getInstance().getSystemInterface().setBootLogo(pathname);
        } catch (RemoteException e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * 设置sntp服务开关
     *
     * @param enable true 开启，false 关闭
     * @return
     */
    @Override
    public boolean UNFSetSntpServerEnable(boolean enable) {
        try {
            // The enable flag is forwarded unchanged. False means either a remote refusal or a
            // failed call.
            return XbhAidlApi.getInstance().getSystemInterface().setSntpServerEnable(enable);
        } catch (RemoteException e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * 获取sntp服务开关
     *
     * @return
     */
    @Override
    public boolean UNFGetSntpServerEnable() {
        try {
            // A failed call reads the same as the service being switched off.
            return XbhAidlApi.getInstance().getSystemInterface().getSntpServerEnable();
        } catch (RemoteException e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * 是否支持MIC 采音设备
     *
     * @return
     */
    @Override
    public boolean UNFIsMicrophoneExist() {
        try {
            // This presence check uses the device interface's getSupportEnable query with the
            // constant 2. isDigitalMicExist and UNFIsLightSensorExist use the same query with 3
            // and 5.
            return XbhAidlApi.getInstance().getDeviceInterface().getSupportEnable(2);
        } catch (RemoteException e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * 是否开启板载MIC
     *
     * @return
     */
    @Override
    public boolean UNFGetMICEnable() {
        try {
            // Reads the on-board microphone switch from the system interface. A RemoteException is
            // reported as false, the same as a disabled microphone.
            return XbhAidlApi.getInstance().getSystemInterface().getMICEnable();
        } catch (RemoteException e) {
            e.printStackTrace();
            return false;
        }
    }

    @Override
    public boolean UNFSetMICEnable(boolean enable) {
        try {
            // The setter pairs with UNFGetMICEnable and forwards the flag unchanged.
            return XbhAidlApi.getInstance().getSystemInterface().setMICEnable(enable);
        } catch (RemoteException e) {
            e.printStackTrace();
            return false;
        }
    }

    @Override
    public String UNFGetPanelResolution() {
        try {
            // The resolution string is returned exactly as the remote side formats it. Null
            // signals a failed call.
            return XbhAidlApi.getInstance().getSystemInterface().getPanelResolution();
        } catch (RemoteException e) {
            e.printStackTrace();
            return null;
        }
    }

    @Override
    public String UNFScreenShotWithDirectory(String path) {
        try {
            // The target directory is forwarded unchanged, and the returned string comes from the
            // remote side. Null is returned on a failed binder call.
            return XbhAidlApi.getInstance().getSystemInterface().screenShotWithDirectory(path);
        } catch (RemoteException e) {
            e.printStackTrace();
            return null;
        }
    }

    @Override
    public boolean UNFGetFreezeEnable() {
        // No remote call is made. The method logs at info level and reports false, and the other
        // methods logging "UNF4 is nonsupport" behave the same way with their own constant.
        PlatformLogUtil.i(TAG, "UNFGetFreezeEnable UNF4 is nonsupport");
        return false;
    }

    @Override
    public boolean UNFSetFreezeEnable(boolean enable) {
        PlatformLogUtil.i(TAG, "UNFSetFreezeEnable UNF4 is nonsupport");
        return false;
    }

    @Override
    public boolean UNFGetWOLStatus() {
        try {
            // The wake-on-LAN status is read through the system interface. False is returned when
            // the binder call fails.
            return XbhAidlApi.getInstance().getSystemInterface().getWOLStatus();
        } catch (RemoteException e) {
            e.printStackTrace();
            return false;
        }
    }

    @Override
    public boolean UNFSetWOLStatus(boolean enable) {
        try {
            // The wake-on-LAN flag is forwarded unchanged, and the remote result is returned.
            return XbhAidlApi.getInstance().getSystemInterface().setWOLStatus(enable);
        } catch (RemoteException e) {
            e.printStackTrace();
            return false;
        }
    }

    @Override
    public boolean UNFGetDebugEnable() {
        try {
            // A failed call reports debugging as disabled.
            return XbhAidlApi.getInstance().getSystemInterface().getDebugEnable();
        } catch (RemoteException e) {
            e.printStackTrace();
            return false;
        }
    }

    @Override
    public boolean UNFSetDebugEnable(boolean enable) {
        try {
            return XbhAidlApi.getInstance().getSystemInterface().setDebugEnable(enable);
        } catch (RemoteException e) {
            e.printStackTrace();
            return false;
        }
    }


    @Override
    public boolean UNFSetForbidInstallAppsStatus(boolean enable) {
        try {
            // True is sent to the remote side unchanged. The getter below, which has no UNF
            // prefix, reads the same setting back.
            return XbhAidlApi.getInstance().getSystemInterface().setForbidInstallAppsStatus(enable);
        } catch (RemoteException e) {
            e.printStackTrace();
            return false;
        }
    }

    @Override
    public boolean getForbidInstallAppsStatus() {
        try {
            // A RemoteException makes installs appear allowed, because false is returned.
            return XbhAidlApi.getInstance().getSystemInterface().getForbidInstallAppsStatus();
        } catch (RemoteException e) {
            e.printStackTrace();
            return false;
        }
    }


    /**
     * 获取CPU利用率
     *
     * @return
     */
    @Override
    public float UNFGetCPUUsage() {
        try {
            // The usage figure comes straight from the remote side. A failed call returns 0, which
            // cannot be told apart from a real reading of 0.
            return XbhAidlApi.getInstance().getSystemInterface().getCPUUsage();
        } catch (RemoteException e) {
            e.printStackTrace();
            return 0;
        }
    }

    /**
     * 获取内存利用率
     *
     * @return
     */
    @Override
    public float UNFGetMemoryUsage() {
        try {
            // The same convention as CPU usage: 0 on failure.
            return XbhAidlApi.getInstance().getSystemInterface().getMemoryUsage();
        } catch (RemoteException e) {
            e.printStackTrace();
            return 0;
        }
    }

    /**
     * 存储剩余空间
     *
     * @return
     */
    @Override
    public float UNFGetFreeStorageCapacity() {
        try {
            // The free capacity is returned as reported remotely, with no unit conversion here. A
            // failed call gives 0.
            return XbhAidlApi.getInstance().getSystemInterface().getFreeStorageCapacity();
        } catch (RemoteException e) {
            e.printStackTrace();
            return 0;
        }
    }

    /**
     * 获取存储器总大小
     *
     * @return
     */
    @Override
    public float UNFGetAllStorageSize() {
        try {
            // The total size comes from the remote getEmmcSize call. As with the other storage
            // figures, 0 is returned on failure.
            return XbhAidlApi.getInstance().getSystemInterface().getEmmcSize();
        } catch (RemoteException e) {
            e.printStackTrace();
            return 0;
        }
    }

    /**
     * 开启ADB
     *
     * @param enable true 开启，false 关闭
     * @return
     */
    @Override
    public boolean UNFEnableADB(boolean enable) {
        try {
            // The flag goes straight to setAdbEnable. False reports either a refusal or a
            // RemoteException.
            return XbhAidlApi.getInstance().getSystemInterface().setAdbEnable(enable);
        } catch (RemoteException e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * 是否开启ADB
     *
     * @return
     */
    @Override
    public boolean UNFIsADBEnable() {
        try {
            // The ADB state reads as disabled when the binder call fails.
            return XbhAidlApi.getInstance().getSystemInterface().getAdbEnable();
        } catch (RemoteException e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * 设置RTC控制器闹钟时间
     *
     * @param year
     * @param month
     * @param day
     * @param hour
     * @param minute
     * @param second
     * @param isOpen
     * @return
     */
    @Override
    public boolean UNFSetAlarmTime(int year, int month, int day, int hour, int minute, int second, boolean isOpen) {
        try {
            // All seven fields go to the RTC timer interface unchanged. The values are not checked
            // locally, for example month or hour ranges, and isOpen is passed through as given.
            return XbhAidlApi.getInstance().getRtcTimerInterface().setRtcAlarmTime(year, month, day, hour, minute, second, isOpen);
        } catch (RemoteException e) {
            e.printStackTrace();
            return false;
        }
    }


    /**
     * 设置RTC系统时间
     *
     * @param year
     * @param month
     * @param day
     * @param hour
     * @param minute
     * @param second
     * @param weekday
     * @return
     */
    @Override
    public boolean UNFSetRtcTime(int year, int month, int day, int hour, int minute, int second, int weekday) {
        try {
            // The fields are forwarded in the same order to setRTCTime, with weekday in the last
            // position. No local date validation is done.
            return XbhAidlApi.getInstance().getRtcTimerInterface().setRTCTime(year, month, day, hour, minute, second, weekday);
        } catch (RemoteException e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * 延时唤醒接口
     *
     * @param delay
     * @return
     */
    @Override
    public boolean UNFSetAlarmTime(int delay) {
        try {
            // This overload shares its name with the seven-argument alarm setter but calls
            // setRtcAlarmTimeBydelay with only the delay.
            return XbhAidlApi.getInstance().getRtcTimerInterface().setRtcAlarmTimeBydelay(delay);
        } catch (RemoteException e) {
            e.printStackTrace();
            return false;
        }
    }

    @Override
    public boolean UNFSetPowerOnOffWithWeekly(int[] arrayOn, int[] arrayOff, int[] arrayWeek) {
        // The weekly and dated power schedule methods from here to UNFCleanPowerOnOffWithDateData
        // all log and return a constant. The JSON getters return null, and the others return
        // false.
        PlatformLogUtil.i(TAG, "UNFSetPowerOnOffWithWeekly UNF4 is nonsupport");
        return false;
    }

    @Override
    public boolean UNFSetPowerOnOffWithDate(int[] arrayOn, int[] arrayOff) {
        PlatformLogUtil.i(TAG, "UNFSetPowerOnOffWithDate UNF4 is nonsupport");
        return false;
    }

    @Override
    public boolean UNFAddPowerOnOffWithWeekly(int[] arrayOn, int[] arrayOff, int[] arrayWeek) {
        PlatformLogUtil.i(TAG, "UNFAddPowerOnOffWithWeekly UNF4 is nonsupport");
        return false;
    }

    @Override
    public boolean UNFAddPowerOnOffWithDate(int[] arrayOn, int[] arrayOff) {
        PlatformLogUtil.i(TAG, "UNFAddPowerOnOffWithDate UNF4 is nonsupport");
        return false;
    }

    @Override
    public String UNFGetPowerOnOffWithWeeklyJson() {
        PlatformLogUtil.i(TAG, "UNFGetPowerOnOffWithWeeklyJson UNF4 is nonsupport");
        return null;
    }

    @Override
    public String UNFGetPowerOnOffWithDateJson() {
        PlatformLogUtil.i(TAG, "UNFGetPowerOnOffWithDateJson UNF4 is nonsupport");
        return null;
    }

    @Override
    public boolean UNFCleanPowerOnOffWithWeeklyData() {
        PlatformLogUtil.i(TAG, "UNFCleanPowerOnOffWithWeeklyData UNF4 is nonsupport");
        return false;
    }

    @Override
    public boolean UNFCleanPowerOnOffWithDateData() {
        PlatformLogUtil.i(TAG, "UNFCleanPowerOnOffWithDateData UNF4 is nonsupport");
        return false;
    }

    @Override
    public boolean UNFSetWindowsInkState(boolean enable) {
        // Windows Ink state has no remote backing here. Both the setter and the getter return
        // false after logging.
        PlatformLogUtil.i(TAG, "UNFSetWindowsInkState UNF4 is nonsupport");
        return false;
    }

    @Override
    public boolean UNFGetWindowsInkState() {
        PlatformLogUtil.i(TAG, "UNFGetWindowsInkState UNF4 is nonsupport");
        return false;
    }

    /**
     * 设置人感唤醒使能
     *
     * @param enable
     * @return
     */
    @Override
    public boolean UNFSetWakeOnProximity(boolean enable) {
        try {
            // The proximity-wake flag is forwarded to the system interface unchanged.
            return XbhAidlApi.getInstance().getSystemInterface().setWakeOnProximity(enable);
        } catch (RemoteException e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * 获取人感唤醒使能
     *
     * @return
     */
    @Override
    public boolean UNFGetWakeOnProximity() {
        try {
            // A failed call reads as proximity wake being off.
            return XbhAidlApi.getInstance().getSystemInterface().getWakeOnProximity();
        } catch (RemoteException e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * 获取PCBA板子温度
     *
     * @return
     */
    @Override
    public int UNFGetDeviceTemperature() {
        try {
            // The board temperature comes from the system interface. A failed call returns 0, the
            // same as a real reading of 0.
            return XbhAidlApi.getInstance().getSystemInterface().getDeviceTemperature();
        } catch (RemoteException e) {
            e.printStackTrace();
            return 0;
        }
    }

    /**
     * 获取温度传感器的值
     *
     * @return
     */
    @Override
    public int UNFGetTemperatureSensorValue() {
        try {
            // This reading comes from the temperature sensor interface, not the system interface
            // that UNFGetDeviceTemperature uses.
            return XbhAidlApi.getInstance().getTempSensorInterface().getTemperature();
        } catch (RemoteException e) {
            e.printStackTrace();
            return 0;
        }
    }

    /**
     * 获取湿度传感器的值
     *
     * @return
     */
    @Override
    public int UNFGetHumidity() {
        try {
            // The humidity value is returned as reported, with 0 on failure.
            return XbhAidlApi.getInstance().getSystemInterface().getHumidity();
        } catch (RemoteException e) {
            e.printStackTrace();
            return 0;
        }
    }

    /**
     * 获取光感传感器的值
     *
     * @return
     */
    @Override
    public int UNFGetLightSensorValue() {
        try {
            // The light sensor value is read from the system interface. Whether a sensor is
            // present is a separate query, UNFIsLightSensorExist.
            return XbhAidlApi.getInstance().getSystemInterface().getLightSensorValue();
        } catch (RemoteException e) {
            e.printStackTrace();
            return 0;
        }
    }

    /**
     * 获取PM1.0值
     *
     * @return
     */
    @Override
    public int UNFGetPm1p0SensorValue() {
        try {
            // The particulate getters from here to the CO2 value share one shape. Each calls its
            // own remote getter and returns 0 if the binder call fails.
            return XbhAidlApi.getInstance().getSystemInterface().getSensorPM1P0Value();
        } catch (RemoteException e) {
            e.printStackTrace();
            return 0;
        }
    }

    /**
     * 获取PM2.5值
     *
     * @return
     */
    @Override
    public int UNFGetPm2p5SensorValue() {
        try {
            // The PM2.5 value is read through the system interface, not through the UART variant,
            // which is unsupported here.
            return XbhAidlApi.getInstance().getSystemInterface().getSensorPM2P5Value();
        } catch (RemoteException e) {
            e.printStackTrace();
            return 0;
        }
    }

    /**
     * 获取PM10值
     *
     * @return
     */
    @Override
    public int UNFGetPm10SensorValue() {
        try {
            // The PM10 value is returned as reported, and 0 is the failure value.
            return XbhAidlApi.getInstance().getSystemInterface().getSensorPM10Value();
        } catch (RemoteException e) {
            e.printStackTrace();
            return 0;
        }
    }

    /**
     * 获取TVOC值
     *
     * @return
     */
    @Override
    public int UNFGetTvocSensorValue() {
        try {
            // The TVOC value is passed through unchanged, with 0 on a RemoteException.
            return XbhAidlApi.getInstance().getSystemInterface().getSensorTVOCValue();
        } catch (RemoteException e) {
            e.printStackTrace();
            return 0;
        }
    }

    /**
     * 获取Co2值
     *
     * @return
     */
    @Override
    public int UNFGetCo2SensorValue() {
        try {
            // The CO2 value is passed through unchanged, with 0 on a RemoteException.
            return XbhAidlApi.getInstance().getSystemInterface().getSensorCO2Value();
        } catch (RemoteException e) {
            e.printStackTrace();
            return 0;
        }
    }

    /**
     * 设置环境温度值,超过该值设备就会自动关机
     *
     * @param environmentTemperature
     * @return
     */
    @Override
    public boolean UNFSetEnvTemperatureToPoweroff(int environmentTemperature) {
        try {
            // The threshold integer is forwarded without a local range check.
            return XbhAidlApi.getInstance().getSystemInterface().setEnvironmentTemperature(environmentTemperature);
        } catch (RemoteException e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * 获取当前设置的环境温度值,超过该值设备就会自动关机
     *
     * @return
     */
    @Override
    public int UNFGetEnvTemperatureToPoweroff() {
        try {
            return XbhAidlApi.getInstance().getSystemInterface().getEnvironmentTemperature();
        } catch (RemoteException e) {
            e.printStackTrace();
            // Unlike the sensor getters, this threshold getter signals failure with -1, not 0.
            return -1;
        }
    }

    /**
     * 设置环境温度值,超过该值就会发出温度警告
     *
     * @param environmentTemperature
     * @return
     */
    @Override
    public boolean UNFSetEnvTemperatureToWarnning(int environmentTemperature) {
        try {
            // The warning threshold is separate from the power-off threshold and is set through
            // its own remote method.
            return XbhAidlApi.getInstance().getSystemInterface().setEnvironmentTemperatureWarnning(environmentTemperature);
        } catch (RemoteException e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * 获取当前设置的环境温度值,超过该值就会发出温度警告
     *
     * @return
     */
    @Override
    public int UNFGetEnvTemperatureToWarnning() {
        try {
            return XbhAidlApi.getInstance().getSystemInterface().getEnvironmentTemperatureWarnning();
        } catch (RemoteException e) {
            e.printStackTrace();
            // -1 again marks a failed call, which matches the power-off threshold getter.
            return -1;
        }
    }

    @Override
    public String getCurrentBuildTime() {
        try {
            // Build time, build version, model name and user code are all plain string
            // passthroughs that return null on a RemoteException.
            return XbhAidlApi.getInstance().getSystemInterface().getCurrentBuildTime();
        } catch (RemoteException e) {
            e.printStackTrace();
            return null;
        }
    }

    @Override
    public String getCurrentBuildVersion() {
        try {
            return XbhAidlApi.getInstance().getSystemInterface().getCurrentBuildVersion();
        } catch (RemoteException e) {
            e.printStackTrace();
            return null;
        }
    }

    @Override
    public String getCurrentModelName() {
        try {
            return XbhAidlApi.getInstance().getSystemInterface().getCurrentModelName();
        } catch (RemoteException e) {
            e.printStackTrace();
            return null;
        }
    }

    @Override
    public String UNFGetCurrentUserCode() {
        try {
            return XbhAidlApi.getInstance().getSystemInterface().getCurrentUserCode();
        } catch (RemoteException e) {
            e.printStackTrace();
            return null;
        }
    }

    @Override
    public boolean UNFGetTouchControl() {
        // Touch control has no remote backing in this class. Both the getter and the setter log
        // and return false.
        PlatformLogUtil.i(TAG, "UNFGetTouchControl UNF4 is nonsupport");
        return false;
    }

    @Override
    public boolean UNFSetTouchControl(boolean enable) {
        PlatformLogUtil.i(TAG, "UNFSetTouchControl UNF4 is nonsupport");
        return false;
    }

    @Override
    public int UNFGetSleepTime() {
        try {
            // The sleep time is returned in whatever unit the remote side uses. A failed call
            // gives 0.
            return XbhAidlApi.getInstance().getSystemInterface().getSleepTime();
        } catch (RemoteException e) {
            e.printStackTrace();
            return 0;
        }
    }

    @Override
    public boolean UNFSetSleepTime(int time) {
        try {
            // The value is forwarded without conversion or a range check.
            return XbhAidlApi.getInstance().getSystemInterface().setSleepTime(time);
        } catch (RemoteException e) {
            e.printStackTrace();
            return false;
        }
    }

    @Override
    public boolean UNFGetShutdownEnable() {
        try {
            // A failed call reports shutdown as disabled.
            return XbhAidlApi.getInstance().getSystemInterface().getShutdownEnable();
        } catch (RemoteException e) {
            e.printStackTrace();
            return false;
        }
    }

    @Override
    public boolean UNFSetShutdownEnable(boolean enable) {
        try {
            // The enable flag for scheduled shutdown is forwarded to the remote side unchanged.
            return XbhAidlApi.getInstance().getSystemInterface().setShutdownEnable(enable);
        } catch (RemoteException e) {
            e.printStackTrace();
            return false;
        }
    }

    @Override
    public int UNFGetShutdownTime() {
        try {
            // 0 is returned on failure, as with UNFGetSleepTime.
            return XbhAidlApi.getInstance().getSystemInterface().getShutdownTime();
        } catch (RemoteException e) {
            e.printStackTrace();
            return 0;
        }
    }

    @Override
    public boolean UNFSetShutdownTime(int time) {
        try {
            // The time value is passed through unchanged.
            return XbhAidlApi.getInstance().getSystemInterface().setShutdownTime(time);
        } catch (RemoteException e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * 恢复用户设置
     *
     * @return
     */
    @Override
    public boolean UNFRestoreUserSettings() {
        try {
            // Restoring user settings is a single remote call, and only its boolean result is
            // returned.
            return XbhAidlApi.getInstance().getSystemInterface().restoreUserSettings();
        } catch (RemoteException e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * 恢复系统默认设置
     *
     * @return
     */
    @Override
    public boolean UNFRestoreSystemSettings() {
        try {
            // The same shape as UNFRestoreUserSettings, but it calls restoreSystemSettings.
            return XbhAidlApi.getInstance().getSystemInterface().restoreSystemSettings();
        } catch (RemoteException e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * 设置芯片累计时间
     *
     * @param time
     * @return
     */
    @Override
    public boolean UNFSetChipRuntime(long time) {
        // Only reading the chip runtime is backed remotely. Setting it logs and returns false.
        PlatformLogUtil.i(TAG, "UNFSetChipRuntime UNF4 is nonsupport");
        return false;
    }

    /**
     * 获取芯片的累计使用时间
     *
     * @return
     */
    @Override
    public int UNFGetChipRuntime() {
        try {
            // The chip runtime is returned as an int, while UNFGetSystemRuntime returns a long.
            return XbhAidlApi.getInstance().getSystemInterface().getChipRuntime();
        } catch (RemoteException e) {
            e.printStackTrace();
            return 0;
        }
    }

    /**
     * 设置系统启动时间
     *
     * @param time
     * @return
     */
    @Override
    public boolean UNFSetSystemRuntime(long time) {
        // As with the chip runtime, the setter is unsupported and only logs.
        PlatformLogUtil.i(TAG, "UNFSetSystemRuntime UNF4 is nonsupport");
        return false;
    }

    /**
     * 获取系统的持续使用时间
     *
     * @return
     */
    @Override
    public long UNFGetSystemRuntime() {
        try {
            // The long value comes from the remote side unchanged, and 0 is the failure value.
            return XbhAidlApi.getInstance().getSystemInterface().getSystemRuntime();
        } catch (RemoteException e) {
            e.printStackTrace();
            return 0;
        }
    }

    /**
     * 设置SerialNo
     *
     * @return
     */
    @Override
    public boolean UNFSetSerialNumber(String data) {
        try {
            // The serial number string is forwarded without any local format check.
            return XbhAidlApi.getInstance().getSystemInterface().setSerialNum(data);
        } catch (RemoteException e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * 获取SerialNo
     *
     * @return
     */
    @Override
    public String UNFGetSerialNumber() {
        try {
            // Null is returned when the binder call fails.
            return XbhAidlApi.getInstance().getSystemInterface().getSerialNum();
        } catch (RemoteException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * 获取PD数据
     *
     * @return
     */
    @Override
    public String UNFGetCustomPersistentData() {
        try {
            // The persistent data string is returned as stored remotely. Null signals a failed
            // call.
            return XbhAidlApi.getInstance().getSystemInterface().getCustomPersistentData();
        } catch (RemoteException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * 设置PD数据
     *
     * @return
     */
    @Override
    public boolean UNFSetCustomPersistentData(String data) {
        try {
            // The data string is forwarded unchanged. False covers both a remote refusal and a
            // RemoteException.
            return XbhAidlApi.getInstance().getSystemInterface().setCustomPersistentData(data);
        } catch (RemoteException e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * 烧录HDCP密钥
     *
     * @param DeviceName
     * @param Port
     * @return
     */
    @Override
    public boolean UNFBurnHDCPKey(String DeviceName, int Port) {
        try {
            // The device name and port go to the burning-info interface's burnHdcpByName. This is
            // the only method here that uses that interface.
            return XbhAidlApi.getInstance().getBurningInfoInterface().burnHdcpByName(DeviceName, Port);
        } catch (RemoteException e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * 获取陀螺仪的X,Y,Z轴值
     *
     * @return
     */
    @Override
    public int[] UNFGetGravityXBYRaw() {
        PlatformLogUtil.i(TAG, "UNFGetGravityXBYRaw UNF4 is nonsupport");
        // Unsupported, so null is returned instead of an axis array. Callers must handle a null
        // array.
        return null;
    }

    /**
     * 光感是否存在
     *
     * @return
     */
    @Override
    public boolean UNFIsLightSensorExist() {
        try {
            // The same getSupportEnable query as the microphone check, here with the constant 5.
            return XbhAidlApi.getInstance().getDeviceInterface().getSupportEnable(5);
        } catch (RemoteException e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * 设置系统环境变量
     *
     * @param key
     * @param value
     * @return
     */
    @Override
    public boolean UNFSetEnvironmentProp(String key, String value) {
        try {
            // The key and value are passed through to setEnvironment unchanged.
            return XbhAidlApi.getInstance().getSystemInterface().setEnvironment(key, value);
        } catch (RemoteException e) {
            e.printStackTrace();
            return false;
        }

    }

    /**
     * 获取系统环境变量
     *
     * @param key
     * @param defaultValue
     * @return
     */
    @Override
    public String UNFGetEnvironmentProp(String key, String defaultValue) {
        // The default is used both when the remote side returns null or an empty string, since
        // TextUtils.isEmpty treats them alike, and when the binder call fails. For example, a
        // remote result of "" with a default of "x" returns "x".
        String value = null;
        try {
            value = XbhAidlApi.getInstance().getSystemInterface().getEnvironment(key);
            return !TextUtils.isEmpty(value) ? value : defaultValue;
        } catch (RemoteException e) {
            e.printStackTrace();
            return defaultValue;
        }
    }

    /**
     * 获取LED灯模式
     */
    @Override
    public int UNFGetLedMode() {
        // The LED methods and the database name methods up to UNFGetDataBase are unsupported. They
        // log and return -1 or false.
        PlatformLogUtil.i(TAG, "UNFGetLedMode UNF4 is nonsupport");
        return -1;
    }

    /**
     * 设置LED模式
     */
    @Override
    public boolean UNFSetLedMode(int mode) {
        PlatformLogUtil.i(TAG, "UNFSetLedMode UNF4 is nonsupport");
        return false;
    }

    /**
     * 设置led闪烁状态
     *
     * @param enable
     * @return
     */
    @Override
    public boolean UNFSetLedState(boolean enable) {
        PlatformLogUtil.i(TAG, "UNFSetLedState UNF4 is nonsupport");
        return false;
    }

    @Override
    public boolean UNFSetDataBase(String name) {
        PlatformLogUtil.i(TAG, "UNFSetDataBase UNF4 is nonsupport");
        return false;
    }

    @Override
    public boolean UNFGetDataBase(String name) {
        PlatformLogUtil.i(TAG, "UNFGetDataBase UNF4 is nonsupport");
        return false;
    }

    /**
     * 设置热区
     *
     * @param left
     * @param top
     * @param right
     * @param bottom
     * @param regionId
     * @return
     */
    @Override
    public boolean UNFSetNonThroughTouchRegion(int left, int top, int right, int bottom, int regionId) {
        try {
            // The rectangle and region id are forwarded unchanged. No check is made that left is
            // less than right or top is less than bottom.
            return XbhAidlApi.getInstance().getSystemInterface().setNonThroughTouchRegion(left, top, right, bottom, regionId);
        } catch (RemoteException e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * 删除热区
     *
     * @param left
     * @param top
     * @param right
     * @param bottom
     * @param regionId
     * @return
     */
    @Override
    public boolean UNFDelNonThroughTouchRegion(int left, int top, int right, int bottom, int regionId) {
        try {
            // Removal sends the same five values as UNFSetNonThroughTouchRegion, so the caller
            // supplies the rectangle as well as the region id.
            return XbhAidlApi.getInstance().getSystemInterface().removeNonThroughTouchRegion(left, top, right, bottom, regionId);
        } catch (RemoteException e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * 设置RS232串口状态
     *
     * @param enable
     * @return
     */
    @Override
    public boolean UNFSetRS232Enable(boolean enable) {
        try {
            // The RS232 enable flag is forwarded unchanged.
            return XbhAidlApi.getInstance().getSystemInterface().setRs232Enable(enable);
        } catch (RemoteException e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * 得到RS232开关状态
     *
     * @return
     */
    @Override
    public boolean UNFGetRS232Enable() {
        try {
            // A failed call reports the port as disabled.
            return XbhAidlApi.getInstance().getSystemInterface().getRs232Enable();
        } catch (RemoteException e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * 得到sleep mode的值
     *
     * @return
     */
    @Override
    public int UNFGetStandbyMode() {
        try {
            // -1 marks a failed call for the standby mode.
            return XbhAidlApi.getInstance().getSystemInterface().getStandbyMode();
        } catch (RemoteException e) {
            e.printStackTrace();
            return -1;
        }
    }

    /**
     * 设置待机模式
     *
     * @param mode
     * @return
     */
    @Override
    public boolean UNFSetStandbyMode(int mode) {
        try {
            // The mode is forwarded without local validation.
            return XbhAidlApi.getInstance().getSystemInterface().setStandbyMode(mode);
        } catch (RemoteException e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * 得到power status
     *
     * @return
     */
    @Override
    public int UNFGetPowerStatus() {
        try {
            // The power status is reported as an int, with -1 on a RemoteException.
            return XbhAidlApi.getInstance().getSystemInterface().getPowerStatus();
        } catch (RemoteException e) {
            e.printStackTrace();
            return -1;
        }
    }

    @Override
    public boolean UNFSetWOSStatus(boolean enable) {
        try {
            // The flag is forwarded to setWOSStatus. The getter below reads it back, with false on
            // failure.
            return XbhAidlApi.getInstance().getSystemInterface().setWOSStatus(enable);
        } catch (RemoteException e) {
            e.printStackTrace();
            return false;
        }
    }

    @Override
    public boolean UNFGetWOSStatus() {
        try {
            return XbhAidlApi.getInstance().getSystemInterface().getWOSStatus();
        } catch (RemoteException e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * 全局截屏
     *
     * @return
     */
    @Override
    public boolean UNFScreenCaptureGlobal() {
        // None of the three screen-capture variants, nor UNFClearScreenShot, is backed remotely.
        // UNFScreenShotWithDirectory is the working screenshot path.
        PlatformLogUtil.i(TAG, "UNFScreenCaptureGlobal UNF4 is nonsupport");
        return false;
    }

    /**
     * 窗口截屏
     *
     * @return
     */
    @Override
    public boolean UNFScreenCaptureLocal() {
        PlatformLogUtil.i(TAG, "UNFScreenCaptureLocal UNF4 is nonsupport");
        return false;
    }

    /**
     * 区域截屏
     *
     * @return
     */
    @Override
    public boolean UNFScreenCaptureRegion() {
        PlatformLogUtil.i(TAG, "UNFScreenCaptureRegion UNF4 is nonsupport");
        return false;
    }

    /**
     * 删除截屏目录下的图片
     *
     * @return
     */
    @Override
    public boolean UNFClearScreenShot() {
        PlatformLogUtil.i(TAG, "UNFClearScreenShot UNF4 is nonsupport");
        return false;
    }


    /**
     * 控制源触摸状态
     *
     * @param source
     * @param status 0=禁用； 1=启用
     * @return
     */
    @Override
    public boolean UNFSetTouchState(int source, int status) {
        // Only source 0 reaches the remote side. Any other source value falls out of the switch
        // and returns false without a call. The status is reduced to a boolean, so only 1 enables
        // and any other value, for example 2, disables.
        switch (source) {
            case 0:
                try {
                    return XbhAidlApi.getInstance().getSystemInterface().setSourceTouchState(status == 1);
                } catch (RemoteException e) {
                    e.printStackTrace();
                    return false;
                }
        }
        return false;
    }

    /**
     * 源触摸状态
     *
     * @param source
     * @return
     */
    @Override
    public int UNFGetTouchState(int source) {
        try {
            // The source argument is not forwarded. The single remote boolean is mapped to 1 for
            // true and 0 for false.
            return XbhAidlApi.getInstance().getSystemInterface().getSourceTouchState() ? 1 : 0;
        } catch (RemoteException e) {
            e.printStackTrace();
            // A failed call reports 1, the enabled value, rather than 0.
            return 1;
        }
    }

    /**
     * 设置USB使能状态
     */
    @Override
    public boolean UNFSetUsbEnable(boolean enable) {
        try {
            // The USB enable flag is forwarded unchanged.
            return XbhAidlApi.getInstance().getSystemInterface().setUsbEnable(enable);
        } catch (RemoteException e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * 获取Usb使能状态
     */
    @Override
    public boolean UNFGetUsbEnable() {
        try {
            // A failed call reports USB as disabled.
            return XbhAidlApi.getInstance().getSystemInterface().getUsbEnable();
        } catch (RemoteException e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * 挂载USB设备
     *
     * @param VolumePath 挂载路径
     * @return
     */
    @Override
    public boolean mountUsb(String VolumePath) {
        try {
            // The remote call's outcome is not inspected. True means only that mountUsb returned
            // without a RemoteException.
            XbhAidlApi.getInstance().getSystemInterface().mountUsb(VolumePath);
            return true;
        } catch (RemoteException e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * 设置双指滑动使能
     *
     * @param enable
     * @return
     */
    @Override
    public boolean UNFSetTwoFingerGestureEnable(boolean enable) {
        try {
            // The two-finger gesture flag is forwarded to the system interface.
            return XbhAidlApi.getInstance().getSystemInterface().setTwoFingerGestureEnable(enable);
        } catch (RemoteException e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * 获取双指滑动使能
     *
     * @return
     */
    @Override
    public boolean UNFGetTwoFingerGestureEnable() {
        try {
            return XbhAidlApi.getInstance().getSystemInterface().getTwoFingerGestureEnable();
        } catch (RemoteException e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * 设置触摸感应使能
     * @param enable
     * @return
     */
    @Override
    public boolean UNFSetTouchInductoinEnable(boolean enable) {
        try {
            // The method name keeps the spelling "Inductoin", but the remote method called is
            // setTouchInductionEnable.
            return XbhAidlApi.getInstance().getSystemInterface().setTouchInductionEnable(enable);
        } catch (RemoteException e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * 获取触摸感应使能
     * @return
     */
    @Override
    public boolean UNFGetTouchInductoinEnable() {
        try {
            // A failed call reports touch induction as disabled.
            return XbhAidlApi.getInstance().getSystemInterface().getTouchInductionEnable();
        } catch (RemoteException e) {
            e.printStackTrace();
            return false;
        }
    }


    /*
     * IUserManager
     */
    @Override
    public int UNFCreateUser(String info) {
        try {
            // The JSON string is parsed into an XbhUserInfo before the binder call. Only
            // RemoteException is caught, so a parse exception from Gson reaches the caller. -1 is
            // returned when the binder call fails.
            return XbhAidlApi.getInstance().getUserInterface().createUser(mGson.fromJson(info, XbhUserInfo.class));
        } catch (RemoteException e) {
            e.printStackTrace();
            return -1;
        }
    }

    @Override
    public int UNFRemoveUser(int userId) {
        try {
            // The user id is forwarded unchanged, and -1 is returned on a RemoteException.
            return XbhAidlApi.getInstance().getUserInterface().removeUser(userId);
        } catch (RemoteException e) {
            e.printStackTrace();
            return -1;
        }
    }

    @Override
    public int UNFUpdateUser(String info) {
        try {
            // Parsing and error handling are the same as in UNFCreateUser, but the parsed info
            // goes to updateUser.
            return XbhAidlApi.getInstance().getUserInterface().updateUser(mGson.fromJson(info, XbhUserInfo.class));
        } catch (RemoteException e) {
            e.printStackTrace();
            return -1;
        }
    }

    @Override
    public String UNFGetUser(int userId) {
        try {
            // The remote XbhUserInfo is serialized with the shared Gson. A failed call gives an
            // empty string rather than null, and if the remote side returns null, Gson writes the
            // text "null".
            return mGson.toJson(XbhAidlApi.getInstance().getUserInterface().getUser(userId));
        } catch (RemoteException e) {
            e.printStackTrace();
            return "";
        }
    }

    @Override
    public List<String> UNFGetUsers() {
        // The result list is created before the call, so callers always get a list. If getUsers
        // throws RemoteException, the list is empty.
        List<String> ret = new ArrayList<>();

        try {
            List<XbhUserInfo> users = XbhAidlApi.getInstance().getUserInterface().getUsers();
            for (XbhUserInfo user : users) {
                // Each user object becomes one JSON string, in the order the remote side returned
                // them.
                ret.add(mGson.toJson(user));
            }
        } catch (RemoteException e) {
            e.printStackTrace();
        }

        return ret;
    }

    @Override
    public int UNFSwitchUser(int userId, String password) {
        try {
            // The id and password go to switchUser unchanged. The remote status code is returned,
            // or -1 on failure.
            return XbhAidlApi.getInstance().getUserInterface().switchUser(userId, password);
        } catch (RemoteException e) {
            e.printStackTrace();
            return -1;
        }
    }

    @Override
    public boolean UNFHasUserRestriction(int userId, String key) {
        try {
            // The restriction key is forwarded as given. False is returned for both "not
            // restricted" and a failed call.
            return XbhAidlApi.getInstance().getUserInterface().hasUserRestriction(userId, key);
        } catch (RemoteException e) {
            e.printStackTrace();
            return false;
        }
    }

    @Override
    public List<String> UNFGetUserTypeRestrictions(String type) {
        // As in UNFGetUsers, the list exists before the call and stays empty if the binder call
        // fails.
        List<String> ret = new ArrayList<>();

        try {
            List<XbhUserRestriction> restrictions = XbhAidlApi.getInstance().getUserInterface().getUserTypeRestrictions(type);
            for (XbhUserRestriction restriction : restrictions) {
                ret.add(mGson.toJson(restriction));
            }
        } catch (RemoteException e) {
            e.printStackTrace();
        }

        return ret;
    }

    @Override
    public int UNFSetUserTypeRestrictions(String type, List<String> restrictions) {
        try {
            // All input strings are parsed before the single remote call. One malformed entry
            // throws from Gson, and no restrictions are sent.
            List<XbhUserRestriction> list = new ArrayList<>();
            for (String info : restrictions) {
                list.add(mGson.fromJson(info, XbhUserRestriction.class));
            }

            // The remote status code is returned, and -1 means the binder call failed.
            return XbhAidlApi.getInstance().getUserInterface().setUserTypeRestrictions(type, list);
        } catch (RemoteException e) {
            e.printStackTrace();
            return -1;
        }
    }

    @Override
    public int UNFModifyUserPassword(int userId, String oldPassword, String newPassword) {
        try {
            // Both passwords are forwarded unchanged. The remote side's int result is returned,
            // with -1 on a RemoteException.
            return XbhAidlApi.getInstance().getUserInterface().modifyUserPassword(userId, oldPassword, newPassword);
        } catch (RemoteException e) {
            e.printStackTrace();
            return -1;
        }
    }

    @Override
    public int UNFVerifyUserPassword(int userId, String password) {
        try {
            // Verification is done by the remote side. This method only relays its int result, or
            // -1 on failure.
            return XbhAidlApi.getInstance().getUserInterface().verifyUserPassword(userId, password);
        } catch (RemoteException e) {
            e.printStackTrace();
            return -1;
        }
    }

    @Override
    public int UNFResetUserPassword(int userId, String password) {
        try {
            // Resetting differs from modifying in that no old password is sent, only the user id
            // and the new one.
            return XbhAidlApi.getInstance().getUserInterface().resetUserPassword(userId, password);
        } catch (RemoteException e) {
            e.printStackTrace();
            return -1;
        }
    }

    @Override
    public boolean UNFSetChildLockState(boolean enable) {
        try {
            // The child lock flag is forwarded to setChildLockEnable.
            return XbhAidlApi.getInstance().getSystemInterface().setChildLockEnable(enable);
        } catch (RemoteException e) {
            e.printStackTrace();
            return false;
        }
    }

    @Override
    public boolean UNFGetChildLockState() {
        try {
            return XbhAidlApi.getInstance().getSystemInterface().getChildLockEnable();
        } catch (RemoteException e) {
            e.printStackTrace();
            return false;
        }
    }

    @Override
    public boolean UNFSetSourceScreenOffset(int source, int offset) {
        try {
            // The source and offset are forwarded unchanged. No local range check is made.
            return XbhAidlApi.getInstance().getSystemInterface().setSourceScreenOffset(source, offset);
        } catch (RemoteException e) {
            e.printStackTrace();
            return false;
        }
    }

    @Override
    public boolean setScreenCastActivationCode(int type, String str) {
        try {
            // The type selects which activation code is stored. The string is passed through as
            // given.
            return XbhAidlApi.getInstance().getSystemInterface().setScreenCastActivationCode(type, str);
        } catch (RemoteException e) {
            e.printStackTrace();
            return false;
        }
    }

    @Override
    public String getScreenCastActivationCode(int type) {
        try {
            // Null is returned when the binder call fails.
            return XbhAidlApi.getInstance().getSystemInterface().getScreenCastActivationCode(type);
        } catch (RemoteException e) {
            e.printStackTrace();
            return null;
        }
    }

    @Override
    public boolean setScreenRecorderSoundMode(int type) {
        try {
            return XbhAidlApi.getInstance().getSystemInterface().setScreenRecorderSoundMode(type);
        } catch (RemoteException e) {
            e.printStackTrace();
            return false;
        }
    }

    @Override
    public boolean startScreenRecorder(int soundType, int videoType, int type, String str) {
        try {
            // All four recorder arguments go to startScreenRecorder in the same order. The stop
            // and pause methods use the same interface.
            return XbhAidlApi.getInstance().getSystemInterface().startScreenRecorder(soundType, videoType, type, str);
        } catch (RemoteException e) {
            e.printStackTrace();
            return false;
        }
    }

    @Override
    public boolean pauseScreenRecorder(boolean isSuccess) {
        try {
            // The isSuccess flag is forwarded unchanged to pauseScreenRecorder.
            return XbhAidlApi.getInstance().getSystemInterface().pauseScreenRecorder(isSuccess);
        } catch (RemoteException e) {
            e.printStackTrace();
            return false;
        }
    }

    @Override
    public boolean stopScreenRecorder() {
        try {
            return XbhAidlApi.getInstance().getSystemInterface().stopScreenRecorder();
        } catch (RemoteException e) {
            e.printStackTrace();
            return false;
        }
    }

    @Override
    public boolean setChildLockParam(int param) {
        try {
            // The child lock parameter is forwarded unchanged, and the getter below returns 0 if
            // the call fails.
            return XbhAidlApi.getInstance().getSystemInterface().setChildLockParam(param);
        } catch (RemoteException e) {
            e.printStackTrace();
            return false;
        }
    }

    @Override
    public int getChildLockParam() {
        try {
            return XbhAidlApi.getInstance().getSystemInterface().getChildLockParam();
        } catch (RemoteException e) {
            e.printStackTrace();
            return 0;
        }
    }

    /**
     * 检测数字mic是否存在
     *
     * @return
     */
    @Override
    public boolean isDigitalMicExist() {
        try {
            // Uses getSupportEnable with the constant 3, the same query as the microphone and
            // light-sensor presence checks.
            return XbhAidlApi.getInstance().getDeviceInterface().getSupportEnable(3);
        } catch (RemoteException e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * 获取支持的数字mic类型列表
     *
     * @return
     */
    @Override
    public String getDigitalMicList() {
        try {
            // The list is returned as one string in the remote side's format. Null is returned on
            // failure.
            return XbhAidlApi.getInstance().getSystemInterface().getDigitalMicList();
        } catch (RemoteException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * 获取默认使用的数字mic名字
     *
     * @return
     */
    @Override
    public String getDefaultDigitalMic() {
        try {
            return XbhAidlApi.getInstance().getSystemInterface().getDefaultDigitalMic();
        } catch (RemoteException e) {
            e.printStackTrace();
            return null;
        }
    }


    /**
     * 设置默认数字mic
     *
     * @param name
     */
    @Override
    public boolean setDefaultDigitalMic(String name) {
        try {
            // The microphone name is forwarded unchanged.
            return XbhAidlApi.getInstance().getSystemInterface().setDefaultDigitalMic(name);
        } catch (RemoteException e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * 检测数字SPK是否存在
     *
     * @return
     */
    @Override
    public boolean isDigitalSpkExist() {
        // The digital speaker methods down to setDefaultDigitalSpk are unsupported. They log and
        // return false or null.
        PlatformLogUtil.i(TAG, "isDigitalSpkExist UNF4 is nonsupport");
        return false;
    }

    /**
     * 获得数字SPK列表
     *
     * @return
     */
    @Override
    public String getDigitalSpkList() {
        PlatformLogUtil.i(TAG, "getDigitalSpkList UNF4 is nonsupport");
        return null;
    }

    /**
     * 获得当前默认使用的数字SPK名字
     *
     * @return
     */
    @Override
    public String getDefaultDigitalSpk() {
        PlatformLogUtil.i(TAG, "getDefaultDigitalSpk UNF4 is nonsupport");
        return null;
    }

    /**
     * 设置默认使用的数字SPK
     *
     * @param name SPK名字
     * @return
     */
    @Override
    public boolean setDefaultDigitalSpk(String name) {
        PlatformLogUtil.i(TAG, "setDefaultDigitalSpk UNF4 is nonsupport");
        return false;
    }


    /**
     * 进入分屏
     *
     * @param enable
     * @param str
     * @return
     */
    @Override
    public boolean startSplitScreenMode(boolean enable, String str) {
        try {
            // The enable flag and string are forwarded to the window interface. Mode changes
            // reported back arrive through onMultiWindowCallBack.
            return XbhAidlApi.getInstance().getWindowInterface().startSplitScreenMode(enable, str);
        } catch (RemoteException e) {
            e.printStackTrace();
            return false;
        }
    }

    @Override
    public boolean dismissSplitScreenMode(boolean enable) {
        try {
            return XbhAidlApi.getInstance().getWindowInterface().dismissSplitScreenMode(enable);
        } catch (RemoteException e) {
            e.printStackTrace();
            return false;
        }
    }

    @Override
    public boolean swapDockedAndFullscreenStack() {
        try {
            // Swapping the docked and fullscreen stacks is a single window-interface call, and its
            // boolean result is returned.
            return XbhAidlApi.getInstance().getWindowInterface().swapDockedAndFullscreenStack();
        } catch (RemoteException e) {
            e.printStackTrace();
            return false;
        }
    }

    @Override
    public boolean replaceSplitSreenWithStackId(boolean enable, String str) {
        try {
            // The method name keeps the spelling "SplitSreen", which is also the name of the
            // remote method it calls.
            return XbhAidlApi.getInstance().getWindowInterface().replaceSplitSreenWithStackId(enable, str);
        } catch (RemoteException e) {
            e.printStackTrace();
            return false;
        }
    }

    @Override
    public boolean isInMultiWindowMode() {
        try {
            return XbhAidlApi.getInstance().getWindowInterface().isInMultiWindowMode();
        } catch (RemoteException e) {
            e.printStackTrace();
            return false;
        }
    }

    @Override
    public XbhStackInfo getSplitScreenPrimaryStack() {
        try {
            // The XbhStackInfo comes directly from the remote side. Null is returned if the call
            // fails.
            return XbhAidlApi.getInstance().getWindowInterface().getSplitScreenPrimaryStack();
        } catch (RemoteException e) {
            e.printStackTrace();
            return null;
        }
    }

    @Override
    public XbhStackInfo getSplitScreenSecondStack() {
        try {
            return XbhAidlApi.getInstance().getWindowInterface().getSplitScreenSecondStack();
        } catch (RemoteException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * 进入自由调整窗口大小模式
     *
     * @param str
     * @param left
     * @param top
     * @param right
     * @param bottom
     * @return
     */
    @Override
    public boolean UNFStartFreedomMode(String str, int left, int top, int right, int bottom) {
        try {
            // The package string and rectangle are forwarded unchanged, and no check is made on
            // the rectangle bounds.
            return XbhAidlApi.getInstance().getWindowInterface().startFreedomMode(str, left, top, right, bottom);
        } catch (RemoteException e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * 退出自由调整窗口大小模式
     *
     * @param str
     * @param enable
     * @return
     */
    @Override
    public boolean UNFDismissFreedomMode(String str, boolean enable) {
        try {
            return XbhAidlApi.getInstance().getWindowInterface().dismissFreedomMode(str, enable);
        } catch (RemoteException e) {
            e.printStackTrace();
            return false;
        }
    }

    @Override
    public boolean UNFIsAppSupportMultiWindowMode(String str, int left, boolean right) {
        try {
            // The arguments are named left and right here but are only forwarded, an int and a
            // boolean in that order.
            return XbhAidlApi.getInstance().getWindowInterface().isAppSupportMultiWindowMode(str, left, right);
        } catch (RemoteException e) {
            e.printStackTrace();
            return false;
        }
    }

    @Override
    public ArrayList<String> UNFGetMultiWindowModeAppList(int id) {
        try {
            // The remote list is cast to ArrayList to match the declared return type. Null is
            // returned on a RemoteException.
            return (ArrayList<String>) XbhAidlApi.getInstance().getWindowInterface().getMultiWindowModeAppList(id);
        } catch (RemoteException e) {
            e.printStackTrace();
            return null;
        }
    }

    @Override
    public List<XbhStackInfo> UNFGetStackInfos(int left, boolean right) {
        try {
            // The list of stack infos comes from the remote side unchanged, or null on failure.
            return XbhAidlApi.getInstance().getWindowInterface().getStackInfos(left, right);
        } catch (RemoteException e) {
            e.printStackTrace();
            return null;
        }
    }

    @Override
    public boolean UNFResizeTask(int left, int top, int right, int bottom, int id) {
        try {
            // The rectangle and task id are forwarded in the same order to resizeTask.
            return XbhAidlApi.getInstance().getWindowInterface().resizeTask(left, top, right, bottom, id);
        } catch (RemoteException e) {
            e.printStackTrace();
            return false;
        }
    }

    @Override
    public boolean UNFSwitchFreeFormWindowMode(int left, boolean right, int id) {
        try {
            // The three arguments are forwarded in order to switchFreeFormWindowMode.
            return XbhAidlApi.getInstance().getWindowInterface().switchFreeFormWindowMode(left, right, id);
        } catch (RemoteException e) {
            e.printStackTrace();
            return false;
        }
    }


    @Override
    public boolean UNFSetCecEnable(boolean enable) {
        try {
            // The CEC methods from here to UNFGetCecAutoWakeUpEnable are paired setters and
            // getters. Each setter forwards the flag unchanged, and each getter returns false on a
            // RemoteException.
            return XbhAidlApi.getInstance().getSystemInterface().setCecEnable(enable);
        } catch (RemoteException e) {
            e.printStackTrace();
            return false;
        }
    }

    @Override
    public boolean UNFGetCecEnable() {
        try {
            return XbhAidlApi.getInstance().getSystemInterface().getCecEnable();
        } catch (RemoteException e) {
            e.printStackTrace();
            return false;
        }
    }

    @Override
    public boolean UNFSetCecAutoPowerOffEnable(boolean enable) {
        try {
            return XbhAidlApi.getInstance().getSystemInterface().setCecAutoPowerOffEnable(enable);
        } catch (RemoteException e) {
            e.printStackTrace();
            return false;
        }
    }

    @Override
    public boolean UNFGetCecAutoPowerOffEnable() {
        try {
            return XbhAidlApi.getInstance().getSystemInterface().getCecAutoPowerOffEnable();
        } catch (RemoteException e) {
            e.printStackTrace();
            return false;
        }
    }

    @Override
    public boolean UNFSetCecAutoWakeUpEnable(boolean enable) {
        try {
            return XbhAidlApi.getInstance().getSystemInterface().setCecAutoWakeUpEnable(enable);
        } catch (RemoteException e) {
            e.printStackTrace();
            return false;
        }
    }

    @Override
    public boolean UNFGetCecAutoWakeUpEnable() {
        try {
            return XbhAidlApi.getInstance().getSystemInterface().getCecAutoWakeUpEnable();
        } catch (RemoteException e) {
            e.printStackTrace();
            return false;
        }
    }

    @Override
    public Boolean UNFSetSettingDatabase(int type, int user, String key, String value) {
        try {
            // The return type is the boxed Boolean. The remote result and the false fallback are
            // both boxed, so this code never returns null itself.
            return XbhAidlApi.getInstance().getSystemInterface().setSettingsDatabase(type, user, key, value);
        } catch (RemoteException e) {
            e.printStackTrace();
            return false;
        }
    }

    @Override
    public String UNFGetSettingDatabase(int type, String key) {
        // Logs the type and key at debug level before the call. The value that comes back is not
        // logged.
        PlatformLogUtil.d(TAG, "UNFGetSettingDatabase: level+" + type + ", key = " + key);

        try {
            return XbhAidlApi.getInstance().getSystemInterface().getSettingsDatabase(type, key);
        } catch (RemoteException e) {
            e.printStackTrace();
            // A failed read returns an empty string rather than null.
            return "";
        }
    }

    /**
     * 设置掌纹类型
     *
     * @param i
     */
    @Override
    public boolean UNFSetPalmType(int i) {
        try {
            // The value is forwarded unchanged. On a RemoteException execution leaves the try and
            // reaches the final return false.
            return XbhAidlApi.getInstance().getSystemInterface().setPalmType(i);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * 获取自动唤醒开关状态，-1 无效
     */
    @Override
    public int UNFGetAutoWakeUpSwStatus() {
        try {
            // On a RemoteException the method falls through to the trailing return, so -1 is the
            // failure value.
            return XbhAidlApi.getInstance().getSystemInterface().getAutoWakeUpSwStatus();
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return -1;
    }

    @Override
    public boolean UNFGetMotionSensorEnable() {
        try {
            // The setting is read from the database interface, keyed by the enum constant's name,
            // with false as the default passed to the provider.
            return XbhAidlApi.getInstance().getDatabaseInterface()
                    .getDataFromProviderByBool(EnumBooleanProvider.PRESENCE_CHECK_ENABLE.name(),false);
        } catch (RemoteException e) {
            e.printStackTrace();
            return false;
        }
    }


    @Override
    public boolean UNFSetMotionSensorEnable(boolean enable) {
        try {
            // Writes the same provider key that UNFGetMotionSensorEnable reads, so the two stay
            // paired through the enum name.
            return XbhAidlApi.getInstance().getDatabaseInterface()
                    .setDataFromProviderByBool(EnumBooleanProvider.PRESENCE_CHECK_ENABLE.name(),enable);
        } catch (RemoteException e) {
            e.printStackTrace();
            return false;
        }
    }

    @Override
    public int UNFGetPirStandbyTime() {
        // The PIR standby time and hall sensor methods are unsupported. They log and return 0 or
        // false.
        PlatformLogUtil.i(TAG, "UNFGetPirStandbyTime UNF4 is nonsupport");
        return 0;
    }

    @Override
    public boolean UNFSetPirStandbyTime(int i) {
        PlatformLogUtil.i(TAG, "UNFSetPirStandbyTime UNF4 is nonsupport");
        return false;
    }

    @Override
    public boolean UNFGetHallSensorEnable() {
        PlatformLogUtil.i(TAG, "UNFGetHallSensorEnable UNF4 is nonsupport");
        return false;
    }

    @Override
    public boolean UNFSetHallSensorEnable(boolean enable) {
        PlatformLogUtil.i(TAG, "UNFSetHallSensorEnable UNF4 is nonsupport");
        return false;
    }

    @Override
    public float UNFGetMotionSensorFirstValue() {
        try {
            // The first, second and third motion values come from three separate remote distance
            // getters. Each returns 0 on failure.
            return XbhAidlApi.getInstance().getSystemInterface().getSensorDistanceEValue();
        } catch (RemoteException e) {
            e.printStackTrace();
            return 0;
        }
    }

    @Override
    public float UNFGetMotionSensorSecondValue() {
        try {
            return XbhAidlApi.getInstance().getSystemInterface().getSensorDistance2EValue();
        } catch (RemoteException e) {
            e.printStackTrace();
            return 0;
        }
    }

    @Override
    public float UNFGetMotionSensorThirdValue() {
        try {
            return XbhAidlApi.getInstance().getSystemInterface().getSensorDistance3EValue();
        } catch (RemoteException e) {
            e.printStackTrace();
            return 0;
        }
    }


    @Override
    public boolean UNFSetAutoWakeUpSwStatus(int i) {
        try {
            // As with UNFSetPalmType, a RemoteException falls through to the trailing return
            // false.
            return XbhAidlApi.getInstance().getSystemInterface().setAutoWakeUpSwStatus(i);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return false;
    }

    @Override
    public boolean UNFSetAirIonizerEnable(boolean enable) {
        try {
            // Only setting the ionizer enable flag reaches the remote side. Its getter is
            // unsupported and always returns false.
            return XbhAidlApi.getInstance().getSystemInterface().setAirIonizerEnable(enable);
        } catch (RemoteException e) {
            e.printStackTrace();
            return false;
        }
    }

    @Override
    public boolean UNFGetAirIonizerEnable() {
        PlatformLogUtil.i(TAG, "UNFGetAirIonizerEnable UNF4 is nonsupport");
        return false;
    }

    @Override
    public boolean UNFSetAirIonizerMode(int mode) {
        try {
            return XbhAidlApi.getInstance().getSystemInterface().setAirIonizerMode(mode);
        } catch (RemoteException e) {
            e.printStackTrace();
            return false;
        }
    }

    @Override
    public int UNFGetAirIonizerMode() {
        try {
            // The ionizer mode is returned as reported, with 0 on failure.
            return XbhAidlApi.getInstance().getSystemInterface().getAirIonizerMode();
        } catch (RemoteException e) {
            e.printStackTrace();
            return 0;
        }
    }

    @Override
    public boolean UNFSetDistanceWakeUpEnable(boolean enable) {
        PlatformLogUtil.i(TAG, "UNFSetDistanceWakeUpEnable UNF4 is nonsupport");
        return false;
    }

    @Override
    public boolean UNFGetDistanceWakeUpEnable() {
        PlatformLogUtil.i(TAG, "UNFGetDistanceWakeUpEnable UNF4 is nonsupport");
        return false;
    }

    @Override
    public String UNFGetCodecVer(int codecType) {

        try {
            // The codec type is forwarded unchanged. Null is returned on failure.
            return XbhAidlApi.getInstance().getSystemInterface().getCodecVer(codecType);
        } catch (RemoteException e) {
            e.printStackTrace();
            return null;
        }
    }

    @Override
    public boolean UNFGotoScreenUp() {
        try {
            // The opposite of UNFGotoSleep: the first setScreenBlank argument is true, with the
            // same two trailing flags.
            return XbhAidlApi.getInstance().getSystemInterface().setScreenBlank(true, true, true);
        } catch (RemoteException e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * 获取项目版本号
     * @return
     */
    @Override
    public String UNFGetProjectIDVersion() {
        try {
            return XbhAidlApi.getInstance().getSystemInterface().getProjectIDVersion();
        } catch (RemoteException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * USB lock mode, array mic switch mode and HDCP key name are unsupported. They log and return
     * false, 0 or an empty string.
     */
    @Override
    public boolean UNFSetUsbLockMode(int s) {
        PlatformLogUtil.i(TAG, "UNFSetUsbLockMode UNF4 is nonsupport");
        return false;
    }

    @Override
    public int UNFGetUsbLockMode() {
        PlatformLogUtil.i(TAG, "UNFGetUsbLockMode UNF4 is nonsupport");
        return 0;
    }

    @Override
    public boolean UNFSetArrayMicSwitchMode(int mode) {
        PlatformLogUtil.i(TAG, "UNFSetArrayMicSwitchMode UNF4 is nonsupport");
        return false;
    }

    @Override
    public int UNFGetArrayMicSwitchMode() {
        PlatformLogUtil.i(TAG, "UNFGetArrayMicSwitchMode UNF4 is nonsupport");
        return 0;
    }

    @Override
    public String UNFGetHdcpKeyName(int i) {
        PlatformLogUtil.i(TAG, "UNFGetHdcpKeyName UNF4 is nonsupport");
        return "";
    }

    @Override
    public void UNFChangeScreenBlankStatus(int status, boolean flag, boolean flag2) {
        try {
            // Only status 1 becomes true. With both flags true, status 1 makes the same call as
            // UNFGotoScreenUp, and any other status, such as 0, the same call as UNFGotoSleep. A
            // failure is only printed, since the method returns nothing.
            XbhAidlApi.getInstance().getSystemInterface().setScreenBlank(status == 1, flag, flag2);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    @Override
    public int UNFGetScreenBlankStatus() {
        try {
            // -1 is returned when the binder call fails.
            return XbhAidlApi.getInstance().getSystemInterface().getScreenBlankStatus();
        } catch (RemoteException e) {
            e.printStackTrace();
            return -1;
        }
    }

    /**
     * The PM2.5 enable flag, the project id setter, the UART PM2.5 value and pixel detection are
     * unsupported. They log and return a constant.
     */
    @Override
    public boolean UNFGetPM2P5SensorEnable() {
        PlatformLogUtil.i(TAG, "UNFGetPM2P5SensorEnable UNF4 is nonsupport");
        return false;
    }

    @Override
    public boolean UNFSetPM2P5SensorEnable(boolean loRteEnabled) {
        PlatformLogUtil.i(TAG, "UNFSetPM2P5SensorEnable UNF4 is nonsupport");
        return false;
    }

    @Override
    public boolean UNFSetProjectID(int i) {
        PlatformLogUtil.i(TAG, "UNFSetProjectID UNF4 is nonsupport");
        return false;
    }

    @Override
    public int UNFGetUartPm2p5SensorValue() {
        PlatformLogUtil.i(TAG, "UNFGetUartPm2p5SensorValue UNF4 is nonsupport");
        return 0;
    }

    @Override
    public boolean UNFPixelDetectionMode(boolean enablePixelMode, int timeOut) {
        PlatformLogUtil.i(TAG, "UNFPixelDetectionMode UNF4 is nonsupport");
        return false;
    }


    /**
     * The callbacks loop over this copy, not over the live list. A listener can therefore register
     * or unregister from inside notifyMessage without disturbing the loop, and registration is not
     * blocked while events are delivered.
     */
    private List<UNFSystemNotifyListener> systemNotifyListeners() {
        synchronized (mSystemNotifyListenerList) {
            return new ArrayList<>(mSystemNotifyListenerList);
        }
    }

    /**
     * Registered and unregistered together with the key process and window stubs when the notify
     * list becomes non-empty or empty.
     */
    private ISystemListener.Stub mSystemListener = new ISystemListener.Stub() {
        @Override
        public void onLocalOtaCheckProgress(int curSize, int maxSize, List<String> packageList) throws RemoteException {
            // Runs on a binder thread, over a copy taken under the lock that register and
            // unregister use.
            for (UNFSystemNotifyListener notifyListener : systemNotifyListeners()) {
                // The log line is inside the loop, so it is written once per listener. With no
                // listeners, nothing is logged.
                PlatformLogUtil.v(TAG, "onLocalOtaCheckProgress===" + curSize + ", " + maxSize);
                // local OTA check progress event
                notifyListener.notifyMessage(
                        36864,
                        curSize, maxSize, 0, packageList);
            }
        }

        // This callback is not forwarded to any listener.
        @Override
        public void onScreenOffsetStateChanged(int i) throws RemoteException {

        }
    };
    /**
     * Only onKeyEventCallBack is forwarded. App-action events arrive through the separate
     * mKeyAppActionCallBack stub.
     */
    private IUserKeyProcessListener.Stub mUserKeyProcessListener = new IUserKeyProcessListener.Stub() {
        @Override
        public void onKeyEventCallBack(int keyCode, String displayName) {
            // Runs on a binder thread, over a copy of the listener list.
            for (UNFSystemNotifyListener notifyListener : systemNotifyListeners()) {
                // As in the OTA callback, the log line repeats once per listener.
                PlatformLogUtil.v(TAG, "onKeyEventCallBack===" + keyCode + ", " + displayName);
                // key event
                notifyListener.notifyMessage(
                        24577,
                        keyCode, Integer.valueOf(displayName), 0, null);
            }
        }

        // Left empty because app-action events are handled by the separate stub.
        @Override
        public void onKeyAppActionCallBack(String s) {

        }
    };


    /**
     * A second IUserKeyProcessListener stub. It handles only app-action events, and its
     * registration follows mKeyAppActionCallBackList rather than the notify listener list.
     */
    private IUserKeyProcessListener.Stub mKeyAppActionCallBack = new IUserKeyProcessListener.Stub() {
        @Override
        public void onKeyEventCallBack(int keyCode, String displayName) {

        }

        @Override
        public void onKeyAppActionCallBack(String keyAction) {
            // The copy is taken under the same monitor that the register and unregister methods
            // use. The callbacks then run outside the lock, so a callback that unregisters itself
            // cannot deadlock or disturb the loop.
            List<UNFKeyAppActionCallBack> callBacks;
            synchronized (mKeyAppActionCallBackList) {
                callBacks = new ArrayList<>(mKeyAppActionCallBackList);
            }
            for (UNFKeyAppActionCallBack notifyListener : callBacks) {
                // The key action string is passed to each callback unchanged.
                notifyListener.onKeyAppActionCallBack(keyAction);
            }
        }
    };
    /**
     * The window stub forwards both of its events. Its first and second callback arguments map to
     * the second and third notifyMessage arguments.
     */
    private IWindowListener.Stub mWindowListener = new IWindowListener.Stub() {
        @Override
        public void onMultiWindowCallBack(int state, int isDock) throws RemoteException {
            // Runs on a binder thread, over a copy of the listener list.
            for (UNFSystemNotifyListener notifyListener : systemNotifyListeners()) {
                // As in the other stubs, this log line is written once per listener.
                PlatformLogUtil.v(TAG, "onMultiWindowCallBack===" + state + ", " + isDock);
                // multi-window state change event
                notifyListener.notifyMessage(
                        24579,
                        state, isDock, 0, null);
            }
        }

        @Override
        public void onTaskDragAction(int type, int stackId, int taskId, List<String> list) throws RemoteException {
            // Runs on a binder thread, over a copy of the listener list.
            for (UNFSystemNotifyListener notifyListener : systemNotifyListeners()) {
                // Unlike the multi-window event, this event fills all four payload slots: type,
                // stack id, task id and the list.
                PlatformLogUtil.v(TAG, "onTaskDragAction===" + type + ", " + stackId);
                // task drag action event
                notifyListener.notifyMessage(
                        24580,
                        type, stackId, taskId, list);
            }
        }
    };
}
