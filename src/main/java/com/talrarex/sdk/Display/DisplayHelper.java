/*
 * Wraps the display settings of a remote middleware service in plain Java calls. The constructor
 * asks ApiApplication for the service interface, and once onConnected hands it over, each
 * forwarding method calls mSDKManager.getDisplayAPI() and returns that result unchanged. Those
 * methods share the single mSDKManager field, which stays null until the callback runs. Until then
 * they skip the remote call and return a fallback: INVALID (-1) for int results, false for
 * booleans, null for file descriptors, USER for the two enum getters, and no action for void
 * methods. A RemoteException is printed rather than thrown, so a failed call and a missing
 * connection look the same to the caller.
 */
package com.talrarex.sdk.Display;

import android.content.Context;
import android.os.ParcelFileDescriptor;
import android.os.RemoteException;

import com.talrarex.sdk.client.ApiApplication;
import com.talrarex.sdk.client.ServiceConnectListener;

import xbh.platform.middleware.IMiddleWareAidlInterface;
import xbh.platform.middleware.callback.IBackLightListener;
import xbh.platform.middleware.enums.EnumDisplayColorTempItem;
import xbh.platform.middleware.enums.EnumDisplayPresetItem;

public class DisplayHelper {
    /**
     * Set only from the connection callback and read by every forwarding method; while it is null,
     * each of those methods takes its fallback path instead of calling the service.
     */
    private IMiddleWareAidlInterface mSDKManager;
    /**
     * Fallback for every int-returning forwarding method, used both before the service is
     * connected and when a remote call throws RemoteException.
     */
    private static final int INVALID = -1;

    public DisplayHelper(Context context) {
        // The connection is delivered asynchronously through the listener, so a helper used right
        // after construction may still have a null mSDKManager and return only fallback values.
        ApiApplication.getApi(new ServiceConnectListener() {
            @Override
            public void onConnected(IMiddleWareAidlInterface iMiddleWareAidlInterface) {
                // From here on, every forwarding method reaches the service through this
                // reference.
                mSDKManager = iMiddleWareAidlInterface;
            }
        });
    }


    /**
     * 获取屏幕亮度
     */
    public int getBrightness() {
        // Starts at INVALID so the method returns -1 when the service is not connected or the
        // remote call fails; only a successful call overwrites it.
        int value = INVALID;
        try {
            if (null != mSDKManager) {
                // The display API is fetched from the service on every call rather than kept in a
                // field, and both hops sit inside the try so a RemoteException from either is
                // caught.
                value = mSDKManager.getDisplayAPI().getBrightness();
            }
        } catch (RemoteException e) {
            // Only RemoteException is caught here; any other exception from the remote side still
            // reaches the caller.
            e.printStackTrace();
        }
        return value;
    }

