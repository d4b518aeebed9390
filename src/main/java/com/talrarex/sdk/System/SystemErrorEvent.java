/*
 * A plain holder for one reported error; every field is a public string.
 */
package com.talrarex.sdk.System;


public class SystemErrorEvent {
    public String errorCode;
    public String errorDescription;
    public String errorStackTrace;
    public String errorTimeStamp;
}
