package com.talrarex.unf.sensor.hallsensor;


/**
 * Receives only the device type; the new state has to be read separately.
 */
public interface UNFHallNotifyListener {
    void UNFOnHallChanged(int deviceType);
}
