/*
 * Implements the PM2.5 sensor listener API for UNF4 with no sensor behind it. Registering or
 * unregistering a listener only writes an info log saying UNF4 does not support it, and the
 * listener is never kept.
 */
package com.talrarex.unf4.sensor.pmsensor;

import com.talrarex.unf.client.PlatformLogUtil;
import com.talrarex.unf.sensor.pmsensor.UNFPM2P5;
import com.talrarex.unf.sensor.pmsensor.UNFPM2P5NotifyListener;

public class UNFPM2P5Aidl extends UNFPM2P5 {
    private static final String TAG = "XBH-SDK-" + UNFPM2P5Aidl.class.getSimpleName();

    private UNFPM2P5Aidl() {
        PlatformLogUtil.v(TAG, "--- " + this.getClass().getName() + " ---");
    }

    /*
	 * 作用：注册Pm2.5传感器监听事件
	 * 参数：回调接口mUNFPm2p5NotifyListener
	 */
	@Override
	public void UNFRegisterUNFPM2P5NotifyListener(UNFPM2P5NotifyListener mUNFPm2p5NotifyListener) {
		// No PM2.5 reading ever reaches this listener.
		PlatformLogUtil.i(TAG, "UNFRegisterUNFPM2P5NotifyListener UNF4 is nonsupport");
	}

	/*
	 * 作用：解除Pm2.5传感器监听事件
	 * 参数：回调接口mUNFPm2p5NotifyListener
	 */ 

	@Override
	public void UNFUnregisterUNFPM2P5NotifyListener(UNFPM2P5NotifyListener mUNFPm2p5NotifyListener) {
		PlatformLogUtil.i(TAG, "UNFUnregisterUNFPM2P5NotifyListener UNF4 is nonsupport");
	}
}
