package com.talrarex.unf.sensor.presencesensor;


/**
 * Receives only the device type; the new state has to be read separately.
 */
public interface UNFPresenceNotifyListener {
    void UNFOnPresenceChanged(int deviceType);
}
