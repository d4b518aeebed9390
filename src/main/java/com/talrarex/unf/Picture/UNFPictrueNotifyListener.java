package com.talrarex.unf.Picture;

/**
 * Hears the board's picture events; each callback does nothing until a subclass overrides it.
 */
public class UNFPictrueNotifyListener {
    /**
     * A class, not an interface, so a subclass overrides only the events it wants.
     */
    public void UNFOnBacklightChanged(int backlight) {
    }

    public void UNFOnEyeProtectionModeChanged(int mode) {
    }

    public void UNFOnPictureModeChanged(int mode) {
    }

    public void UNFOnScreenOffsetStateChanged(int state) {
    }
}
