/*
 * Implements the hall sensor listener API for UNF4 with no sensor behaviour behind it. Each of the
 * four register and unregister methods only writes an info log saying UNF4 does not support it.
 * Listeners passed in are never stored or called back, so callers receive no hall events.
 */
package com.talrarex.unf4.sensor.hallsensor;

import com.talrarex.unf.client.PlatformLogUtil;
import com.talrarex.unf.sensor.hallsensor.UNFHall;
import com.talrarex.unf.sensor.hallsensor.UNFHallDetectListener;
import com.talrarex.unf.sensor.hallsensor.UNFHallNotifyListener;

public class UNFHallAidl extends UNFHall {
    private static final String TAG = "XBH-SDK-" + UNFHallAidl.class.getSimpleName();

    private UNFHallAidl() {
        // Logs the runtime class name at verbose level when an instance is built; the constructor
        // is private, so code outside this class cannot call it directly.
        PlatformLogUtil.v(TAG, "--- " + this.getClass().getName() + " ---");
    }

    /*
     * 作用：注册霍尔传感器的监听
     * 参数：回调接口
     */
    @Override
    public void UNFRegisterUNFHallNotifyListener(UNFHallNotifyListener mHallNotifyListener) {
        // The listener is ignored and nothing is kept, so a later unregister has nothing to
        // remove.
        PlatformLogUtil.i(TAG, "UNFRegisterUNFHallNotifyListener UNF4 is nonsupport");
    }
    /*
     * 作用：解除霍尔传感器监听
     * 参数：回调接口
     */
    @Override
    public void UNFUnregisterUNFHallNotifyListener(UNFHallNotifyListener mHallNotifyListener) {
        PlatformLogUtil.i(TAG, "UNFUnregisterUNFHallNotifyListener UNF4 is nonsupport");
    }

    /*
     * 作用：注册霍尔传感器检测监听
     * 参数：回调接口
     */
    @Override
    public void UNFRegisterUNFHallDetectListener(UNFHallDetectListener mHallDetectListener) {
        PlatformLogUtil.i(TAG, "UNFRegisterUNFHallDetectListener UNF4 is nonsupport");
    }
    
    /*
     * 作用：解除霍尔传感器检测监听
     * 参数：回调接口
     */
    @Override
    public void UNFUnregisterUNFHallDetectListener(UNFHallDetectListener mHallDetectListener) {
        PlatformLogUtil.i(TAG, "UNFUnregisterUNFHallDetectListener UNF4 is nonsupport");
    }  
}
