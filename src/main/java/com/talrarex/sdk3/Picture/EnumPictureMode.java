/*
 * Picture modes as enum constants: standard, vivid, soft or user.
 */
package com.talrarex.sdk3.Picture;


public enum EnumPictureMode {
    STANDARD, VIVID, SOFT, USER;
}
