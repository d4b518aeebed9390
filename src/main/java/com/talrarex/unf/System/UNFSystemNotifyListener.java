package com.talrarex.unf.System;

import java.util.List;

public interface UNFSystemNotifyListener {
    void notifyMessage(int p0, int p1, int p2, int p3, List<String> p4);
}
