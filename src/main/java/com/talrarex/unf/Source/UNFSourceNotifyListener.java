package com.talrarex.unf.Source;


public interface UNFSourceNotifyListener {
    void UNFOnAvailableInputsChanged(int p0, boolean p1);
    void UNFOnBeforeSourceSwitch(int p0);
    void UNFOnSourceNameChanged(int p0);
    void UNFOnSourcePlugIn(int p0);
    void UNFOnSourcePlugOut(int p0);
    void UNFOnSourceSelectComplete(int p0);
    void UNFOnSourceSignalChanged(int p0);
}
