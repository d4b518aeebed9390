/*
 * Three power-loss choices as enum constants: last state, on, off.
 */
package com.talrarex.sdk.System;


public enum SystemPowerLossItem {
    LAST_STATE, ON, OFF;
}
