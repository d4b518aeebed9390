/*
 * The sdk3 system callbacks: key, multi-window and task-drag messages as int pairs, and local OTA
 * check progress with package names.
 */
package com.talrarex.sdk3.System;

import java.util.List;

public interface SystemNotifyListener {
    void onKeyEventCallBack(int msg1, int msg2);
    void onLocalOtaCheckProgress(int curSize, int maxSize, List<String> packageList);
    void onMultiWindowCallBack(int msg1, int msg2);
    void onTaskDragAction(int msg1, int msg2, int index, List<String> stringList);
}
