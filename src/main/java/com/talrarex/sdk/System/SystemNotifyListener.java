package com.talrarex.sdk.System;


public interface SystemNotifyListener {
    void onErrorEvent(SystemErrorEvent p0);
    void onOPSUartEvent(byte[] p0, int p1);
    void onPenCharging(boolean p0);
    void onRS232Event(SystemRS232Event p0);
}
