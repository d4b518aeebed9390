/*
 * Exposes the device middleware's system functions to apps through a single binder interface,
 * received asynchronously from ApiApplication and kept in mSDKManager. Most methods follow one
 * shape: check that the interface has arrived, call getSystemAPI() or, for a few, the top-level,
 * audio or custom-function interface, and return the service's answer. Public SDK enums are
 * translated into middleware enums on the way in and back on the way out. When the interface is
 * not set yet or a RemoteException occurs, a fixed fallback comes back instead: false, 0, null,
 * -1, an empty string, an empty array or a default enum. Any call made before the connection
 * callback runs does nothing on the device.
 */
package com.talrarex.sdk.System;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.MediaRecorder;
import android.os.RemoteException;

import com.talrarex.sdk.client.ApiApplication;
import com.talrarex.sdk.client.ServiceConnectListener;

import java.io.ByteArrayOutputStream;
import java.nio.ByteBuffer;

import xbh.platform.middleware.IMiddleWareAidlInterface;
import xbh.platform.middleware.callback.IListenAloneStateListener;
import xbh.platform.middleware.callback.IMICStateChangeListener;
import xbh.platform.middleware.entity.EntitySystemInformation;
import xbh.platform.middleware.entity.EntitySystemRS232Event;
import xbh.platform.middleware.enums.EnumSystemActivePenChargingMode;
import xbh.platform.middleware.enums.EnumSystemPowerLossItem;
import xbh.platform.middleware.enums.EnumSystemRS232Item;
import xbh.platform.middleware.enums.EnumSystemTouchItem;
import xbh.platform.middleware.enums.EnumSystemUpgradeItem;

/**
 * 说明：System帮助类
 */


public class SystemHelper {

    /**
     * Binder handle shared by every forwarding method; it stays null until the connect callback
     * stores it, and each method tests it before use so early calls return their fallback instead
     * of throwing NullPointerException.
     */
    private IMiddleWareAidlInterface mSDKManager = null;

    /**
     * Only registers a connect listener with ApiApplication; the helper becomes functional later,
     * when onConnected hands over the interface, not when the constructor returns.
     */
    public SystemHelper(Context context) {
        ApiApplication.getApi(new ServiceConnectListener() {
            @Override
            public void onConnected(IMiddleWareAidlInterface net) {
                // If onConnected is called again, the newest interface replaces the old one for
                // all later calls, because nothing else writes this field.
                mSDKManager = net;
            }
        });
    }

    /**
     * 说明：使用root权限运行指令
     *
     * @param cmd 要运行的指令字符
     * @return 执行的结果字符
     **/
    public String executeCommandWithRoot(String cmd) {
        // The empty string is returned both before connection and after a RemoteException, so a
        // caller cannot tell these cases apart from a command that printed nothing.
        String result = "";
        try {
            if (mSDKManager != null) {
                // The command text goes to the service unchanged; this class does no quoting or
                // validation, and the result string is whatever the service sends back.
                result = mSDKManager.getSystemAPI().executeCommandWithRoot(cmd);
            }
        } catch (RemoteException e) {
            // The exception is printed and swallowed, as in the other wrappers here; runtime
            // exceptions other than RemoteException are not caught and reach the caller.
            e.printStackTrace();
        }
        return result;
    }

