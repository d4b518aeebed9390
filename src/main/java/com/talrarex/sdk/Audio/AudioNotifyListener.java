/*
 * Audio callbacks with no arguments: line-out detected, mute changed, volume changed.
 */
package com.talrarex.sdk.Audio;


public interface AudioNotifyListener {
    void onLineOutDetected();
    void onMuteStateChanged();
    void onVolumeChanged();
}
