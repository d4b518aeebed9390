package com.talrarex.unf.Network;

import java.util.ArrayList;

public interface UNFNetworkNotifyListener {
    void notifyMessage(int p0, int p1, int p2, int p3, ArrayList<Object> p4);
}
