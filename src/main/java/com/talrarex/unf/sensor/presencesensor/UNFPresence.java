/*
 * Relays presence-sensor changes from the middleware to registered listeners, and also answers a
 * synchronous status query. getInstance builds the single object here when API.isApiInit is set,
 * and otherwise takes it from UNFAdapterManager. Construction registers a callback for message
 * 4099 that hands deviceType to each listener. UNFGetPresenceSensorStatus does not use the
 * listener path; it calls the function API directly.
 */
package com.talrarex.unf.sensor.presencesensor;

import android.os.RemoteException;

import com.talrarex.unf.client.API;
import com.talrarex.unf.client.UNFAdapterManager;
import com.talrarex.unf.client.UNF_ID;

import java.util.ArrayList;
import java.util.List;

import xbh.platform.middleware.IXBHMessageListener;

public class UNFPresence {
    private static final String TAG = "XBH-SDK-" + UNFPresence.class.getSimpleName();

    private static volatile UNFPresence instance = null;
    protected UNFPresence() {
        IXBHMessageListener callback = new IXBHMessageListener.Stub() {
            @Override
            public void notifyMessage(int msg, int deviceType, int subType, int deviceValue, List<String> deviceStrs) throws RemoteException {
                switch (msg) {
                    // presence state changed
                    case 4099:
                        // The lock keeps registration out while the loop runs over a copy, so a
                        // listener removing itself mid-dispatch does not break iteration.
                        synchronized (UNFPresence.this.mPresenceNotifyListener) {
                            for (UNFPresenceNotifyListener l : new ArrayList<>(UNFPresence.this.mPresenceNotifyListener)){
                                l.UNFOnPresenceChanged(deviceType);
                            }
                        }
                        break;
                }
            }
        };
        try {
            // A RemoteException here is printed only, leaving an instance that never hears of
            // presence changes.
            API.getInstance().registerMiddlewareListener(4099, callback);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    public static UNFPresence getInstance() {
        // Double-checked lazy init. A null from UNFAdapterManager leaves instance null for the
        // next call to retry.
        if (instance == null) {
            synchronized (UNFPresence.class) {
                if (instance == null) {
                    if (API.isApiInit) {
                        instance = new UNFPresence();
                    }
                    else{
                        instance = UNFAdapterManager.getUNFPresenceAidl();
                    }
                }
            }
        }
        return instance;
    }


    protected List<UNFPresenceNotifyListener> mPresenceNotifyListener = new ArrayList<>();

    /**
     *  注册监听器
     * @param l
     */
    public void UNFRegisterUNFPresenceNotifyListener(UNFPresenceNotifyListener l) {
        synchronized (mPresenceNotifyListener) {
            // A listener registered twice ends up once, at the end of the list.
            mPresenceNotifyListener.remove(l);
            mPresenceNotifyListener.add(l);
        }
    }

    /**
     *  注销监听器
     * @param l
     */
    public void UNFUnregisterUNFPresenceNotifyListener(UNFPresenceNotifyListener l) {
        synchronized (mPresenceNotifyListener) {
            mPresenceNotifyListener.remove(l);
        }
    }



    /**
     *
     * @return boolean
     *  true：load
     *  false：没设
     */

    public boolean UNFGetPresenceSensorStatus() {
        // b starts false, so a RemoteException gives the same false as a plain false from the
        // service, and callers cannot tell them apart.
        boolean b = false;
        try {
            // Function 24794 is called with the UNF_ID default in every argument slot, and its
            // boolean result is returned as is.
            b = API.getInstance().getFuncAPI().executeFunc_B(24794,
                    UNF_ID.INT_DEF,
                    UNF_ID.INT_DEF,
                    UNF_ID.INT_DEF,
                    UNF_ID.STR_DEF);
            return b;
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return b;
    }
}
