/*
 * Adapts the UNFAudio audio-settings API to a remote sound service reached through XbhAidlApi,
 * forwarding most getters and setters as one call each to its sound interface and turning a
 * RemoteException into a fixed fallback value. Listener support pairs an inherited local list,
 * mUNFAudioNotifyListener, with the single remote stub mSoundListener, whose callbacks fan each
 * event out to every local listener as a numeric message code. The list is the shared state, and
 * register, unregister and all three callbacks lock on the list object itself. Volume up and down
 * are built from the get and set calls, and a few operations only log and return a failure value.
 */
package com.talrarex.unf4.Audio;

import android.os.RemoteException;

import com.talrarex.unf.Audio.UNFAudio;
import com.talrarex.unf.Audio.UNFAudioNotifyListener;
import com.talrarex.unf.client.PlatformLogUtil;

import java.util.ArrayList;

import xbh.platform.aidl.XbhAidlApi;
import xbh.platform.aidl.listener.ISoundListener;

/**
 * Fallback values differ by method: boolean calls return false and most int getters return 0,
 * while the SPDIF mode, earphone volume, amp mode and reset return -1. A caller therefore cannot
 * tell a failed remote call from a genuine false or 0 reading.
 */
public class UNFAudioAidl extends UNFAudio {

    private static final String TAG = "XBH-SDK-" + "UNFAudioAidl";

    /**
     * The constructor is private, so no code outside this class can create an instance with new;
     * it only logs the runtime class name.
     */
    private UNFAudioAidl(){
        PlatformLogUtil.v(TAG,"--- "+this.getClass().getName()+ " ---");
    }

    @Override
    public void UNFRegisterUNFAudioListener(UNFAudioNotifyListener mAudioNotifyListener) {
        // The same list object is the lock taken by the callbacks in mSoundListener, so a listener
        // is never added while a callback is iterating over the list.
        synchronized (mUNFAudioNotifyListener) {// 解决并发修改异常
            // The remote listener is registered only when the first local listener arrives, so the
            // service holds at most one registration for this object. If the remote call fails,
            // the local listener is not added, and the next registration tries again.
            if(mUNFAudioNotifyListener.size() == 0) {
                try {
                    XbhAidlApi.getInstance().getSoundInterface().registerSoundListener(mSoundListener);
                } catch (RemoteException e) {
                    e.printStackTrace();
                    return;
                }
            }
            // Removing before adding keeps each listener (by equals) in the list at most once;
            // re-registering an existing listener moves it to the end, so it is notified last.
            mUNFAudioNotifyListener.remove(mAudioNotifyListener);
            mUNFAudioNotifyListener.add(mAudioNotifyListener);
        }
    }

