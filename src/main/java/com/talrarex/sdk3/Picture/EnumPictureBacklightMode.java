/*
 * Backlight modes as enum constants: standard, energy saving, dynamic.
 */
package com.talrarex.sdk3.Picture;


public enum EnumPictureBacklightMode {
    STANDARD, ENERGY_SAVING, DYNAMIC;
}
