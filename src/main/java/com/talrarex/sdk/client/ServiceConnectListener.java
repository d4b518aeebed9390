/*
 * Receives the middleware AIDL interface as its argument when the connection is reported.
 */
package com.talrarex.sdk.client;

import xbh.platform.middleware.IMiddleWareAidlInterface;

public interface ServiceConnectListener {
    void onConnected(IMiddleWareAidlInterface api);
}
