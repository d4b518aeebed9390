/*
 * Adapts the UNFPicture picture-settings API to the XbhAidlApi service. Most setters and getters
 * forward to one method of the picture interface, which is fetched fresh from
 * XbhAidlApi.getInstance() on every call. A RemoteException becomes a printed stack trace plus a
 * fixed fallback value. Change events come back through three Binder stubs, for the picture,
 * system and config interfaces, and each event is passed to every UNFPictrueNotifyListener in the
 * inherited mPictrueNotifyListener collection. The stubs are registered when the first client
 * listener is added and unregistered when the last one is removed, always under the collection's
 * own monitor.
 */
package com.talrarex.unf4.Picture;

import android.os.RemoteException;
import android.text.TextUtils;

import com.talrarex.middleware.sdkprovider.contentprovider.EnumBooleanProvider;
import com.talrarex.unf.Picture.UNFPictrueNotifyListener;
import com.talrarex.unf.Picture.UNFPicture;
import com.talrarex.unf.client.PlatformLogUtil;

import java.util.List;

import xbh.platform.aidl.XbhAidlApi;
import xbh.platform.aidl.listener.IConfigListener;
import xbh.platform.aidl.listener.IPictureListener;
import xbh.platform.aidl.listener.ISystemListener;

public class UNFPictureAidl extends UNFPicture {
    private static final String TAG = "XBH-SDK-" + UNFPictureAidl.class.getSimpleName();

    /**
     * Private, so only code inside this class can create instances; the constructor only logs the
     * runtime class name.
     */
    private UNFPictureAidl() {
        PlatformLogUtil.v(TAG, "--- " + this.getClass().getName() + " ---");
    }


    /**
     * Binder callback handed to the picture interface when the first client registers. Each
     * backlight value is passed unchanged to every client listener. Incoming AIDL calls run on a
     * Binder thread, so the loop holds the collection's monitor; register and unregister lock the
     * same object and cannot change the collection during the iteration.
     */
    private IPictureListener.Stub mPictureListener = new IPictureListener.Stub() {

        @Override
        public void onBacklightChanged(int value) throws RemoteException {
            synchronized (mPictrueNotifyListener) {
                for (UNFPictrueNotifyListener listener : mPictrueNotifyListener) {
                    PlatformLogUtil.v(TAG, "notifyMessage: onBacklightChanged ===" + value);
                    // The log line sits inside the loop, so it prints once per listener and
                    // nothing at all when the collection is empty.
                    listener.UNFOnBacklightChanged(value);
                }
            }

        }
    };


    /**
     * Registered with the system interface alongside the picture stub. Only screen-offset changes
     * are forwarded to client listeners; the OTA progress callback has an empty body here.
     */
    private ISystemListener.Stub mSystemListener = new ISystemListener.Stub() {

        @Override
        public void onLocalOtaCheckProgress(int i, int i1, List<String> list) throws RemoteException {

        }

        @Override
        public void onScreenOffsetStateChanged(int value) throws RemoteException {
            synchronized (mPictrueNotifyListener) {
                for (UNFPictrueNotifyListener listener : mPictrueNotifyListener) {
                    PlatformLogUtil.v(TAG, "notifyMessage: onScreenOffsetStateChanged ===" + value);
                    // The value is forwarded as received; no conversion or filtering happens
                    // between the service and the listeners.
                    listener.UNFOnScreenOffsetStateChanged(value);
                }
            }
        }
    };

    /**
     * Registered with the database interface under the EYE_PROTECTION_MODE_ENABLE name. Boolean
     * changes are the only kind acted on; the float, int and string callbacks have empty bodies.
     */
    private IConfigListener.Stub mConfigListener = new IConfigListener.Stub() {

        @Override
        public void onBooleanChange(String propertyName, boolean value) throws RemoteException {
            // The name check means a boolean change for any other property name is not reported as
            // an eye-protection change. TextUtils.equals also returns false rather than throwing
            // when propertyName is null.
            if (TextUtils.equals(EnumBooleanProvider.EYE_PROTECTION_MODE_ENABLE.name(), propertyName)) {
                // UNFPictureAidl.this names the outer field explicitly; it is the same collection
                // and the same monitor the other two stubs use.
                synchronized (UNFPictureAidl.this.mPictrueNotifyListener) {
                    for (UNFPictrueNotifyListener listener : UNFPictureAidl.this.mPictrueNotifyListener) {
                        PlatformLogUtil.v(TAG, "notifyMessage: UNFOnEyeProtectionModeChanged ===" + value);
                        // The boolean is sent as an int: true becomes 1 and false becomes 0, so a
                        // listener sees only those two values from this path.
                        listener.UNFOnEyeProtectionModeChanged(value ? 1 : 0);
                    }
                }
            }
        }

        @Override
        public void onFloatChange(String s, float v) throws RemoteException {

        }

        @Override
        public void onIntChange(String s, int i) throws RemoteException {

        }

        @Override
        public void onStringChange(String s, String s1) throws RemoteException {

        }
    };