    /**
     * 调节屏幕亮度
     *
     * @return true ：成功 false ：失败
     */
    public boolean setBrightness(int value) {
        try {
            if (null != mSDKManager) {
                // Returns the service's own success flag; the false below covers both the
                // not-connected case and a caught RemoteException, which the caller cannot tell
                // apart.
                return mSDKManager.getDisplayAPI().setBrightness(value);
            }
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * 获取锐度
     */
    public int getSharpness() {
        int value = INVALID;
        try {
            if (null != mSDKManager) {
                value = mSDKManager.getDisplayAPI().getSharpness();
            }
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return value;
    }

    /**
     * 调节锐度
     *
     * @return true ：成功 false ：失败
     */
    public boolean setSharpness(int value) {
        try {
            if (null != mSDKManager) {
                return mSDKManager.getDisplayAPI().setSharpness(value);
            }
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * 获取背光亮度
     */
    public int getBacklightLevel() {
        int value = INVALID;
        try {
            if (null != mSDKManager) {
                // Read through the same pattern as getBrightness, so a result of -1 means no
                // connection or a failed call.
                value = mSDKManager.getDisplayAPI().getBacklightLevel();
            }
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return value;

    }

    /**
     * 设置背光亮度
     *
     * @return true ：成功 false ：失败
     */
    public boolean setBacklightLevel(int value) {
        try {
            if (null != mSDKManager) {
                return mSDKManager.getDisplayAPI().setBacklightLevel(value);
            }
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * 注册背光亮度变化回调函数
     */
    public void registerBackLightListener(IBackLightListener listener) {
        try {
            if (null != mSDKManager) {
                // If the service is not yet connected, the listener is not registered and nothing
                // reports it, so this should be called only after the connection is in place.
                mSDKManager.getDisplayAPI().registerBackLightListener(listener);
            }
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    /**
     * 获取对比度
     */
    public int getContrast() {
        int value = INVALID;
        try {
            if (null != mSDKManager) {
                value = mSDKManager.getDisplayAPI().getContrast();
            }
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return value;
    }

    /**
     * 调节对比度
     *
     * @return true ：成功 false ：失败
     */
    public boolean setContrast(int value) {
        try {
            if (null != mSDKManager) {
                return mSDKManager.getDisplayAPI().setContrast(value);
            }
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * 获取色调
     */
    public int getHue() {
        int value = INVALID;
        try {
            if (null != mSDKManager) {
                value = mSDKManager.getDisplayAPI().getHue();
            }
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return value;
    }

    /**
     * 调节色调
     *
     * @return true ：成功 false ：失败
     */
    public boolean setHue(int value) {
        try {
            if (null != mSDKManager) {
                return mSDKManager.getDisplayAPI().setHue(value);
            }
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * 获取饱和度
     */
    public int getSaturation() {
        int value = INVALID;
        try {
            if (null != mSDKManager) {
                value = mSDKManager.getDisplayAPI().getSaturation();
            }
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return value;

    }

    /**
     * 设置饱和度
     *
     * @return true ：成功 false ：失败
     */
    public boolean setSaturation(int value) {
        try {
            if (null != mSDKManager) {
                return mSDKManager.getDisplayAPI().setSaturation(value);
            }
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * 获取能效模式
     */
    public boolean getEnergyStarMode() {
        try {
            if (null != mSDKManager) {
                // A false result may be the real mode or the fallback for a missing connection or
                // failed call.
                return mSDKManager.getDisplayAPI().getEnergyStarMode();
            }
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * 设置能效模式
     *
     * @return true ：成功 false ：失败
     */
    public boolean setEnergyStarMode(boolean value) {
        try {
            if (null != mSDKManager) {
                return mSDKManager.getDisplayAPI().setEnergyStarMode(value);
            }
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * 获取色温信息
     *
     * @return USER：用户模式
     * WARM：暖色
     * COLD：冷色
     * NORMAL：标准
     */
    public DisplayColorTempItem getColorTemp() {
        // USER is returned whenever the service is not connected or the call throws, so it cannot
        // be told apart from a real USER setting.
        DisplayColorTempItem item = DisplayColorTempItem.USER;
        try {
            if (null != mSDKManager) {
                // The middleware value is mapped by position alone: its ordinal indexes
                // DisplayColorTempItem.values(), so both enums must declare matching constants in
                // the same order.
                int index = mSDKManager.getDisplayAPI().getColorTemp().ordinal();
                item = DisplayColorTempItem.values()[index];
            }
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return item;

    }

    /**
     * 设置色温信息
     *
     * @param item USER：用户模式
     *             WARM：暖色
     *             COLD：冷色
     *             NORMAL：标准
     * @return true ：成功 false ：失败
     */
    public boolean setColorTemp(DisplayColorTempItem item) {
        try {
            if (null != mSDKManager) {
                // The reverse mapping by ordinal: the position of item in DisplayColorTempItem
                // picks the constant at that position in EnumDisplayColorTempItem.values().
                // Because item.ordinal() is read inside the null check, a null item causes no
                // error while the service is disconnected.
                EnumDisplayColorTempItem temp = EnumDisplayColorTempItem.values()[item.ordinal()];
                return mSDKManager.getDisplayAPI().setColorTemp(temp);
            }
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * 获取色彩模式
     *
     * @return NORMAL：标准
     * DYNAMIC：动态
     * VIVID：鲜艳
     * SOFTSOFT：柔和
     * USER：用户模式
     */
    public DisplayPresetItem getPreset() {
        // USER is the fallback here too, returned when the service is not connected or the call
        // fails.
        DisplayPresetItem item = DisplayPresetItem.USER;
        try {
            if (null != mSDKManager) {
                int index = mSDKManager.getDisplayAPI().getPreset().ordinal();
                // Position-based mapping as in getColorTemp: a middleware value with ordinal 1
                // comes back as DYNAMIC, ordinal 3 as SOFTSOFT, following the declaration order of
                // DisplayPresetItem.
                item = DisplayPresetItem.values()[index];
            }
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return item;

    }

    /**
     * 设置色彩模式
     *
     * @param item NORMAL：标准
     *             DYNAMIC：动态
     *             VIVID：鲜艳
     *             SOFTSOFT：柔和
     *             USER：用户模式
     * @return true ：成功 false ：失败
     */
    public boolean setPreset(DisplayPresetItem item) {
        try {
            if (null != mSDKManager) {
                // For example VIVID has ordinal 2, so the constant at index 2 of
                // EnumDisplayPresetItem.values() is sent. NATURAL, ordinal 5, needs a sixth
                // constant in that array.
                EnumDisplayPresetItem temp = EnumDisplayPresetItem.values()[item.ordinal()];
                return mSDKManager.getDisplayAPI().setPreset(temp);
            }
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * 获取图形亮度
     */
    public int getGraphicBrightness() {
        int value = INVALID;
        try {
            if (null != mSDKManager) {
                value = mSDKManager.getDisplayAPI().getGraphicBrightness();
            }
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return value;

    }

    /**
     * 设置图形亮度
     *
     * @return true ：成功 false ：失败
     */
    public boolean setGraphicBrightness(int value) {
        try {
            if (null != mSDKManager) {
                return mSDKManager.getDisplayAPI().setGraphicBrightness(value);
            }
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * 获取图形对比度
     */
    public int getGraphicContrast() {
        int value = INVALID;
        try {
            if (null != mSDKManager) {
                value = mSDKManager.getDisplayAPI().getGraphicContrast();
            }
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return value;

    }

    /**
     * 设置图形对比度
     *
     * @return true ：成功 false ：失败
     */
    public boolean setGraphicContrast(int value) {
        try {
            if (null != mSDKManager) {
                return mSDKManager.getDisplayAPI().setGraphicContrast(value);
            }
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * 获取图形色彩度
     */
    public int getGraphicSaturation() {
        int value = INVALID;
        try {
            if (null != mSDKManager) {
                value = mSDKManager.getDisplayAPI().getGraphicSaturation();
            }
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return value;

    }

    /**
     * 设置图形色彩度
     *
     * @return true ：成功 false ：失败
     */
    public boolean setGraphicSaturation(int value) {
        try {
            if (null != mSDKManager) {
                return mSDKManager.getDisplayAPI().setGraphicSaturation(value);
            }
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * DCR开关
     *
     * @return 导出亮度
     */
    public int enableDCR(boolean enable) {
        int value = INVALID;
        try {
            if (null != mSDKManager) {
                // The int the service returns is passed through as is; -1 here means the helper
                // had no connection or the call threw.
                value = mSDKManager.getDisplayAPI().enableDCR(enable);
            }
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return value;

    }

    /**
     * 查询DCR是否开启
     *
     * @return true : 开启，false ： 关闭
     */
    public boolean isDCREnable() {
        boolean value = false;
        try {
            if (null != mSDKManager) {
                value = mSDKManager.getDisplayAPI().isDCREnable();
            }
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return value;
    }


    /**
     * 偏移参数
     *
     * @param x x轴
     * @param y y轴
     */
    public boolean setDisplayOffset(int x, int y) {
        boolean value = false;
        try {
            if (null != mSDKManager) {
                // Both coordinates go to the service in one call; the helper checks no range.
                value = mSDKManager.getDisplayAPI().setDisplayOffset(x, y);
            }
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return value;

    }

    /**
     * 偏移功能开关
     *
     * @param enable true : 开启，false : 关闭
     */
    public boolean enableDisplayOffset(boolean enable) {
        boolean value = false;
        try {
            if (null != mSDKManager) {
                value = mSDKManager.getDisplayAPI().enableDisplayOffset(enable);
            }
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return value;
    }

    /**
     * 查询偏移功能是否开启
     *
     * @return true : 开启，false : 关闭
     */
    public boolean isDisplayOffsetEnable() {
        boolean value = false;
        try {
            if (null != mSDKManager) {
                value = mSDKManager.getDisplayAPI().isDisplayOffsetEnable();
            }
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return value;

    }

    /**
     * 设置偏移事件距离
     *
     * @param distance 距离
     * @return 设置结果 true ：成功 false ： 失败
     */
    public boolean setDisplayOffsetInterval(int distance) {
        boolean value = false;
        try {
            if (null != mSDKManager) {
                // The distance is forwarded unchecked and is read back by
                // getDisplayOffsetInterval.
                value = mSDKManager.getDisplayAPI().setDisplayOffsetInterval(distance);
            }
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return value;
    }

    /**
     * 获取偏移事件距离
     *
     * @return 像素值
     */
    public int getDisplayOffsetInterval() {
        int value = INVALID;
        try {
            if (null != mSDKManager) {
                value = mSDKManager.getDisplayAPI().getDisplayOffsetInterval();
            }
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return value;
    }

    /**
     * 获取录制屏幕的流
     */
    public ParcelFileDescriptor getScreenCaptureParcelFileDescriptor() {
        try {
            if (null != mSDKManager) {
                // A non-null result is a Closeable descriptor that this helper keeps no reference
                // to, so closing it is up to the caller; null means no connection or a failed
                // call.
                return mSDKManager.getDisplayAPI().getScreenCaptureParcelFileDescriptor();
            }
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * 高清的截屏流
     */
    public ParcelFileDescriptor getScreenShotParcelFileDescriptor() {
        try {
            if (null != mSDKManager) {
                // Same handling as the recording stream: null on fallback, and the caller owns any
                // descriptor returned.
                return mSDKManager.getDisplayAPI().getScreenShotParcelFileDescriptor();
            }
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * 背光开关
     *
     * @param enable true : 开启，false : 关闭
     * @return 导出亮度
     */
    public int enableBacklight(boolean enable) {
        int value = INVALID;
        try {
            if (null != mSDKManager) {
                // Returns the service's int result, as enableDCR does, with -1 as the fallback.
                value = mSDKManager.getDisplayAPI().enableBacklight(enable);
            }
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return value;
    }

    /**
     * 查询背光是否开启
     *
     * @return true : 开启，false : 关闭
     */
    public boolean isBacklightEnable() {
        boolean value = false;
        try {
            if (null != mSDKManager) {
                value = mSDKManager.getDisplayAPI().isBacklightEnable();
            }
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return value;
    }

    /**
     * 设置画面比例
     *
     * @param mode 画面比例
     * @return 设置结果 true ：成功 false ： 失败
     */
    public boolean setAspectMode(int mode) {
        boolean value = false;
        try {
            if (null != mSDKManager) {
                // The mode number goes to the service as given; the helper neither validates nor
                // maps it.
                value = mSDKManager.getDisplayAPI().setAspectMode(mode);
            }
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return value;
    }

    /**
     * 获取画面比例
     *
     * @return 画面比例
     */
    public int getAspectMode() {
        int value = INVALID;
        try {
            if (null != mSDKManager) {
                value = mSDKManager.getDisplayAPI().getAspectMode();
            }
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return value;
    }

    /**
     * Screen Recorder api
     *
     * @param screenflag : 0 - no sound 1 - with sound
     */
    public boolean prepareScreenRecorder(int screenflag) {
        boolean value = false;
        try {
            if (null != mSDKManager) {
                // The flag is forwarded unchanged. The helper enforces no order among prepare,
                // start and stop, and each call reaches the service independently.
                value = mSDKManager.getDisplayAPI().prepareScreenRecorder(screenflag);
            }
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return value;
    }

    public void startScreenRecorder() {
        try {
            if (null != mSDKManager) {
                // No result comes back, so a missing connection or a failed start shows up only as
                // a printed stack trace.
                mSDKManager.getDisplayAPI().startScreenRecorder();
            }
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    public void stopScreenRecorder() {
        try {
            if (null != mSDKManager) {
                mSDKManager.getDisplayAPI().stopScreenRecorder();
            }
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    /**
     * Unlike startScreenRecorder, this variant returns the service's success flag, with false as
     * the fallback.
     */
    public boolean startLocalScreenRecorder() {
        boolean value = false;
        try {
            if (null != mSDKManager) {
                value = mSDKManager.getDisplayAPI().startLocalScreenRecorder();
            }
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return value;
    }

    /**
     * get DMode
     */
    public int getCurDMode() {
        int value = INVALID;
        try {
            if (null != mSDKManager) {
                // Returns the service's current mode number, or -1 when not connected or when the
                // call fails.
                value = mSDKManager.getDisplayAPI().getCurDMode();
            }
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return value;
    }

    /**
     * 护眼设置开关
     * HALService 启动之后默认开启按键控制模式
     */
    public void setEyeConfortEnable(boolean enable) {
        try {
            if (null != mSDKManager) {
                // A void setter: when the service is not connected the request is skipped without
                // notice, so getEyeConfortEnable can confirm whether it took effect.
                mSDKManager.getDisplayAPI().setEyeConfortEnable(enable);
            }
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    /**
     * 护眼模式获取接口
     */
    public boolean getEyeConfortEnable() {
        boolean value = false;
        try {
            if (null != mSDKManager) {
                value = mSDKManager.getDisplayAPI().getEyeConfortEnable();
            }
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return value;
    }

    /**
     * 设置护眼模式 PIR 模式
     * true -- 开启自动模式
     * false -- 开启按键模式
     */
    public void setEyeConfortPIRMode(boolean enable) {
        try {
            if (null != mSDKManager) {
                // Forwarded unchanged; the effect of the mode on key-driven changes is left to the
                // service.
                mSDKManager.getDisplayAPI().setEyeConfortPIRMode(enable);
            }
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    /**
     * 获取护眼模式 PIR 模式
     * true -- 处于自动模式，即使按键设置护眼模式也无效
     * false -- 处于按键模式，此时按键可以设置护眼模式
     */
    public boolean getEyeConfortPIRMode() {
        boolean value = false;
        try {
            if (null != mSDKManager) {
                value = mSDKManager.getDisplayAPI().getEyeConfortPIRMode();
            }
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return value;
    }

    /**
     * 设置节能模式PIR使能
     */
    public void setPIRPowerSaveEnable(boolean enable) {
        try {
            if (null != mSDKManager) {
                // Void like the other PIR setter, so the result can be checked only through
                // getPIRPowerSaveEnable.
                mSDKManager.getDisplayAPI().setPIRPowerSaveEnable(enable);
            }
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    /**
     * 获取节能模式PIR使能
     */
    public boolean getPIRPowerSaveEnable() {
        boolean value = false;
        try {
            if (null != mSDKManager) {
                value = mSDKManager.getDisplayAPI().getPIRPowerSaveEnable();
            }
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return value;
    }

    /**
     * 设置护眼等级（未实现，始终返回 false）
     */
    public boolean setNightModeLevel(int level) {
        return false;
    }

    /**
     * 获取护眼等级（未实现，始终返回 0）
     */
    public int getNightModeLevel() {
        return 0;
    }

    /**
     * 获取护眼开关状态（未实现，始终返回 false）
     */
    public boolean getNightMode() {
        return false;
    }

    /**
     * 护眼开关（未实现，始终返回 false）
     */
    public boolean setNightMode(boolean b) {
        return false;
    }

}
