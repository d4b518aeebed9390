/*
 * Declares a single-method callback that receives one string argument.
 */
package com.talrarex.unf4.System;

public interface UNFKeyAppActionCallBack {
    public void onKeyAppActionCallBack(String extraExt);
}
