/*
 * Wraps the source-control part of a remote middleware interface behind local enum and value
 * types, so callers never touch the binder directly. The constructor asks ApiApplication for the
 * interface and stores it when its listener fires. Each remote method checks that stored
 * reference, converts local enums to the remote ones by ordinal, forwards the call, and converts
 * the answer back the same way. When the reference is still null or the call throws
 * RemoteException, the stack trace is printed and a fixed fallback is returned instead: false, 0,
 * null, or a default source. Listener registration is handed to ApiApplication and does not depend
 * on the connection.
 */
package com.talrarex.sdk.Source;

import android.content.Context;
import android.os.RemoteException;
import android.util.Log;

import com.talrarex.sdk.client.ApiApplication;
import com.talrarex.sdk.client.ServiceConnectListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import xbh.platform.middleware.IMiddleWareAidlInterface;
import xbh.platform.middleware.entity.EntitySourceInformation;
import xbh.platform.middleware.enums.EnumSourceItem;
import xbh.platform.middleware.enums.EnumSourcePCItem;
import xbh.platform.middleware.enums.EnumSourcePowerOnItem;
import xbh.platform.middleware.enums.EnumSourceUSBItem;

public class SourceHelper {
    /**
     * Remote middleware handle; it stays null until the connection callback in the constructor has
     * run, and every remote method checks it before calling through it.
     */
    private IMiddleWareAidlInterface mSDKManager;

    public SourceHelper(Context mContext) {
        // The handle is only assigned inside onConnected, so a call made on this helper before
        // that callback runs gets the fallback value rather than an error; mContext is not used
        // here.
        ApiApplication.getApi(new ServiceConnectListener() {
            @Override
            public void onConnected(IMiddleWareAidlInterface api) {
                mSDKManager = api;
            }
        });
    }

    public SourceItem getAtiveSource() {
        try {
            if (mSDKManager != null) {
                // Maps the remote enum to SourceItem by position: the remote constant at ordinal 3
                // becomes SourceItem.values()[3]. This holds only while both enums list their
                // constants in the same order, and a remote ordinal past the end of SourceItem
                // throws ArrayIndexOutOfBoundsException, which is not caught here.
                return SourceItem.values()[mSDKManager.getSourceAPI().getAtiveSource().ordinal()];
            }
        } catch (RemoteException e1) {
            e1.printStackTrace();
        }
        // ANDROID is returned both when not yet connected and when the remote call fails, so
        // callers cannot tell those cases from a real ANDROID answer.
        return SourceItem.ANDROID;
    }

    public SourceItem getPreviousSource() {
        try {
            if (mSDKManager != null) {
                // Same positional mapping and ANDROID fallback as getAtiveSource.
                return SourceItem.values()[mSDKManager.getSourceAPI() .getPreviousSource().ordinal()];
            }
        } catch (RemoteException e1) {
            e1.printStackTrace();
        }
        return SourceItem.ANDROID;
    }

    public boolean hasSourceSignal(SourceItem source) {
        try {
            if (mSDKManager != null) {
                // source must not be null: source.ordinal() would throw NullPointerException,
                // which escapes because only RemoteException is caught. The same holds for every
                // method below that maps an argument by ordinal.
                EnumSourceItem item  = EnumSourceItem.values()[source.ordinal()];
                return mSDKManager.getSourceAPI().hasSourceSignal(item);
            }
        } catch (RemoteException e1) {
            e1.printStackTrace();
        }
        return false;
    }

    public boolean changeSource(SourceItem source) {
        try {
            if (mSDKManager != null) {
                EnumSourceItem item  = EnumSourceItem.values()[source.ordinal()];
                return mSDKManager.getSourceAPI().changeSource(item);
            }
        } catch (RemoteException e1) {
            e1.printStackTrace();
        }
        return false;
    }

    public SourceInformation getSourceInformation(SourceItem source) {
        try {
            if (mSDKManager != null) {
                EnumSourceItem item  = EnumSourceItem.values()[source.ordinal()];
                EntitySourceInformation information = mSDKManager.getSourceAPI().getSourceInformation(item);
                // A null entity from the middleware yields null, the same result as no connection
                // or a failed call.
                if(information != null){
                    // Copies the five descriptive fields into a local SourceInformationObj;
                    // signalState is not carried over here.
                    return new SourceInformationObj(information.sourceName, information.resolution, information.refreshRate, information.hasAudio, information.colorDepth);
                }
            }
        } catch (RemoteException e1) {
            e1.printStackTrace();
        }
        return null;
    }

