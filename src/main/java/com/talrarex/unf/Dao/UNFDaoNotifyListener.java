package com.talrarex.unf.Dao;

import java.util.List;

public interface UNFDaoNotifyListener {
    void notifyMessage(int p0, int p1, int p2, int p3, List<String> p4);
}
