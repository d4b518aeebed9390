package com.talrarex.sdk.Audio;


public enum AudioOutputItem {
    BOTH;
}