    /**
     * @param source
     * @param name 设置信号源名称
     */
    public boolean setSourceName(SourceItem source, String name) {
        try {
            if (mSDKManager != null) {
                EnumSourceItem item  = EnumSourceItem.values()[source.ordinal()];
                // The name is forwarded unchanged; the boolean result is whatever the middleware
                // reports.
                return mSDKManager.getSourceAPI().setSourceName( item,  name);
            }
        } catch (RemoteException e1) {
            e1.printStackTrace();
        }
        return false;
    }

    public List<SourceItem> getAvailableSourceList() {
        try {
            if (mSDKManager != null) {
                List<EnumSourceItem> list = mSDKManager.getSourceAPI().getAvailableSourceList();
                if(list != null) {
                    // The result list is created lazily inside the loop, so an empty remote list
                    // returns null rather than an empty list, the same as a failed call.
                    List<SourceItem> sBean = null;
                    for (int i = 0; i < list.size(); i++) {
                        if(sBean == null){
                            sBean = new ArrayList<>();
                        }
                        // Each remote entry is mapped to SourceItem by ordinal, keeping the remote
                        // order.
                        sBean.add(SourceItem.values()[list.get(i).ordinal()]);
                    }
                    return sBean;
                }
            }
        } catch (RemoteException e1) {
            e1.printStackTrace();
        }
        return null;
    }

    public List<SourceItem> getAvailableSignalSourceList() {
        try {
            if (mSDKManager != null) {
                List<EnumSourceItem> list = mSDKManager.getSourceAPI().getAvailableSignalSourceList();
                if(list != null) {
                    // Same lazy creation as getAvailableSourceList: an empty remote list gives
                    // null.
                    List<SourceItem> sBean = null;
                    for (int i = 0; i < list.size(); i++) {
                        if(sBean == null){
                            sBean = new ArrayList<>();
                        }
                        sBean.add(SourceItem.values()[list.get(i).ordinal()]);
                    }
                    return sBean;
                }
            }
        } catch (RemoteException e1) {
            e1.printStackTrace();
        }
        return null;
    }

    public Map<SourceInformation , Boolean> getAllSourceSignalList() {
        try {
            if (mSDKManager != null) {
                List<EntitySourceInformation>  list = mSDKManager.getSourceAPI().getAllSourceSignalList();
                if(list != null) {
                    // Keys are new SourceInformationObj instances built per entry; how duplicate
                    // entries collapse depends on that class's equality, and the HashMap's
                    // iteration order does not follow the remote list.
                    Map<SourceInformation, Boolean> map = new HashMap<>();
                    for (int i = 0; i < list.size(); i++) {
                        EntitySourceInformation image = list.get(i);
                        // The value is the entity's signalState, so the map tells, per source
                        // description, whether a signal is present.
                        map.put(new SourceInformationObj(image.sourceName, image.resolution, image.refreshRate,
                                image.hasAudio, image.colorDepth),  image.signalState);
                    }
                    return map;
                }
            }
        } catch (RemoteException e1) {
            e1.printStackTrace();
        }
        return null;
    }

    public Map<SourceInformation , String> getAllSourceNameList() {
        try {
            if (mSDKManager != null) {
                // Uses the same remote getAllSourceSignalList call as the method above and only
                // changes the stored value to sourceName, which is also part of the key.
                List<EntitySourceInformation>  list = mSDKManager.getSourceAPI().getAllSourceSignalList();
                if(list != null) {
                    Map<SourceInformation, String> map = new HashMap<>();
                    for (int i = 0; i < list.size(); i++) {
                        EntitySourceInformation image = list.get(i);
                        map.put(new SourceInformationObj(image.sourceName, image.resolution, image.refreshRate,
                                image.hasAudio, image.colorDepth),  image.sourceName);
                    }
                    return map;
                }
            }
        } catch (RemoteException e1) {
            e1.printStackTrace();
        }
        return null;
    }

