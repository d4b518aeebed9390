package com.talrarex.unf.sensor.tempsensor;


/**
 * Receives only the device type; the new reading has to be read separately.
 */
public interface UNFTempNotifyListener {
    void UNFOnTempChanged(int deviceType);
}
