package com.talrarex.sdk3.Picture;

import com.talrarex.sdk3.System.GammaItem;
import com.talrarex.unf.Picture.UNFPictrueNotifyListener;
import com.talrarex.unf.Picture.UNFPicture;
import com.talrarex.unf.Source.UNFSource;
import com.talrarex.unf.System.UNFSystem;

import java.util.List;

/**
 * Facade over UNFPicture, with HDMI mode calls going to UNFSource and the blue-light flag to
 * UNFSystem. Enum getters index values() with the native int, so an unknown value throws
 * ArrayIndexOutOfBoundsException.
 */
public class PictureHelper {

    /**************************画面背光灯****************************/

    /**
     * 设置背光的使能
     * @param enabled 是否设置背光使能
     * @return true:设置成功 false:设置失败
     */
    public boolean enableBacklight(boolean enabled) {
        return UNFPicture.getInstance().UNFEnableBacklight(enabled);
    }


    /**
     * 获取背光的使能
     * @return true:使能 false:没有使能
     */
    public boolean isBacklightEnable() {
        return UNFPicture.getInstance().UNFIsBacklightEnable();
    }

    /**
     * 获取背光Mode
     * @return 模式类型
     */
    public EnumPictureBacklightMode getBacklightMode() {
        // The native mode int must stay within EnumPictureBacklightMode's constants, or this
        // throws.
        return EnumPictureBacklightMode.values()[UNFPicture.getInstance().UNFGetBacklightMode()];
    }

    /**
     * 设置背光Mode
     * @param backlightMode 模式类型
     * @return true:设置成功 false:设置失败
     */
    public boolean setBacklightMode(EnumPictureBacklightMode backlightMode) {
        return UNFPicture.getInstance().UNFSetBacklightMode(backlightMode.ordinal());
    }

    /**
     * 设置背光参数的值
     * @param value (0~100)
     * @return True:设置成功  False:设置失败
     */
    public boolean setBacklight(int value) {
        return UNFPicture.getInstance().UNFSetBacklight(value);
    }

    /**
     * 设置背光参数的值  不保存到配置文件中
     * @param value (0~100)
     * @return True:设置成功  False:设置失败
     */
    public boolean setBacklightNoSave(int value) {
        // Sends the same 0~100 value as setBacklight, but through the native call that does not
        // write to the config file.
        return UNFPicture.getInstance().UNFSetBacklightNoSave(value);
    }

    /**
     * 获取背光参数的值
     * @return 背光值
     */
    public int getBacklight() {
        return UNFPicture.getInstance().UNFGetBacklight();
    }

    /****************************画面基本参数***************************/

    /**
     * 设置对比度
     * @param value 对比度值(范围为0~100)
     * @return true:设置成功 false:设置失败
     */
    public boolean setContrast(int value) {
        return UNFPicture.getInstance().UNFSetContrast(value);
    }

    /**
     * 获取对比度
     * @return 对比度值
     */
    public int getContrast() {
        return UNFPicture.getInstance().UNFGetContrast();
    }


    /**
     * 设置亮度
     * @param value 亮度值(范围为0~100)
     * @return true:设置成功 false:设置失败
     */
    public boolean setBrightness(int value) {
        return UNFPicture.getInstance().UNFSetBrightness(value);
    }


    /**
     * 获取亮度
     * @return 亮度值
     */
    public int getBrightness() {
        return UNFPicture.getInstance().UNFGetBrightness();
    }

    /**
     * 设置清晰度
     * @param value 清晰度值(范围为0~100)
     * @return true:设置成功 false:设置失败
     */
    public boolean setSharpness(int value) {
        return UNFPicture.getInstance().UNFSetSharpness(value);
    }


    /**
     * 获取清晰度
     * @return 清晰度值
     */
    public int getSharpness() {
        return UNFPicture.getInstance().UNFGetSharpness();
    }

    /**
     * 设置色调
     * @param value 色调值(范围为0~100)
     * @return true:设置成功 false:设置失败
     */
    public boolean setHue(int value) {
        return UNFPicture.getInstance().UNFSetHue(value);
    }


    /**
     * 获取色调
     * @return 色调值
     */
    public int getHue() {
        return UNFPicture.getInstance().UNFGetHue();
    }

    /**
     * 设置饱和度
     * @param value 饱和度值(范围为0~100)
     * @return true:设置成功 false:设置失败
     */
    public boolean setSaturation(int value) {
        return UNFPicture.getInstance().UNFSetSaturation(value);
    }


