/*
 * Gamma curves from 1.8 to 2.4 in steps of 0.2, as enum constants.
 */
package com.talrarex.sdk3.System;


public enum GammaItem {
    GAMMA_1_8, GAMMA_2_0, GAMMA_2_2, GAMMA_2_4;
}
