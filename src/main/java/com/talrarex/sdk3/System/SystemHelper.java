/*
 * Exposes device-level system controls to SDK clients, mostly as one-line methods that pass their
 * arguments to the UNFSystem singleton and return its result unchanged. A few methods do their own
 * work: screenShot turns a raw capture file into a Bitmap, the user and restriction methods
 * convert between objects and JSON strings with Gson, and several switches write system properties
 * or a settings provider directly. Client listeners are kept in a per-instance list guarded by a
 * class-wide lock. One private bridge listener is registered with UNFSystem for four message IDs
 * and passes each message on to every client listener. Clients receive nothing until
 * registerNotifyListener has been called, and the bridge is detached when unregisterNotifyListener
 * removes the last client.
 */
package com.talrarex.sdk3.System;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.widget.Toast;

import com.google.gson.Gson;
import com.talrarex.middleware.sdkprovider.contentprovider.EnumStringProvider;
import com.talrarex.middleware.sdkprovider.multiuser.XbhUserInfo;
import com.talrarex.middleware.sdkprovider.multiuser.XbhUserRestriction;
import com.talrarex.sdk3.database.DatabaseHelper;
import com.talrarex.unf.Dao.UNFDatabase;
import com.talrarex.unf.System.UNFSystem;
import com.talrarex.unf.System.UNFSystemNotifyListener;
import com.talrarex.unf.System.XbhStackInfo;
import com.talrarex.unf.client.API;
import com.talrarex.unf.client.PlatformLogUtil;
import com.talrarex.unf4.System.UNFKeyAppActionCallBack;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class SystemHelper {
    /**
     * Boolean system property that screenShot reads to choose a 3840x2160 Bitmap over 1920x1080;
     * when it is unset, the default false applies.
     */
    private static final String PERSYSTE_PROP_DISPLAY_4K2K = "persist.sys.display.4k2k";
    public static final int MULTIWINDOW_SPLITSCREEN_MODE = 0;
    public static final int MULTIWINDOW_FREEDOM_MODE = 1;
    public static final int MULTIWINDOW_PIP_MODE = 2;
    /**
     * Broadcast action that setScreenLock sends after trying to start the keyguard service,
     * whether or not the service started.
     */
    public static final String SCREEN_LOCK_STATUS_LOCK = "com.talrarex.screenLock.STATUS_LOCK";
    private static final String TAG = "XBH-SDK-" + SystemHelper.class.getSimpleName();

    /**
     * Static, so every SystemHelper instance shares this one lock even though each instance owns
     * its own listener list. Every read or write of that list holds it, in the bridge dispatch as
     * well as in register and unregister.
     */
    private static final Object object = new Object();
    /**
     * Client listeners in the order they were registered. registerNotifyListener keeps each
     * listener in the list at most once, and dispatch calls them in list order.
     */
    private final List<SystemNotifyListener> mSystemNotifyListenerList = new ArrayList();

    /**
     * The enable key is both written and read below. The state key is only written by this class.
     */
    private static final String PROPERTY_SCREENOFFTIP_ENABLE = "sys.xbh.screenofftip.enable";
    private static final String PROPERTY_SCREENOFFTIP_STATE = "sys.xbh.screenofftip.state";

    /**
     * Passes the callback straight to UNFSystem. It never enters mSystemNotifyListenerList, so
     * unregisterNotifyListener has no effect on it; only unRegisterKeyAppActionCallBack removes
     * it.
     */
    public boolean registerKeyAppActionCallBack(UNFKeyAppActionCallBack unfKeyAppActionCallBack) {
        return UNFSystem.getInstance().UNFRegisterKeyAppActionCallBack(unfKeyAppActionCallBack);
    }

    public boolean unRegisterKeyAppActionCallBack(UNFKeyAppActionCallBack unfKeyAppActionCallBack) {
        return UNFSystem.getInstance().UNFUnRegisterKeyAppActionCallBack(unfKeyAppActionCallBack);
    }

    /**
     * Single bridge between UNFSystem and the client list. registerNotifyListener subscribes it to
     * IDs 24577, 24579, 24580 and 36864, and each message that arrives is routed by its ID to one
     * callback on every client listener. Any other ID falls to default and is ignored.
     */
    private final UNFSystemNotifyListener mUNFSystemNotifyListener = new UNFSystemNotifyListener() {
        @Override
        public void notifyMessage(int msgID, int msg1, int msg2, int index, List<String> stringList) {
            switch (msgID) {
                // For this ID only msg1 and msg2 are passed on, to onMultiWindowCallBack; index
                // and stringList are dropped.
                case 24579:
                    // Dispatch locks the same object as register and unregister, so the list
                    // cannot change during this iteration.
                    synchronized (object) {
                        // The lock is reentrant. If a callback calls registerNotifyListener or
                        // unregisterNotifyListener on this same thread, the list changes in the
                        // middle of the for-each loop and its iterator throws
                        // ConcurrentModificationException. A slow callback also makes other
                        // threads wait to register or unregister.
                        if (!mSystemNotifyListenerList.isEmpty()) {
                            for (SystemNotifyListener systemNotifyListener : mSystemNotifyListenerList) {
                                systemNotifyListener.onMultiWindowCallBack(msg1, msg2);
                            }
                        }
                    }
                    break;
                // This is the only ID whose callback, onTaskDragAction, receives all four payload
                // values: msg1, msg2, index and stringList.
                case 24580:
                    synchronized (object) {
                        if (!mSystemNotifyListenerList.isEmpty()) {
                            for (SystemNotifyListener systemNotifyListener : mSystemNotifyListenerList) {
                                systemNotifyListener.onTaskDragAction(msg1, msg2, index, stringList);
                            }
                        }
                    }
                    break;
                // Key events carry only msg1 and msg2 to onKeyEventCallBack.
                case 24577:
                    synchronized (object) {
                        if (!mSystemNotifyListenerList.isEmpty()) {
                            for (SystemNotifyListener systemNotifyListener : mSystemNotifyListenerList) {
                                systemNotifyListener.onKeyEventCallBack(msg1, msg2);
                            }
                        }
                    }
                    break;
                // OTA check progress passes msg1, msg2 and the string list. After the loop,
                // control continues into the empty default branch, which does nothing more.
                case 36864:
                    synchronized (object) {
                        if (!mSystemNotifyListenerList.isEmpty()) {
                            for (SystemNotifyListener systemNotifyListener : mSystemNotifyListenerList) {
                                systemNotifyListener.onLocalOtaCheckProgress(msg1, msg2, stringList);
                            }
                        }
                    }
                default:
                    break;
            }
        }
    };

    /**
     * Nfc is exist ?
     */
    public boolean isNfcExist() {
        // NFC methods pass their arguments to UNFSystem and return its answer unchanged. addNfcId
        // and delNfcId hand over the given string as is, and delAllNfcId takes no argument.
        return UNFSystem.getInstance().UNFIsNfcExist();
    }

    public boolean getNfcEnable() {
        return UNFSystem.getInstance().UNFGetNfcEnable();
    }

    public int getNfcType() {
        return UNFSystem.getInstance().UNFGetNfcType();
    }

    public boolean setNfcEnable(boolean enable) {
        return UNFSystem.getInstance().UNFSetNfcEnable(enable);
    }

    public boolean addNfcId(String password) {
        return UNFSystem.getInstance().UNFAddNfcId(password);
    }

    public boolean delNfcId(String password) {
        return UNFSystem.getInstance().UNFDelNfcId(password);
    }

    public boolean delAllNfcId() {
        return UNFSystem.getInstance().UNFDelAllNfcId();
    }

    public int getNfcSupport() {
        return UNFSystem.getInstance().UNFGetNfcSupport();
    }

    public boolean registerNotifyListener(SystemNotifyListener systemNotifyListener) {
        synchronized (object) {
            // Removing before adding means a listener appears only once. Registering the same
            // listener again leaves one entry, now at the end of the dispatch order.
            mSystemNotifyListenerList.remove(systemNotifyListener);
            mSystemNotifyListenerList.add(systemNotifyListener);
        }
        // The bridge is subscribed again on every call, not only the first. Because && stops at
        // the first false, any later IDs are skipped in that call and false is returned. The
        // client listener stays in the list even when false is returned.
        return UNFSystem.getInstance().UNFRegisterNotifyListener(24577, mUNFSystemNotifyListener)
                && UNFSystem.getInstance().UNFRegisterNotifyListener(36864, mUNFSystemNotifyListener)
                && UNFSystem.getInstance().UNFRegisterNotifyListener(24579, mUNFSystemNotifyListener)
                && UNFSystem.getInstance().UNFRegisterNotifyListener(24580, mUNFSystemNotifyListener);
    }

    public boolean unregisterNotifyListener(SystemNotifyListener systemNotifyListener) {
        synchronized (object) {
            if (mSystemNotifyListenerList == null) {
                PlatformLogUtil.d(TAG, "unregisterNotifyListener [ERROR]: mSystemNotifyListenerList is null.");
                return false;
            }
            // Removing a listener that was never added changes nothing, and the method still
            // returns true.
            mSystemNotifyListenerList.remove(systemNotifyListener);
            // Only when the last client leaves is the bridge detached from UNFSystem, so messages
            // stop for this instance. A later registerNotifyListener subscribes the bridge again.
            if (mSystemNotifyListenerList.size() == 0) {
                UNFSystem.getInstance().UNFUnregisterNotifyListener(mUNFSystemNotifyListener);
            }
            return true;
        }
    }

    public String executeCommand(String command) {
        // The command and its output string are passed through unchanged. How the command runs is
        // decided inside UNFSystem.
        return UNFSystem.getInstance().UNFExecuteCommand(command);
    }

    public boolean getBurnInModeState() {
        return UNFSystem.getInstance().UNFGetBurnInModeState();
    }

    public boolean setBurnInModeState(boolean enable) {
        return UNFSystem.getInstance().UNFSetBurnInModeState(enable);
    }

    public boolean updateSystem(String updateDir, boolean pResetSystem) {
        // Both overloads log their arguments and then call UNFUpdateSystemExt; pResetSystem is
        // logged under the name isReboot. The three-argument form also passes showTips.
        PlatformLogUtil.d(TAG, "path=" + updateDir + ", isReboot = " + pResetSystem);
        return UNFSystem.getInstance().UNFUpdateSystemExt(updateDir, pResetSystem);
    }

    public boolean updateSystem(String updateDir, boolean pResetSystem, boolean showTips) {
        PlatformLogUtil.d(TAG, "path=" + updateDir + ", isReboot = " + pResetSystem + ", showTips = " + showTips);
        return UNFSystem.getInstance().UNFUpdateSystemExt(updateDir, pResetSystem, showTips);
    }

    public boolean sleep() {
        // Calls the same UNFGotoSleep as gotoSleep, so the two methods behave the same.
        return UNFSystem.getInstance().UNFGotoSleep();
    }

    public boolean powerOff() {
        return UNFSystem.getInstance().UNFPowerOff();
    }

    public boolean reboot() {
        return UNFSystem.getInstance().UNFReboot();
    }

    public EnumSystemPowerOnMode getPowerOnMode() {
        // The int from UNFSystem is used as an index into values(), so the constant order must
        // match the lower layer's numbering. For example, 1 gives the second constant. A value
        // below zero, or one equal to or above the number of constants, throws
        // ArrayIndexOutOfBoundsException.
        return EnumSystemPowerOnMode.values()[UNFSystem.getInstance().UNFGetPowerOnMode()];
    }

    public boolean setPowerOnMode(EnumSystemPowerOnMode enumSystemPowerOnMode) {
        // Sends the ordinal, which getPowerOnMode turns back into a constant. Reordering the enum
        // changes which mode a stored number means.
        return UNFSystem.getInstance().UNFSetPowerOnMode(enumSystemPowerOnMode.ordinal());
    }

    public boolean setSntpServerEnable(boolean isEnable) {
        return UNFSystem.getInstance().UNFSetSntpServerEnable(isEnable);
    }

    public boolean getSntpServerEnable() {
        return UNFSystem.getInstance().UNFGetSntpServerEnable();
    }

    public String getPanelResolution() {
        return UNFSystem.getInstance().UNFGetPanelResolution();
    }

    public boolean rotate(EnumRotateType enumRotateType) {
        // The rotation is sent as the enum ordinal, so EnumRotateType's constant order decides the
        // number UNFSystem receives.
        return UNFSystem.getInstance().UNFRotate(enumRotateType.ordinal());
    }

    public String screenShotWithDirectory(String directory) {

        // Returns the path string that UNFSystem produces. screenShot calls the same method with a
        // null directory.
        return UNFSystem.getInstance().UNFScreenShotWithDirectory(directory);
    }

    public Bitmap screenShot() {
        // Stays null when the capture file cannot be opened or read, because both I/O exceptions
        // are caught and printed. The file bytes are used as raw ARGB_8888 pixels, not decoded as
        // an image format.
        Bitmap bitmap = null;

        try {
            // A null directory leaves the location to UNFSystem; the path it returns names the
            // file read below.
            String path = UNFSystem.getInstance().UNFScreenShotWithDirectory(null);
            PlatformLogUtil.d(TAG, "cache: " + path);

            // The file is closed whether or not reading it throws.
            FileInputStream fileInputStream = new FileInputStream(new File(path));

            // Reads in 4096-byte chunks into a growing in-memory stream until read returns -1, so
            // the whole file ends up in one array.
            byte[] buffer = new byte[4096];
            ByteArrayOutputStream outSteam = new ByteArrayOutputStream();

            int len = 0;
            try {
                while ((len = fileInputStream.read(buffer)) != -1) {
                    outSteam.write(buffer, 0, len);
                }
            } finally {
                fileInputStream.close();
            }
            byte[] data = outSteam.toByteArray();
            outSteam.close();

            if (data != null) {
                PlatformLogUtil.d(TAG, "Get ScreenCapBuffer Len : " + data.length);
                int[] nScreenInfo = new int[2];

                // The Bitmap size comes from this property, not from the length of the file that
                // was read.
                boolean bIs4k2k = UNFDatabase.getInstance().UNFGetBooleanSystemProperties(PERSYSTE_PROP_DISPLAY_4K2K, false);

                if (bIs4k2k) {
                    nScreenInfo[0] = 3840;
                    nScreenInfo[1] = 2160;
                } else {
                    nScreenInfo[0] = 1920;
                    nScreenInfo[1] = 1080;
                }

                // The buffer must hold at least width*height*4 bytes: 1920*1080*4 = 8,294,400 or
                // 3840*2160*4 = 33,177,600. With fewer bytes, copyPixelsFromBuffer throws a
                // RuntimeException, which is not one of the two exceptions caught below.
                bitmap = Bitmap.createBitmap(nScreenInfo[0], nScreenInfo[1], Bitmap.Config.ARGB_8888);

                // copy pixel data from the Buffer into the Bitmap
                ByteBuffer byteBuffer = ByteBuffer.wrap(data);
                // wrap already starts at position 0. copyPixelsFromBuffer reads from the current
                // position, so rewind fixes the start at the first byte.
                byteBuffer.rewind();

                bitmap.copyPixelsFromBuffer(byteBuffer);
            }
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return bitmap;
    }

    public boolean screenCaptureGlobal() {
        // The three capture modes and clearScreenShot each return UNFSystem's success flag
        // unchanged.
        return UNFSystem.getInstance().UNFScreenCaptureGlobal();
    }

    public boolean screenCaptureLocal() {
        return UNFSystem.getInstance().UNFScreenCaptureLocal();
    }

    public boolean screenCaptureRegion() {
        return UNFSystem.getInstance().UNFScreenCaptureRegion();
    }

    public boolean clearScreenShot() {
        return UNFSystem.getInstance().UNFClearScreenShot();
    }

    public boolean cleanScreenShot(String directory) {
        return false;
    }

    public boolean getWOLStatus() {
        // Wake-on-LAN and RS232 switches read and write the state held by UNFSystem.
        return UNFSystem.getInstance().UNFGetWOLStatus();
    }

    public boolean setWOLStatus(boolean isEnable) {
        return UNFSystem.getInstance().UNFSetWOLStatus(isEnable);
    }

    public boolean getRS232Status() {
        return UNFSystem.getInstance().UNFGetRS232Enable();
    }

    public boolean setApkInstallEnable(boolean isEnable) {
        // The flag goes unchanged to UNFSystem's forbid-install setting, and getApkInstallEnable
        // reads that same setting back.
        return UNFSystem.getInstance().UNFSetForbidInstallAppsStatus(isEnable);
    }

    public boolean getApkInstallEnable() {
        return UNFSystem.getInstance().getForbidInstallAppsStatus();
    }

    public boolean setRS232Status(boolean isEnable) {
        return UNFSystem.getInstance().UNFSetRS232Enable(isEnable);
    }

    public boolean setCecEnable(boolean isEnable) {
        // CEC on/off, auto power-off and auto wake-up are three separate settings, each with its
        // own getter and setter in UNFSystem.
        return UNFSystem.getInstance().UNFSetCecEnable(isEnable);
    }

    public boolean getCecEnable() {
        return UNFSystem.getInstance().UNFGetCecEnable();
    }

    public boolean getRS232Control() {
        return false;
    }

    public boolean setCecAutoPowerOffEnable(boolean isEnable) {
        return UNFSystem.getInstance().UNFSetCecAutoPowerOffEnable(isEnable);
    }

    public boolean getCecAutoPowerOffEnable() {
        return UNFSystem.getInstance().UNFGetCecAutoPowerOffEnable();
    }

    public boolean setCecAutoWakeUpEnable(boolean isEnable) {
        return UNFSystem.getInstance().UNFSetCecAutoWakeUpEnable(isEnable);
    }

    public boolean getCecAutoWakeUpEnable() {
        return UNFSystem.getInstance().UNFGetCecAutoWakeUpEnable();
    }

    public boolean enableDebug(boolean isEnable) {
        // Debug and ADB switches are separate calls: enableDebug does not call enableADB.
        return UNFSystem.getInstance().UNFSetDebugEnable(isEnable);
    }

    public boolean isDebugEnable() {
        return UNFSystem.getInstance().UNFGetDebugEnable();
    }

    public float getCPUUsage() {
        // These float values come straight from UNFSystem; their units and scale are set there.
        return UNFSystem.getInstance().UNFGetCPUUsage();
    }

    public float getMemoryUsage() {
        return UNFSystem.getInstance().UNFGetMemoryUsage();
    }

    public float getFreeStorageCapacity() {
        return UNFSystem.getInstance().UNFGetFreeStorageCapacity();
    }

    public float getAllStorageCapacity() {
        return UNFSystem.getInstance().UNFGetAllStorageSize();
    }

    public boolean enableADB(boolean isEnable) {
        return UNFSystem.getInstance().UNFEnableADB(isEnable);
    }

    public boolean isADBEnable(){
        return UNFSystem.getInstance().UNFIsADBEnable();
    }

    public boolean setAlarmTime(int enable, int hour, int minute, int second, boolean isRepeat) {
        // The first two arguments to UNFSetAlarmTime are fixed at 0 here, and the remaining five
        // are passed in order. The overload below instead takes a single taskId.
        return UNFSystem.getInstance().UNFSetAlarmTime(0, 0, enable, hour, minute, second, isRepeat);
    }

    public boolean setAlarmTime(int taskId) {
        return UNFSystem.getInstance().UNFSetAlarmTime(taskId);
    }

    public boolean setPowerOnTime(int year, int month, int day, int hour, int minutes, boolean autoStartDay) {
        // When autoStartDay is true, the fields are joined with dashes and not zero-padded, so
        // hour 7 and minute 5 end the string in "-7-5".
        if (autoStartDay) {
            String result = String.format("%d-%d-%d-%d-%d", year, month, day, hour, minutes);

            return DatabaseHelper.setStringDataFromProvider(EnumStringProvider.TIMING_POWER_ON, result);
        } else {
            // Clearing writes an empty string to the same TIMING_POWER_ON key instead of removing
            // it. getPowerOnTime reads that key.
            return DatabaseHelper.setStringDataFromProvider(EnumStringProvider.TIMING_POWER_ON, "");
        }
    }

    public boolean setPowerOnOffWithWeekly(int[] onTimes, int[] offTimes, int[] weeks) {
        // The on, off and week arrays go to UNFSystem unchanged; the set and add variants differ
        // only in which UNFSystem method they call.
        return UNFSystem.getInstance().UNFSetPowerOnOffWithWeekly(onTimes, offTimes, weeks);
    }

    public boolean setPowerOnOffWithDate(int[] onDates, int[] offDates) {
        return UNFSystem.getInstance().UNFSetPowerOnOffWithDate(onDates, offDates);
    }

    public boolean addPowerOnOffWithWeekly(int[] onTimes, int[] offTimes, int[] weeks) {
        return UNFSystem.getInstance().UNFAddPowerOnOffWithWeekly(onTimes, offTimes, weeks);
    }

    public boolean addPowerOnOffWithDate(int[] onDates, int[] offDates) {
        return UNFSystem.getInstance().UNFAddPowerOnOffWithDate(onDates, offDates);
    }

    public void setPowerOnOff(int[] setUptime, int[] shutdowntime) {

    }

    public String getPowerOnOffWithWeeklyJson() {
        // Weekly and date schedules are kept apart: each has its own JSON getter and its own clean
        // method.
        return UNFSystem.getInstance().UNFGetPowerOnOffWithWeeklyJson();
    }

    public String getPowerOnOffWithDateJson() {
        return UNFSystem.getInstance().UNFGetPowerOnOffWithDateJson();
    }

    public String getPowerOnTime() {
        // Reads the key that setPowerOnTime writes, so the value is either the dash-joined fields
        // or the empty string written when clearing.
        return DatabaseHelper.getStringDataFromProvider(EnumStringProvider.TIMING_POWER_ON);
    }

    public boolean cleanPowerOnOffWithWeeklyData() {
        return UNFSystem.getInstance().UNFCleanPowerOnOffWithWeeklyData();
    }

    public boolean cleanPowerOnOffWithDateData() {
        return UNFSystem.getInstance().UNFCleanPowerOnOffWithDateData();
    }

    public boolean getAnalogMicStatus() {
        return UNFSystem.getInstance().UNFIsMicrophoneExist();
    }

    public boolean getEnvironmentTemperature() {
        return false;
    }

    public int getDeviceTemperature() {
        // The sensor readings are ints returned by UNFSystem without any scaling here.
        return UNFSystem.getInstance().UNFGetDeviceTemperature();
    }

    public int getTemperatureSensorValue() {
        return UNFSystem.getInstance().UNFGetTemperatureSensorValue();
    }

    public int getHumidity() {
        return UNFSystem.getInstance().UNFGetHumidity();
    }

    public int getLightSensorValue() {
        return UNFSystem.getInstance().UNFGetLightSensorValue();
    }

    public int getCo2SensorValue() {
        return UNFSystem.getInstance().UNFGetCo2SensorValue();
    }

    public int getPm2p5SensorValue() {
        return UNFSystem.getInstance().UNFGetPm2p5SensorValue();
    }

    public int getTvocSensorValue() {
        return UNFSystem.getInstance().UNFGetTvocSensorValue();
    }

    public boolean setEnvironmentTemperature(int value) {
        return false;
    }

    public String getCurrentBuildTime() {
        // Build time, build version and model name come from UNFSystem getters that have no UNF
        // prefix.
        return UNFSystem.getInstance().getCurrentBuildTime();
    }

    public String getCurrentBuildVersion() {
        return UNFSystem.getInstance().getCurrentBuildVersion();
    }

    public String getCurrentModelName() {
        return UNFSystem.getInstance().getCurrentModelName();
    }

    public String getCurrentUserCode() {
        return UNFSystem.getInstance().UNFGetCurrentUserCode();
    }

    public List<String> getTopTasks() {
        return null;
    }

    public boolean getKeyLockState() {
        return false;
    }

    public boolean setKeyLockState(boolean isLock) {
        return false;
    }

    public boolean getIRLockState() {
        return false;
    }

    public boolean setIRLockState(boolean isLock) {
        return false;
    }

    public boolean getTouchControl() {
        // Touch on/off; the mask region calls below pass regionNum and the two corners (startX,
        // startY) and (endX, endY).
        return UNFSystem.getInstance().UNFGetTouchControl();
    }

    public boolean setTouchControl(boolean enable) {
        return UNFSystem.getInstance().UNFSetTouchControl(enable);
    }

    public boolean setMaxTouchCount(int count) {
        return false;
    }

    public boolean setTouchMaskRegion(int regionNum, int startX, int startY, int endX, int endY) {
        // Deleting a region takes the same five values used to set it.
        return UNFSystem.getInstance().UNFSetNonThroughTouchRegion(regionNum, startX, startY, endX, endY);
    }

    public boolean deleteTouchMaskRegion(int regionNum, int startX, int startY, int endX, int endY) {
        return UNFSystem.getInstance().UNFDelNonThroughTouchRegion(regionNum, startX, startY, endX, endY);
    }

    public int getSleepTime() {
        // Sleep and shutdown times are separate settings, read and written through UNFSystem.
        return UNFSystem.getInstance().UNFGetSleepTime();
    }

    public boolean setSleepTime(int sleepTime) {
        return UNFSystem.getInstance().UNFSetSleepTime(sleepTime);
    }

    public boolean getShutdownEnable() {
        return UNFSystem.getInstance().UNFGetShutdownEnable();
    }

    public boolean setShutdownEnable(boolean isEnable) {
        return UNFSystem.getInstance().UNFSetShutdownEnable(isEnable);
    }

    public int getShutdownTime() {
        return UNFSystem.getInstance().UNFGetShutdownTime();
    }

    public boolean setShutdownTime(int sleepTime) {
        return UNFSystem.getInstance().UNFSetShutdownTime(sleepTime);
    }

    public boolean getWakeOnProximity() {
        return false;
    }

    public boolean setWakeOnProximity(boolean isEnable) {
        return false;
    }

    public boolean restoreUserSettings() {
        // User settings and system settings are restored by two different UNFSystem calls.
        return UNFSystem.getInstance().UNFRestoreUserSettings();
    }

    public boolean restoreSystemSettings() {
        return UNFSystem.getInstance().UNFRestoreSystemSettings();
    }

    public boolean getUsbKeyLockedEnable() {
        return false;
    }

    public boolean setUsbKeyLockedEnable(boolean isEnable) {
        return false;
    }


    public boolean getFreezeControl() {
        return false;
    }

    public boolean setFreezeControl(boolean isFreeze) {
        return false;
    }

    public boolean setRS232Control(boolean isFreeze) {
        return false;
    }

    public boolean setUsbEnable(boolean enable) {
        // The USB and U-disk setters both call UNFSetUsbEnable, and both getters call
        // UNFGetUsbEnable. Changing either one therefore changes what both getters return.
        return UNFSystem.getInstance().UNFSetUsbEnable(enable);
    }

    public boolean setUdiskEnable(boolean enable) {
        return UNFSystem.getInstance().UNFSetUsbEnable(enable);
    }

    public boolean getUsbEnable() {
        return UNFSystem.getInstance().UNFGetUsbEnable();
    }

    public boolean getUdiskEnable() {
        return UNFSystem.getInstance().UNFGetUsbEnable();
    }

    public boolean isUsbKeyLock() {

        return false;
    }

    public boolean setUsbKeyLock(boolean val) {

        return false;
    }

    public boolean mountUsb(String usbDevice) {
        // The device string is passed to UNFSystem unchanged.
        return UNFSystem.getInstance().mountUsb(usbDevice);
    }

    public boolean setChipRuntime(long runtime) {
        // Chip and system runtimes are long values, each with its own setter and getter.
        return UNFSystem.getInstance().UNFSetChipRuntime(runtime);
    }

    public long getChipRuntime() {
        return UNFSystem.getInstance().UNFGetChipRuntime();
    }

    public boolean setSystemRuntime(long runtime) {
        return UNFSystem.getInstance().UNFSetSystemRuntime(runtime);
    }

    public long getSystemRuntime() {
        return UNFSystem.getInstance().UNFGetSystemRuntime();
    }

    public boolean setOTAServerCustomAddress(String svnAddress) {
        // Stores a custom OTA server address. It is separate from the fixed list returned below
        // and from the property written by setOtaUrl.
        return UNFSystem.getInstance().UNFSetOTAServerAddress(svnAddress);
    }

    public ArrayList<String> getFixedOTAServerList() {
        // An empty string gives an empty list. Otherwise the string is split on underscores: "a_b"
        // gives [a, b], and "a__b" gives [a, "", b]. Trailing empty pieces are dropped by
        // String.split.
        ArrayList<String> fixedOTAAddressList = new ArrayList<>();
        String addressString = UNFSystem.getInstance().UNFGetFixedOTAServerList();
        if (!addressString.isEmpty()) {
            String[] addresses = addressString.split("_");
            for (String address : addresses) {
                fixedOTAAddressList.add(address);
            }
        }
        return fixedOTAAddressList;
    }

    public String getOTAServerCustomAddress() {
        return UNFSystem.getInstance().UNFGetOTAServerCustomAddress();
    }

    public boolean setWOSStatus(boolean enable) {
        // WOS state read and written through UNFSystem.
        return UNFSystem.getInstance().UNFSetWOSStatus(enable);
    }

    public boolean getWOSStatus() {
        return UNFSystem.getInstance().UNFGetWOSStatus();
    }

    /**
     * switch system to sleep state
     */
    public boolean gotoSleep() {
        return UNFSystem.getInstance().UNFGotoSleep();
    }

    public boolean setOnDatabaseChangeListenner(int nNotifyId, UNFSystemNotifyListener unfSystemNotifyListener) {
        // Registers the caller's listener directly for one ID. Unlike registerNotifyListener, it
        // does not use the client list, so unregisterNotifyListener never detaches it.
        return UNFSystem.getInstance().UNFRegisterNotifyListener(nNotifyId, unfSystemNotifyListener);
    }

    public boolean setTouchState(int type, int touchState) {
        // Touch state is read and written per type value.
        return UNFSystem.getInstance().UNFSetTouchState(type, touchState);
    }

    public int getTouchState(int type) {
        return UNFSystem.getInstance().UNFGetTouchState(type);
    }

    public boolean setChildLockEnable(boolean enable) {
        // Child lock on/off and its mode number are separate calls.
        return UNFSystem.getInstance().UNFSetChildLockState(enable);
    }

    public boolean getChildLockEnable() {
        return UNFSystem.getInstance().UNFGetChildLockState();
    }

    public boolean setTwoFingerGestureEnable(boolean enable) {
        return UNFSystem.getInstance().UNFSetTwoFingerGestureEnable(enable);
    }

    public boolean getTwoFingerGestureEnable() {
        return UNFSystem.getInstance().UNFGetTwoFingerGestureEnable();
    }

    public boolean setTouchInductoinEnable(boolean enable) {
        return UNFSystem.getInstance().UNFSetTouchInductoinEnable(enable);
    }

    public boolean getTouchInductoinEnable() {
        return UNFSystem.getInstance().UNFGetTouchInductoinEnable();
    }

    public boolean setScreenCastActivationCode(int type, String activationCode) {
        // Activation codes are stored and read back per type.
        return UNFSystem.getInstance().setScreenCastActivationCode(type, activationCode);
    }

    public String getScreenCastActivationCode(int type) {
        return UNFSystem.getInstance().getScreenCastActivationCode(type);
    }

    public boolean setScreenRecorderSoundMode(int mode){
        // The recorder calls are passed on as given. startScreenRecorder receives width, height,
        // bitRate and outPath unchanged.
        return UNFSystem.getInstance().setScreenRecorderSoundMode(mode);
    };
    public boolean startScreenRecorder(int width, int height, int bitRate, String outPath){
        return UNFSystem.getInstance().startScreenRecorder(width,height,bitRate,outPath);
    };
    public boolean pauseScreenRecorder(boolean isPause){
        return UNFSystem.getInstance().pauseScreenRecorder(isPause);
    };
    public boolean stopScreenRecorder(){
        return UNFSystem.getInstance().stopScreenRecorder();
    };

    public boolean setChildLockParam(int childLockMode){
        return UNFSystem.getInstance().setChildLockParam(childLockMode);
    };

    public int getChildLockParam(){
        return UNFSystem.getInstance().getChildLockParam();
    };

    public boolean setSourceScreenOffset(int offsetX,int offsetY){
        // The offset pair goes to UNFSystem as given.
        return UNFSystem.getInstance().UNFSetSourceScreenOffset(offsetX,offsetY);
    };

    public boolean setSerialNumber(String serialNumber){
        // Serial number and device ID are separate values, each with its own setter and getter.
        return UNFSystem.getInstance().UNFSetSerialNumber(serialNumber);
    };

    public String getSerialNumber(){
        return UNFSystem.getInstance().UNFGetSerialNumber();
    };

    public String getDeviceId() {
        return UNFSystem.getInstance().UNFGetDeviceId();
    }

    public boolean setDeviceId(String newDeviceId) {
        return UNFSystem.getInstance().UNFSetDeviceId(newDeviceId);
    }

    public boolean setEnvironmentProp(String key, String value) {
        // The getter passes both of its arguments, key and value, to UNFGetEnvironmentProp.
        return UNFSystem.getInstance().UNFSetEnvironmentProp(key, value);
    }

    public String getEnvironmentProp(String key, String value) {
        return UNFSystem.getInstance().UNFGetEnvironmentProp( key, value);
    }

    public boolean isDigitalMicExist() {
        // Mic and speaker lists and their defaults are returned as strings from UNFSystem.
        return UNFSystem.getInstance().isDigitalMicExist();
    }

    public String getDigitalMicList() {
        return UNFSystem.getInstance().getDigitalMicList();
    }

    public String getDefaultDigitalMic() {
        return UNFSystem.getInstance().getDefaultDigitalMic();
    }

    public boolean setDefaultDigitalMic(String usbDevice) {
        // TextUtils.isEmpty is true for both null and "", so either one returns false before
        // UNFSystem is called.
        if (TextUtils.isEmpty(usbDevice)) {
            Log.d(TAG, "setDefaultDigitalMic , usbDevice is not valid");
            return false;
        }

        boolean result = UNFSystem.getInstance().setDefaultDigitalMic(usbDevice);
        // Logs the device and the result, then returns that result.
        Log.d(TAG, "setDefaultDigitalMic , usbDevice = " + usbDevice +", result = " +result);
        return result;
    }

    public boolean isDigitalSpkExist() {
        return UNFSystem.getInstance().isDigitalSpkExist();
    }

    public String getDigitalSpkList() {
        return UNFSystem.getInstance().getDigitalSpkList();
    }

    public String getDefaultDigitalSpk() {
        return UNFSystem.getInstance().getDefaultDigitalSpk();
    }

    public boolean setDefaultDigitalSpk(String usbDevice) {
        // Same check as setDefaultDigitalMic: a null or empty device returns false without calling
        // UNFSystem.
        if (TextUtils.isEmpty(usbDevice)) {
            Log.d(TAG, "setDefaultDigitalSpk , usbDevice is not valid");
            return false;
        }

        boolean result = UNFSystem.getInstance().setDefaultDigitalSpk(usbDevice);
        Log.d(TAG, "setDefaultDigitalSpk , usbDevice = " + usbDevice +", result = " +result);
        return result;
    }

    public boolean startSplitScreenMode(boolean isOnTop, Intent intent) {
        // The Intent is flattened to a string with toUri(0) because the lower layer takes a
        // string. A null intent throws NullPointerException here.
        String intentString = intent.toUri(0);
        return UNFSystem.getInstance().startSplitScreenMode(isOnTop, intentString);
    }

    public boolean dismissSplitScreenMode(boolean isOnTop){
        return UNFSystem.getInstance().dismissSplitScreenMode(isOnTop);
    }

    public boolean swapDockedAndFullscreenStack(){
        // These split-screen calls take no Intent and are passed on directly.
        return UNFSystem.getInstance().swapDockedAndFullscreenStack();
    }

    public boolean replaceSplitSreenStack(boolean isOnTop, Intent intent){
        // The replacement Intent is flattened the same way as in startSplitScreenMode.
        String intentString = intent.toUri(0);
        return UNFSystem.getInstance().replaceSplitSreenWithStackId(isOnTop, intentString);
    }

    public boolean isInMultiWindowMode(){
        return UNFSystem.getInstance().isInMultiWindowMode();
    }

    public XbhStackInfo getSplitScreenPrimaryStack(){
        // Returns the stack info objects from UNFSystem for the primary and second split-screen
        // stacks.
        return UNFSystem.getInstance().getSplitScreenPrimaryStack();
    }

    public XbhStackInfo getSplitScreenSecondStack(){
        return UNFSystem.getInstance().getSplitScreenSecondStack();
    }

    public boolean startFreedomMode(Intent intent, int left,int top,int width,int height){
        // The window rectangle is given as left and top plus width and height, not as two corners.
        String disintentString = intent.toUri(0);
        return UNFSystem.getInstance().UNFStartFreedomMode(disintentString, left, top, width, height);
    }

    public boolean dismissFreedomMode(Intent intent, boolean needResetRectSize){
        // The Intent is flattened again so UNFSystem can match the window to close.
        String disintentString = intent.toUri(0);
        return UNFSystem.getInstance().UNFDismissFreedomMode(disintentString, needResetRectSize);
    }

    public boolean isAppSupportMultiWindowMode(Intent intent, int multiWindowMode, boolean isOnTop) {
        // multiWindowMode is passed as an int; this class defines 0, 1 and 2 for split screen,
        // freedom and picture-in-picture.
        String intentString = intent.toUri(0);
        return UNFSystem.getInstance().UNFIsAppSupportMultiWindowMode(intentString, multiWindowMode,isOnTop);
    }

    public ArrayList<String> getMultiWindowModeAppList(int physicalId){
        // Returns UNFSystem's app list for the given physicalId.
        return UNFSystem.getInstance().UNFGetMultiWindowModeAppList(physicalId);
    }

    public List<XbhStackInfo> getStackInfos(int windowingMode, boolean isOnTop){
        return UNFSystem.getInstance().UNFGetStackInfos(windowingMode, isOnTop);
    }

    public boolean resizeTask(int taskId, int leftTopXpoint, int leftTopYpoint, int width, int height){
        // The task is resized to the rectangle given by its top-left point, width and height.
        return UNFSystem.getInstance().UNFResizeTask(taskId, leftTopXpoint,leftTopYpoint,width,height);
    }

    public boolean switchFreeFormWindowMode(int taskId,boolean needDeleteTask, int windowingMode){
        // taskId, needDeleteTask and windowingMode go to UNFSystem unchanged.
        return UNFSystem.getInstance().UNFSwitchFreeFormWindowMode(taskId, needDeleteTask, windowingMode);
    }

    public void setScreenOffTipEnable(boolean enable) {
        // Boolean.toString writes exactly "true" or "false".
        UNFDatabase.getInstance().UNFSetStringSystemProperties(PROPERTY_SCREENOFFTIP_ENABLE, Boolean.toString(enable));
    }

    public boolean getScreenOffTipEnable() {
        // Unset reads as "true", so the tip counts as enabled until it is switched off. The
        // contains test also counts any value that includes "true".
        String propValue = UNFDatabase.getInstance().UNFGetStringSystemProperties(PROPERTY_SCREENOFFTIP_ENABLE, "true");
        return propValue.contains("true");
    }

    public void setScreenOffTipState(boolean enable) {
        // Written only; nothing in this class reads the state key back.
        UNFDatabase.getInstance().UNFSetStringSystemProperties(PROPERTY_SCREENOFFTIP_STATE, Boolean.toString(enable));
    }

    public int createUser(XbhUserInfo userInfo){
        // A new Gson instance is made for each call, and the whole user object is sent as one JSON
        // string.
        Gson gson = new Gson();
        String userInfoStr = gson.toJson(userInfo);
        return UNFSystem.getInstance().UNFCreateUser(userInfoStr);
    }

    public int removeUser(int userId){
        return UNFSystem.getInstance().UNFRemoveUser(userId);
    }

    public int updateUser(XbhUserInfo userInfo){
        Gson gson = new Gson();
        String userInfoStr = gson.toJson(userInfo);
        return UNFSystem.getInstance().UNFUpdateUser(userInfoStr);
    }

    public XbhUserInfo getUser(int userId){
        // Gson returns null for a null JSON string, so a lookup that yields no string gives null
        // rather than an object.
        String userInfoStr = UNFSystem.getInstance().UNFGetUser(userId);
        Gson gson = new Gson();
        XbhUserInfo userInfo = gson.fromJson(userInfoStr,XbhUserInfo.class);
        return userInfo;
    }

    public List<XbhUserInfo> getUsers(){
        // Each string is parsed on its own and added in the order UNFSystem returned them. An
        // empty list gives an empty result.
        List<XbhUserInfo> xbhUserInfoList = new ArrayList();
        List<String> userInfoListStr = UNFSystem.getInstance().UNFGetUsers();
        for (String userInfoStr :userInfoListStr) {
            Gson gson = new Gson();
            XbhUserInfo userInfo = gson.fromJson(userInfoStr,XbhUserInfo.class);
            xbhUserInfoList.add(userInfo);
        }
        return xbhUserInfoList;
    }

    public int switchUser(int userId, String userPwd){
        return UNFSystem.getInstance().UNFSwitchUser(userId,userPwd);
    }

    public boolean hasUserRestriction(int userId, String userRestriction){
        return UNFSystem.getInstance().UNFHasUserRestriction(userId, userRestriction);
    }

    public List<XbhUserRestriction> getUserTypeRestrictions(String userType){
        // Each restriction JSON string becomes one XbhUserRestriction, and order is kept.
        List<XbhUserRestriction> xbhUserRestrictionList = new ArrayList<>();

        List<String> userRestrictionListStr = UNFSystem.getInstance().UNFGetUserTypeRestrictions(userType);
        for (String userRestrictStr: userRestrictionListStr) {
            Gson gson = new Gson();
            XbhUserRestriction userRestriction = gson.fromJson(userRestrictStr, XbhUserRestriction.class);
            xbhUserRestrictionList.add(userRestriction);
        }

        return xbhUserRestrictionList;
    }

    public int setUserTypeRestrictions(String userType, List<XbhUserRestriction> xbhUserRestrictionList){
        // The reverse of getUserTypeRestrictions: each object becomes one JSON string, in list
        // order.
        ArrayList<String> userRestrictionListStr = new ArrayList<>();
        for (XbhUserRestriction xbhUserRestriction: xbhUserRestrictionList) {
            Gson gson = new Gson();
            String userRestrictionStr = gson.toJson(xbhUserRestriction);
            userRestrictionListStr.add(userRestrictionStr);
        }

        return UNFSystem.getInstance().UNFSetUserTypeRestrictions(userType, userRestrictionListStr);
    }

    public int modifyUserPassword(int userId, String oldPwd, String newPwd){
        // The password calls return UNFSystem's int result codes unchanged.
        return UNFSystem.getInstance().UNFModifyUserPassword(userId,oldPwd,newPwd);
    }

    public int verifyUserPassword(int userId, String pwd) {
        return UNFSystem.getInstance().UNFVerifyUserPassword(userId, pwd);
    }

    public int resetUserPassword(int userId, String newPwd) {
        return UNFSystem.getInstance().UNFResetUserPassword(userId, newPwd);
    }

    public boolean getMotionSensorEnable(){
        // Motion, hall and PM2.5 sensor switches each have their own getter and setter.
        return UNFSystem.getInstance().UNFGetMotionSensorEnable();
    }

    public boolean setMotionSensorEnable(boolean isEnable){
        return UNFSystem.getInstance().UNFSetMotionSensorEnable(isEnable);
    }

    public boolean getHallSensorEnable(){
        return UNFSystem.getInstance().UNFGetHallSensorEnable();
    }

    public boolean setHallSensorEnable(boolean isEnable){
        return UNFSystem.getInstance().UNFSetHallSensorEnable(isEnable);
    }

    public int getPowerStatus() {
        // Returns UNFSystem's int power status unchanged.
        return UNFSystem.getInstance().UNFGetPowerStatus();
    }

    public boolean gotoScreenUp() {
        return UNFSystem.getInstance().UNFGotoScreenUp();
    }

    public boolean getPM2P5SensorEnable() {
        return UNFSystem.getInstance().UNFGetPM2P5SensorEnable();
    }

    public boolean setPM2P5SensorEnable(boolean isEnable) {
        return UNFSystem.getInstance().UNFSetPM2P5SensorEnable(isEnable);
    }

    public boolean setPixelDetectionMode(boolean isEnable, int runningMode){
        // The enable flag and running mode go to UNFSystem as given.
        return UNFSystem.getInstance().UNFPixelDetectionMode(isEnable,runningMode);
    };

    public int getCurPanelIndex() {
        return UNFSystem.getInstance().UNFGetCurPanelIndex();
    };

    public void setAPMCommand(int cmdId) {
        // Codes 1 to 4 map to reboot, power off, sleep and screen-up; any other value does
        // nothing. The results of the called methods are discarded, so the caller gets no success
        // signal.
        switch (cmdId) {
            case 1:
                reboot();
                break;
            case 2:
                powerOff();
                break;
            case 3:
                gotoSleep();
                break;
            case 4:
                gotoScreenUp();
                break;
            default:
                break;
        }
    }

    // Software Authentication start
    public static boolean isAppInstalled(Context context, String packageName) {
        // A package counts as installed when getPackageInfo finds it; NameNotFoundException means
        // it is not installed. GET_ACTIVITIES only widens the info returned, not the check.
        PackageManager pm = context.getPackageManager();
        boolean isInstalled = false;

        try {
            pm.getPackageInfo(packageName, PackageManager.GET_ACTIVITIES);
            isInstalled = true;
        } catch (PackageManager.NameNotFoundException e) {
            isInstalled = false;
        }

        return isInstalled;
    }

    /**
     * The keyguard service is started only when its package is installed. The lock-status
     * broadcast is sent either way, and the method returns whether the keyguard service started.
     */
    public boolean setScreenLock() {
        // The Context comes from the API singleton, not from the caller.
        final Context context = API.getInstance().getContext();
        String mdmPackage = "com.talrarex.keyguard";
        boolean isInstalled = isAppInstalled(context, mdmPackage);
        boolean isStarted = false;
        if (isInstalled) {
                Intent intent = new Intent();
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.putExtra("show_tips", true);
                intent.setComponent(new ComponentName("com.talrarex.keyguard", "com.talrarex.keyguard.service.KeyguardService"));
                // startService returns the ComponentName of the service, or null when no such
                // service is found; that becomes the return value.
                isStarted = context.startService(intent) != null;
        }
        // Sent even when the keyguard package is missing, so listeners are told about the lock
        // either way.
        context.sendBroadcast(new Intent(SCREEN_LOCK_STATUS_LOCK));
        return isStarted;
    }

    public String getMachineFingerprint(String salt) {
        // The authorization and certificate calls pass their strings to UNFSystem and return its
        // strings or int codes unchanged.
        return UNFSystem.getInstance().UNFGetMachineFingerprint(salt);
    }

    public String getProductKey() {
        return UNFSystem.getInstance().UNFGetProductKey();
    }

    public int authorize(String authcode) {
        return UNFSystem.getInstance().UNFAuthorize(authcode);
    }

    public int writeCertificate(String certificate, String sharedPrefs) {
        return UNFSystem.getInstance().UNFWriteCertificate(certificate, sharedPrefs);
    }

    public String getUniqueKey() {
        return UNFSystem.getInstance().UNFGetUniqueKey();
    }

    public String getCertificate() {
        return UNFSystem.getInstance().UNFGetCertificate();
    }
    public boolean activateTrial(String key, int days) {
        // Trial activation, status and remaining days are all looked up by the same key string.
        return UNFSystem.getInstance().UNFActivateTrial(key, days);
    }

    public int getTrialStatus(String key) {
        return UNFSystem.getInstance().UNFGetTrialStatus(key);
    }

    public int getTrialDays(String key) {
        return UNFSystem.getInstance().UNFGetTrialDays(key);
    }
    // Software Authentication end

    public boolean setTimeFormat(String format) {
        // Only the exact strings "12" and "24" are stored; anything else, such as "12h", returns
        // false without writing.
        if (format.equals("12") || format.equals("24")) {
            return DatabaseHelper.setStringDataFromProvider(EnumStringProvider.TIME_FORMAT, format);
        } else {
            return false;
        }
    }

    public static void updateSystemLanguage(Locale locale) {
        try {
            // Uses reflection to reach the hidden activity manager interfaces. Any failure, such
            // as a missing class or method, or a refusal by the system, is caught below, and the
            // locale stays unchanged.
            Class<?> forName = Class.forName("android.app.IActivityManager");
            Class<?> forName2 = Class.forName("android.app.ActivityManagerNative");
            // getDefault is static, so the object passed to invoke is ignored. The result is the
            // activity manager proxy used by the next calls.
            Object invoke = forName2.getDeclaredMethod("getDefault").invoke(forName2);
            Configuration configuration = (Configuration) forName.getDeclaredMethod("getConfiguration").invoke(invoke);
            configuration.setLocale(locale);
            // userSetLocale marks the locale as chosen by the user before the configuration is
            // made persistent.
            Class.forName("android.content.res.Configuration").getField("userSetLocale").set(configuration, true);
            forName.getDeclaredMethod("updatePersistentConfiguration", Configuration.class).invoke(invoke, configuration);
            // Tells the backup service that settings data changed, so the new locale can be
            // included in a backup.
            android.app.backup.BackupManager.dataChanged("com.android.providers.settings");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public boolean disableBackKey(boolean disable) {
        // Writes "true" or "false" to a persistent property and always returns true. The home and
        // recent key methods below follow the same pattern with their own keys.
        if (disable) {
            android.os.SystemProperties.set("persist.xbh.mdm.back", "true");
        } else {
            android.os.SystemProperties.set("persist.xbh.mdm.back", "false");
        }
        return true;
    }

    public boolean disableHomeKey(boolean disable) {
        if (disable) {
            android.os.SystemProperties.set("persist.xbh.mdm.home", "true");
        } else {
            android.os.SystemProperties.set("persist.xbh.mdm.home", "false");
        }
        return true;
    }

    public boolean disableRecentKey(boolean disable) {
        if (disable) {
            android.os.SystemProperties.set("persist.xbh.mdm.recent", "true");
        } else {
            android.os.SystemProperties.set("persist.xbh.mdm.recent", "false");
        }
        return true;
    }

    public void setOtaUrl(String url) {
        // Writes the URL unchanged to a persistent property; this method does not call UNFSystem.
        android.os.SystemProperties.set("persist.external.ota.server", url);
    }

    public void showMsg(String text) {
        // The long toast is shown at the top of the screen using the API context. Like any Toast,
        // it has to be created on a thread that has a Looper.
        Toast toast = Toast.makeText(API.getInstance().getContext(), text, Toast.LENGTH_LONG);
        toast.setGravity(Gravity.TOP, 0, 0);
        toast.show();
    }
}
