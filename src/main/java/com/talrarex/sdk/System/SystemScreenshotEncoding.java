/*
 * Screenshot encodings as an enum; PNG is the only constant.
 */
package com.talrarex.sdk.System;


public enum SystemScreenshotEncoding {
    PNG;
}
