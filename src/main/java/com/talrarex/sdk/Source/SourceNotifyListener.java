/*
 * Source callbacks with no arguments: before and after a switch, inputs changed, signal changed.
 */
package com.talrarex.sdk.Source;


public interface SourceNotifyListener {
    void onAfterSourceSwitch();
    void onAvailableInputsChanged();
    void onBeforeSourceSwitch();
    void onSourceSignalChanged();
}
