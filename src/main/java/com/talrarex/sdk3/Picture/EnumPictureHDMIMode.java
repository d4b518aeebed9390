/*
 * The same two constants as EnumHdmiMode, PC and VIDEO, under the Picture package.
 */
package com.talrarex.sdk3.Picture;


public enum EnumPictureHDMIMode {
    PC, VIDEO;
}
