package com.talrarex.sdk.Source;


public enum SourceItem {
    ANDROID;
}
