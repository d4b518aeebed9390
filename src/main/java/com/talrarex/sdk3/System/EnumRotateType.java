/*
 * Screen rotations in 90-degree steps; the ordinal times 90 gives the angle, so ROTATE_270, with
 * ordinal 3, is 270.
 */
package com.talrarex.sdk3.System;


public enum EnumRotateType {
    ROTATE_0, ROTATE_90, ROTATE_180, ROTATE_270;
}
