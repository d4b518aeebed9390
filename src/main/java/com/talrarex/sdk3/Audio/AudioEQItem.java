/*
 * Five EQ bands as enum constants, ordered from 120 Hz to 10 kHz.
 */
package com.talrarex.sdk3.Audio;


public enum AudioEQItem {
    BAND_120HZ, BAND_500HZ, BAND_1500HZ, BAND_5KHZ, BAND_10KHZ;
}
