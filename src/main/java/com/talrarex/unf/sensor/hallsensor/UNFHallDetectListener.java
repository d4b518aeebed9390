package com.talrarex.unf.sensor.hallsensor;


/**
 * Receives the device type together with the new hall state.
 */
public interface UNFHallDetectListener {
    void UNFOnHallChanged(int deviceType, boolean on);
}
