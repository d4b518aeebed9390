/*
 * System callbacks for errors, OPS UART bytes with a length, pen charging and RS232.
 */
package com.talrarex.sdk.System;


public interface SystemNotifyListener {
    void onErrorEvent(SystemErrorEvent event);
    void onOPSUartEvent(byte[] data, int len);
    void onPenCharging(boolean charge);
    void onRS232Event(SystemRS232Event event);
}
