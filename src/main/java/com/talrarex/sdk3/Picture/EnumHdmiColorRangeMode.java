package com.talrarex.sdk3.Picture;

/**
 * The HDMI colour range, with the value the board takes for each.
 */
public enum EnumHdmiColorRangeMode {
    AUTO(0), LIMITED(1), FULL(2);

    private final int value;

    EnumHdmiColorRangeMode(int value) {
        this.value = value;
    }

    /**
     * The board value comes from toInt(). It equals ordinal() today, but only toInt() is fixed.
     */
    public int toInt() {
        return value;
    }
}