    /**
     * 获取饱和度
     * @return 饱和度值
     */
    public int getSaturation() {
        return UNFPicture.getInstance().UNFGetSaturation();
    }

    /**
     * 设置色温模式
     * @param ColorTempMode 模式类型
     * @return true:设置成功 false:设置失败
     */
    public boolean setColorTempMode(EnumPictureColorTemp ColorTempMode) {
        return UNFPicture.getInstance().UNFSetColorTempMode(ColorTempMode.ordinal());
    }


    /**
     * 获取色温模式类型
     * @return 当前模式
     */
    public EnumPictureColorTemp getColorTempMode() {
        return EnumPictureColorTemp.values()[UNFPicture.getInstance().UNFGetColorTempMode()];
    }

    /**
     * 设置图像比例模式
     * @param aspectMode 比例类型
     * @return true:设置成功 false:设置失败
     */
    public boolean setAspectMode(EnumPictureAspectMode aspectMode) {
        return UNFPicture.getInstance().UNFSetAspectMode(aspectMode.ordinal());
    }

    /**
     * 获取当前的图像比例类型
     * @return 比例类型
     */
    public EnumPictureAspectMode getAspectMode() {
        return EnumPictureAspectMode.values()[UNFPicture.getInstance().UNFGetAspectMode()];
    }


    /**
     * 设置画面模式
     * @param pictureMode 图像模式类型
     * @return True:设置成功  False设置失败
     */
    public boolean setPictureMode(EnumPictureMode pictureMode) {
        return UNFPicture.getInstance().UNFSetPictureMode(pictureMode.ordinal());
    }

    /**
     * 获取画面模式
     * @return 当前图像模式
     */
    public EnumPictureMode getPictureMode(){
        // Depends on the native picture-mode numbering matching EnumPictureMode's constant order.
        return EnumPictureMode.values()[UNFPicture.getInstance().UNFGetPictureMode()];
    }

    /**
     * 获取降噪模式参数
     * @return 降噪值
     */
    public EnumPictureNRMode getNR(){
        return EnumPictureNRMode.values()[UNFPicture.getInstance().UNFGetNR()];
    }

    /**
     * 设置降噪
     * @param nr_mode 降噪模式类型
     * @return true:设置成功 false:设置失败
     */
    public boolean setNR(EnumPictureNRMode nr_mode) {
        return UNFPicture.getInstance().UNFSetNR(nr_mode.ordinal());
    }

    /**
     * 设置HDMI模式
     * @param pc_mode 模式
     * @return true:设置成功 false设置失败
     */
    public boolean setPCMode(EnumPictureHDMIMode pc_mode) {
        return UNFPicture.getInstance().UNFSetPCMode(pc_mode.ordinal());
    }

    /**
     * 获取HDMI模式
     * @return 指定的模式
     */
    public EnumPictureHDMIMode getPCMode() {
        return EnumPictureHDMIMode.values()[UNFPicture.getInstance().UNFGetPCMode()];
    }

    /**
     * 设置护眼模式开关
     * @param enabled 是否设置为护眼
     * @return true:设置成功 false:设置失败
     */
    public boolean setEyeComfortableEnable(boolean enabled) {
        return UNFPicture.getInstance().UNFSetEyeConfortEnable(enabled);
    }

    /**
     * 获取护眼模式开关
     * @return True:开启 False:关闭
     */
    public boolean getEyeComfortableEnable() {
        return UNFPicture.getInstance().UNFGetEyeConfortEnable();
    }

    /**
     * pc模式 -> 设置蓝色增益
     * @param setupWay 增益值
     * @return true:设置成功 false:设置失败
     */
    public boolean setPCBlueGain(int setupWay) {
        return UNFPicture.getInstance().setPCBlueGain(setupWay);
    }

    /**
     * pc模式 -> 获取设置蓝色增益
     */
    public int getPCBlueGain() {
        return UNFPicture.getInstance().getPCBlueGain();
    }

    /**
     * pc模式 -> 设置红色增益
     * @param setupWay 增益值
     */
    public boolean setPCRedGain(int setupWay){
        return UNFPicture.getInstance().setPCRedGain(setupWay);
    }

    /**
     * pc模式 -> 获取红色增益
     */
    public int getPCRedGain() {
        return UNFPicture.getInstance().getPCRedGain();
    }

    /**
     * pc模式 -> 设置绿色增益
     * @param setupWay 增益值
     */
    public boolean setPCGreenGain(int setupWay) {
        return UNFPicture.getInstance().setPCGreenGain(setupWay);
    }

