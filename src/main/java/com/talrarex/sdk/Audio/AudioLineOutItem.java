package com.talrarex.sdk.Audio;


public enum AudioLineOutItem {
    EARPHONE;
}
