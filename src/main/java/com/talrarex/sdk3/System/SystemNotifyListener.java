package com.talrarex.sdk3.System;

import java.util.List;

public interface SystemNotifyListener {
    void onKeyEventCallBack(int p0, int p1);
    void onLocalOtaCheckProgress(int p0, int p1, List<String> p2);
    void onMultiWindowCallBack(int p0, int p1);
    void onTaskDragAction(int p0, int p1, int p2, List<String> p3);
}
