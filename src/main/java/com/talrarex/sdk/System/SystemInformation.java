/*
 * A marker interface for system information; it declares no methods.
 */
package com.talrarex.sdk.System;


public interface SystemInformation {
}