    @Override
    public void UNFUnRegisterUNFAudioListener(UNFAudioNotifyListener mAudioNotifyListener) {
        synchronized (mUNFAudioNotifyListener) {
            // The remote listener is dropped only when the list becomes empty; even then a remote
            // failure is just logged, and the empty list makes the next registration register the
            // stub again.
            mUNFAudioNotifyListener.remove(mAudioNotifyListener);
            if(mUNFAudioNotifyListener.size() == 0) {
                try {
                    XbhAidlApi.getInstance().getSoundInterface().unRegisterSoundListener(mSoundListener);
                } catch (RemoteException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    @Override
    public boolean UNFSetBass(int iValue) {
        try {
            // The service's boolean result is returned as is, so false can mean either a refused
            // value or a failed remote call.
            return XbhAidlApi.getInstance().getSoundInterface().setBass(iValue);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return false;
    }

    @Override
    public int UNFGetBass() {
        try {
            return XbhAidlApi.getInstance().getSoundInterface().getBass();
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return 0;
    }

    @Override
    public boolean UNFSetTreble(int iValue) {
        try {
            return XbhAidlApi.getInstance().getSoundInterface().setTreble(iValue);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return false;
    }

    @Override
    public int UNFGetTreble() {
        try {
            return XbhAidlApi.getInstance().getSoundInterface().getTreble();
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return 0;
    }

    @Override
    public boolean UNFSetBalance(int iValue) {
        try {
            return XbhAidlApi.getInstance().getSoundInterface().setBalance(iValue);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return false;
    }

    @Override
    public int UNFGetBalance() {
        try {
            return XbhAidlApi.getInstance().getSoundInterface().getBalance();
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return 0;
    }

    @Override
    public boolean UNFSetSoundMode(int mode) {
        try {
            return XbhAidlApi.getInstance().getSoundInterface().setSoundMode(mode);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return false;
    }

    @Override
    public int UNFGetSoundMode() {
        try {
            return XbhAidlApi.getInstance().getSoundInterface().getSoundMode();
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return 0;
    }

    @Override
    public boolean UNFSetVolume(int value, boolean bShowVoice) {
        try {
            // bShowVoice is passed to the service unchanged; the volume up and down methods always
            // pass true.
            return XbhAidlApi.getInstance().getSoundInterface().setVolume(value,bShowVoice);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return false;
    }

    @Override
    public int UNFGetVolume() {
        try {
            return XbhAidlApi.getInstance().getSoundInterface().getVolume();
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return 0;
    }

    @Override
    public boolean UNFSetMuteState(boolean bState, boolean showMute) {
        try {
            // showMute goes to the service together with the new state; volume up passes false for
            // both when it unmutes.
            return XbhAidlApi.getInstance().getSoundInterface().setMuteEnable(bState, showMute);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return false;
    }

    @Override
    public boolean UNFGetMuteState() {
        try {
            return XbhAidlApi.getInstance().getSoundInterface().getMuteEnable();
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return false;
    }

    @Override
    public boolean UNFSetEQ(int index, int value) {
        try {
            return XbhAidlApi.getInstance().getSoundInterface().setEQ(index, value);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return false;
    }

    @Override
    public int UNFGetEQ(int index) {
        try {
            return XbhAidlApi.getInstance().getSoundInterface().getEQ(index);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return 0;
    }

    @Override
    public boolean UNFSetLineOutState(int state) {
        try {
            return XbhAidlApi.getInstance().getSoundInterface().setLineOutMode(state);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return false;
    }

    @Override
    public int UNFGetLineOutState() {
        try {
            return XbhAidlApi.getInstance().getSoundInterface().getLineOutMode();
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return 0;
    }

    @Override
    public boolean UNFSetAudioOutputState(int state) {
        try {
            return XbhAidlApi.getInstance().getSoundInterface().setAudioOutputState(state);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return false;
    }

    @Override
    public int UNFGetAudioOutputState() {
        try {
            return XbhAidlApi.getInstance().getSoundInterface().getAudioOutputState();
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return 0;

    }

    @Override
    public boolean UNFSetVolumeUp() {
        // Unmuting happens before the volume cap is checked, so at volume 100 a muted device is
        // still unmuted even though the method returns false.
        boolean mute = UNFGetMuteState();
        if(mute) {
            UNFSetMuteState(false, false);
            // wait briefly for the unmute to take effect
            for (int i = 0; UNFGetMuteState() && i < 10; i++) {
                try {
                    Thread.sleep(10);
                } catch (InterruptedException e) {
                    // An interrupt is only logged, and polling carries on.
                    e.printStackTrace();
                }
            }
        }
        // Volume steps by exactly one, with 100 as the ceiling: a reading of 57 sets 58 and 100
        // returns false. A failed read returns 0, which leads to a request for volume 1.
        int vol = UNFGetVolume();
        if (vol < 100) {
            return UNFSetVolume(vol + 1,true);
        }
        return false;
    }

    @Override
    public boolean UNFSetVolumeDown() {
        // Unlike volume up, this path does not touch the mute state; a reading of 1 sets 0, and 0
        // returns false without a call.
        int vol = UNFGetVolume();
        if (vol > 0) {
            return UNFSetVolume(vol - 1,true);
        }
        return false;
    }

    @Override
    public boolean UNFSetSystemVolumeMode(int value) {
        // No remote call is made here; the method only logs and reports failure with false, and
        // its getter returns -1.
        PlatformLogUtil.i(TAG,"UNFSetSystemVolumeMode UNF4 is nonsupport");
        return false;
    }

    @Override
    public int UNFGetSystemVolumeMode() {
        PlatformLogUtil.i(TAG,"UNFGetSystemVolumeMode UNF4 is nonsupport");
        return -1;
    }


    @Override
    public boolean UNFSetAvcMode(boolean value) {
        try {
            return XbhAidlApi.getInstance().getSoundInterface().setAvcEnable(value);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return false;
    }

    //音量智能补偿
    @Override
    public boolean UNFGetAvcMode() {
        try {
            return XbhAidlApi.getInstance().getSoundInterface().getAvcEnable();
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return false;
    }

    //数字音频输出模式设置
    @Override
    public boolean UNFSetSpdifMode(int mode) {
        try {
            return XbhAidlApi.getInstance().getSoundInterface().setSpdifOutMode(mode);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return false;
    }

    //数字音频输出模式获取
    @Override
    public int UNFGetSpdifMode() {
        try {
            return XbhAidlApi.getInstance().getSoundInterface().getSpdifOutMode();
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return -1;
    }

    @Override
    public int UNFGetEarphoneVol() {
        try{
            return XbhAidlApi.getInstance().getSoundInterface().getEarPhoneVolume();
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return -1;
    }

    @Override
    public boolean UNFSetEarphoneVol(int vol) {
        try{
            return XbhAidlApi.getInstance().getSoundInterface().setEarPhoneVolume(vol);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return false;
    }

    //重置声音设置
    @Override
    public int UNFResetSoundSettings() {
        try {
            // The service's boolean is mapped to 0 for success and -1 for failure, the same -1
            // returned when the remote call throws.
            return XbhAidlApi.getInstance().getSoundInterface().resetSoundSettings()?0:-1;
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return -1;
    }

    @Override
    public boolean UNFSetAnalogMicMute(int value) {
        try {
            // Only the value 1 mutes the microphone; any other int, such as 0 or 2, requests
            // unmute.
            boolean mute = (value==1);
            return XbhAidlApi.getInstance().getSoundInterface().setMicMute(mute);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return false;
    }

    @Override
    public boolean UNFGetAnalogMicMute() {
        try {
            return XbhAidlApi.getInstance().getSoundInterface().getMicMute();
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return false;
    }

    @Override
    public boolean setSoundAMPMode(int mode) {
        try {
            return XbhAidlApi.getInstance().getSoundInterface().setSoundAMPMode(mode);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return false;
    }

    @Override
    public int getSoundAMPMode() {
        try {
            return XbhAidlApi.getInstance().getSoundInterface().getSoundAMPMode();
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return -1;
    }

    @Override
    public boolean UNFSetSubwooferMute(boolean mute) {
        try {
            return XbhAidlApi.getInstance().getSoundInterface().setSubwooferMute(mute);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return false;
    }

    @Override
    public boolean UNFGetSubwooferMute() {
        try {
            return XbhAidlApi.getInstance().getSoundInterface().getSubwooferMute();
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return false;
    }

    @Override
    public int UNFSetMute(int outtype, boolean bmute) {
        // Unsupported here: -1 is returned without any remote call, and the matching getter always
        // returns false.
        PlatformLogUtil.i(TAG,"UNFSetMute UNF4 is nonsupport");
        return -1;
    }

    @Override
    public boolean UNFGetMute(int outtype) {
        PlatformLogUtil.i(TAG,"UNFGetMute UNF4 is nonsupport");
        return false;
    }

    @Override
    public boolean UNFSetDigitalMode(String mode) {
        PlatformLogUtil.i(TAG,"UNFSetDigitalMode UNF4 is nonsupport");
        return false;
    }

    @Override
    public String UNFGetDigitalMode() {
        PlatformLogUtil.i(TAG,"UNFGetDigitalMode UNF4 is nonsupport");
        // Callers must handle null, which is the only value this method returns.
        return null;
    }


    /**
     * This one stub instance is passed to both registerSoundListener and unRegisterSoundListener,
     * so the service sees the same callback object in both calls. AIDL stub methods run on binder
     * threads, which is why each callback locks the list.
     */
    protected ISoundListener.Stub mSoundListener = new ISoundListener.Stub() {

        @Override
        public void onVolumeChanged(int volume) throws RemoteException {
            synchronized (mUNFAudioNotifyListener) {// 解决并发修改异常
                for (UNFAudioNotifyListener mAudioNotifyListener : mUNFAudioNotifyListener) {
                    // The lock is held while every listener runs, so a slow listener delays
                    // register and unregister calls on other threads until the loop finishes.
                    PlatformLogUtil.v(TAG, "notifyMessage: UNFAudioNotifyListener ===" + volume);
                    // 20481: volume changed
                    mAudioNotifyListener.notifyMessage(20481, volume, 0, 0, new ArrayList<String>());
                }
            }
        }

        @Override
        public void onMuteStateChanged(boolean mute) throws RemoteException {
            synchronized (mUNFAudioNotifyListener) {// 解决并发修改异常
                for (UNFAudioNotifyListener mAudioNotifyListener : mUNFAudioNotifyListener) {
                    // The boolean is sent as an int, 1 for muted and 0 for unmuted, in the second
                    // argument of notifyMessage.
                    PlatformLogUtil.v(TAG, "notifyMessage: UNFAudioNotifyListener ===" + (mute ? 1 : 0));
                    // 20482: mute state changed
                    mAudioNotifyListener.notifyMessage(20482, mute?1:0, 0, 0, new ArrayList<String>());
                }
            }
        }

        @Override
        public void onLineOutDetected(boolean detected) throws RemoteException {
            synchronized (mUNFAudioNotifyListener) {// 解决并发修改异常
                for (UNFAudioNotifyListener mAudioNotifyListener : mUNFAudioNotifyListener) {
                    // Detection is sent the same way, as 1 or 0, so listeners tell the three
                    // events apart only by the first argument.
                    PlatformLogUtil.v(TAG, "notifyMessage: UNFAudioNotifyListener ===" + (detected ? 1 : 0));
                    // 20483: line-out detected
                    mAudioNotifyListener.notifyMessage(20483, detected?1:0, 0, 0, new ArrayList<String>());
                }
            }
        }
    };
}
