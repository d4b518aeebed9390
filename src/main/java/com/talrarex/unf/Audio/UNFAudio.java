/*
 * getInstance keeps no reference of its own and asks UNFAdapterManager on every call, so the
 * object a caller gets is whatever the manager maps to this class. Because the defaults are plain
 * 0 and false, an unserved call looks the same as a real zero volume or an unmuted state, and
 * callers cannot tell the two apart from the result alone. Most setters report a boolean, while
 * UNFSetMute and UNFResetSoundSettings answer an int.
 */
package com.talrarex.unf.Audio;

import com.talrarex.unf.client.UNFAdapterManager;
import java.util.ArrayList;
import java.util.List;

/**
 * The Audio part of the board's UNF API. Each method here is what a platform layer without that
 * function answers (false, 0 or null); the platform adapter that {@link #getInstance()} hands out
 * (the UNF4 {@code UNFAudioAidl}) overrides the functions the board serves.
 */
public class UNFAudio {
    /**
     * Protected, so only subclasses and this package can build one; other callers go through
     * getInstance.
     */
    protected UNFAudio() {
    }

    /** The platform adapter for this part of the API. */
    public static UNFAudio getInstance() {
        return UNFAdapterManager.getAdapter(UNFAudio.class);
    }

    /** The listeners that the platform adapter notifies. */
    protected final List<UNFAudioNotifyListener> mUNFAudioNotifyListener = new ArrayList<>();
    public boolean UNFGetAnalogMicMute() { return false; }
    public int UNFGetAudioOutputState() { return 0; }
    public boolean UNFGetAvcMode() { return false; }
    public int UNFGetBalance() { return 0; }
    public int UNFGetBass() { return 0; }
    public String UNFGetDigitalMode() { return null; }
    public int UNFGetEQ(int index) { return 0; }
    public int UNFGetEarphoneVol() { return 0; }
    public int UNFGetLineOutState() { return 0; }
    /**
     * Takes an output type, while UNFGetMuteState takes none; both default to false, and
     * UNFSetMute pairs with this one.
     */
    public boolean UNFGetMute(int outtype) { return false; }
    public boolean UNFGetMuteState() { return false; }
    public int UNFGetSoundMode() { return 0; }
    public int UNFGetSpdifMode() { return 0; }
    public boolean UNFGetSubwooferMute() { return false; }
    public int UNFGetSystemVolumeMode() { return 0; }
    public int UNFGetTreble() { return 0; }
    public int UNFGetVolume() { return 0; }
    /**
     * Does nothing here, so without an adapter override a registered listener is dropped and never
     * hears a message.
     */
    public void UNFRegisterUNFAudioListener(UNFAudioNotifyListener mAudioNotifyListener) {}
    public int UNFResetSoundSettings() { return 0; }
    public boolean UNFSetAnalogMicMute(int value) { return false; }
    public boolean UNFSetAudioOutputState(int state) { return false; }
    public boolean UNFSetAvcMode(boolean value) { return false; }
    public boolean UNFSetBalance(int iValue) { return false; }
    public boolean UNFSetBass(int iValue) { return false; }
    public boolean UNFSetDigitalMode(String mode) { return false; }
    public boolean UNFSetEQ(int index, int value) { return false; }
    public boolean UNFSetEarphoneVol(int vol) { return false; }
    public boolean UNFSetLineOutState(int state) { return false; }
    /**
     * Answers an int rather than a boolean, so the default here is 0, not false.
     */
    public int UNFSetMute(int outtype, boolean bmute) { return 0; }
    public boolean UNFSetMuteState(boolean bState, boolean showMute) { return false; }
    public boolean UNFSetSoundMode(int mode) { return false; }
    public boolean UNFSetSpdifMode(int mode) { return false; }
    public boolean UNFSetSubwooferMute(boolean mute) { return false; }
    public boolean UNFSetSystemVolumeMode(int value) { return false; }
    public boolean UNFSetTreble(int iValue) { return false; }
    /**
     * The default ignores both the value and the bShowVoice flag and reports false.
     */
    public boolean UNFSetVolume(int value, boolean bShowVoice) { return false; }
    public boolean UNFSetVolumeDown() { return false; }
    public boolean UNFSetVolumeUp() { return false; }
    public void UNFUnRegisterUNFAudioListener(UNFAudioNotifyListener mAudioNotifyListener) {}
    public int getSoundAMPMode() { return 0; }
    public boolean setSoundAMPMode(int mode) { return false; }
}
