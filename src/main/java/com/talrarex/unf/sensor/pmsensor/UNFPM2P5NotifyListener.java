package com.talrarex.unf.sensor.pmsensor;


/**
 * Receives only the device type; the new reading has to be read separately.
 */
public interface UNFPM2P5NotifyListener {
    void UNFOnPM2P5Changed(int deviceType);
}
