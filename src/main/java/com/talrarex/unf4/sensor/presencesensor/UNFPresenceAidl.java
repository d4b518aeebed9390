/*
 * Implements the presence sensor listener API for UNF4 without any sensor behaviour. Both methods
 * only log that UNF4 does not support them, and the listener argument is dropped.
 */
package com.talrarex.unf4.sensor.presencesensor;

import com.talrarex.unf.client.PlatformLogUtil;
import com.talrarex.unf.sensor.presencesensor.UNFPresence;
import com.talrarex.unf.sensor.presencesensor.UNFPresenceNotifyListener;

public class UNFPresenceAidl extends UNFPresence {
    private static final String TAG = "XBH-SDK-" + UNFPresenceAidl.class.getSimpleName();

    private UNFPresenceAidl() {
        PlatformLogUtil.v(TAG, "--- " + this.getClass().getName() + " ---");
    }

    /*
	 * 作用：注册人体存在传感器监听事件
	 * 参数：回调接口mUNFPresenceNotifyListener
	 */
    @Override
    public void UNFRegisterUNFPresenceNotifyListener(UNFPresenceNotifyListener mUNFPresenceNotifyListener) {
        // The argument is not stored, so no presence event is ever delivered to it and a matching
        // unregister finds nothing to remove.
        PlatformLogUtil.i(TAG, "UNFRegisterUNFPresenceNotifyListener UNF4 is nonsupport");
    }

    /*
     * 作用：解除人体存在传感器监听事件
     * 参数：回调接口mUNFPresenceNotifyListener
     */
    @Override
    public void UNFUnregisterUNFPresenceNotifyListener(UNFPresenceNotifyListener mUNFPresenceNotifyListener) {
        PlatformLogUtil.i(TAG, "UNFUnregisterUNFPresenceNotifyListener UNF4 is nonsupport");
    }
}
