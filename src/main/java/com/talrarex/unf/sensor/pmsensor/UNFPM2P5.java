/*
 * Relays PM2.5 change messages from the middleware to registered UNFPM2P5NotifyListener objects.
 * getInstance hands out one object, built here when API.isApiInit is set and otherwise taken from
 * UNFAdapterManager. Building it registers a callback for message 4101. That callback passes
 * deviceType to each listener in the order they were last registered.
 */
package com.talrarex.unf.sensor.pmsensor;

import android.os.RemoteException;

import com.talrarex.unf.client.API;
import com.talrarex.unf.client.UNFAdapterManager;

import java.util.ArrayList;
import java.util.List;

import xbh.platform.middleware.IXBHMessageListener;

public class UNFPM2P5 {
    private static final String TAG = "XBH-SDK-" + UNFPM2P5.class.getSimpleName();

    private static volatile UNFPM2P5 instance = null;
    protected UNFPM2P5() {
        IXBHMessageListener callback = new IXBHMessageListener.Stub() {
            @Override
            public void notifyMessage(int msg, int deviceType, int subType, int deviceValue, List<String> deviceStrs) throws RemoteException {
                switch (msg) {
                    // PM2.5 value changed
                    case 4101:
                        // Iterating a copy lets a listener unregister itself during dispatch
                        // without a ConcurrentModificationException, because the lock is reentrant
                        // on the same thread.
                        synchronized (UNFPM2P5.this.mPM2P5NotifyListener) {
                            for (UNFPM2P5NotifyListener l : new ArrayList<>(UNFPM2P5.this.mPM2P5NotifyListener)){
                                l.UNFOnPM2P5Changed(deviceType);
                            }
                        }
                        break;
                }
            }
        };
        try {
            // If registration throws, the error is only printed, and this instance never receives
            // values.
            API.getInstance().registerMiddlewareListener(4101, callback);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    public static UNFPM2P5 getInstance() {
        // Double-checked locking on the volatile field. A null result from the adapter leaves
        // instance null, so a later call retries.
        if (instance == null) {
            synchronized (UNFPM2P5.class) {
                if (instance == null) {
                    if (API.isApiInit) {
                        instance = new UNFPM2P5();
                    }
                    else{
                        instance = UNFAdapterManager.getUNFPM2P5Aidl();
                    }
                }
            }
        }
        return instance;
    }


    protected List<UNFPM2P5NotifyListener> mPM2P5NotifyListener = new ArrayList<>();

    /**
     *  注册监听器
     * @param l
     */
    public void UNFRegisterUNFPM2P5NotifyListener(UNFPM2P5NotifyListener l) {
        synchronized (mPM2P5NotifyListener) {
            // Remove-then-add keeps one entry per listener and moves a re-registered one to the
            // end.
            mPM2P5NotifyListener.remove(l);
            mPM2P5NotifyListener.add(l);
        }
    }

    /**
     *  注销监听器
     * @param l
     */
    public void UNFUnregisterUNFPM2P5NotifyListener(UNFPM2P5NotifyListener l) {
        synchronized (mPM2P5NotifyListener) {
            mPM2P5NotifyListener.remove(l);
        }
    }
}
