/*
 * A marker interface for source information; it declares no methods.
 */
package com.talrarex.sdk.Source;


public interface SourceInformation {
}
