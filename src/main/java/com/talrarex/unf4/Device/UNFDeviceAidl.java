/*
 * Implements the UNFDevice hardware calls by forwarding them to XbhAidlApi. I2C, GPIO, panel power
 * and feature-support queries go to the device interface, while serial port open, close, send and
 * receive go to the serial port interface. Each forwarded call catches RemoteException, prints its
 * stack trace and returns false, or null for the array-returning reads. UNFGetGpioInputData and
 * UNFGetGpioInfo make no remote call and return fixed values after an info log.
 */
package com.talrarex.unf4.Device;

import android.os.RemoteException;

import com.talrarex.unf.Device.UNFDevice;
import com.talrarex.unf.client.PlatformLogUtil;

import xbh.platform.aidl.XbhAidlApi;

public class UNFDeviceAidl extends UNFDevice {

	private static final String TAG = "XBH-SDK-" + "UNFDeviceAidl";


	/**
	 * Only logs the runtime class name at verbose level.
	 */
	private UNFDeviceAidl() {
		PlatformLogUtil.v(TAG, "--- " + this.getClass().getName() + " ---");
	}

	@Override
	public boolean UNFSetI2CData(int bus, int[] regaddr, int[] val) {
		try {
			return XbhAidlApi.getInstance().getDeviceInterface().setI2CData(bus, regaddr, val);
		} catch (RemoteException e) {
			e.printStackTrace();
			return false;
		}
	}

	@Override
	public int[] UNFGetI2CData(int bus, int[] regaddr, int size) {
		try {
			// The array comes straight from the remote call, and null tells the caller that the
			// call failed.
			return XbhAidlApi.getInstance().getDeviceInterface().getI2CData(bus, regaddr, size);
		} catch (RemoteException e) {
			e.printStackTrace();
			return null;
		}
	}

	@Override
	public boolean UNFSetGpioData(int num, boolean val) {
		try {
			return XbhAidlApi.getInstance().getDeviceInterface().setGpioData(num, val);
		} catch (RemoteException e) {
			e.printStackTrace();
			return false;
		}
	}

	@Override
	public boolean UNFGetGpioData(int num) {
		try {
			return XbhAidlApi.getInstance().getDeviceInterface().getGpioData(num);
		} catch (RemoteException e) {
			e.printStackTrace();
			return false;
		}
	}

	@Override
	public boolean UNFGetGpioInputData(int num) {
		// Always returns false, so a caller cannot tell this unsupported query apart from a low
		// input.
		PlatformLogUtil.i(TAG, "UNFGetGpioInputData UNF4 is nonsupport");
		return false;
	}

	@Override
	public boolean UNFGetPanelTconPower() {
		try {
			return XbhAidlApi.getInstance().getDeviceInterface().getPanelPower();
		} catch (RemoteException e) {
			e.printStackTrace();
			return false;
		}
	}

	@Override
	public boolean UNFSetPanelTconPower(boolean val) {
		try {
			return XbhAidlApi.getInstance().getDeviceInterface().setPanelPower(val);
		} catch (RemoteException e) {
			e.printStackTrace();
			return false;
		}
	}

	/**
	 * Same query as UNFIsSupport with the type fixed at 5.
	 */
	@Override
	public boolean UNFIsLightSensorOk() {
		try {
			// 5 is the light sensor support type
			return XbhAidlApi.getInstance().getDeviceInterface().getSupportEnable(5);
		} catch (RemoteException e) {
			e.printStackTrace();
			return false;
		}
	}

	@Override
	public boolean UNFIsSupport(int type) {
		try {
			return XbhAidlApi.getInstance().getDeviceInterface().getSupportEnable(type);
		} catch (RemoteException e) {
			e.printStackTrace();
			return false;
		}
	}

	@Override
	public boolean UNFOpenSerialPoart(int SerialId, int baud) {
		try {
			return XbhAidlApi.getInstance().getSerialPortInterface().openSerialPort(SerialId, baud);
		} catch (RemoteException e) {
			e.printStackTrace();
			return false;
		}
	}

	@Override
	public boolean UNFCloseSerialPoart(int SerialId) {
		try {
			return XbhAidlApi.getInstance().getSerialPortInterface().closeSerialPort(SerialId);
		} catch (RemoteException e) {
			e.printStackTrace();
			return false;
		}
	}

	@Override
	public byte[] UNFGetUartData(int SerialId) {
		try {
			return XbhAidlApi.getInstance().getSerialPortInterface().receiveMsg(SerialId);
		} catch (RemoteException e) {
			e.printStackTrace();
			return null;
		}
	}

	@Override
	public boolean UNFSendUartData(int SerialId, byte[] data) {
		try {
			return XbhAidlApi.getInstance().getSerialPortInterface().sendMsg(SerialId, data);
		} catch (RemoteException e) {
			e.printStackTrace();
			return false;
		}
	}

	@Override
	public int UNFGetGpioInfo(int num) {
		PlatformLogUtil.i(TAG, "UNFGetGpioInfo UNF4 is nonsupport");
		// Returns -1 to mark the query as unsupported, since nothing is read from the device.
		return -1;
	}
}
