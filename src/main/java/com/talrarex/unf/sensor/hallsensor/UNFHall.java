/*
 * Relays hall-sensor events from the middleware to app listeners. getInstance hands out one
 * object: it is built here when API.isApiInit is set, and otherwise taken from UNFAdapterManager.
 * Building it registers an IXBHMessageListener whose callback picks a listener list by message
 * code and calls every entry. The register and unregister methods lock the same lists as the
 * callback, so edits and dispatch cannot overlap.
 */
package com.talrarex.unf.sensor.hallsensor;

import android.os.RemoteException;

import com.talrarex.unf.client.API;
import com.talrarex.unf.client.UNFAdapterManager;

import java.util.ArrayList;
import java.util.List;

import xbh.platform.middleware.IXBHMessageListener;

public class UNFHall {
    private static final String TAG = "XBH-SDK-" + UNFHall.class.getSimpleName();

    private static volatile UNFHall instance = null;
    protected UNFHall() {
        // The callback locks each list and walks a copy of it. A listener that unregisters itself
        // from inside its callback re-enters the lock on the same thread, and this cannot upset
        // the loop.
        IXBHMessageListener callback = new IXBHMessageListener.Stub() {
            @Override
            public void notifyMessage(int msg, int deviceType, int subType, int deviceValue, List<String> deviceStrs) throws RemoteException {
                switch (msg) {
                    // hall state changed
                    case 4100:
                        synchronized (UNFHall.this.mHallNotifyListener) {
                            for (UNFHallNotifyListener l : new ArrayList<>(UNFHall.this.mHallNotifyListener)){
                                l.UNFOnHallChanged(deviceType);
                            }
                        }
                        break;
                    // hall detect alarm, subType 1 means on
                    case 4102:
                        synchronized (UNFHall.this.mHallDetectListeners) {
                            for (UNFHallDetectListener l : new ArrayList<>(UNFHall.this.mHallDetectListeners)){
                                // Only subType 1 gives true. For example, subType 0 and subType 2
                                // both give false.
                                l.UNFOnHallChanged(deviceType, subType == 1);
                            }
                        }
                        break;
                }
            }
        };
        // A RemoteException is printed and swallowed. The instance is still created but gets no
        // events.
        try {
            API.getInstance().registerMiddlewareListener(4100, callback);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    /**
     * Lazy init with double-checked locking on the volatile field. If UNFAdapterManager yields
     * null, instance stays null and the next call tries again.
     */
    public static UNFHall getInstance() {
        if (instance == null) {
            synchronized (UNFHall.class) {
                if (instance == null) {
                    if (API.isApiInit) {
                        instance = new UNFHall();
                    }
                    else{
                        instance = UNFAdapterManager.getUNFHallAidl();
                    }
                }
            }
        }
        return instance;
    }


    /**
     * Field initializers run before the constructor body, so both lists exist by the time the
     * callback can lock them.
     */
    protected List<UNFHallNotifyListener> mHallNotifyListener = new ArrayList<>();
    protected List<UNFHallDetectListener> mHallDetectListeners = new ArrayList<UNFHallDetectListener>();


    /**
     *  注册监听器
     * @param l
     */
    public void UNFRegisterUNFHallNotifyListener(UNFHallNotifyListener l) {
        // Removing first turns a repeat registration into a move to the end of the list. The
        // listener stays a single entry and is called last.
        synchronized (mHallNotifyListener) {
            mHallNotifyListener.remove(l);
            mHallNotifyListener.add(l);
        }
    }

    /**
     *  注销监听器
     * @param l
     */
    public void UNFUnregisterUNFHallNotifyListener(UNFHallNotifyListener l) {
        synchronized (mHallNotifyListener) {
            mHallNotifyListener.remove(l);
        }
    }

    /**
     *  注册监听器
     *
     * @param l
     */
    public void UNFRegisterUNFHallDetectListener(UNFHallDetectListener l) {
        synchronized (mHallDetectListeners) {
            // Unlike the notify list, a repeat registration here leaves the listener where it
            // already was.
            if (!mHallDetectListeners.contains(l)) {
                mHallDetectListeners.add(l);
            }
        }
    }

    /**
     *  注销监听器
     * @param l
     */
    public void UNFUnregisterUNFHallDetectListener(UNFHallDetectListener l) {
        synchronized (mHallDetectListeners) {
            mHallDetectListeners.remove(l);
        }
    }
}
