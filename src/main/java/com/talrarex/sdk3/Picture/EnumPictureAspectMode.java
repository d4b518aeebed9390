/*
 * Picture aspect choices as enum constants: full, auto, 16:9 or 4:3.
 */
package com.talrarex.sdk3.Picture;


public enum EnumPictureAspectMode {
    FULL, AUTO, RATIO_16_9, RATIO_4_3;
}
