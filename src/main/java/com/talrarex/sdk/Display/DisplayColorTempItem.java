package com.talrarex.sdk.Display;


public enum DisplayColorTempItem {
    USER;
}
