/*
 * Relays temperature change messages from the middleware to registered UNFTempNotifyListener
 * objects. getInstance creates one object here when API.isApiInit is set, and otherwise takes it
 * from UNFAdapterManager. Construction registers a callback for message 4097, which passes
 * deviceType to each listener under the list's lock.
 */
package com.talrarex.unf.sensor.tempsensor;

import android.os.RemoteException;

import com.talrarex.unf.client.API;
import com.talrarex.unf.client.UNFAdapterManager;

import java.util.ArrayList;
import java.util.List;

import xbh.platform.middleware.IXBHMessageListener;

public class UNFTemperature {
    private static final String TAG = "XBH-SDK-" + UNFTemperature.class.getSimpleName();

    private static volatile UNFTemperature instance = null;
    protected UNFTemperature() {
        IXBHMessageListener callback = new IXBHMessageListener.Stub() {
            @Override
            public void notifyMessage(int msg, int deviceType, int subType, int deviceValue, List<String> deviceStrs) throws RemoteException {
                switch (msg) {
                    // temperature changed
                    case 4097:
                        // Looping over a copy means a listener may unregister itself in its
                        // callback. The same thread already holds the lock, so it re-enters
                        // without blocking.
                        synchronized (UNFTemperature.this.mTempNotifyListener) {
                            for (UNFTempNotifyListener l : new ArrayList<>(UNFTemperature.this.mTempNotifyListener)){
                                l.UNFOnTempChanged(deviceType);
                            }
                        }
                        break;
                }
            }
        };
        try {
            // Failure to register is printed and swallowed. The object is returned anyway but
            // receives no temperature events.
            API.getInstance().registerMiddlewareListener(4097, callback);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    public static UNFTemperature getInstance() {
        // Double-checked locking on the volatile field. If the adapter returns null, the field
        // stays null and a later call tries again.
        if (instance == null) {
            synchronized (UNFTemperature.class) {
                if (instance == null) {
                    if (API.isApiInit) {
                        instance = new UNFTemperature();
                    }
                    else{
                        instance = UNFAdapterManager.getUNFTemperatureAidl();
                    }
                }
            }
        }
        return instance;
    }


    protected List<UNFTempNotifyListener> mTempNotifyListener = new ArrayList<>();

    /**
     *  注册监听器
     * @param l
     */
    public void UNFRegisterUNFTempNotifyListener(UNFTempNotifyListener l) {
        synchronized (mTempNotifyListener) {
            // Removing before adding makes re-registration move the listener to the end rather
            // than duplicate it.
            mTempNotifyListener.remove(l);
            mTempNotifyListener.add(l);
        }
    }

    /**
     *  注销监听器
     * @param l
     */
    public void UNFUnregisterUNFTempNotifyListener(UNFTempNotifyListener l) {
        synchronized (mTempNotifyListener) {
            mTempNotifyListener.remove(l);
        }
    }
}