    /**
     * 说明：使用非root权限运行指令
     *
     * @param cmd 要运行的指令字符
     * @return 执行的结果字符
     **/
    public String executeCommandWithUser(String cmd) {
        String result = "";
        try {
            if (mSDKManager != null) {
                // Same flow as executeCommandWithRoot but sent to executeCommandWithUser, with the
                // same empty-string fallback.
                result = mSDKManager.getSystemAPI().executeCommandWithUser(cmd);
            }
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * 说明：升级系统组件
     *
     * @param systemUpgradeItem 升级项目
     * @param path              升级固件路径
     * @return 是否成功
     **/
    public boolean updateSystem(SystemUpgradeItem systemUpgradeItem, String path) {
        boolean result = false;
        // MCU is the starting value, so any SDK constant without a case below is sent to the
        // service as an MCU upgrade.
        EnumSystemUpgradeItem tempSystemUpgradeItem = EnumSystemUpgradeItem.MCU;
        try {
            if (mSDKManager != null) {
                // Switching on a null item throws NullPointerException, which escapes because only
                // RemoteException is caught; each named case maps one SDK constant to the
                // middleware constant of the same name.
                switch (systemUpgradeItem) {
                    case MCU:
                        tempSystemUpgradeItem = EnumSystemUpgradeItem.MCU;
                        break;
                    case TOUCH:
                        tempSystemUpgradeItem = EnumSystemUpgradeItem.TOUCH;
                        break;
                    case SCALER:
                        tempSystemUpgradeItem = EnumSystemUpgradeItem.SCALER;
                        break;
                    case OVERLAYCHIP:
                        tempSystemUpgradeItem = EnumSystemUpgradeItem.OVERLAYCHIP;
                        break;
                    case ANDROID_OTA:
                        tempSystemUpgradeItem = EnumSystemUpgradeItem.ANDROID_OTA;
                        break;
                    case ANDROID_FULL:
                        tempSystemUpgradeItem = EnumSystemUpgradeItem.ANDROID_FULL;
                        break;
                    case USB_UPDATE:
                        tempSystemUpgradeItem = EnumSystemUpgradeItem.USB_UPDATE;
                        break;
                }
                // The firmware path is passed unchanged; false comes back before connection, on
                // RemoteException, or when the service reports failure.
                result = mSDKManager.getSystemAPI().updateSystem(tempSystemUpgradeItem, path);
            }
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * 说明：安装APK
     *
     * @param isSilentInstallation 是否静默安装，true：是，false：否，弹安装窗
     * @param apkPath              APK路径
     * @return 是否成功
     **/
    public boolean installAPK(boolean isSilentInstallation, String apkPath) {
        boolean result = false;
        try {
            if (mSDKManager != null) {
                // The silent flag selects between a silent install and an install dialog, as the
                // javadoc says; the APK path is passed unchanged and the service's boolean is
                // returned.
                result = mSDKManager.getSystemAPI().installAPK(isSilentInstallation, apkPath);
            }
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * 说明：卸载APK
     *
     * @param packagePath APK包名
     * @return 是否成功
     **/
    public boolean uninstallApk(String packagePath) {
        boolean result = false;
        try {
            if (mSDKManager != null) {
                // Although the parameter is called packagePath, the javadoc describes it as the
                // package name; it is forwarded as-is.
                result = mSDKManager.getSystemAPI().uninstallApk(packagePath);
            }
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * 说明：获取屏幕截图
     *
     * @param systemScreenshotEncoding 编码方式
     * @return bitmap位图
     **/
    public Bitmap getScreenShot(SystemScreenshotEncoding systemScreenshotEncoding) {
        Bitmap bitmap = null;
        byte[] bytes = null;
        try {
            if (mSDKManager != null) {
                // The service sends the screenshot as encoded image bytes, and BitmapFactory
                // decodes them; decodeByteArray yields null for data it cannot decode, which skips
                // the re-encoding below.
                bytes = mSDKManager.getSystemAPI().getScreenShot();
                bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
            }
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        if (null != bitmap) {
            ByteArrayOutputStream ios = new ByteArrayOutputStream();
            // The decoded bitmap is compressed again in the requested format at quality 100; any
            // value other than PNG, including null, takes the JPEG branch, where quality 100 is
            // still lossy, while PNG is lossless and ignores the quality value.
            if (systemScreenshotEncoding == SystemScreenshotEncoding.PNG) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, ios);
            } else {
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, ios);
            }
            byte[] bytes_out = ios.toByteArray();
            // The bitmap returned is a fresh decode of the re-encoded bytes, not the bitmap first
            // decoded from the service, so its pixels have passed through one PNG or JPEG
            // encoding.
            return BitmapFactory.decodeByteArray(bytes_out, 0, bytes_out.length);
        }
        // Null means the service is not connected yet, returned bytes that BitmapFactory could not
        // decode, or the remote call failed.
        return null;
    }

    /**
     * 说明：推流-开始屏幕捕获视频，未实现，始终返回null
     **/
    public MediaRecorder.VideoSource startVideoStream(int i, int i1) {
        return null;
    }

    /**
     * 说明：推流-停止屏幕捕获视频
     *
     * @return 是否成功
     **/
    public boolean stopVideoStream() {
        boolean result = false;
        try {

            if (mSDKManager != null) {
                // Forwards the stop request and returns the service's boolean, false before
                // connection or on RemoteException.
                result = mSDKManager.getSystemAPI().stopVideoStream();
            }
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return result;
    }


    /**
     * 说明：获取老化模式状态
     *
     * @return 是否成功
     **/
    public boolean getBurnInModeState() {
        boolean result = false;
        try {

            if (mSDKManager != null) {
                // The returned flag is the service's burn-in state; false also comes back before
                // connection or on failure, so false alone does not prove the mode is off.
                result = mSDKManager.getSystemAPI().getBurnInModeState();
            }
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * 说明：设置老化模式状态
     *
     * @param state 状态，true：打开，false：关闭
     * @return 是否成功
     **/
    public boolean setBurnInModeState(boolean state) {
        boolean result = false;
        try {

            if (mSDKManager != null) {
                // true asks the service to turn burn-in mode on, false to turn it off; the result
                // is the service's success flag.
                result = mSDKManager.getSystemAPI().setBurnInModeState(state);
            }
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return result;
    }


    /**
     * 说明：获取冻屏按钮是否可以使用状态
     *
     * @return 是否成功
     **/
    public boolean getFreezeControl() {
        boolean result = false;
        try {

            if (mSDKManager != null) {
                // Reports whether the freeze button may be used; false is also the fallback when
                // the service is unreachable.
                result = mSDKManager.getSystemAPI().getFreezeControl();
            }
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * 说明：设置冻屏按钮是否可以使用状态
     *
     * @param state 状态，true：打开，false：关闭
     * @return 是否成功
     **/
    public boolean setFreezeControl(boolean state) {
        boolean result = false;
        try {

            if (mSDKManager != null) {
                // Enables or disables use of the freeze button; this is separate from
                // setFreezeState, which freezes or unfreezes the screen itself.
                result = mSDKManager.getSystemAPI().setFreezeControl(state);
            }
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * 说明：获取冻屏状态
     *
     * @return 是否成功
     **/
    public boolean getFreezeState() {
        boolean result = false;
        try {

            if (mSDKManager != null) {
                // Reads whether the screen is currently frozen; false is returned before
                // connection as well.
                result = mSDKManager.getSystemAPI().getFreezeState();
            }
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * 说明：设置冻屏状态
     *
     * @param state 状态，true：打开，false：关闭
     * @return 是否成功
     **/
    public boolean setFreezeState(boolean state) {
        boolean result = false;
        try {

            if (mSDKManager != null) {
                // Freezes (true) or unfreezes (false) the screen and returns the service's success
                // flag.
                result = mSDKManager.getSystemAPI().setFreezeState(state);
            }
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * 说明：获取屏幕触摸使用状态
     *
     * @return 是否成功
     **/
    public boolean getTouchControl() {
        boolean result = false;
        try {

            if (mSDKManager != null) {
                // Whole-screen touch control flag; the per-input touch state is read with
                // getTouchState instead.
                result = mSDKManager.getSystemAPI().getTouchControl();
            }
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * 说明：设置屏幕触摸使用状态
     *
     * @param state 状态，true：打开，false：关闭
     * @return 是否成功
     **/
    public boolean setTouchControl(boolean state) {
        boolean result = false;
        try {

            if (mSDKManager != null) {
                // Turns screen touch use on or off as a whole and returns the service's success
                // flag.
                result = mSDKManager.getSystemAPI().setTouchControl(state);
            }
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * 说明：获取触摸使用状态
     *
     * @param systemTouchItem 触摸项目
     * @return 是否成功
     **/
    public boolean getTouchState(SystemTouchItem systemTouchItem) {
        boolean result = false;
        // ACTIVE_PEN is the starting value, so an SDK constant without a matching case is queried
        // as the active pen.
        EnumSystemTouchItem tempSystemTouchItem = EnumSystemTouchItem.ACTIVE_PEN;
        try {

            if (mSDKManager != null) {

                // A null touch item throws NullPointerException here, outside the RemoteException
                // handler; each case maps an SDK constant to the middleware constant with the same
                // name.
                switch (systemTouchItem) {
                    case ACTIVE_PEN:
                        tempSystemTouchItem = EnumSystemTouchItem.ACTIVE_PEN;
                        break;
                    case ALL:
                        tempSystemTouchItem = EnumSystemTouchItem.ALL;
                        break;
                    case EMR_PEN:
                        tempSystemTouchItem = EnumSystemTouchItem.EMR_PEN;
                        break;
                    case IR:
                        tempSystemTouchItem = EnumSystemTouchItem.IR;
                        break;
                    case PC:
                        tempSystemTouchItem = EnumSystemTouchItem.PC;
                        break;
                }

                // The translated item selects which touch input's state the service reports.
                result = mSDKManager.getSystemAPI().getTouchState(tempSystemTouchItem);
            }
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * 说明：设置触摸使用状态
     *
     * @param systemTouchItem 触摸项目
     * @param state           状态，true：打开，false：关闭
     * @return 是否成功
     **/
    public boolean setTouchState(SystemTouchItem systemTouchItem, boolean state) {
        boolean result = false;
        // Same mapping and ACTIVE_PEN default as getTouchState, so both methods address the same
        // input for a given SDK constant.
        EnumSystemTouchItem tempSystemTouchItem = EnumSystemTouchItem.ACTIVE_PEN;
        try {

            if (mSDKManager != null) {

                switch (systemTouchItem) {
                    case ACTIVE_PEN:
                        tempSystemTouchItem = EnumSystemTouchItem.ACTIVE_PEN;
                        break;
                    case ALL:
                        tempSystemTouchItem = EnumSystemTouchItem.ALL;
                        break;
                    case EMR_PEN:
                        tempSystemTouchItem = EnumSystemTouchItem.EMR_PEN;
                        break;
                    case IR:
                        tempSystemTouchItem = EnumSystemTouchItem.IR;
                        break;
                    case PC:
                        tempSystemTouchItem = EnumSystemTouchItem.PC;
                        break;
                }

                // The translated item and the requested state go in one call; the service's
                // success flag is returned.
                result = mSDKManager.getSystemAPI().setTouchState(tempSystemTouchItem, state);
            }
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * 说明：获取RS232使用状态
     *
     * @return 是否成功
     **/
    public boolean getRS232Control() {
        boolean result = false;
        try {

            if (mSDKManager != null) {
                // Reads whether RS232 use is enabled; the passthrough state is a separate flag
                // read by getRS232Status.
                result = mSDKManager.getSystemAPI().getRS232Control();
            }
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * 说明：设置RS232使用状态
     *
     * @param state 状态，true：打开，false：关闭
     * @return 是否成功
     **/
    public boolean setRS232Control(boolean state) {
        boolean result = false;
        try {

            if (mSDKManager != null) {
                // Enables or disables RS232 use; false is returned before connection or on
                // RemoteException.
                result = mSDKManager.getSystemAPI().setRS232Control(state);
            }
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * 说明：获取RS232透传状态
     *
     * @return 是否成功
     **/
    public boolean getRS232Status() {
        boolean result = false;
        try {

            if (mSDKManager != null) {
                // Reads the RS232 passthrough state, a different setting from getRS232Control.
                result = mSDKManager.getSystemAPI().getRS232Status();
            }
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * 说明：设置RS232透传状态
     *
     * @param state 状态，true：打开，false：关闭
     * @return 是否成功
     **/
    public boolean setRS232Status(boolean state) {
        boolean result = false;
        try {

            if (mSDKManager != null) {
                // Sets the RS232 passthrough state and returns the service's success flag.
                result = mSDKManager.getSystemAPI().setRS232Status(state);
            }
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * 说明：获取网络唤醒状态
     *
     * @return 是否成功
     **/
    public boolean getWOLStatus() {
        boolean result = false;
        try {

            if (mSDKManager != null) {
                // Reads the wake-on-LAN state; false is also the fallback when the service is
                // unreachable.
                result = mSDKManager.getSystemAPI().getWOLStatus();
            }
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * 说明：设置网络唤醒状态
     *
     * @param state 状态，true：打开，false：关闭
     * @return 是否成功
     **/
    public boolean setWOLStatus(boolean state) {
        boolean result = false;
        try {

            if (mSDKManager != null) {
                // Turns wake-on-LAN on or off through the service and returns its success flag.
                result = mSDKManager.getSystemAPI().setWOLStatus(state);
            }
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * 说明：获取网络唤醒方式，未实现，始终返回null
     **/
    public SystemWOLItem getWOLMode() {
        return null;
    }

    /**
     * 说明：设置网络唤醒方式，未实现，始终返回false
     **/
    public boolean setWOLMode(SystemWOLItem systemWOLItem) {
        return false;
    }

    /**
     * 说明：获取各Source输入OnHotPlug检测使用状态
     *
     * @return 是否成功
     **/
    public boolean getSourcOnHotPlugDetection() {
        boolean result = false;
        try {

            if (mSDKManager != null) {
                // The method name is kept exactly as the remote interface spells it; it reads the
                // hot-plug detection flag for the source inputs.
                result = mSDKManager.getSystemAPI().getSourcOnHotPlugDetection();
            }
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * 说明：设置各Source输入OnHotPlug检测使用状态
     *
     * @param state 状态，true：打开，false：关闭
     * @return 是否成功
     **/
    public boolean setSourceHotPlugDetection(boolean state) {
        boolean result = false;
        try {

            if (mSDKManager != null) {
                // Sets the hot-plug detection flag; the setter's name is spelled differently from
                // the getter above.
                result = mSDKManager.getSystemAPI().setSourceHotPlugDetection(state);
            }
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * 说明：获取自动切换信号源状态
     *
     * @return 是否成功
     **/
    public boolean getAutoSourceSwitch() {
        boolean result = false;
        try {

            if (mSDKManager != null) {
                // Reads whether automatic source switching is on; false also means no connection
                // or a failed call.
                result = mSDKManager.getSystemAPI().getAutoSourceSwitch();
            }
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * 说明：设置自动切换信号源状态
     *
     * @param state 状态，true：打开，false：关闭
     * @return 是否成功
     **/
    public boolean setAutoSourceSwitch(boolean state) {
        boolean result = false;
        try {

            if (mSDKManager != null) {

                // Turns automatic source switching on or off and returns the service's success
                // flag.
                result = mSDKManager.getSystemAPI().setAutoSourceSwitch(state);
            }
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * 说明：获取遥控器锁定状态
     *
     * @return 是否成功
     **/
    public boolean getIRLockState() {
        boolean result = false;
        try {

            if (mSDKManager != null) {
                // Reads the remote-control lock state from the service.
                result = mSDKManager.getSystemAPI().getIRLockState();
            }
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * 说明：设置遥控器锁定状态
     *
     * @param state 状态，true：打开，false：关闭
     * @return 是否成功
     **/
    public boolean setIRLockState(boolean state) {
        boolean result = false;
        try {

            if (mSDKManager != null) {
                // true locks the remote control, false unlocks it; the result is the service's
                // success flag.
                result = mSDKManager.getSystemAPI().setIRLockState(state);
            }
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * 说明：获取按键锁定状态
     *
     * @return 是否成功
     **/
    public boolean getKeyLockState() {
        boolean result = false;
        try {

            if (mSDKManager != null) {
                // Reads the keypad lock state; false is also the fallback when the service is
                // unreachable.
                result = mSDKManager.getSystemAPI().getKeyLockState();
            }
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * 说明：设置按键锁定状态
     *
     * @param state 状态，true：打开，false：关闭
     * @return 是否成功
     **/
    public boolean setKeyLockState(boolean state) {
        boolean result = false;
        try {

            if (mSDKManager != null) {
                // true locks the keys, false unlocks them, as stated in the javadoc.
                result = mSDKManager.getSystemAPI().setKeyLockState(state);
            }
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * 说明：获取系统信息
     *
     * @return 返回系统信息对象
     **/
    public SystemInformation getSystemInformation() {

        try {
            if (mSDKManager != null) {
                // The service returns one entity holding all version and serial fields; it is read
                // once and then copied, so the caller gets a snapshot taken at this call.
                EntitySystemInformation information = mSDKManager.getSystemAPI().getSystemInformation();
                // The thirteen fields are copied one by one into a SystemInformationObj returned
                // through the SystemInformation type, so callers never see the middleware entity;
                // null is returned before connection or on RemoteException.
                SystemInformationObj informationObj = new SystemInformationObj();
                informationObj.serialNumber = information.serialNumber;
                informationObj.productVersion = information.productVersion;
                informationObj.panelVersion = information.panelVersion;
                informationObj.androidVersion = information.androidVersion;
                informationObj.mainCodeVersion = information.mainCodeVersion;
                informationObj.mcuVersion = information.mcuVersion;
                informationObj.touchVersion = information.touchVersion;
                informationObj.scalerVersion = information.scalerVersion;
                informationObj.overlayVersion = information.overlayVersion;
                informationObj.otherItems = information.otherItems;
                informationObj.softwareVersion = information.softwareVersion;
                informationObj.systemVersion = information.systemVersion;
                informationObj.firmwareVersion = information.firmwareVersion;
                return informationObj;
            }
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return null;
    }


    /**
     * 说明：写入SN码
     *
     * @param sn SN码
     * @return 是否成功
     **/
    public boolean setSerialNumber(String sn) {

        boolean result = false;
        try {
            if (mSDKManager != null) {
                // The serial number string is written as given; no format or length check happens
                // here.
                result = mSDKManager.getSystemAPI().setSerialNumber(sn);
            }
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * 说明：恢复经销商菜单设置
     *
     * @return 是否成功
     **/
    public boolean restoreDistributorMenuSettigns() {
        boolean result = false;
        try {
            if (mSDKManager != null) {
                // The method name is kept as the remote interface spells it; it restores the
                // distributor menu settings and returns the service's success flag.
                result = mSDKManager.getSystemAPI().restoreDistributorMenuSettigns();
            }
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * 说明：断电,delayTime毫秒后断电
     *
     * @param delayTime 毫秒
     **/
    public void powerOff(int delayTime) {

        try {
            if (mSDKManager != null) {
                // delayTime is passed straight through in milliseconds; powerOffLater calls the
                // same remote method after converting from seconds.
                mSDKManager.getSystemAPI().powerOff(delayTime);
            }
        } catch (RemoteException e) {
            e.printStackTrace();
        }

    }

    /**
     * 说明：断电,delayTime秒后断电
     *
     * @param delayTime 秒
     **/
    public void powerOffLater(int delayTime) {

        try {
            if (mSDKManager != null) {
                // Seconds are converted to milliseconds, for example 5 becomes 5000; the product
                // is computed in int, so inputs above 2147483 seconds wrap around before they
                // reach the service.
                mSDKManager.getSystemAPI().powerOff(delayTime * 1000);
            }
        } catch (RemoteException e) {
            e.printStackTrace();
        }

    }

    /**
     * 说明：延时开机
     *
     * @param delayTime 延时时间
     **/
    public void powerOnLater(int delayTime) {

        try {
            if (mSDKManager != null) {
                // Goes to the top-level interface rather than getSystemAPI(); the delay is passed
                // unchanged and nothing is returned to the caller.
                mSDKManager.powerOnLater(delayTime);
            }
        } catch (RemoteException e) {
            e.printStackTrace();
        }

    }

    /**
     * 说明：重启,delayTime后重启
     *
     * @param delayTime 延时时间
     **/
    public void reboot(int delayTime) {

        try {
            if (mSDKManager != null) {
                // Forwards the reboot delay unchanged; the caller gets no result, and failures are
                // only printed.
                mSDKManager.getSystemAPI().reboot(delayTime);
            }
        } catch (RemoteException e) {
            e.printStackTrace();
        }

    }

    /**
     * 说明：获取有源手写笔充电模式
     *
     * @return 有源手写笔充电模式
     **/
    public SystemActivePenChargingMode getActivePenChargingMode() {
        // ON is returned when the service is not connected or the call fails, so ON does not
        // confirm the service actually reported it.
        SystemActivePenChargingMode activePenChargingMode = SystemActivePenChargingMode.ON;
        try {
            if (mSDKManager != null) {
                EnumSystemActivePenChargingMode enumSystemActivePenChargingMode = mSDKManager.getSystemAPI().getActivePenChargingMode();
                // STANDBY is the only middleware value that maps to STANDBY; every other value,
                // through the default branch, becomes ON.
                switch (enumSystemActivePenChargingMode) {
                    case ON:
                        activePenChargingMode = SystemActivePenChargingMode.ON;
                        break;
                    case STANDBY:
                        activePenChargingMode = SystemActivePenChargingMode.STANDBY;
                        break;
                    default:
                        activePenChargingMode = SystemActivePenChargingMode.ON;
                        break;
                }
            }
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return activePenChargingMode;
    }

    /**
     * 说明：设置有源手写笔充电模式
     *
     * @param activePenChargingMode 有源手写笔充电模式
     * @return 是否设置成功
     **/
    public boolean setActivePenChargingMode(SystemActivePenChargingMode activePenChargingMode) {
        boolean result = false;
        EnumSystemActivePenChargingMode enumActivePenChargingMode = EnumSystemActivePenChargingMode.ON;
        try {
            if (mSDKManager != null) {
                // A null mode throws NullPointerException from this switch; STANDBY maps to
                // STANDBY and anything else to ON.
                switch (activePenChargingMode) {

                    case ON:
                        enumActivePenChargingMode = EnumSystemActivePenChargingMode.ON;
                        break;
                    case STANDBY:
                        enumActivePenChargingMode = EnumSystemActivePenChargingMode.STANDBY;
                        break;
                    default:
                        enumActivePenChargingMode = EnumSystemActivePenChargingMode.ON;
                        break;
                }
                // The translated mode is sent to the service, and its success flag is the method's
                // result.
                result = mSDKManager.getSystemAPI().setActivePenChargingMode(enumActivePenChargingMode);
            }
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * 说明：获取有源手写笔是否正在充电
     *
     * @return 是否正在充电
     **/
    public boolean getIsActivePenCharging() {
        boolean result = false;
        try {
            if (mSDKManager != null) {
                // Reports whether the active pen is charging right now; false is also returned
                // when the service is unreachable.
                result = mSDKManager.getSystemAPI().getIsActivePenCharging();
            }
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * 说明：获取有源手写笔电量
     *
     * @return 有源手写笔电量
     **/
    public int getActivePenCharge() {
        int number = 0;
        try {
            if (mSDKManager != null) {
                // The charge level comes back as an int; 0 is returned before connection or on
                // RemoteException, which looks the same as an empty pen.
                number = mSDKManager.getSystemAPI().getActivePenCharge();
            }
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return number;
    }

    /**
     * 说明：发送数据到PC
     *
     * @param byteBuffer 发送数据
     **/
    public void sendDataToPC(ByteBuffer byteBuffer) {
        try {
            if (mSDKManager != null) {
                // Sends the bytes from position to limit, leaving the caller's position as it is.
                byte[] data = new byte[byteBuffer.remaining()];
                byteBuffer.duplicate().get(data);
                // Only the remaining bytes are sent: a buffer with position 4 and limit 12 yields
                // an 8-byte array holding indexes 4 to 11.
                mSDKManager.getSystemAPI().sendDataToPC(data);
            }
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    /**
     * 说明：发送数据到RS232
     *
     * @param systemRS232Event 发送内容
     **/
    public void sendDataToRS232(SystemRS232Event systemRS232Event) {
        try {
            if (mSDKManager != null) {
                // A new middleware event is built for each call, so the caller's SystemRS232Event
                // is only read, never passed across the binder.
                EntitySystemRS232Event entitySystemRS232Event = new EntitySystemRS232Event();
                // The item is matched by ordinal, so the SDK and middleware RS232 enums must
                // declare their constants in the same order; an SDK ordinal beyond the middleware
                // enum's length throws ArrayIndexOutOfBoundsException.
                entitySystemRS232Event.systemRS232Item = EnumSystemRS232Item.values()[systemRS232Event.systemRS232Item.ordinal()];
                // All four payload fields are copied whatever the item is, so the event always
                // carries the boolean, int, float and string values together.
                entitySystemRS232Event.booleanPayload = systemRS232Event.BooleanPayload;
                entitySystemRS232Event.intPayload = systemRS232Event.IntPayload;
                entitySystemRS232Event.floatPayload = systemRS232Event.FloatPayload;
                entitySystemRS232Event.stringPayload = systemRS232Event.StringPayload;
                mSDKManager.getSystemAPI().sendDataToRS232(entitySystemRS232Event);
            }
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    /**
     * 说明：获取断电来电状态
     *
     * @return 断电来电状态
     **/
    public SystemPowerLossItem getOnPowerLossState() {
        // LAST_STATE is returned before connection, on RemoteException, or when the service's
        // value matches none of the cases.
        SystemPowerLossItem powerLossItem = SystemPowerLossItem.LAST_STATE;
        try {
            if (mSDKManager != null) {
                EnumSystemPowerLossItem enumSystemPowerLossItem = mSDKManager.getSystemAPI().getOnPowerLossState();
                // Each middleware constant maps to the SDK constant with the same name; a value
                // with no case keeps the LAST_STATE default.
                switch (enumSystemPowerLossItem) {
                    case LAST_STATE:
                        powerLossItem = SystemPowerLossItem.LAST_STATE;
                        break;
                    case ON:
                        powerLossItem = SystemPowerLossItem.ON;
                        break;
                    case OFF:
                        powerLossItem = SystemPowerLossItem.OFF;
                        break;
                }
            }
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return powerLossItem;
    }

    /**
     * 说明：设置断电来电状态
     *
     * @param powerLossItem 断电来电状态
     * @return 设置是否成功
     **/
    public boolean setOnPowerLossState(SystemPowerLossItem powerLossItem) {
        boolean result = false;
        EnumSystemPowerLossItem enumSystemPowerLossItem = EnumSystemPowerLossItem.LAST_STATE;
        try {
            if (mSDKManager != null) {
                // A null argument throws NullPointerException here; the three cases map names one
                // to one, and the LAST_STATE default covers any other constant.
                switch (powerLossItem) {
                    case LAST_STATE:
                        enumSystemPowerLossItem = EnumSystemPowerLossItem.LAST_STATE;
                        break;
                    case ON:
                        enumSystemPowerLossItem = EnumSystemPowerLossItem.ON;
                        break;
                    case OFF:
                        enumSystemPowerLossItem = EnumSystemPowerLossItem.OFF;
                        break;
                }
                // The translated power-loss behaviour is sent, and the service's success flag is
                // returned.
                result = mSDKManager.getSystemAPI().setOnPowerLossState(enumSystemPowerLossItem);
            }
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * 说明：启用SNTP服务
     *
     * @param enable true 启用，传入false停用
     **/
    public void setSntpServerEnable(boolean enable) {
        try {
            if (mSDKManager != null) {
                // No result reaches the caller, so success can only be checked afterwards with
                // getSntpServerEnable.
                mSDKManager.getSystemAPI().setSntpServerEnable(enable);
            }
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    /**
     * 说明：获取SNTP服务当前启用状态
     *
     * @return SNTP服务当前启用状态
     **/
    public boolean getSntpServerEnable() {
        boolean enable = false;
        try {
            if (mSDKManager != null) {
                // Reads the SNTP enable state; false is also the fallback when the service is
                // unreachable.
                enable = mSDKManager.getSystemAPI().getSntpServerEnable();
            }
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return enable;
    }

    /**
     * 说明：注册系统广播监听器
     *
     * @param systemNotifyListener 系统广播监听器
     * @return 是否成功
     **/
    public boolean registerNotifyListener(SystemNotifyListener systemNotifyListener) {
        // Registration goes through ApiApplication's static method and does not depend on
        // mSDKManager, so it works before the connection arrives and always reports true.
        ApiApplication.registerSystemListener(systemNotifyListener);
        return true;
    }

    /**
     * 说明：取消注册系统广播监听器
     *
     * @param systemNotifyListener 系统广播监听器
     * @return 是否成功
     **/
    public boolean unregisterNotifyListener(SystemNotifyListener systemNotifyListener) {
        // Unregistration is likewise handled by ApiApplication, and the method reports true
        // unconditionally.
        ApiApplication.unregisterSystemListener(systemNotifyListener);
        return true;
    }

    /**
     * 说明：是否启用麦克风输入
     *
     * @return 是否成功
     **/
    public boolean getMICEnable() {
        boolean result = false;
        try {
            if (mSDKManager != null) {
                // Reads whether microphone input is enabled; false also covers no connection and
                // failed calls.
                result = mSDKManager.getSystemAPI().getMICEnable();
            }
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * 说明：设置是否启用麦克风输入
     *
     * @param isEnable 启用状态，false：禁用，true：启用
     * @return 是否成功
     **/
    public boolean setMICEnable(boolean isEnable) {
        boolean result = false;
        try {
            if (mSDKManager != null) {
                // true enables microphone input, false disables it; the service's success flag is
                // returned.
                result = mSDKManager.getSystemAPI().setMICEnable(isEnable);
            }
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * 说明：是否启用光感应感应器
     *
     * @return 是否成功
     **/
    public boolean getLightSensorEnable() {
        boolean result = false;
        try {
            if (mSDKManager != null) {
                // Reads whether the light sensor is enabled; false is also the fallback when the
                // service is unreachable.
                result = mSDKManager.getSystemAPI().getLightSensorEnable();
            }
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * 说明：设置是否启用光感应感应器
     *
     * @param isEnable 启用状态，false：禁用，true：启用
     * @return 是否成功
     **/
    public boolean setLightSensorEnable(boolean isEnable) {
        boolean result = false;
        try {
            if (mSDKManager != null) {
                // Turns the light sensor on or off and returns the service's success flag.
                result = mSDKManager.getSystemAPI().setLightSensorEnable(isEnable);
            }
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * 说明：进入休眠，黑屏并打开静音
     **/
    public void goToDormancy(){
        try {
            if (mSDKManager != null) {
                // The screen is blanked first and audio muted second, through two different remote
                // interfaces; if the blanking call throws RemoteException, the mute call is
                // skipped.
                mSDKManager.getSystemAPI().setBlankScreenState(true);
                mSDKManager.getAudioAPI().setMuteState(true);
            }
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    /**
     * 说明：设置开机LOGO
     * @param logoPath logo的路径
     **/
    public void setBootLogo(String logoPath){
        try {
            if(mSDKManager != null){
                // The logo path is passed unchanged, and the caller gets no success indication.
                mSDKManager.getSystemAPI().setBootLogo(logoPath);
            }
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    /**
     * 说明：设置开机动画
     * @param animationPath 开机动画的路径
     **/
    public void setBootAnimation(String animationPath){
        try {
            if(mSDKManager != null){
                // The animation path is passed unchanged, and the caller gets no success
                // indication.
                mSDKManager.getSystemAPI().setBootAnimation(animationPath);
            }
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    /**
     * 说明：获取屏幕截图
     * @param filePath 保存路径
     * @return 是否成功
     **/
    public boolean getScreenShotByPath(String filePath){
        boolean result = false;
        try {
            if (mSDKManager != null) {
                // Unlike getScreenShot, the service writes the image to filePath itself, so no
                // image data crosses the binder; only a success flag returns.
                result = mSDKManager.getSystemAPI().getScreenShotByPath(filePath);
            }
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * 说明：设置按键左右反转
     * @param enable 左右颠倒
     **/
    public void setKepadLeftRightReverse(boolean enable){
        try {
            if(mSDKManager != null){
                // The method name is kept as the remote interface spells it; the flag is forwarded
                // and no result is returned.
                mSDKManager.getSystemAPI().setKepadLeftRightReverse(enable);
            }
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    /**
     * 说明：设置无活动睡眠时间
     * @param interval 时间间隔
     * @return 是否成功
     **/
    public boolean setNoActiveSleepTime(int interval){
        // False is returned before connection or on RemoteException.
        try {
            if (mSDKManager != null) {
                // The service's boolean is returned directly; the interval is forwarded unchanged
                // without range checks.
                return  mSDKManager.getSystemAPI().setNoActiveSleepTime(interval);
            }
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * 说明：注册独立监听状态监听器
     * @param customerStateListener 状态回调
     **/

    public void registerListenAloneStateListener(IListenAloneStateListener.Stub customerStateListener){
        // Requires a connected service. Before connection the listener is not registered.
        try {
            if (mSDKManager != null) {
                // A Stub is a local binder object, so the service can call back into this process
                // through it.
                mSDKManager.getCustomFunctionAPI().registerListenAloneStateListener(customerStateListener);
            }
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    /**
     * 说明：获取独立监听状态
     * @return  是否成功
     **/
    public  boolean isListenAloneState(){
        try {
            if (mSDKManager != null) {
                // Queries the custom-function interface rather than the system API; false is
                // returned when the service is unreachable.
                return mSDKManager.getCustomFunctionAPI().isListenAloneState();
            }
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * 说明：设置sleep模式
     * @param mode sleep模式
     **/
    public void setSleepMode(int mode){
        try {
            if (mSDKManager != null) {
                // The mode number is forwarded unchanged; this class defines no meaning for its
                // values.
                mSDKManager.getSystemAPI().setSleepMode(mode);
            }
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    /**
     * 说明：获取sleep模式
     * @return sleep模式
     **/
    public int getSleepMode() {
        try {
            if (mSDKManager != null) {
                // Returns the mode number as the service reports it, the same numbering
                // setSleepMode sends.
                return mSDKManager.getSystemAPI().getSleepMode();
            }
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        // Zero is returned before connection or on remote failure and cannot be told apart from a
        // real mode 0.
        return 0;
    }

    /**
     * 说明：sd卡安装包
     * @param path 安装包的路径
     **/
    public void installPackageWithSdcard(String path){
        try {
            if (mSDKManager != null) {
                // Unlike installAPK, this call returns nothing, so the caller cannot tell whether
                // installation started.
                mSDKManager.getSystemAPI().installPackageWithSdcard(path);
            }
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    /**
     * 说明：恢复出厂设置
     **/
    public void restoreFactorySettings(){
        // Goes to the top-level interface, not getSystemAPI(). It needs a connected service.
        try {
            if (mSDKManager != null) {
                // The call made is restoreSystemSettings on the top-level interface; no result is
                // returned, and a failure is only printed.
                mSDKManager.restoreSystemSettings();
            }
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    /**
     * 说明：注册IMIC状态改变监听器
     * @param listener IMIC状态改变监听器
     **/
    public void registerIMICStateChangeListener(IMICStateChangeListener listener){
        try {
            if (mSDKManager != null) {
                // The listener is handed to the system API; when the service is not connected yet,
                // registration is skipped with no signal to the caller.
                mSDKManager.getSystemAPI().registerIMICStateChangeListener(listener);
            }
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    /**
     * 说明：CEC打开与关闭
     * @param enable 打开
     * @return 是否成功
     **/
    public boolean setCecEnable(boolean enable){
        boolean result = false;
        try {
            if(mSDKManager != null){
                // true turns CEC on, false turns it off; the service's success flag is returned.
                result = mSDKManager.getSystemAPI().setCecEnable(enable);
            }
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * 说明：CEC状态获取
     * @return true:打开,false:关闭
     **/
    public boolean getCecEnable(){
        boolean result = false;
        try {
            if(mSDKManager != null){
                // Reads the CEC state; false is also returned when the service is unreachable, not
                // only when CEC is off.
                result = mSDKManager.getSystemAPI().getCecEnable();
            }
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * 说明：设置禁止安装应用
     * @param enable true：禁止安装应用，false：允许安装应用
     **/
    public void setForbidInstallApps(boolean enable){
        try {
            if (mSDKManager != null) {
                // true forbids app installation, false allows it; nothing is returned.
                mSDKManager.getSystemAPI().setForbidInstallApps(enable);
            }
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    /**
     * 说明：获取禁止安装状态，true：禁止安装应用，false：允许安装应用
     **/
    public boolean getForbidInstallAppsStatus(){
        boolean result = false;
        try {
            if(mSDKManager != null){
                // Reads the install-forbidden flag; false, meaning installs allowed, is also the
                // fallback when the service is unreachable.
                result = mSDKManager.getSystemAPI().getForbidInstallAppsStatus();
            }
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * 说明：获取OTA测试模式
     * @return OTA测试模式
     **/
    public int getOtaTestMode(){
        int result = 0;
        try {
            if(mSDKManager != null){
                // The test-mode number is returned as the service reports it; 0 is also the
                // fallback before connection.
                result = mSDKManager.getSystemAPI().getOtaTestMode();
            }
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * 说明：获取设备运行时间
     **/
    public long getDeviceRunningTime(){
        long time = 0;
        try {
            if(mSDKManager != null){
                // The running time is returned as a long straight from the service; 0 means either
                // a real value of 0 or no answer.
                time = mSDKManager.getSystemAPI().getDeviceRunningTime();
            }
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return time;
    }

    /**
     * 说明：设置Hdmirx的edid的类型
     * @param type Hdmirx的edid的类型
     * @return 设置结果
     **/
    public int setHdmirxEdidType(int type){
        int result = 0;
        try {
            if(mSDKManager != null){
                // The EDID type number is forwarded, and the service's int result is passed back;
                // 0 is the fallback value.
                result = mSDKManager.getSystemAPI().setHdmirxEdidType(type);
            }
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * 说明：获取Hdmirx的edid的类型
     * @return Hdmirx的edid的类型
     **/
    public int getHdmirxEdidType(){
        int result = 0;
        try {
            if(mSDKManager != null){
                // Returns the current EDID type number from the service, or 0 when the service is
                // unreachable.
                result = mSDKManager.getSystemAPI().getHdmirxEdidType();
            }
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * 说明：获得环境温度
     **/
    public int getEnvironmentTemperature( ) {
        int result = 0;
        try {
            if(mSDKManager != null){
                // 0 is returned before connection or on RemoteException, which cannot be told
                // apart from a real reading of 0 degrees.
                result = mSDKManager.getSystemAPI().getEnvironmentTemperature();
            }
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return result;
    }


    /**
     * 说明：设置环境温度
     * @param degree 环境温度值
     * @return 是否成功
     **/
    public boolean setEnvironmentTemperature(int degree) {
        boolean result = false;
        try {
            if(mSDKManager != null){
                // The degree value is forwarded unchanged, and the service's success flag is
                // returned.
                result = mSDKManager.getSystemAPI().setEnvironmentTemperature(degree);
            }
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * 说明：设置GPIO的value值
     * @param gpio_group gpio的组，表示A,B,C...
     * @param gpio_pin  gpio的针脚，表示1,2,3....
     * @param gpio_value 表示0或1
     **/
    public void setGPIOValue(int gpio_group, int gpio_pin, int gpio_value) {
        try {
            if (mSDKManager != null) {
                // Group, pin and value go to the service unchecked, so range limits such as the 0
                // or 1 value rule in the javadoc are left to the service.
                mSDKManager.getSystemAPI().setGPIOValue(gpio_group,gpio_pin,gpio_value);
            }
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    /**
     * 说明：获得GPIO的value值
     * @param gpio_group gpio的组，表示A,B,C...
     * @param gpio_pin  gpio的针脚，表示1,2,3....
     * @return 0或者1
     **/
    public int getGPIOValue(int gpio_group, int gpio_pin) {
        int result = 0;
        try {
            if(mSDKManager != null){
                // Returns the pin value as reported; 0 is also returned when the service is
                // unreachable, which looks the same as a low pin.
                result = mSDKManager.getSystemAPI().getGPIOValue(gpio_group,gpio_pin);
            }
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * return 返回是否激活
     **/
    boolean setDeviceActivated(boolean enable){
        // Package-private, so only classes in com.talrarex.sdk.System can call it; it forwards the
        // flag and returns the service's answer.
        boolean result = false;
        try {
            if(mSDKManager != null){
                result = mSDKManager.getSystemAPI().setDeviceActivated(enable);
            }
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * return 返回是否激活
     **/
    boolean getDeviceActivated(){
        // Package-private like setDeviceActivated; false is returned before connection or on
        // failure.
        boolean result = false;
        try {
            if(mSDKManager != null){
                result = mSDKManager.getSystemAPI().getDeviceActivated();
            }
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * 说明：设置IIC参数数据
     * @param adapter  adapter号
     * @param deviceAddress   设备地址
     * @param regSize  reg的size
     * @param regAddress  reg的地址
     * @param byteSize  写入的字节数
     * @param data      数据
     **/
    public void setIICData(int adapter, int deviceAddress,int regSize, int regAddress,int byteSize, int[] data) {
        try {
            if(mSDKManager != null){
                // byteSize and data are forwarded separately, and this method does not check that
                // data.length matches byteSize.
                mSDKManager.getSystemAPI().setIICData(adapter,deviceAddress,regSize,regAddress,byteSize,data);
            }
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    /**
     * 说明：获取IIC参数数据
     * @param adapter  adapter号
     * @param deviceAddress   设备地址
     * @param regSize  reg的size
     * @param regAddress  reg的地址
     * @param byteSize  读取的字节数
     * @return data      数据
     **/
    public int[] getIICData(int adapter, int deviceAddress,int regSize, int regAddress,int byteSize) {
        try {
            if(mSDKManager != null){
                // The array returned by the service is passed straight back to the caller.
                return mSDKManager.getSystemAPI().getIICData(adapter,deviceAddress,regSize,regAddress,byteSize);
            }
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        // An empty array, not null, is returned before connection or on RemoteException, so
        // callers can loop over the result without a null check.
        return new int[0];
    }

    /**
     * return 返回是否发送按键指令成功
     **/
    boolean sendKeyBoardCmd(byte cmd,byte data){
        // Package-private; the command and data bytes are forwarded unchanged, and the service's
        // success flag is returned.
        boolean result = false;
        try {
            if(mSDKManager != null){
                result = mSDKManager.getSystemAPI().sendKeyBoardCmd(cmd,data);
            }
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return result;
    }


    /**
     * 说明：获取Proximity接近唤醒状态
     * @return 如果为true，表示接近唤醒打开，为false，表示接近唤醒关闭
     **/
    public boolean getProximityWakeupStatus(){
        boolean result = false;
        try {
            if(mSDKManager != null){
                // true means proximity wake-up is on; false is also the fallback when the service
                // is unreachable.
                result = mSDKManager.getSystemAPI().getProximityWakeupStatus();
            }
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * 说明：设置Proximity接近唤醒状态
     * @param enable 如果为true，表示接近唤醒打开，为false，表示接近唤醒关闭
     * @return 设置是否成功
     **/
    public boolean setProximityWakeupStatus(boolean enable){
        boolean result = false;
        try {
            if(mSDKManager != null){
                // Turns proximity wake-up on or off and returns the service's success flag.
                result = mSDKManager.getSystemAPI().setProximityWakeupStatus(enable);
            }
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * 说明：获取当前的PM值
     * @param channel 通道
     * return PM值
     **/
    public double getCurrentPMValue(int channel) {
        double result = 0;
        try {
            if(mSDKManager != null){
                // Returns the value for the given channel as a double; 0.0 is returned before
                // connection or on RemoteException.
                result = mSDKManager.getSystemAPI().getCurrentPMValue(channel);
            }
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return result;
    }


    /**
     * 说明：获取WOS状态
     * @return true：WOS状态打开，false：关闭状态
     **/
    public boolean getWOSStatus(){

        try {
            if(mSDKManager != null){
                // The service's answer is returned directly; false is returned if the service is
                // not connected or the call fails.
                return mSDKManager.getSystemAPI().getWOSStatus();
            }
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * 说明：设置WOS状态
     * @param enable true：打开，false：关闭
     **/
    public void setWOSStatus(boolean enable){
        try {
            if(mSDKManager != null){
                // Forwards the flag; nothing is returned, so success can only be checked with
                // getWOSStatus.
                mSDKManager.getSystemAPI().setWOSStatus(enable);
            }
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    /**
     * 说明：获取Signage模式状态
     * @return true：打开，false：关闭
     **/
    public boolean getSignageMode(){

        try {
            if(mSDKManager != null){
                // Returns the signage mode state, or false when the service is unreachable.
                return mSDKManager.getSystemAPI().getSignageMode();
            }
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * 说明：设置Signage模式状态
     * @param enable true：打开，false：关闭
     **/
    public void setSignageMode(boolean enable){
        try {
            if(mSDKManager != null){
                // Forwards the flag without a result; read the state back with getSignageMode to
                // confirm it.
                mSDKManager.getSystemAPI().setSignageMode(enable);
            }
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    /**
     * 说明：typec烧录
     * @param path typec的img路径
     **/
    public void updateTypecVersion(String path){
        try {
            if(mSDKManager != null){
                // The image path goes to the service unchanged; no result is returned, so progress
                // or failure is not reported here.
                mSDKManager.getSystemAPI().updateTypecVersion(path);
            }
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    /**
     * 说明：获取typec系统信息
     * @return typec系统信息
     **/
    public String getTypecVersion(){
        try {
            if(mSDKManager != null){
                return mSDKManager.getSystemAPI().getTypecVersion();
            }
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        // null, not an empty string as in the command methods, is the fallback when the service is
        // unreachable.
        return null;
    }


    /**
     * 说明：获取SN号
     * @return SN号
     **/
    public String getSerialNumber(){
        try {
            if(mSDKManager != null){
                return mSDKManager.getSystemAPI().getSerialNumber();
            }
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        // Reads the serial number from the system API; null is returned before connection or on
        // RemoteException.
        return null;
    }

    /**
     * 说明：添加一个局部放大(x,y起始坐标，x2,y2终止坐标,param参数)
     * @return 添加的id，失败返回-1
     **/
    public int AddThroughZoom(int x,int y,int x2,int y2,int param){
        // The null check sits outside the try here, but the effect matches the other wrappers: -1
        // is returned both when the service is missing and when the call throws.
        if(mSDKManager != null){
            try {
                // The id returned by the top-level interface is the handle to pass later to
                // DelThroughZoom.
                return mSDKManager.AddThroughZoom(x,y,x2,y2,param);
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
        return -1;
    }

    /**
     * 说明：释放一个局部放大，id与AddThroughZoom的id对应
     * @param id 释放ID
     **/
    public void DelThroughZoom(int id){
        if(mSDKManager != null){
            try {
                // Forwards to deleteThroughZoom on the top-level interface; an id that was never
                // returned by AddThroughZoom is still sent unchanged.
                mSDKManager.deleteThroughZoom(id);
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
    }


    /**
     * 说明：设置安卓touch的方向是否跟硬件方向一致
     * @param reserved 是否一致
     * @return 结果，失败返回-1
     **/
    public int setAndroidTouch(int reserved){
        if(mSDKManager != null){
            try {
                // The service's int result is returned as-is; -1 is the fallback when the service
                // is missing or the call fails.
                return mSDKManager.setAndroidTouch(reserved);
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
        return -1;
    }

    /**
     * 说明：设置外模块的方向是否跟硬件方向一致
     * @param reserved 是否一致
     * @return 结果，失败返回-1
     **/
    public int setExternalTouch(int reserved){
        if(mSDKManager != null){
            try {
                // Same flow as setAndroidTouch, but for the external module: the service's int, or
                // -1 as the fallback.
                return mSDKManager.setExternalTouch(reserved);
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
        return -1;
    }

    /**
     * 说明：通过USB发送消息
     * @param msg 数据
     * @return 始终返回-1
     **/
    public int sendMessageByUsb(String msg){
        // The result is minus one whether or not the send succeeds.
        try {
            if (mSDKManager != null) {
                // The boolean argument is always true from this wrapper, and nothing from the call
                // reaches the caller.
                mSDKManager.sendMessageByUsb(msg,true);
            }
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return -1;
    }
}
