package com.talrarex.unf.bluetooth;

import com.talrarex.unf.client.UNFAdapterManager;

/**
 * The Bluetooth part of the board's UNF API. Each method here is what a platform layer without that
 * function answers (false, 0 or null); the platform adapter that {@link #getInstance()} hands out
 * (the UNF4 {@code UNFBluetoothAidl}) overrides the functions the board serves.
 */
public class UNFBluetooth {
    protected UNFBluetooth() {
    }

    /** The platform adapter for this part of the API. */
    public static UNFBluetooth getInstance() {
        // The instance comes from UNFAdapterManager, so calls on it reach the adapter's overrides.
        return UNFAdapterManager.getAdapter(UNFBluetooth.class);
    }

    /**
     * The void calls do nothing by default and return nothing. A caller cannot tell from them
     * whether pairing or connecting began.
     */
    public void cancelPair(String device) {}
    public void closeProfileProxy() {}
    public void connect(String device) {}
    public boolean disconnect(String device) { return false; }
    public String getBluetoothName() { return null; }
    public boolean isConnect(String device) { return false; }
    public boolean isEnable() { return false; }
    public boolean isHeadSetConnected(String device) { return false; }
    public boolean isSupportBluetooth() { return false; }
    public void openProfileProxy() {}
    public boolean setBluetoothName(String name) { return false; }
    public boolean setEnable(boolean enable) { return false; }
    public void setScanMode(int mode) {}
    public void startPair(String device) {}
}
