/*
 * Audio output choices as enum constants: both, speaker, or line out.
 */
package com.talrarex.sdk.Audio;


public enum AudioOutputItem {
    BOTH, SPEAKER, LINE_OUT;
}
