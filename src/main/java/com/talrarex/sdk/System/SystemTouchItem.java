/*
 * Touch input kinds as enum constants, from ACTIVE_PEN to PC.
 */
package com.talrarex.sdk.System;


public enum SystemTouchItem {
    ACTIVE_PEN, ALL, EMR_PEN, IR, PC;
}
