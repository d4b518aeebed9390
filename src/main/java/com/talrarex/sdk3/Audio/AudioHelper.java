package com.talrarex.sdk3.Audio;

import com.talrarex.unf.Audio.UNFAudio;

/**
 * Thin facade over the UNFAudio singleton. Each call fetches the instance again and holds no state
 * of its own.
 */
public class AudioHelper {

    /****************Audio 基本参数(bass,treble,balance)******************/

    /**
     * 设置低音
     * @param value     (范围为0~100)
     * @return true:设置成功  false:设置失败
     */
    public boolean setBass(int value) {
        return UNFAudio.getInstance().UNFSetBass(value);
    }

    /**
     * 获取低音
     * @return 低音值(范围为0~100)
     */
    public int getBass() {
        return UNFAudio.getInstance().UNFGetBass();
    }

    /**
     * 设置高音
     * @param value     (范围为0~100)
     * @return true:设置成功 false:设置失败
     */
    public boolean setTreble(int value) {
        return UNFAudio.getInstance().UNFSetTreble(value);
    }

    /**
     * 获取高音
     * @return 高音值(范围为0~100)
     */
    public int getTreble() {
        return UNFAudio.getInstance().UNFGetTreble();
    }

    /**
     * 设置左右平衡
     * @param value     (范围为0~100)
     * @return true:设置成功 false:设置失败
     */
    public boolean setBalance(int value) {
        return UNFAudio.getInstance().UNFSetBalance(value);
    }

    /**
     * 获取左右平衡
     * @return 左右平衡值(范围为0~100)
     */
    public int getBalance() {
        return UNFAudio.getInstance().UNFGetBalance();
    }


    /*****************Audio 模式******************/

    /**
     * 设置声音模式
     * @param audioMode     声音模式
     * @return true:设置成功 false:设置失败
     */
    public boolean setSoundMode(EnumAudioMode audioMode) {
        // The enum ordinal is the wire value, so reordering or inserting EnumAudioMode constants
        // changes what the native layer receives.
        return UNFAudio.getInstance().UNFSetSoundMode(audioMode.ordinal());
    }

    /**
     * 获取声音模式
     * @return 声音模式
     */
    public EnumAudioMode getSoundMode() {
        // The returned int indexes values() directly, so a value outside the enum's range throws
        // ArrayIndexOutOfBoundsException instead of mapping to a default.
        return EnumAudioMode.values()[UNFAudio.getInstance().UNFGetSoundMode()];
    }

    /***************Audio Volume******************/

    /**
     * 设置音量
     * @param value     (范围为0~100)
     * @return true:设置成功 false:设置失败
     */
    public boolean setVolume(int value) {
        // The false second argument is fixed here, so callers cannot choose the alternative
        // behaviour that UNFSetVolume offers.
        return UNFAudio.getInstance().UNFSetVolume(value, false);
    }

    /**
     * 获取音量
     * @return 音量值(范围为0~100)
     */
    public int getVolume() {
        return UNFAudio.getInstance().UNFGetVolume();
    }

    /**
     * 设置静音状态
     * @param flag              静音状态 false非静音 true 静音
     * @param isSaveToDatabase  是否保存本次状态 false不保存，true保存
     * @return true:设置成功 false:设置失败
     */
    public boolean setMuteState(boolean flag, boolean isSaveToDatabase) {
        return UNFAudio.getInstance().UNFSetMuteState(flag, isSaveToDatabase);
    }

    /**
     * 获取静音状态
     * @return true:静音 false:非静音
     */
    public boolean getMuteState() {
        return UNFAudio.getInstance().UNFGetMuteState();
    }

    /**
     * 设置EQ项参数
     * @param item  EQ项
     * @param Value 项对应的参数(范围为0~100)
     * @return true:设置成功 false:设置失败
     */
    public boolean setEQ(AudioEQItem item, int Value) {
        // Sends the AudioEQItem ordinal as the item id, so the constant order in AudioEQItem must
        // match the native EQ item numbering.
        return UNFAudio.getInstance().UNFSetEQ(item.ordinal(), Value);
    }

    /**
     * 获取EQ项参数
     * @param item  EQ项
     * @return 项对应的参数
     */
    public int getEQ(AudioEQItem item) {
        return UNFAudio.getInstance().UNFGetEQ(item.ordinal());
    }

    /**
     * 设置Line out
     * @param model Line out 设置类型
     * @return true:设置成功 false:设置失败
     */
    public boolean setLineOutState(EnumAudioLineOut model) {
        return UNFAudio.getInstance().UNFSetLineOutState(model.ordinal());
    }

    /**
     * 获取 Line out 状态
     * @return Line out 状态
     */
    public EnumAudioLineOut getLineOutState() {
        // A line-out state index past EnumAudioLineOut's last constant throws rather than
        // returning null.
        return EnumAudioLineOut.values()[UNFAudio.getInstance().UNFGetLineOutState()];
    }

    /**
     * 设置输出源
     * @param output 输出源设置类型
     * @return true:设置成功 false:设置失败
     */
    public static boolean setAudioOutputState(EnumAudioOutput output) {
        // Static, unlike the other methods here. It can be called without an AudioHelper instance.
        return UNFAudio.getInstance().UNFSetAudioOutputState(output.ordinal());
    }

    /**
     * 获取输出源状态
     * @return 输出源状态
     */
    public static EnumAudioOutput getAudioOutputState() {
        // Indexes EnumAudioOutput.values() with the native result, so an unknown output state
        // throws.
        return EnumAudioOutput.values()[UNFAudio.getInstance().UNFGetAudioOutputState()];
    }

    /**
     * 音量++
     * @return true:设置成功 false:设置失败
     */
    public boolean setVolumeUp() {
        return UNFAudio.getInstance().UNFSetVolumeUp();
    }

    /**
     * 音量--
     * @return true:设置成功 false:设置失败
     */
    public boolean setVolumeDown() {
        return UNFAudio.getInstance().UNFSetVolumeDown();
    }


    /**
     * 设置Avc(自动音量控制)模式
     * @param isEnabled 是否设置自动音量控制模式
     * @return true:设置成功 false:设置失败
     */
    public boolean setAvcMode(boolean isEnabled) {
        return UNFAudio.getInstance().UNFSetAvcMode(isEnabled);
    }

    /**
     * 获取Avc(自动音量控制)模式
     * @return true:设置 false:没有设置
     */
    public boolean getAvcMode() {
        return UNFAudio.getInstance().UNFGetAvcMode();
    }


    /**
     * The raw int goes through unchanged, with no enum to limit it to the values the native layer
     * accepts.
     */
    public boolean setAudioSpdifOutMode(int PCM_Bypass_Off) {
        return UNFAudio.getInstance().UNFSetSpdifMode(PCM_Bypass_Off);
    }


    public int getAudioSpdifOutMode() {
        return UNFAudio.getInstance().UNFGetSpdifMode();
    }

    /**
     * Returns the native int result as is, not a boolean like the setters above.
     */
    public int resetSoundSettings() {
        return UNFAudio.getInstance().UNFResetSoundSettings();
    }

    public boolean setSubwooferMute(boolean mute) {
        return UNFAudio.getInstance().UNFSetSubwooferMute(mute);
    }

    public boolean getSubwooferMute() {
        return UNFAudio.getInstance().UNFGetSubwooferMute();
    }
}
