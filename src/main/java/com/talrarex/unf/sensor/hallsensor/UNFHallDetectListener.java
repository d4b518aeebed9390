package com.talrarex.unf.sensor.hallsensor;


public interface UNFHallDetectListener {
    void UNFOnHallChanged(int p0, boolean p1);
}
