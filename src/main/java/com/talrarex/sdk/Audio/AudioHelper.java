/*
 * Wraps the audio part of the middleware service in plain Java calls for balance, bass, treble,
 * volume, mute, preset, line-out, output interface and hang mode. The constructor asks
 * ApiApplication for the service handle and stores it when the connect callback fires. Every other
 * call reads that handle and forwards to getAudioAPI(). A missing handle or a RemoteException
 * becomes a fixed default instead of an exception. SDK enums are converted to and from the
 * middleware enums by ordinal position, while listener registration goes straight to
 * ApiApplication.
 */
package com.talrarex.sdk.Audio;

import android.content.Context;
import android.os.RemoteException;

import com.talrarex.sdk.client.ApiApplication;
import com.talrarex.sdk.client.ServiceConnectListener;

import xbh.platform.middleware.IMiddleWareAidlInterface;
import xbh.platform.middleware.enums.EnumAudioLineOutItem;
import xbh.platform.middleware.enums.EnumAudioOutputItem;
import xbh.platform.middleware.enums.EnumAudioPresetItem;

public class AudioHelper {
	/**
	 * Returned by the int getters when there is no service handle or the remote call throws.
	 */
	private static final int INVALID = -1;

	/**
	 * Null until onConnected runs, so every method checks it before use.
	 */
	private IMiddleWareAidlInterface mSDKManager;

	public AudioHelper(Context context) {
		// The handle is assigned only inside the callback, so calls made before it fires skip
		// their remote step and return their defaults.
		ApiApplication.getApi(new ServiceConnectListener() {
			@Override
			public void onConnected(IMiddleWareAidlInterface sdkManager) {
				mSDKManager = sdkManager;
			}
		});
	}

	public boolean setBalance(int value) {
		try {
			// With no handle or a RemoteException, the method falls through to return false, so
			// false means either a refusal or no call.
			if (null != mSDKManager) {
				return mSDKManager.getAudioAPI().setBalance(value);
			}
		} catch (RemoteException e) {
			e.printStackTrace();
		}
		return false;
	}

	public int getBalance() {
		// Starts as INVALID so a null handle or a caught RemoteException both yield -1.
		int value = INVALID;
		try {
			if (null != mSDKManager) {
				value = mSDKManager.getAudioAPI().getBalance();
			}
		} catch (RemoteException e) {
			e.printStackTrace();
		}
		return value;
	}

	/**
	 * 设置低音
	 */
	public boolean setBass(int value) {
		try {
			if (null != mSDKManager) {
				return mSDKManager.getAudioAPI().setBass(value);
			}
		} catch (RemoteException e) {
			e.printStackTrace();
		}
		return false;
	}

	/**
	 * 获取低音
	 */
	public int getBass() {
		int value = INVALID;
		try {
			if (null != mSDKManager) {
				value = mSDKManager.getAudioAPI().getBass();
			}
		} catch (RemoteException e) {
			e.printStackTrace();
		}
		return value;
	}

	public boolean setTreble(int value) {
		try {
			if (null != mSDKManager) {
				return mSDKManager.getAudioAPI().setTreble(value);
			}
		} catch (RemoteException e) {
			e.printStackTrace();
		}
		return false;
	}

	public int getTreble() {
		int value = INVALID;
		try {
			if (null != mSDKManager) {
				value = mSDKManager.getAudioAPI().getTreble();
			}
		} catch (RemoteException e) {
			e.printStackTrace();
		}
		return value;
	}

	public boolean setMuteState(boolean state) {
		try {
			if (null != mSDKManager) {
				return mSDKManager.getAudioAPI().setMuteState(state);
			}
		} catch (RemoteException e) {
			e.printStackTrace();
		}
		return false;
	}

	/**
	 * 获取静音状态
	 */
	public boolean getMuteState() {
		// Defaults to false, so a missing handle reads the same as unmuted.
		boolean status = false;
		try {
			if (null != mSDKManager) {
				status = mSDKManager.getAudioAPI().getMuteState();
			}
		} catch (RemoteException e) {
			e.printStackTrace();
		}
		return status;
	}

	/**
	 * 音频设置预置
	 *
	 * @param value 按序号对应EnumAudioPresetItem枚举
	 */
	public boolean setPreset(AudioPresetItem value) {
		try {
			if (null != mSDKManager) {
				// The local enum's ordinal indexes the middleware enum's values, so both must
				// declare their constants in the same order; ordinal 2 sends
				// EnumAudioPresetItem.values()[2].
				EnumAudioPresetItem[] values = EnumAudioPresetItem.values();
				return mSDKManager.getAudioAPI().setPreset(values[value.ordinal()]);
			}
		} catch (RemoteException e) {
			e.printStackTrace();
		}
		return false;
	}

