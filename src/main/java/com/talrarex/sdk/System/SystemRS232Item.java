/*
 * RS232 event items as enum constants: power, volume, source, key.
 */
package com.talrarex.sdk.System;


public enum SystemRS232Item {
    POWER, VOLUME, SOURCE, KEY;
}
