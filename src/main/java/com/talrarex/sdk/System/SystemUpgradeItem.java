/*
 * Upgrade targets as enum constants, from MCU to USB_UPDATE.
 */
package com.talrarex.sdk.System;


public enum SystemUpgradeItem {
    MCU, TOUCH, SCALER, OVERLAYCHIP, ANDROID_OTA, ANDROID_FULL, USB_UPDATE;
}
