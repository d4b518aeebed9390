/*
 * Lists the two line-out kinds, earphone and line out, as enum constants.
 */
package com.talrarex.sdk.Audio;


public enum AudioLineOutItem {
    EARPHONE, LINE_OUT;
}
