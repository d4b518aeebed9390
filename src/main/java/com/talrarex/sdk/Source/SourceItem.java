/*
 * Input source kinds as enum constants, from ANDROID to OPS.
 */
package com.talrarex.sdk.Source;


public enum SourceItem {
    ANDROID, HDMI1, HDMI2, DP, TYPEC, VGA, OPS;
}
