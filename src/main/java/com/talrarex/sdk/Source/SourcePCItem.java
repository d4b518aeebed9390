/*
 * Two PC source choices as enum constants: OPS or external.
 */
package com.talrarex.sdk.Source;


public enum SourcePCItem {
    OPS, EXTERNAL;
}
