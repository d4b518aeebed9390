/*
 * An immutable record of the values reported for one input source, implementing the empty
 * SourceInformation marker. All five fields are final and are set once in the constructor, which
 * stores its arguments without checking them.
 */
package com.talrarex.sdk.Source;

/**
 * What the board reports of one input source.
 */
public class SourceInformationObj implements SourceInformation {
    public final String sourceName;
    public final String resolution;
    public final int refreshRate;
    public final boolean hasAudio;
    public final int colorDepth;

    public SourceInformationObj(String sourceName, String resolution, int refreshRate, boolean hasAudio, int colorDepth) {
        this.sourceName = sourceName;
        this.resolution = resolution;
        this.refreshRate = refreshRate;
        this.hasAudio = hasAudio;
        this.colorDepth = colorDepth;
    }
}