    /**
     * Adds a listener. When the list is empty beforehand, the three service listeners are
     * registered first. A RemoteException there is printed and the caller is not added, so the
     * next registration tries again.
     */
    @Override
    public void UNFRegisterUNFPictrueListener(UNFPictrueNotifyListener pictrue) {
        // The size check, the service registration and the add all run under one lock. With two
        // threads registering at once, the second waits and then sees a non-empty collection, so
        // the stubs are registered with the service once.
        synchronized (mPictrueNotifyListener) {
            // 注册所有接口
            if (mPictrueNotifyListener.size() == 0) {
                try {
                    // Uses the same three stubs and the same property name as
                    // UNFUnregisterUNFPictrueListener; the two blocks have to stay in step for
                    // unregistration to match registration.
                    XbhAidlApi.getInstance().getPicInterface().registerPictureListener(mPictureListener);
                    XbhAidlApi.getInstance().getSystemInterface().registerSystemListener(mSystemListener);
                    XbhAidlApi.getInstance().getDatabaseInterface().registerConfigListener(EnumBooleanProvider.EYE_PROTECTION_MODE_ENABLE.name(), mConfigListener);
                } catch (RemoteException e) {
                    e.printStackTrace();
                    return;
                }
            }
            // Removing before adding keeps each listener in the collection at most once.
            // Registering the same listener twice leaves one entry, so it still gets one callback
            // per event.
            mPictrueNotifyListener.remove(pictrue);
            mPictrueNotifyListener.add(pictrue);
        }
    }