    /**
     * pc模式 -> 获取绿色增益
     */
    public int getPCGreenGain() {
        return UNFPicture.getInstance().getPCGreenGain();
    }

    /**
     * pc模式 -> 设置调色使能
     * @param setupWay 是否使能
     */
    public boolean setPCColorTunerEnable(boolean setupWay) {
        return UNFPicture.getInstance().setPCColorTunerEnable(setupWay);
    }

    /**
     * pc模式 -> 获取调色使能
     */
    public int getPCColorTunerEnable() {
        // Returns an int even though the matching setter takes a boolean, so callers must read the
        // int themselves.
        return UNFPicture.getInstance().getPCColorTunerEnable();
    }

    /**
     * pc模式 -> 设置红色补偿调色
     */
    public boolean setPCRedTunerOffset(int setupWay) {
        return UNFPicture.getInstance().setPCRedTunerOffset(setupWay);
    }

    /**
     * pc模式 -> 获取红色设置补偿调色
     */
    public int getPCRedTunerOffset() {
        return UNFPicture.getInstance().getPCRedTunerOffset();
    }

    /**
     * pc模式 -> 设置绿色补偿调色
     * @param setupWay 补偿值
     */
    public boolean setPCGreenTunerOffset(int setupWay) {
        return UNFPicture.getInstance().setPCGreenTunerOffset(setupWay);
    }

    /**
     * pc模式 -> 获取绿色补偿调色
     */
    public int getPCGreenTunerOffset() {
        return UNFPicture.getInstance().getPCGreenTunerOffset();
    }

    /**
     * pc模式 -> 设置蓝色补偿调色
     * @param setupWay 补偿值
     */
    public boolean setPCBlueTunerOffset(int setupWay) {
        return UNFPicture.getInstance().setPCBlueTunerOffset(setupWay);
    }

    /**
     * pc模式 -> 获取蓝色补偿调色
     */
    public int getPCBlueTunerOffset() {
        return UNFPicture.getInstance().getPCBlueTunerOffset();
    }

    /**
     * 设置动态对比度调节
     * @param enabled 是否DCR使能
     */
    public int enableDCR(boolean enabled) {
        // Returns the native int result, unlike most setters here, which return a boolean.
        return UNFPicture.getInstance().UNFEnableDCR(enabled);
    }

    /**
     * 获取动态对比度是否使能
     * @return true:使能 false:没有使能
     */
    public boolean isDCREnable() {
        return UNFPicture.getInstance().UNFIsDCREnable();
    }

    /**
     * 是否正在播放视频
     * @return true:正在播放 false:没有播放
     */
    public boolean isVideoPlaying() {
        return UNFPicture.getInstance().UNFIsVideoPlaying();
    }

    /*************************设置PQ******************************/

    /**
     * 设置PQ开关
     * @param isMode true:PC模式 false:VIDEO模式
     * @return true: 设置成功 false: 设置失败
     */
    public boolean setHDMIPQonOff(boolean isMode) {
        // true selects PC and false selects VIDEO via the same native call as setPCMode.
        if(isMode){
            return UNFPicture.getInstance().UNFSetPCMode(EnumPictureHDMIMode.PC.ordinal());
        }else{
            return UNFPicture.getInstance().UNFSetPCMode(EnumPictureHDMIMode.VIDEO.ordinal());
        }
    }

    /**
     * 获取PQ状态
     * @return true: VIDEO模式 false: 其他模式
     */
    public boolean getHDMIPQonOff() {
        // The result is inverted from the setter: true here means VIDEO, which
        // setHDMIPQonOff(false) selects. A round trip of set(x) then get() gives !x.
        if(UNFPicture.getInstance().UNFGetPCMode() == EnumPictureHDMIMode.VIDEO.ordinal())
            return true;
        else
            return false;
    }

    /**
     * 设置gamma值
     * @param mode  gamma项
     */
    public boolean setGamma(GammaItem mode) {
        // GammaItem comes from the System package. Its ordinal is the native gamma index.
        return UNFPicture.getInstance().UNFSetGamma(mode.ordinal());
    }

    public boolean setHdmiMode(EnumHdmiMode mode) {
        // HDMI mode lives in UNFSource, not UNFPicture, even though this class exposes it.
        return UNFSource.getInstance().UNFSetHdmiMode(mode.ordinal());
    }
    public EnumHdmiMode getHdmiMode() {
        return  EnumHdmiMode.values()[UNFSource.getInstance().UNFGetHdmiMode()];
    }

