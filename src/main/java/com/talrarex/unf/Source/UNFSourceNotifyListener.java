/*
 * Callbacks for source events, each taking a source id except the signal change, which takes a
 * signal value; implementers must supply all seven.
 */
package com.talrarex.unf.Source;


public interface UNFSourceNotifyListener {
    void UNFOnAvailableInputsChanged(int sourceId, boolean available);
    void UNFOnBeforeSourceSwitch(int sourceId);
    void UNFOnSourceNameChanged(int sourceId);
    void UNFOnSourcePlugIn(int sourceId);
    void UNFOnSourcePlugOut(int sourceId);
    void UNFOnSourceSelectComplete(int sourceId);
    void UNFOnSourceSignalChanged(int signal);
}
