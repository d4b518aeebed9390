package com.talrarex.unf.Audio;

import java.util.ArrayList;

public interface UNFAudioNotifyListener {
    void notifyMessage(int p0, int p1, int p2, int p3, ArrayList<String> p4);
}
