/*
 * HDMI mode choices as enum constants: PC or video.
 */
package com.talrarex.sdk3.Picture;


public enum EnumHdmiMode {
    PC, VIDEO;
}
