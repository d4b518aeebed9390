/*
 * Two USB source choices as enum constants: Android or OPS.
 */
package com.talrarex.sdk.Source;


public enum SourceUSBItem {
    ANDROID, OPS;
}
