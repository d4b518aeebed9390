/*
 * Power-on modes as enum constants: standby, power on, or last state.
 */
package com.talrarex.sdk3.System;


public enum EnumSystemPowerOnMode {
    STANDBY, POWER_ON, LAST_STATE;
}
