/*
 * A generic notification callback: a message ID, one int and one string parameter.
 */
package com.talrarex.sdk.client;


public interface NotifyListener {
    void onNotify(int messageID, int param1, String param2);
}