    public SourcePowerOnItem getPowerOnnSourceState() {
        try {
            if (mSDKManager != null) {
                // Unlike the current and previous source getters, this falls back to null, so
                // callers must null-check before use; getPowerOnChannel, getUSBSource and
                // getPCState do the same.
                return SourcePowerOnItem.values()[mSDKManager.getSourceAPI().getPowerOnnSourceState().ordinal()];
            }
        } catch (RemoteException e1) {
            e1.printStackTrace();
        }
        return null;
    }


    public boolean setPowerOnSourceState(SourcePowerOnItem state) {
        try {
            if (mSDKManager != null) {
                // Maps the local power-on state to the remote enum by ordinal, so state must not
                // be null and both enums must keep the same constant order.
                EnumSourcePowerOnItem item  = EnumSourcePowerOnItem.values()[state.ordinal()];
                return mSDKManager.getSourceAPI().setPowerOnSourceState(item);
            }
        } catch (RemoteException e1) {
            e1.printStackTrace();
        }
        return false;
    }

    public SourceItem getPowerOnChannel() {
        try {
            if (mSDKManager != null) {
                // The returned channel uses the same positional mapping as the other source
                // getters.
                return SourceItem.values()[mSDKManager.getSourceAPI().getPowerOnChannel().ordinal()];
            }
        } catch (RemoteException e1) {
            e1.printStackTrace();
        }
        return null;
    }

    public boolean setPowerOnChannel(SourceItem source) {
        try {
            if (mSDKManager != null) {
                EnumSourceItem item  = EnumSourceItem.values()[source.ordinal()];
                return mSDKManager.getSourceAPI().setPowerOnChannel(item);
            }
        } catch (RemoteException e1) {
            e1.printStackTrace();
        }
        return false;
    }

    public SourceUSBItem getUSBSource() {
        try {
            if (mSDKManager != null) {
                return SourceUSBItem.values()[mSDKManager.getSourceAPI().getUSBSource().ordinal()];
            }
        } catch (RemoteException e1) {
            e1.printStackTrace();
        }
        return null;
    }

    public boolean setUSBSource(SourceUSBItem state) {
        try {
            if (mSDKManager != null) {
                // The USB choice is mapped by ordinal like the other enums; the local and remote
                // USB enums must keep the same constant order.
                EnumSourceUSBItem item  = EnumSourceUSBItem.values()[state.ordinal()];
                return mSDKManager.getSourceAPI().setUSBSource(item);
            }
        } catch (RemoteException e1) {
            e1.printStackTrace();
        }
        return false;
    }

    public SourcePCItem getPCState() {
        try {
            if (mSDKManager != null) {
                EnumSourcePCItem item = mSDKManager.getSourceAPI().getPCState();
                // Logs the raw remote value under the tag sdk-source before mapping it.
                Log.d("sdk-source" , "pcState = " + item);
                // If the middleware returns null, item.ordinal() throws NullPointerException,
                // which is not caught here.
                return SourcePCItem.values()[item.ordinal()];
            }
        } catch (RemoteException e1) {
            e1.printStackTrace();
        }
        return null;
    }

    public int getNoSignalStandby() {
        try {
            if (mSDKManager != null) {
                // The value is returned as the middleware gives it; the fallback 0 cannot be told
                // apart from a stored 0.
                return mSDKManager.getSourceAPI().getNoSignalStandby();
            }
        } catch (RemoteException e1) {
            e1.printStackTrace();
        }
        return 0;
    }

    public boolean setNoSignalStandby(int minute) {
        try {
            if (mSDKManager != null) {
                // No range check is made on minute here; the result is the middleware's answer, or
                // false when not connected or on failure.
                return mSDKManager.getSourceAPI().setNoSignalStandby(minute);
            }
        } catch (RemoteException e1) {
            e1.printStackTrace();
        }
        return false;
    }

    public boolean disableInput(SourceItem source) {
        try {
            if (mSDKManager != null) {
                EnumSourceItem item  = EnumSourceItem.values()[source.ordinal()];
                // Disabling and enabling take the same ordinal-mapped source and return the
                // middleware's boolean, false when not connected or on failure.
                return mSDKManager.getSourceAPI().disableInput(item);
            }
        } catch (RemoteException e1) {
            e1.printStackTrace();
        }
        return false;
    }

