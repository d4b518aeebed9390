package com.talrarex.unf.client;

/**
 * The values passed in the slots of a UNF function call that a function does not use.
 */
public class UNF_ID {
    /**
     * Sent in place of an int argument that the called function ignores.
     */
    public static final int INT_DEF = 0;
    public static final String STR_DEF = "";
}
