/*
 * Colour temperature choices as enum constants: cool, normal, warm, or user.
 */
package com.talrarex.sdk.Display;


public enum DisplayColorTempItem {
    COOL, NORMAL, WARM, USER;
}
