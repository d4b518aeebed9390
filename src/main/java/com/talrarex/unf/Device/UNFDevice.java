/*
 * Thin client for device functions: each method packs its arguments into up to three int slots
 * plus an optional JSON string and calls API.getInstance().getFuncAPI() with a numeric function
 * code. Boolean, string or int replies are returned directly, and string replies are parsed back
 * into arrays through PlatformJsonUtil. A RemoteException is caught, its stack trace printed, and
 * a fallback returned: false, null, -1, 0 or "" depending on the method. A single shared instance
 * comes from getInstance.
 */
package com.talrarex.unf.Device;

import android.os.RemoteException;

import com.talrarex.unf.client.API;
import com.talrarex.unf.client.PlatformJsonUtil;
import com.talrarex.unf.client.UNFAdapterManager;
import com.talrarex.unf.client.UNF_ID;
import com.talrarex.unf.client.UNF_JSON;

public class UNFDevice {

	/**
	 * Volatile so the double-checked locking in getInstance never hands another thread a partly
	 * published reference.
	 */
	private volatile static UNFDevice instance;
	
	protected UNFDevice() {
	}
	
	/**
	 * When API.isApiInit is true a local UNFDevice is built; otherwise the adapter manager's
	 * object is cached. If that object is null, instance stays null and the next call tries again.
	 */
	public static UNFDevice getInstance() {
		if (instance == null) {
			synchronized (UNFDevice.class) {
				if (instance == null){
					if(API.isApiInit) {
						instance = new UNFDevice();
					} else {
						instance = UNFAdapterManager.getUNFDeviceAidl();
					}
				}
			}
		}
		return instance;
	}
	
	/**
	 * Sends function 4097 with addr as a long, the registers as ints and the data as bytes. Only
	 * RemoteException is caught, so a null u8Data throws a NullPointerException from the loop.
	 */
	public boolean UNFSetI2CData(int addr, int[] u16Reg, int[] u8Data)
    {
        try {
            PlatformJsonUtil json = new PlatformJsonUtil();
            json.putLong(addr);

            json.putInt(u16Reg);

            // Each value keeps only its low 8 bits; for example 0x1A5 (421) becomes 0xA5 (-91).
            byte[] u8Data2 = new byte[u8Data.length];
            for(int i = 0; i < u8Data.length; i++) {
                u8Data2[i] = (byte)(u8Data[i]);
            }
            json.putByte(u8Data2);

            String jsonString = json.getJsonString();
            
            return API.getInstance().getFuncAPI().executeFunc_B(4097, 0, 0, 0, jsonString);
        } catch (RemoteException e) {
            e.printStackTrace();
            return false;
        }
    }
	
	/**
	 * Sends function 4098 and returns the ints parsed from the reply string.
	 */
	public int[] UNFGetI2CData(int cmd, int[] u16Reg, int u8Len)
    {
        try {
            PlatformJsonUtil json = new PlatformJsonUtil();
            json.putLong(cmd);

            json.putInt(u16Reg);

            // The length is narrowed to a byte, so 300 is sent as 44.
            json.putByte((byte)u8Len);

            String jsonString = json.getJsonString();
            
            String getString = API.getInstance().getFuncAPI().executeFunc_S(4098, 0, 0, 0, jsonString);
            // The helper that built the request is cleared before the same object parses the
            // reply.
            json.cleanJsonData();
            UNF_JSON jsonObj = json.getJsonObj(getString);
            // An unparsable reply gives {0}, while a RemoteException gives null, so callers can
            // tell the two apart.
            if(jsonObj == null) {
                return new int[]{0};
            }
            return jsonObj.paramsInt;
        } catch (RemoteException e) {
            e.printStackTrace();
            return null;
        }
    }
	
	public boolean UNFSetGpioData(int KeyID, boolean bOnOff)
    {
        try {
            // The flag travels as 1 or 0 in the second int slot, after the key id.
            int Onoff = bOnOff ? 1 : 0;
            return API.getInstance().getFuncAPI().executeFunc_B(4099, KeyID, Onoff, 0, null);
        } catch (RemoteException e) {
            e.printStackTrace();
            return false;
        }
    }
	
	public boolean UNFGetGpioData(int KeyID)
    {
        try {
            return API.getInstance().getFuncAPI().executeFunc_B(4100, KeyID, 0, 0, null);
        } catch (RemoteException e) {
            e.printStackTrace();
            return false;
        }
    }
	
	public boolean UNFGetGpioInputData(int KeyID)
    {
        try {
            // Unused slots get UNF_ID defaults here, where the other calls pass 0 and null.
            return API.getInstance().getFuncAPI().executeFunc_B(4103, KeyID, UNF_ID.INT_DEF, UNF_ID.INT_DEF, UNF_ID.STR_DEF);
        } catch (RemoteException e) {
            e.printStackTrace();
            return false;
        }
    }
	
