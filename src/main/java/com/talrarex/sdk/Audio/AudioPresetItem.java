/*
 * Sound presets as enum constants: four fixed ones and a user setting.
 */
package com.talrarex.sdk.Audio;


public enum AudioPresetItem {
    STANDARD, MOVIE, MUSIC, NEWS, USER;
}
