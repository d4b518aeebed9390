/*
 * The sdk3 sound modes as enum constants: four presets and a user setting.
 */
package com.talrarex.sdk3.Audio;


public enum EnumAudioMode {
    STANDARD, MOVIE, MUSIC, NEWS, USER;
}
