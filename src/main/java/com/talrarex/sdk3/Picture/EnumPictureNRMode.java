/*
 * NR levels as enum constants, OFF through HIGH, with AUTO last.
 */
package com.talrarex.sdk3.Picture;


public enum EnumPictureNRMode {
    OFF, LOW, MIDDLE, HIGH, AUTO;
}
