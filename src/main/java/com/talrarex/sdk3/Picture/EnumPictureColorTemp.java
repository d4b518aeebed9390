/*
 * Picture colour temperatures as enum constants: cool, normal, warm or user.
 */
package com.talrarex.sdk3.Picture;


public enum EnumPictureColorTemp {
    COOL, NORMAL, WARM, USER;
}
