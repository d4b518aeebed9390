package com.talrarex.unf.client;

/**
 * The parameters of a UNF function's JSON answer.
 */
public class UNF_JSON {
    /**
     * Both arrays stay null until a JSON answer fills them.
     */
    public int[] paramsInt;
    public byte[] paramsByte;
}
