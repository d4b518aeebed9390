/*
 * Two WOL states as enum constants; OFF comes first, so its ordinal is 0.
 */
package com.talrarex.sdk.System;


public enum SystemWOLItem {
    OFF, ON;
}
