package com.talrarex.unf.Dao;

import java.util.List;

public interface UNFDaoNotifyListener {
    /**
     * Same shape as the audio listener, but it takes a List, not an ArrayList.
     */
    void notifyMessage(int msgID, int msg1, int msg2, int index, List<String> stringList);
}
