package com.talrarex.unf.Audio;

import java.util.ArrayList;

public interface UNFAudioNotifyListener {
    /**
     * One callback serves every message; msgID says how to read the other arguments.
     */
    void notifyMessage(int msgID, int msg1, int msg2, int index, ArrayList<String> stringList);
}
