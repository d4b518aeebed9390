/*
 * Holds one RS232 event: its item plus typed payloads, each stored as a string.
 */
package com.talrarex.sdk.System;


public class SystemRS232Event {
    public String BooleanPayload;
    public String FloatPayload;
    public String IntPayload;
    public String StringPayload;
    public SystemRS232Item systemRS232Item;
}