	public boolean UNFGetPanelTconPower()
    {
        try {
            return API.getInstance().getFuncAPI().executeFunc_B(4101, 0, 0, 0, null);
        } catch (RemoteException e) {
            e.printStackTrace();
            return false;
        }
    }
	
	public boolean UNFSetPanelTconPower(boolean bon)
    {
        try {
            int on = bon ? 1 : 0;
            return API.getInstance().getFuncAPI().executeFunc_B(4102, on, 0, 0, null);
        } catch (RemoteException e) {
            e.printStackTrace();
            return false;
        }
    }
	
	public boolean UNFIsLightSensorOk()
    {
        try {
            return API.getInstance().getFuncAPI().executeFunc_B(4104, 0, 0, 0, null);
        } catch (RemoteException e) {
            e.printStackTrace();
            return false;
        }
    }

	public boolean UNFIsSupport(int keyid)
    {
        try {
            return API.getInstance().getFuncAPI().executeFunc_B(4105, keyid, 0, 0, null);
        } catch (RemoteException e) {
            e.printStackTrace();
            return false;
        }
    }
	
	/**
	 * Function 24718 with the port number and baud rate in the first two int slots.
	 */
	public boolean UNFOpenSerialPoart(int nSr, int nbaudrate)
    {
		try {
            return API.getInstance().getFuncAPI().executeFunc_B(24718, nSr, nbaudrate, 0, null);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return false;
    }

	public boolean  UNFCloseSerialPoart(int index)
    {
        try {
            return API.getInstance().getFuncAPI().executeFunc_B(24719, index, 0, 0, null);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return false;
    }

	/**
	 * Function 24720 takes only the port index and sends no JSON. The reply's byte array is
	 * returned, {0} if it cannot be parsed, or null after a RemoteException.
	 */
	public byte[] UNFGetUartData(int index)
    {
	    try {
	        PlatformJsonUtil json = new PlatformJsonUtil();
            String getString = API.getInstance().getFuncAPI().executeFunc_S(24720, index, 0, 0, null);
            json.cleanJsonData();
            UNF_JSON jsonObj = json.getJsonObj(getString);
            if(jsonObj == null) {
                return new byte[]{0};
            }
            return jsonObj.paramsByte;
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return null;
    }

	public boolean  UNFSendUartData(int uartId, byte[] buf)
    {
        try {
            PlatformJsonUtil json = new PlatformJsonUtil();
            // The caller's bytes are copied into a new array before packing; a null buf throws
            // outside the catch.
            byte[] buf2 = new byte[buf.length];
            for(int i = 0; i<buf.length; i++) {
                buf2[i] = (byte) buf[i];
            }
            json.putByte(buf2);
            String jsonString = json.getJsonString();
            return API.getInstance().getFuncAPI().executeFunc_B(24653, uartId, 0, 0, jsonString);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return false;
    }
	
	/**
	 * -1 signals a RemoteException, so it is ambiguous if the service can also return -1.
	 */
	public int UNFGetGpioInfo(int KeyID) {
	    try {
            return API.getInstance().getFuncAPI().executeFunc_I(4113, KeyID, 0, 0, null);
        } catch (RemoteException e) {
            e.printStackTrace();
            return -1;
        }
	}
	
	/**
	 * The device name goes in the string slot with function code -1; a failed call yields an empty
	 * string.
	 */
	public String getCameraName(String deviceName) {
        try {
            return API.getInstance().getFuncAPI().executeFunc_S(-1, 0, 0, 0, deviceName);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * Returns 0 when the remote call fails.
     */
    public int getCameraVid(String deviceName) {
        try {
            return API.getInstance().getFuncAPI().executeFunc_I(-1, 0, 0, 0, deviceName);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return 0;
    }

    public int  getCameraPid(String deviceName) {
        try {
            return API.getInstance().getFuncAPI().executeFunc_I(-1, 0, 0, 0, deviceName);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return 0;
    }

    /**
     * Function 4114 with the flag as 1 or 0; function 4115 below reads the state back.
     */
    public boolean setTypeCNetWorkEnable(boolean enable) {
        try {
            int on = enable ? 1 :0;
            return API.getInstance().getFuncAPI().executeFunc_B(4114, on, 0, 0, null);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return false;
    }

    public boolean getTypeCNetworkEnable() {
        try {
            return API.getInstance().getFuncAPI().executeFunc_B(4115, 0, 0, 0, null);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return false;
    }
}
