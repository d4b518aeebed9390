/*
 * Relays temperature readings from the platform's temperature sensor service to local listeners
 * for UNF4. One binder stub stays registered with the service while at least one local listener
 * exists. The service calls its onTempChanged, which passes the value to every listener. The
 * inherited listener collection is also the lock that guards it, so registration, removal and
 * dispatch run one at a time.
 */
package com.talrarex.unf4.sensor.tempsensor;

import android.os.RemoteException;

import com.talrarex.unf.client.PlatformLogUtil;
import com.talrarex.unf.sensor.tempsensor.UNFTempNotifyListener;
import com.talrarex.unf.sensor.tempsensor.UNFTemperature;

import xbh.platform.aidl.XbhAidlApi;
import xbh.platform.aidl.listener.ITempSensorListener;

public class UNFTemperatureAidl extends UNFTemperature {
    private static final String TAG = "XBH-SDK-" + UNFTemperatureAidl.class.getSimpleName();
    private ITempSensorListener.Stub mTempSensorListener = new ITempSensorListener.Stub() {
        public void onTempChanged(int value) throws RemoteException {
            // Listeners run while the lock is held, so a register or unregister from another
            // thread waits until every listener has seen this value.
            synchronized (mTempNotifyListener) {
                for(UNFTempNotifyListener mTempListener : mTempNotifyListener) {
                    PlatformLogUtil.v(TAG, "notifyMessage: UNFTempNotifyListener ===" + value);
                    mTempListener.UNFOnTempChanged(value);
                }
            }
        }
    };

    private UNFTemperatureAidl() {
        PlatformLogUtil.v(TAG, "--- " + this.getClass().getName() + " ---");
    }

    @Override
    public void UNFRegisterUNFTempNotifyListener(UNFTempNotifyListener mUNFTempNotifyListener) {
        // The remote callback is registered only when the first listener arrives, so the service
        // sees it once. If that fails, the listener is not added and the next registration retries.
        synchronized (mTempNotifyListener) {
            if (mTempNotifyListener.size() == 0) {
                try {
                    XbhAidlApi.getInstance().getTempSensorInterface().registerTempSensorListener(mTempSensorListener);
                } catch (RemoteException e) {
                    e.printStackTrace();
                    return;
                }
            }
            // Removing before adding keeps a listener that registers twice from being held twice,
            // so it gets each reading once.
            mTempNotifyListener.remove(mUNFTempNotifyListener);
            mTempNotifyListener.add(mUNFTempNotifyListener);
        }
    }

    @Override
    public void UNFUnregisterUNFTempNotifyListener(UNFTempNotifyListener mUNFTempNotifyListener) {
        synchronized (mTempNotifyListener) {
            mTempNotifyListener.remove(mUNFTempNotifyListener);
            // Only removing the last listener detaches the stub. The check also passes when the
            // collection was already empty, so unregistering an unknown listener then still calls
            // the service.
            if(mTempNotifyListener.size() == 0) {
                try {
                    XbhAidlApi.getInstance().getTempSensorInterface().unRegisterTempSensorListener(mTempSensorListener);
                } catch (RemoteException e) {
                    e.printStackTrace();
                }
            }
        }
    }
}
