/*
 * The sdk3 audio output choices as enum constants: both, speaker, line out.
 */
package com.talrarex.sdk3.Audio;


public enum EnumAudioOutput {
    BOTH, SPEAKER, LINE_OUT;
}
