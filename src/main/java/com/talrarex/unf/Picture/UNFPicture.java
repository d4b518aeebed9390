package com.talrarex.unf.Picture;

import com.talrarex.unf.client.UNFAdapterManager;
import java.util.ArrayList;
import java.util.List;

/**
 * The Picture part of the board's UNF API. Each method here is what a platform layer without that
 * function answers (false, 0 or null); the platform adapter that {@link #getInstance()} hands out
 * (the UNF4 {@code UNFPictureAidl}) overrides the functions the board serves.
 */
public class UNFPicture {
    protected UNFPicture() {
    }

    /** The platform adapter for this part of the API. */
    public static UNFPicture getInstance() {
        return UNFAdapterManager.getAdapter(UNFPicture.class);
    }

    /** The listeners that the platform adapter notifies. */
    protected final List<UNFPictrueNotifyListener> mPictrueNotifyListener = new ArrayList<>();
    public boolean UNFEnableBacklight(boolean p0) { return false; }
    public int UNFEnableDCR(boolean p0) { return 0; }
    public boolean UNFEnableDisplayOffset(boolean p0) { return false; }
    public int UNFGetAspectMode() { return 0; }
    public int UNFGetBacklight() { return 0; }
    public int UNFGetBacklightMode() { return 0; }
    public int UNFGetBlueGain() { return 0; }
    public int UNFGetBrightness() { return 0; }
    public int UNFGetBrightnessHistogram() { return 0; }
    public int UNFGetColorRange() { return 0; }
    public int UNFGetColorTempMode() { return 0; }
    public int[] UNFGetColorTempPara(int p0) { return null; }
    public int UNFGetContrast() { return 0; }
    public boolean UNFGetEyeCareEnable() { return false; }
    public int UNFGetEyeCareMode() { return 0; }
    public boolean UNFGetEyeConfortEnable() { return false; }
    public int UNFGetGamma() { return 0; }
    public int UNFGetGraphicBrightness() { return 0; }
    public int UNFGetGraphicColorTempMode() { return 0; }
    public int UNFGetGraphicContrast() { return 0; }
    public int UNFGetGraphicSaturation() { return 0; }
    public String UNFGetHDMIOutputColorDepth() { return null; }
    public String UNFGetHDMIOutputColorSpace() { return null; }
    public boolean UNFGetHDMIOutputEnable() { return false; }
    public String UNFGetHDMIOutputMode() { return null; }
    public List<String> UNFGetHDMIOutputSupportedMode() { return null; }
    public int UNFGetHue() { return 0; }
    public int UNFGetNR() { return 0; }
    public int UNFGetPCMode() { return 0; }
    public int UNFGetPictureMode() { return 0; }
    public int UNFGetSaturation() { return 0; }
    public int UNFGetSharpness() { return 0; }
    public boolean UNFIsBacklightEnable() { return false; }
    public boolean UNFIsDCREnable() { return false; }
    public boolean UNFIsDisplayOffsetEnable() { return false; }
    public boolean UNFIsHDMIOutputPlugged() { return false; }
    public boolean UNFIsVideoPlaying() { return false; }
    public void UNFRegisterUNFPictrueListener(UNFPictrueNotifyListener p0) {}
    public int UNFResetPictureSettings() { return 0; }
    public boolean UNFSetAspectMode(int p0) { return false; }
    public boolean UNFSetBacklight(int p0) { return false; }
    public boolean UNFSetBacklightMode(int p0) { return false; }
    public boolean UNFSetBacklightNoSave(int p0) { return false; }
    public boolean UNFSetBlueGain(int p0) { return false; }
    public boolean UNFSetBrightness(int p0) { return false; }
    public int UNFSetColorRange(int p0) { return 0; }
    public boolean UNFSetColorTempMode(int p0) { return false; }
    public boolean UNFSetColorTempPara(int p0, int[] p1) { return false; }
    public boolean UNFSetContrast(int p0) { return false; }
    public boolean UNFSetEyeCareEnable(boolean p0, boolean p1) { return false; }
    public boolean UNFSetEyeCareMode(int p0) { return false; }
    public boolean UNFSetEyeConfortEnable(boolean p0) { return false; }
    public boolean UNFSetGamma(int p0) { return false; }
    public boolean UNFSetGraphicBrightness(int p0) { return false; }
    public boolean UNFSetGraphicColorTempMode(int p0) { return false; }
    public boolean UNFSetGraphicContrast(int p0) { return false; }
    public boolean UNFSetGraphicSaturation(int p0) { return false; }
    public boolean UNFSetHDMIOutputColorAttr(String p0) { return false; }
    public boolean UNFSetHDMIOutputEnable(boolean p0) { return false; }
    public boolean UNFSetHDMIOutputMode(String p0) { return false; }
    public boolean UNFSetHue(int p0) { return false; }
    public boolean UNFSetNR(int p0) { return false; }
    public boolean UNFSetPCMode(int p0) { return false; }
    public boolean UNFSetPictureMode(int p0) { return false; }
    public boolean UNFSetSaturation(int p0) { return false; }
    public boolean UNFSetSharpness(int p0) { return false; }
    public void UNFUnregisterUNFPictrueListener(UNFPictrueNotifyListener p0) {}
    public int getPCBlueGain() { return 0; }
    public int getPCBlueTunerOffset() { return 0; }
    public int getPCColorTunerEnable() { return 0; }
    public int getPCGreenGain() { return 0; }
    public int getPCGreenTunerOffset() { return 0; }
    public int getPCRedGain() { return 0; }
    public int getPCRedTunerOffset() { return 0; }
    public boolean setPCBlueGain(int p0) { return false; }
    public boolean setPCBlueTunerOffset(int p0) { return false; }
    public boolean setPCColorTunerEnable(boolean p0) { return false; }
    public boolean setPCGreenGain(int p0) { return false; }
    public boolean setPCGreenTunerOffset(int p0) { return false; }
    public boolean setPCRedGain(int p0) { return false; }
    public boolean setPCRedTunerOffset(int p0) { return false; }
}
