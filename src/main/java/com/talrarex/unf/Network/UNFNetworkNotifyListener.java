package com.talrarex.unf.Network;

import java.util.ArrayList;

public interface UNFNetworkNotifyListener {
    /**
     * The payload is a list of Object, and each entry must be cast according to msgID.
     */
    void notifyMessage(int msgID, int msg1, int msg2, int index, ArrayList<Object> objectList);
}
