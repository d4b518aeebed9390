/*
 * Implements the UNFBluetooth operations by forwarding each one to the Bluetooth interface fetched
 * from the XbhAidlApi singleton. Methods that take a device accept it as a JSON string, which the
 * one Gson instance built in the constructor turns into a BluetoothDevice before the remote call.
 * RemoteException is printed and swallowed, so a failed call gives false, "" or nothing at all,
 * depending on the return type. Gson's JsonSyntaxException is unchecked and not caught here, so
 * malformed device JSON propagates to the caller. Renaming the adapter is not forwarded.
 */
package com.talrarex.unf4.bluetooth;

import android.bluetooth.BluetoothDevice;
import android.os.RemoteException;

import com.google.gson.Gson;
import com.talrarex.unf.bluetooth.UNFBluetooth;
import com.talrarex.unf.client.PlatformLogUtil;

import xbh.platform.aidl.XbhAidlApi;

public class UNFBluetoothAidl extends UNFBluetooth {
    private static final String TAG = "XBH-SDK-" + UNFBluetoothAidl.class.getSimpleName();

    /**
     * This is created once in the constructor and reused for every device conversion.
     */
    private Gson mGson;

    private UNFBluetoothAidl() {
        // Logs the runtime class name, so a subclass would show its own name here.
        PlatformLogUtil.v(TAG, "--- " + this.getClass().getName() + " ---");

        mGson = new Gson();
    }

    @Override
    public void openProfileProxy(){
        try {
            // The void methods give the caller no sign of failure; a RemoteException only reaches
            // the stack trace output.
            XbhAidlApi.getInstance().getBluetoothInterface().openProfileProxy();
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void closeProfileProxy(){
        try {
            XbhAidlApi.getInstance().getBluetoothInterface().closeProfileProxy();
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    @Override
    public boolean isSupportBluetooth(){
        try {
            return XbhAidlApi.getInstance().getBluetoothInterface().isSupportBluetooth();
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return false;
    }

    @Override
    public String getBluetoothName() {
        try {
            return XbhAidlApi.getInstance().getBluetoothInterface().getBluetoothName();
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return "";
    }

    @Override
    public boolean setBluetoothName(String name) {
        // Only a log line is written here and the name is not used, so the result is false on
        // every call.
        PlatformLogUtil.i(TAG, "setBluetoothName UNF4 is nonsupport");
        return false;
    }

    @Override
    public boolean isEnable() {
        try {
            return XbhAidlApi.getInstance().getBluetoothInterface().isEnable();
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return false;
    }

    @Override
    public boolean setEnable(boolean enable) {
        try {
            return XbhAidlApi.getInstance().getBluetoothInterface().setEnable(enable);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return false;
    }

    @Override
    public void setScanMode(int mode) {
        try {
            // The mode value is passed through unchanged, without a range check.
            XbhAidlApi.getInstance().getBluetoothInterface().setScanMode(mode);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void startPair(String device) {
        try {
            // The JSON string is converted to a BluetoothDevice inside the try block, but only
            // RemoteException is caught here. Gson returns null for a null string, so a null
            // device is passed on to the remote call.
            XbhAidlApi.getInstance().getBluetoothInterface().startPair(mGson.fromJson(device, BluetoothDevice.class));
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void cancelPair(String device) {
        try {
            XbhAidlApi.getInstance().getBluetoothInterface().cancelPair(mGson.fromJson(device, BluetoothDevice.class));
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void connect(String device) {
        try {
            XbhAidlApi.getInstance().getBluetoothInterface().connect(mGson.fromJson(device, BluetoothDevice.class));
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    @Override
    public boolean disconnect(String device) {
        try {
            // The remote boolean is returned as is; false covers both a refused disconnect and a
            // failed remote call.
            return XbhAidlApi.getInstance().getBluetoothInterface().disconnect(mGson.fromJson(device, BluetoothDevice.class));
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return false;
    }

    @Override
    public boolean isConnect(String device) {
        try {
            return XbhAidlApi.getInstance().getBluetoothInterface().isConnect(mGson.fromJson(device, BluetoothDevice.class));
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return false;
    }

    @Override
    public boolean isHeadSetConnected(String device) {
        try {
            // Uses the same JSON-to-device conversion as the other device methods.
            return XbhAidlApi.getInstance().getBluetoothInterface().isHeadSetConnected(mGson.fromJson(device, BluetoothDevice.class));
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return false;
    }
}
