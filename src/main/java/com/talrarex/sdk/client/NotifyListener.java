package com.talrarex.sdk.client;


public interface NotifyListener {
    void onNotify(int p0, int p1, String p2);
}
