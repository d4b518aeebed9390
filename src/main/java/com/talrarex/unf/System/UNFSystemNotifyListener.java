/*
 * Single callback receiving a message id, three ints and a string list.
 */
package com.talrarex.unf.System;

import java.util.List;

public interface UNFSystemNotifyListener {
    void notifyMessage(int msgID, int msg1, int msg2, int index, List<String> stringList);
}