    /**
     * 设置色温参数值
     * @param ptc   模式
     * @param param 值集合
     * @return True:设置成功  False:设置失败
     */
    public boolean setColorTempPara(EnumPictureColorTemp ptc, int[] param) {
        // The param array is passed through as is. Its required length and order are defined only
        // by the native layer.
        return UNFPicture.getInstance().UNFSetColorTempPara(ptc.ordinal(), param);
    }

    /**
     * 获取色温参数值
     * @param ptc 模式类型
     * @return 色温参数数组
     */
    public int[] getColorTempPara(EnumPictureColorTemp ptc) {
        return UNFPicture.getInstance().UNFGetColorTempPara(ptc.ordinal());
    }

    /**
     * 注册画面监听器
     * @param listener 监听器
     */
    public void registerNotifyListener(IPictrueNotifyListener listener) {
        UNFPicture.getInstance().UNFRegisterUNFPictrueListener(listener);
    }

    /**
     * 反注册画面监听器
     * @param listener 监听器
     */
    public void unregisterNotifyListener(IPictrueNotifyListener listener) {
        UNFPicture.getInstance().UNFUnregisterUNFPictrueListener(listener);
    }

    /**
     * Adapter from the UNF callback names to On* methods that subclasses override. The empty
     * bodies make every callback optional.
     */
    public static class IPictrueNotifyListener extends UNFPictrueNotifyListener {

        @Override
        public void UNFOnBacklightChanged(int nBacklight) {
            OnBacklightChanged(nBacklight);
        }

        @Override
        public void UNFOnEyeProtectionModeChanged(int nMode) {
            OnEyeProtectionModeChanged(nMode);
        }

        /**
         * Picture-mode changes are received but not forwarded, so subclasses get no call for them.
         */
        @Override
        public void UNFOnPictureModeChanged(int nMode) {

        }

        @Override
        public void UNFOnScreenOffsetStateChanged(int state) {
            OnScreenOffsetStateChanged(state);
        }
        public void OnBacklightChanged(int nBacklight){};
        public void OnEyeProtectionModeChanged(int nMode){};
        public void OnScreenOffsetStateChanged(int state) {};
    }

    public int setColorRange(EnumHdmiColorRangeMode mode) {
        // Uses mode.toInt() rather than ordinal(), so the wire value is whatever that enum
        // defines, not its position.
        return UNFPicture.getInstance().UNFSetColorRange(mode.toInt());
    }

    public int getColorRange() {
        return UNFPicture.getInstance().UNFGetColorRange();
    }

    public int resetPictureSettings() {
        return UNFPicture.getInstance().UNFResetPictureSettings();
    }

    public boolean isHDMIOutputPlugged() {
        return UNFPicture.getInstance().UNFIsHDMIOutputPlugged();
    }

    public boolean setHDMIOutputEnable(boolean enable) {
        return UNFPicture.getInstance().UNFSetHDMIOutputEnable(enable);
    }

    public boolean getHDMIOutputEnable() {
        return UNFPicture.getInstance().UNFGetHDMIOutputEnable();
    }

    public List<String> getHDMIOutputSupportedMode() {
        return UNFPicture.getInstance().UNFGetHDMIOutputSupportedMode();
    }
    public boolean setHDMIOutputMode(String mode) {
        return UNFPicture.getInstance().UNFSetHDMIOutputMode(mode);
    }

    public String  getHDMIOutputMode() {
        return UNFPicture.getInstance().UNFGetHDMIOutputMode();
    }

    /**
     * Setting key shared by the setter and getter below. Both use database type 0, and changing
     * the key hides the value already stored.
     */
    private static String SETTING_BLUELIGHTFILTER_ENABLE = "setting_bluelightfilter_enable";

    public boolean setBlueLightFilter(boolean enable) {
        // Stores the flag as the literal strings "true"/"false". The getter accepts only exactly
        // those strings.
        return UNFSystem.getInstance().UNFSetSettingDatabase(0,3,SETTING_BLUELIGHTFILTER_ENABLE,enable == true?"true":"false");
    }

    public boolean getBlueLightFilter() {
        // The key is read from the same database type 0 the setter writes to.
        String value = UNFSystem.getInstance().UNFGetSettingDatabase(0,SETTING_BLUELIGHTFILTER_ENABLE);
        boolean ret = false;
        // A null, empty or unrecognised stored value, including "TRUE", yields false.
        if (value != null && !value.isEmpty()) {
            if ("true".equals(value))
                ret = true;
            else if ("false".equals(value))
                ret = false;
        }
        return ret;
    }
}
