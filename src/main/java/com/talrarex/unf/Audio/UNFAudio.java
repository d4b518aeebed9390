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
    public int UNFGetEQ(int p0) { return 0; }
    public int UNFGetEarphoneVol() { return 0; }
    public int UNFGetLineOutState() { return 0; }
    public boolean UNFGetMute(int p0) { return false; }
    public boolean UNFGetMuteState() { return false; }
    public int UNFGetSoundMode() { return 0; }
    public int UNFGetSpdifMode() { return 0; }
    public boolean UNFGetSubwooferMute() { return false; }
    public int UNFGetSystemVolumeMode() { return 0; }
    public int UNFGetTreble() { return 0; }
    public int UNFGetVolume() { return 0; }
    public void UNFRegisterUNFAudioListener(UNFAudioNotifyListener p0) {}
    public int UNFResetSoundSettings() { return 0; }
    public boolean UNFSetAnalogMicMute(int p0) { return false; }
    public boolean UNFSetAudioOutputState(int p0) { return false; }
    public boolean UNFSetAvcMode(boolean p0) { return false; }
    public boolean UNFSetBalance(int p0) { return false; }
    public boolean UNFSetBass(int p0) { return false; }
    public boolean UNFSetDigitalMode(String p0) { return false; }
    public boolean UNFSetEQ(int p0, int p1) { return false; }
    public boolean UNFSetEarphoneVol(int p0) { return false; }
    public boolean UNFSetLineOutState(int p0) { return false; }
    public int UNFSetMute(int p0, boolean p1) { return 0; }
    public boolean UNFSetMuteState(boolean p0, boolean p1) { return false; }
    public boolean UNFSetSoundMode(int p0) { return false; }
    public boolean UNFSetSpdifMode(int p0) { return false; }
    public boolean UNFSetSubwooferMute(boolean p0) { return false; }
    public boolean UNFSetSystemVolumeMode(int p0) { return false; }
    public boolean UNFSetTreble(int p0) { return false; }
    public boolean UNFSetVolume(int p0, boolean p1) { return false; }
    public boolean UNFSetVolumeDown() { return false; }
    public boolean UNFSetVolumeUp() { return false; }
    public void UNFUnRegisterUNFAudioListener(UNFAudioNotifyListener p0) {}
    public int getSoundAMPMode() { return 0; }
    public boolean setSoundAMPMode(int p0) { return false; }
}
