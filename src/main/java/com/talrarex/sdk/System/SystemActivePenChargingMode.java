/*
 * Two active-pen charging modes as enum constants: on or standby.
 */
package com.talrarex.sdk.System;


public enum SystemActivePenChargingMode {
    ON, STANDBY;
}