	/**
	 * @return 获取音频设置预置
	 */
	public AudioPresetItem getPreset() {
		// Returned when there is no handle or the remote call fails.
		AudioPresetItem item = AudioPresetItem.STANDARD;
		try {
			if (null != mSDKManager) {
				EnumAudioPresetItem preset = mSDKManager.getAudioAPI().getPreset();
				AudioPresetItem[] values = AudioPresetItem.values();
				// Reverse of setPreset: the middleware ordinal picks the local constant at the
				// same position.
				item = values[preset.ordinal()];
			}
		} catch (RemoteException e) {
			e.printStackTrace();
		}
		return item;
	}

	public boolean setVolume(int value) {
		try {
			if (null != mSDKManager) {
				return mSDKManager.getAudioAPI().setVolume(value);
			}
		} catch (RemoteException e) {
			e.printStackTrace();
		}
		return false;
	}

	public int getVolume() {
		int value = INVALID;
		try {
			if (null != mSDKManager) {
				value = mSDKManager.getAudioAPI().getVolume();
			}
		} catch (RemoteException e) {
			e.printStackTrace();
		}
		return value;
	}

	/**
	 * 设置音频线路输出
	 *
	 * @param item 按序号对应EnumAudioLineOutItem枚举
	 */
	public boolean setLineOutState(AudioLineOutItem item) {
		try {
			if (null != mSDKManager) {
				EnumAudioLineOutItem[] values = EnumAudioLineOutItem.values();
				// Same ordinal mapping as setPreset, so EnumAudioLineOutItem and AudioLineOutItem
				// must stay in the same order.
				return mSDKManager.getAudioAPI().setLineOutState(values[item.ordinal()]);
			}
		} catch (RemoteException e) {
			e.printStackTrace();
		}
		return false;
	}

	/**
	 * 获取音频线路输出状态
	 */
	public AudioLineOutItem getLineOutState() {
		// Fallback when no handle is available or the call throws.
		AudioLineOutItem item = AudioLineOutItem.EARPHONE;
		try {
			if (null != mSDKManager) {
				EnumAudioLineOutItem lineOutState = mSDKManager.getAudioAPI().getLineOutState();
				AudioLineOutItem[] values = AudioLineOutItem.values();
				item = values[lineOutState.ordinal()];
			}
		} catch (RemoteException e) {
			e.printStackTrace();
		}
		return item;
	}

	public boolean registerNotifyListener(AudioNotifyListener listener) {
		// Works whether or not the service handle has arrived, and always reports true.
		ApiApplication.registerAudioListener(listener);
		return true;
	}

	public boolean unregisterNotifyListener(AudioNotifyListener listener) {
		// Also always returns true, whatever ApiApplication does with the listener.
		ApiApplication.unregisterAudioListener(listener);
		return true;
	}

	/**
	 * 设置音频输出接口
	 *
	 * @param item 按序号对应EnumAudioOutputItem枚举
	 */
	public boolean setAudioOutputState(AudioOutputItem item) {
		try {
			if (null != mSDKManager) {
				EnumAudioOutputItem[] values = EnumAudioOutputItem.values();
				// Ordinal mapping again, which ties AudioOutputItem's order to
				// EnumAudioOutputItem's.
				return mSDKManager.getAudioAPI().setAudioOutputState(values[item.ordinal()]);
			}
		} catch (RemoteException e) {
			e.printStackTrace();
		}
		return false;
	}

	/**
	 * 获取音频输出状态
	 */
	public AudioOutputItem getAudioOutputState() {
		// Fallback output state when the handle is missing or the call fails.
		AudioOutputItem item = AudioOutputItem.BOTH;
		try {
			if (null != mSDKManager) {
				EnumAudioOutputItem enumItem = mSDKManager.getAudioAPI().getAudioOutputState();
				AudioOutputItem[] values = AudioOutputItem.values();
				item = values[enumItem.ordinal()];
			}
		} catch (RemoteException e) {
			e.printStackTrace();
		}
		return item;
	}

	/**
	 * Get hang mode.
	 */
	public int getHangMode() {
		// Literal -1, the same value as INVALID.
		int value = -1;
		try {
			if (null != mSDKManager) {
				value = mSDKManager.getAudioAPI().getHangMode();
			}
		} catch (RemoteException e) {
			e.printStackTrace();
		}
		return value;
	}

	/**
	 * Set hang mode.
	 */
	public void setHangMode(int value) {
		try {
			if (null != mSDKManager) {
				// The return type is void, so the caller cannot tell whether the mode was applied
				// or the handle was still null.
				mSDKManager.getAudioAPI().setHangMode(value);
			}
		} catch (RemoteException e) {
			e.printStackTrace();
		}
	}

}