    public boolean enableInput(SourceItem source) {
        try {
            if (mSDKManager != null) {
                EnumSourceItem item  = EnumSourceItem.values()[source.ordinal()];
                return mSDKManager.getSourceAPI().enableInput(item);
            }
        } catch (RemoteException e1) {
            e1.printStackTrace();
        }
        return false;
    }

    /**
     * 注册信号源变化监听
     *
     * @param mListener SourceNotifyListener
     */
    public boolean registerNotifyListener(SourceNotifyListener mListener) {
        // Registration goes through ApiApplication and does not use mSDKManager, so it may be
        // called before the connection exists; the result is always true.
        ApiApplication.registerSourceListener(mListener);
        return true;
    }

    /**
     * 取消注册信号源变化监听
     *
     * @param mListener SourceNotifyListener
     */
    public boolean unregisterNotifyListener(SourceNotifyListener mListener) {
        // Mirrors registerNotifyListener: handled by ApiApplication and always returns true.
        ApiApplication.unregisterSourceListener(mListener);
        return true;
    }

    /**
     * 启动信号源并设置显示窗口位置
     *
     * @param item   信号源
     * @param left   Rectangle 窗口左坐标
     * @param top    Rectangle 窗口上坐标
     * @param right  Rectangle 窗口右坐标
     * @param bottom Rectangle 窗口下坐标
     * @return 是否成功
     */
    public boolean changeSourceAndSetWindow(SourceItem item, int left, int top, int right, int bottom) {
        // ret starts false and is only overwritten by the remote call, so no connection and
        // RemoteException both give false.
        boolean ret = false;
        try {
            if (mSDKManager != null) {
                EnumSourceItem item1 = EnumSourceItem.values()[item.ordinal()];
                // The four edges are passed through unchanged; no check that left is below right
                // or top below bottom is made here.
                ret = mSDKManager.getSourceAPI().changeSourceAndSetWindow(item1, left, top, right, bottom);
            }
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return ret;
    }

    public void setAutoSourceSwitch(boolean mEnable) {
        try {
            if (mSDKManager != null) {
                // Has no return value, so a missing connection or a failed call goes unnoticed by
                // the caller apart from the printed stack trace.
                mSDKManager.getSourceAPI().setAutoSourceSwitch(mEnable);
            }
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    public boolean getAutoSourceSwitch() {
        try {
            if (mSDKManager != null) {
                return  mSDKManager.getSourceAPI().getAutoSourceSwitch();
            }
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        // The fallback before binding or after a RemoteException is true, the opposite of the
        // other boolean getters, which fall back to false.
        return true;
    }

    public int enableHdmiOut(boolean mEnable) {
        try {
            if (mSDKManager != null) {
                // The int result comes straight from the middleware; 0 is also the fallback, so 0
                // alone cannot signal failure. The other int methods below follow the same
                // pattern.
                return mSDKManager.getSourceAPI().enableHdmiOut(mEnable);
            }
        } catch (RemoteException e1) {
            e1.printStackTrace();
        }
        return 0;
    }

    public boolean isHdmiOutEnable() {
        try {
            if (mSDKManager != null) {
                return mSDKManager.getSourceAPI().isHdmiOutEnable();
            }
        } catch (RemoteException e1) {
            e1.printStackTrace();
        }
        return false;
    }

    public int setHdmiOutTimmingFormat(int num) {
        try {
            if (mSDKManager != null) {
                // The format number is forwarded as is; this helper does not interpret it.
                return mSDKManager.getSourceAPI().setHdmiOutTimmingFormat(num);
            }
        } catch (RemoteException e1) {
            e1.printStackTrace();
        }
        return 0;
    }

    public int getHdmiOutTimmingFormat() {
        try {
            if (mSDKManager != null) {
                return mSDKManager.getSourceAPI().getHdmiOutTimmingFormat();
            }
        } catch (RemoteException e1) {
            e1.printStackTrace();
        }
        return 0;
    }

    public boolean isHdmiOutConnected() {
        try {
            if (mSDKManager != null) {
                return mSDKManager.getSourceAPI().isHdmiOutConnected();
            }
        } catch (RemoteException e1) {
            e1.printStackTrace();
        }
        return false;
    }


    ///////////Vga start////////////
    public int autoAdjust() {
        try {
            if (mSDKManager != null) {
                // Adjustment group for the VGA input: each call forwards one value or request and
                // returns the middleware's int, or 0 when not connected or on failure.
                return mSDKManager.getSourceAPI().autoAdjust();
            }
        } catch (RemoteException e1) {
            e1.printStackTrace();
        }
        return 0;
    }

    public int setHPosition(int position) {
        try {
            if (mSDKManager != null) {
                // position is not range-checked here; getHPosition reads the value back through
                // the same interface.
                return mSDKManager.getSourceAPI().setHPosition(position);
            }
        } catch (RemoteException e1) {
            e1.printStackTrace();
        }
        return 0;
    }

    public int getHPosition() {
        try {
            if (mSDKManager != null) {
                return mSDKManager.getSourceAPI().getHPosition();
            }
        } catch (RemoteException e1) {
            e1.printStackTrace();
        }
        return 0;
    }

    public int setVPosition(int position) {
        try {
            if (mSDKManager != null) {
                return mSDKManager.getSourceAPI().setVPosition(position);
            }
        } catch (RemoteException e1) {
            e1.printStackTrace();
        }
        return 0;
    }

    public int getVPosition() {
        try {
            if (mSDKManager != null) {
                return mSDKManager.getSourceAPI().getVPosition();
            }
        } catch (RemoteException e1) {
            e1.printStackTrace();
        }
        return 0;
    }

    public int setClock(int value) {
        try {
            if (mSDKManager != null) {
                // Clock and phase follow the same setter and getter pairing as the positions.
                return mSDKManager.getSourceAPI().setClock(value);
            }
        } catch (RemoteException e1) {
            e1.printStackTrace();
        }
        return 0;
    }

    public int getClock() {
        try {
            if (mSDKManager != null) {
                return mSDKManager.getSourceAPI().getClock();
            }
        } catch (RemoteException e1) {
            e1.printStackTrace();
        }
        return 0;
    }

    public int setPhase(int value) {
        try {
            if (mSDKManager != null) {
                return mSDKManager.getSourceAPI().setPhase(value);
            }
        } catch (RemoteException e1) {
            e1.printStackTrace();
        }
        return 0;
    }

    public int getPhase() {
        try {
            if (mSDKManager != null) {
                return mSDKManager.getSourceAPI().getPhase();
            }
        } catch (RemoteException e1) {
            e1.printStackTrace();
        }
        return 0;
    }

    ///////////Vga end////////////

    ///////////OPS TV HDMI start////////////

    //获取上次是否是source界面
    public boolean getLastSourceState() {
        try {
            if (mSDKManager != null) {
                // Pairs with setLastSourceState; both return false when not connected or on
                // failure, so false here may also mean no answer.
                return mSDKManager.getSourceAPI().getLastSourceState();
            }
        } catch (RemoteException e1) {
            e1.printStackTrace();
        }
        return false;
    }


    //记录上次状态-是否是source界面
    public boolean setLastSourceState(boolean bSource) {
        try {
            if (mSDKManager != null) {
                return mSDKManager.getSourceAPI().setLastSourceState(bSource);
            }
        } catch (RemoteException e1) {
            e1.printStackTrace();
        }
        return false;
    }


    //OPS是否上电
    public boolean isOpsPowerOn() {
        try {
            if (mSDKManager != null) {
                // The OPS power and presence checks return false without a connection, which reads
                // the same as powered off or absent.
                return mSDKManager.getSourceAPI().isOpsPowerOn();
            }
        } catch (RemoteException e1) {
            e1.printStackTrace();
        }
        return false;
    }


    //OPS是否存在
    public boolean isOpsDetect() {
        try {
            if (mSDKManager != null) {
                return mSDKManager.getSourceAPI().isOpsDetect();
            }
        } catch (RemoteException e1) {
            e1.printStackTrace();
        }
        return false;
    }
    ///////////OPS TV HDMI end////////////

}