    @Override
    public void UNFUnregisterUNFPictrueListener(UNFPictrueNotifyListener pictrue) {
        // Runs under the same monitor as registration and the Binder callbacks, so no event loop
        // sees a half-updated collection.
        synchronized (mPictrueNotifyListener) {
            // Removal happens before the size check, so removing the last listener is what
            // triggers the service unregistration. The check also passes when the collection was
            // already empty, for example when removing a listener that was never added, and then
            // the unregister calls run again.
            mPictrueNotifyListener.remove(pictrue);
            if (mPictrueNotifyListener.size() == 0) {
                // 注销所有接口
                try {
                    // A RemoteException here is only printed. The collection is already empty at
                    // that point, so the next registration takes the empty branch and registers
                    // all three stubs again.
                    XbhAidlApi.getInstance().getPicInterface().unRegisterPictureListener(mPictureListener);
                    XbhAidlApi.getInstance().getSystemInterface().unRegisterSystemListener(mSystemListener);
                    XbhAidlApi.getInstance().getDatabaseInterface().unRegisterConfigListener(EnumBooleanProvider.EYE_PROTECTION_MODE_ENABLE.name(), mConfigListener);
                } catch (RemoteException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Like the other forwarding methods, the service result is returned as is. A RemoteException
     * yields false, which a caller cannot tell apart from the service returning false.
     */
    @Override
    public boolean UNFEnableBacklight(boolean enable) {
        try {
            return XbhAidlApi.getInstance().getPicInterface().setBacklightEnable(enable);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return false;
    }

    @Override
    public boolean UNFIsBacklightEnable() {
        try {
            return XbhAidlApi.getInstance().getPicInterface().getBacklightEnable();
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Returns 0 on RemoteException, the same value a genuine mode 0 from the service would give.
     */
    @Override
    public int UNFGetBacklightMode() {
        try {
            return XbhAidlApi.getInstance().getPicInterface().getBacklightMode();
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return 0;
    }

    @Override
    public boolean UNFSetBacklightMode(int mode) {
        try {
            return XbhAidlApi.getInstance().getPicInterface().setBacklightMode(mode);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * The value is passed through without a range check, so any bounds come from the service.
     */
    @Override
    public boolean UNFSetBacklight(int brighness) {
        try {
            return XbhAidlApi.getInstance().getPicInterface().setBacklight(brighness);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Differs from UNFSetBacklight only in calling setBacklight_nosave on the service; the failure
     * handling is identical.
     */
    @Override
    public boolean UNFSetBacklightNoSave(int brighness) {
        try {
            return XbhAidlApi.getInstance().getPicInterface().setBacklight_nosave(brighness);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Falls back to 0 on RemoteException, indistinguishable from a real backlight level of 0.
     */
    @Override
    public int UNFGetBacklight() {
        try {
            return XbhAidlApi.getInstance().getPicInterface().getBacklight();
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return 0;
    }

    /**
     * Contrast, brightness, sharpness, hue and saturation below all follow the same pair pattern:
     * the setter returns the service's boolean or false, and the getter returns the service's int
     * or 0.
     */
    @Override
    public boolean UNFSetContrast(int contrast) {
        try {
            return XbhAidlApi.getInstance().getPicInterface().setContrast(contrast);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return false;
    }

    @Override
    public int UNFGetContrast() {
        try {
            return XbhAidlApi.getInstance().getPicInterface().getContrast();
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return 0;
    }


    @Override
    public boolean UNFSetBrightness(int brightness) {
        try {
            return XbhAidlApi.getInstance().getPicInterface().setBrightness(brightness);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return false;
    }

    @Override
    public int UNFGetBrightness() {
        try {
            return XbhAidlApi.getInstance().getPicInterface().getBrightness();
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return 0;
    }

    @Override
    public boolean UNFSetSharpness(int sharpness) {
        try {
            return XbhAidlApi.getInstance().getPicInterface().setSharpness(sharpness);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return false;
    }

    @Override
    public int UNFGetSharpness() {
        try {
            return XbhAidlApi.getInstance().getPicInterface().getSharpness();
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return 0;
    }

    @Override
    public boolean UNFSetHue(int hue) {
        try {
            return XbhAidlApi.getInstance().getPicInterface().setHue(hue);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return false;
    }

    @Override
    public int UNFGetHue() {
        try {
            return XbhAidlApi.getInstance().getPicInterface().getHue();
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return 0;
    }

    @Override
    public boolean UNFSetSaturation(int saturation) {
        try {
            return XbhAidlApi.getInstance().getPicInterface().setSaturation(saturation);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return false;
    }

    @Override
    public int UNFGetSaturation() {
        try {
            return XbhAidlApi.getInstance().getPicInterface().getSaturation();
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return 0;
    }

    @Override
    public boolean UNFSetColorTempMode(int tempmode) {
        try {
            return XbhAidlApi.getInstance().getPicInterface().setColorTempMode(tempmode);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * tempArray is passed to the service as given and uses the same id parameter as
     * UNFGetColorTempPara.
     */
    @Override
    public boolean UNFSetColorTempPara(int id, int[] tempArray) {
        try {
            return XbhAidlApi.getInstance().getPicInterface().setColorTempPara(id, tempArray);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return false;
    }

    @Override
    public int[] UNFGetColorTempPara(int id) {
        try {
            return XbhAidlApi.getInstance().getPicInterface().getColorTempPara(id);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        // null on RemoteException, so callers must check the array before indexing it.
        return null;
    }

    @Override
    public int UNFGetColorTempMode() {
        try {
            return XbhAidlApi.getInstance().getPicInterface().getColorTempMode();
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return 0;
    }

    /**
     * Not forwarded: it always returns false and only logs at info level. setPCBlueGain further
     * down is the blue-gain setter that does reach the service.
     */
    @Override
    public boolean UNFSetBlueGain(int value) {
        PlatformLogUtil.i(TAG, "UNFSetBlueGain UNF4 is nonsupport");
        return false;
    }

    @Override
    public int UNFGetBlueGain() {
        PlatformLogUtil.i(TAG, "UNFGetBlueGain UNF4 is nonsupport");
        // Returns 0xFFFF rather than the 0 used as a fallback by the forwarding getters.
        return 0xFFFF;
    }


    @Override
    public boolean UNFSetAspectMode(int mode) {
        try {
            return XbhAidlApi.getInstance().getPicInterface().setAspectMode(mode);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return false;
    }

    @Override
    public int UNFGetAspectMode() {
        try {
            return XbhAidlApi.getInstance().getPicInterface().getAspectMode();
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return 0;
    }

    @Override
    public boolean UNFSetPictureMode(int mode) {
        try {
            return XbhAidlApi.getInstance().getPicInterface().setPictureMode(mode);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return false;
    }

    @Override
    public int UNFGetPictureMode() {
        try {
            return XbhAidlApi.getInstance().getPicInterface().getPictureMode();
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return 0;
    }

    /**
     * Takes an int even though the parameter is named enable; the value goes to setNR unchanged,
     * and UNFGetNR reads it back as an int.
     */
    @Override
    public boolean UNFSetNR(int enable) {
        try {
            return XbhAidlApi.getInstance().getPicInterface().setNR(enable);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return false;
    }

    @Override
    public int UNFGetNR() {
        try {
            return XbhAidlApi.getInstance().getPicInterface().getNR();
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return 0;
    }

    @Override
    public boolean UNFSetPCMode(int index) {
        try {
            return XbhAidlApi.getInstance().getPicInterface().setPCMode(index);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return false;
    }

    @Override
    public int UNFGetPCMode() {
        try {
            return XbhAidlApi.getInstance().getPicInterface().getPCMode();
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return 0;
    }

    @Override
    public boolean UNFEnableDisplayOffset(boolean enable) {
        try {
            return XbhAidlApi.getInstance().getPicInterface().enableDisplayOffset(enable);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Not forwarded, unlike UNFEnableDisplayOffset, so it reports false whatever was last set
     * through that method.
     */
    @Override
    public boolean UNFIsDisplayOffsetEnable() {
        PlatformLogUtil.i(TAG, "UNFIsDisplayOffsetEnable UNF4 is nonsupport");
        return false;
    }

    /**
     * 护眼模式开关
     *
     * @param enable
     * @return true: 操作成功, false: 操作失败
     */
    @Override
    public boolean UNFSetEyeConfortEnable(boolean enable) {
        // This method and UNFGetEyeConfortEnable are the eye-comfort calls that reach the service;
        // UNFSetEyeCareEnable and its siblings near the end only log and return fixed values.
        // Change events for the eye-protection property arrive through mConfigListener, not
        // mPictureListener.
        try {
            return XbhAidlApi.getInstance().getPicInterface().setEyeComfortEnable(enable);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * 护眼模式开关的状态
     *
     * @return true: 开, false: 关
     */
    @Override
    public boolean UNFGetEyeConfortEnable() {
        try {
            return XbhAidlApi.getInstance().getPicInterface().getEyeComfortEnable();
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return false;
    }


    /**
     * The PC gain, color tuner and tuner offset methods use lower-case names but follow the same
     * pattern: the service result is passed through, and false or 0 is returned on
     * RemoteException.
     */
    @Override
    public boolean setPCBlueGain(int value) {
        try {
            return XbhAidlApi.getInstance().getPicInterface().setPCBlueGain(value);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return false;
    }

    @Override
    public int getPCBlueGain() {
        try {
            return XbhAidlApi.getInstance().getPicInterface().getPCBlueGain();
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return 0;
    }

    @Override
    public boolean setPCRedGain(int value) {
        try {
            return XbhAidlApi.getInstance().getPicInterface().setPCRedGain(value);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return false;
    }

    @Override
    public int getPCRedGain() {
        try {
            return XbhAidlApi.getInstance().getPicInterface().getPCRedGain();
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return 0;
    }

    @Override
    public boolean setPCGreenGain(int value) {
        try {
            return XbhAidlApi.getInstance().getPicInterface().setPCGreenGain(value);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return false;
    }

    @Override
    public int getPCGreenGain() {
        try {
            return XbhAidlApi.getInstance().getPicInterface().getPCGreenGain();
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return 0;
    }


    @Override
    public boolean setPCColorTunerEnable(boolean enable) {
        try {
            return XbhAidlApi.getInstance().getPicInterface().setPCColorTunerEnable(enable);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Returns the service's int while the matching setter takes a boolean; 0 on RemoteException.
     */
    @Override
    public int getPCColorTunerEnable() {
        try {
            return XbhAidlApi.getInstance().getPicInterface().getPCColorTunerEnable();
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return 0;
    }


    @Override
    public boolean setPCRedTunerOffset(int value) {
        try {
            return XbhAidlApi.getInstance().getPicInterface().setPCRedTunerOffset(value);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return false;
    }

    @Override
    public int getPCRedTunerOffset() {
        try {
            return XbhAidlApi.getInstance().getPicInterface().getPCRedTunerOffset();
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return 0;
    }

    @Override
    public boolean setPCGreenTunerOffset(int value) {
        try {
            return XbhAidlApi.getInstance().getPicInterface().setPCGreenTunerOffset(value);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return false;
    }

    @Override
    public int getPCGreenTunerOffset() {
        try {
            return XbhAidlApi.getInstance().getPicInterface().getPCGreenTunerOffset();
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return 0;
    }

    @Override
    public boolean setPCBlueTunerOffset(int value) {
        try {
            return XbhAidlApi.getInstance().getPicInterface().setPCBlueTunerOffset(value);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return false;
    }

    @Override
    public int getPCBlueTunerOffset() {
        try {
            return XbhAidlApi.getInstance().getPicInterface().getPCBlueTunerOffset();
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return 0;
    }

    /**
     * The graphic brightness, contrast, saturation and color temperature methods call separate
     * service methods from UNFSetBrightness, UNFSetContrast and the others, with the same
     * fallbacks.
     */
    @Override
    public boolean UNFSetGraphicBrightness(int brightness) {
        try {
            return XbhAidlApi.getInstance().getPicInterface().setGraphicBrightness(brightness);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return false;
    }

    @Override
    public int UNFGetGraphicBrightness() {
        try {
            return XbhAidlApi.getInstance().getPicInterface().getGraphicBrightness();
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return 0;
    }

    @Override
    public boolean UNFSetGraphicContrast(int contrast) {
        try {
            return XbhAidlApi.getInstance().getPicInterface().setGraphicContrast(contrast);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return false;
    }

    @Override
    public int UNFGetGraphicContrast() {
        try {
            return XbhAidlApi.getInstance().getPicInterface().getGraphicContrast();
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return 0;
    }

    @Override
    public boolean UNFSetGraphicSaturation(int saturation) {
        try {
            return XbhAidlApi.getInstance().getPicInterface().setGraphicSaturation(saturation);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return false;
    }

    @Override
    public int UNFGetGraphicSaturation() {
        try {
            return XbhAidlApi.getInstance().getPicInterface().getGraphicSaturation();
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return 0;
    }

    @Override
    public boolean UNFSetGraphicColorTempMode(int mode) {
        try {
            return XbhAidlApi.getInstance().getPicInterface().setGraphicColorTempMode(mode);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return false;
    }

    @Override
    public int UNFGetGraphicColorTempMode() {
        try {
            return XbhAidlApi.getInstance().getPicInterface().getGraphicColorTempMode();
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return 0;
    }

    @Override
    public boolean UNFSetGamma(int gamma) {
        try {
            return XbhAidlApi.getInstance().getPicInterface().setGamma(gamma);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Falls back to -1, not 0, on RemoteException, so a failed read stays distinct from a returned
     * 0.
     */
    @Override
    public int UNFGetGamma() {
        try {
            return XbhAidlApi.getInstance().getPicInterface().getGamma();
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return -1;
    }

    @Override
    public int UNFGetBrightnessHistogram() {
        // Not forwarded; returns -1 on every call after the info log.
        PlatformLogUtil.i(TAG, "UNFGetBrightnessHistogram UNF4 is nonsupport");
        return -1;
    }

    /**
     * Maps the service's boolean to an int. A true result gives 1 and false gives 0, while a
     * RemoteException gives -1. For example, a call the service answers with false returns 0, but
     * a call that throws returns -1.
     */
    @Override
    public int UNFEnableDCR(boolean enable) {
        try {
            return XbhAidlApi.getInstance().getPicInterface().setDCREnable(enable) ? 1 : 0;
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return -1;
    }

    /**
     * Read side of UNFEnableDCR, but it returns a boolean, with false on RemoteException rather
     * than -1.
     */
    @Override
    public boolean UNFIsDCREnable() {
        try {
            return XbhAidlApi.getInstance().getPicInterface().getDCREnable();
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Not forwarded; always false, so callers cannot use it to detect playback.
     */
    @Override
    public boolean UNFIsVideoPlaying() {
        PlatformLogUtil.i(TAG, "UNFIsVideoPlaying UNF4 is nonsupport");
        return false;
    }

    /**
     * Same 1, 0, -1 mapping as UNFEnableDCR.
     */
    @Override
    public int UNFSetColorRange(int range) {
        try {
            return XbhAidlApi.getInstance().getPicInterface().setColorRange(range) ? 1 : 0;
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return -1;
    }

    /**
     * Falls back to 0 on RemoteException, unlike the setter's -1.
     */
    @Override
    public int UNFGetColorRange() {
        try {
            return XbhAidlApi.getInstance().getPicInterface().getColorRange();
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return 0;
    }

    /**
     * Same mapping: 1 when the service reports a reset, 0 when it returns false, and -1 on
     * RemoteException.
     */
    @Override
    public int UNFResetPictureSettings() {
        try {
            return XbhAidlApi.getInstance().getPicInterface().resetPictureSettings() ? 1 : 0;
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return -1;
    }

    /**
     * The HDMI output methods below are not forwarded; each logs and returns a fixed false, null
     * or empty value.
     */
    @Override
    public boolean UNFIsHDMIOutputPlugged() {
        PlatformLogUtil.i(TAG, "UNFIsHDMIOutputPlugged UNF4 is nonsupport");
        return false;
    }

    @Override
    public boolean UNFSetHDMIOutputEnable(boolean enable) {
        PlatformLogUtil.i(TAG, "UNFSetHDMIOutputEnable UNF4 is nonsupport");
        return false;
    }

    @Override
    public boolean UNFGetHDMIOutputEnable() {
        PlatformLogUtil.i(TAG, "UNFGetHDMIOutputEnable UNF4 is nonsupport");
        return false;
    }

    @Override
    public List<String> UNFGetHDMIOutputSupportedMode() {
        PlatformLogUtil.i(TAG, "UNFGetHDMIOutputSupportedMode UNF4 is nonsupport");
        // Returns null rather than an empty list, so callers must null-check before iterating.
        return null;
    }

    @Override
    public boolean UNFSetHDMIOutputMode(String mode) {
        PlatformLogUtil.i(TAG, "UNFSetHDMIOutputMode UNF4 is nonsupport");
        return false;
    }

    /**
     * Returns an empty string, not null; the color space and color depth getters below do the
     * same.
     */
    @Override
    public String UNFGetHDMIOutputMode() {
        PlatformLogUtil.i(TAG, "UNFGetHDMIOutputMode UNF4 is nonsupport");
        return "";
    }

    @Override
    public String UNFGetHDMIOutputColorSpace() {
        PlatformLogUtil.i(TAG, "UNFGetHDMIOutputColorSpace UNF4 is nonsupport");
        return "";
    }

    @Override
    public String UNFGetHDMIOutputColorDepth() {
        PlatformLogUtil.i(TAG, "UNFGetHDMIOutputColorDepth UNF4 is nonsupport");
        return "";
    }

    @Override
    public boolean UNFSetHDMIOutputColorAttr(String attr) {
        PlatformLogUtil.i(TAG, "UNFSetHDMIOutputColorAttr UNF4 is nonsupport");
        return false;
    }

    /**
     * Both arguments are ignored, including showUI; the method only logs and returns false.
     */
    @Override
    public boolean UNFSetEyeCareEnable(boolean enable, boolean showUI) {
        PlatformLogUtil.i(TAG, "UNFSetEyeCareEnable UNF4 is nonsupport");
        return false;
    }

    @Override
    public boolean UNFGetEyeCareEnable() {
        PlatformLogUtil.i(TAG, "UNFGetEyeCareEnable UNF4 is nonsupport");
        return false;
    }

    @Override
    public boolean UNFSetEyeCareMode(int mode) {
        PlatformLogUtil.i(TAG, "UNFSetEyeCareMode UNF4 is nonsupport");
        return false;
    }

    /**
     * Returns 0 on every call, the same value the forwarding getters use on failure.
     */
    @Override
    public int UNFGetEyeCareMode() {
        PlatformLogUtil.i(TAG, "UNFGetEyeCareMode UNF4 is nonsupport");
        return 0;
    }

}
