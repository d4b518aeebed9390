/*
 * The sdk3 line-out kinds as enum constants: earphone or line out.
 */
package com.talrarex.sdk3.Audio;


public enum EnumAudioLineOut {
    EARPHONE, LINE_OUT;
}
