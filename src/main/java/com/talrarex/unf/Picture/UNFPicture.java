/*
 * getInstance asks UNFAdapterManager on every call for the adapter mapped to this class. The API
 * covers backlight, picture and colour-temperature modes, gamma, eye care, display offset, HDMI
 * output and the PC colour tuner. Most setters report success as a boolean, but UNFEnableDCR,
 * UNFSetColorRange and UNFResetPictureSettings answer an int, so their defaults read as 0 rather
 * than false. Registering or unregistering listeners does nothing unless an adapter overrides
 * those calls.
 */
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
    /**
     * Protected, so only subclasses and this package can build one; other callers use getInstance.
     */
    protected UNFPicture() {
    }

    /** The platform adapter for this part of the API. */
    public static UNFPicture getInstance() {
        return UNFAdapterManager.getAdapter(UNFPicture.class);
    }

    /** The listeners that the platform adapter notifies. */
    protected final List<UNFPictrueNotifyListener> mPictrueNotifyListener = new ArrayList<>();
    /**
     * Pairs with UNFIsBacklightEnable; with the defaults both report false, so a read cannot
     * confirm a write.
     */
    public boolean UNFEnableBacklight(boolean enable) { return false; }
    public int UNFEnableDCR(boolean enable) { return 0; }
    public boolean UNFEnableDisplayOffset(boolean enable) { return false; }
    public int UNFGetAspectMode() { return 0; }
    public int UNFGetBacklight() { return 0; }
    public int UNFGetBacklightMode() { return 0; }
    public int UNFGetBlueGain() { return 0; }
    public int UNFGetBrightness() { return 0; }
    public int UNFGetBrightnessHistogram() { return 0; }
    /**
     * Read back as an int; if it is compared with EnumHdmiColorRangeMode.toInt values, the default
     * 0 matches AUTO.
     */
    public int UNFGetColorRange() { return 0; }
    public int UNFGetColorTempMode() { return 0; }
    /**
     * Returns an int array for one id; the default returns null, so check before indexing, and
     * UNFSetColorTempPara takes the same id with an array.
     */
    public int[] UNFGetColorTempPara(int id) { return null; }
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
    /**
     * Returns a list of mode strings; the default returns null, not an empty list.
     */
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
    /**
     * Does nothing here, so without an adapter override a listener is dropped and never hears
     * picture events.
     */
    public void UNFRegisterUNFPictrueListener(UNFPictrueNotifyListener pictrue) {}
    public int UNFResetPictureSettings() { return 0; }
    public boolean UNFSetAspectMode(int mode) { return false; }
    public boolean UNFSetBacklight(int brighness) { return false; }
    public boolean UNFSetBacklightMode(int mode) { return false; }
    public boolean UNFSetBacklightNoSave(int brighness) { return false; }
    public boolean UNFSetBlueGain(int value) { return false; }
    public boolean UNFSetBrightness(int brightness) { return false; }
    public int UNFSetColorRange(int range) { return 0; }
    public boolean UNFSetColorTempMode(int tempmode) { return false; }
    public boolean UNFSetColorTempPara(int id, int[] tempArray) { return false; }
    public boolean UNFSetContrast(int contrast) { return false; }
    /**
     * Takes a showUI flag besides the enable flag, while UNFSetEyeConfortEnable takes only the
     * flag.
     */
    public boolean UNFSetEyeCareEnable(boolean enable, boolean showUI) { return false; }
    public boolean UNFSetEyeCareMode(int mode) { return false; }
    public boolean UNFSetEyeConfortEnable(boolean enable) { return false; }
    public boolean UNFSetGamma(int gamma) { return false; }
    public boolean UNFSetGraphicBrightness(int brightness) { return false; }
    public boolean UNFSetGraphicColorTempMode(int mode) { return false; }
    public boolean UNFSetGraphicContrast(int contrast) { return false; }
    public boolean UNFSetGraphicSaturation(int saturation) { return false; }
    /**
     * Sets the colour attributes as one string, while UNFGetHDMIOutputColorDepth and
     * UNFGetHDMIOutputColorSpace read them back as two separate strings that default to null.
     */
    public boolean UNFSetHDMIOutputColorAttr(String attr) { return false; }
    public boolean UNFSetHDMIOutputEnable(boolean enable) { return false; }
    public boolean UNFSetHDMIOutputMode(String mode) { return false; }
    public boolean UNFSetHue(int hue) { return false; }
    public boolean UNFSetNR(int enable) { return false; }
    public boolean UNFSetPCMode(int index) { return false; }
    public boolean UNFSetPictureMode(int mode) { return false; }
    public boolean UNFSetSaturation(int saturation) { return false; }
    public boolean UNFSetSharpness(int sharpness) { return false; }
    public void UNFUnregisterUNFPictrueListener(UNFPictrueNotifyListener pictrue) {}
    /**
     * The PC colour tuner has a red, a green and a blue gain and tuner offset, each with its own
     * get and set, plus an enable flag that is set as a boolean but read back as an int.
     */
    public int getPCBlueGain() { return 0; }
    public int getPCBlueTunerOffset() { return 0; }
    public int getPCColorTunerEnable() { return 0; }
    public int getPCGreenGain() { return 0; }
    public int getPCGreenTunerOffset() { return 0; }
    public int getPCRedGain() { return 0; }
    public int getPCRedTunerOffset() { return 0; }
    /**
     * Each PC tuner setter takes a plain int; the default does no range check and reports false.
     */
    public boolean setPCBlueGain(int value) { return false; }
    public boolean setPCBlueTunerOffset(int value) { return false; }
    public boolean setPCColorTunerEnable(boolean enable) { return false; }
    public boolean setPCGreenGain(int value) { return false; }
    public boolean setPCGreenTunerOffset(int value) { return false; }
    public boolean setPCRedGain(int value) { return false; }
    public boolean setPCRedTunerOffset(int value) { return false; }
}
