package com.talrarex.unf.Picture;


public class UNFPictrueNotifyListener {
    public void UNFOnBacklightChanged(int p0) {}
    public void UNFOnEyeProtectionModeChanged(int p0) {}
    public void UNFOnPictureModeChanged(int p0) {}
    public void UNFOnScreenOffsetStateChanged(int p0) {}
}
