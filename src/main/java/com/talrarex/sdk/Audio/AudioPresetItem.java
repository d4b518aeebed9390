package com.talrarex.sdk.Audio;


public enum AudioPresetItem {
    STANDARD;
}
