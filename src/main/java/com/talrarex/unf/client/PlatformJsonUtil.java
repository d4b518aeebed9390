/*
 * Collects call parameters in three JSON arrays until getJsonString wraps them in one object.
 * cleanJsonData replaces the arrays with fresh ones so the next call starts empty; without it,
 * values from earlier calls stay in the output. getJsonObj goes the other way, turning an answer
 * string into a UNF_JSON holding int and byte arrays.
 */
package com.talrarex.unf.client;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Builds the JSON argument of a UNF function call ({"long": [...], "int": [...], "byte": [...]})
 * and reads a function's JSON answer ({"int": [...], "byte": [...]}).
 */
public class PlatformJsonUtil {
    private JSONArray longs = new JSONArray();
    private JSONArray ints = new JSONArray();
    private JSONArray bytes = new JSONArray();

    /**
     * Accepts only int values, which still go into the "long" array.
     */
    public void putLong(int value) {
        longs.put(value);
    }

    public void putInt(int[] values) {
        for (int v : values) {
            ints.put(v);
        }
    }

    public void putByte(byte value) {
        // Masks to 0..255, so byte -1 is stored as 255.
        bytes.put(value & 0xff);
    }

    public void putByte(byte[] values) {
        for (byte v : values) {
            putByte(v);
        }
    }

    public String getJsonString() {
        JSONObject json = new JSONObject();
        try {
            json.put("long", longs).put("int", ints).put("byte", bytes);
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        return json.toString();
    }

    public void cleanJsonData() {
        longs = new JSONArray();
        ints = new JSONArray();
        bytes = new JSONArray();
    }

    /** The answer's parameters, or null when the answer is missing or not such JSON. */
    public UNF_JSON getJsonObj(String answer) {
        if (answer == null || answer.isEmpty()) {
            return null;
        }
        try {
            JSONObject json = new JSONObject(answer);
            UNF_JSON result = new UNF_JSON();
            JSONArray i = json.optJSONArray("int");
            // A missing "int" key gives an empty array rather than null.
            result.paramsInt = new int[i == null ? 0 : i.length()];
            for (int k = 0; k < result.paramsInt.length; k++) {
                // An element that cannot be read as an int makes getInt throw JSONException, which
                // turns the whole answer into null.
                result.paramsInt[k] = i.getInt(k);
            }
            JSONArray b = json.optJSONArray("byte");
            result.paramsByte = new byte[b == null ? 0 : b.length()];
            for (int k = 0; k < result.paramsByte.length; k++) {
                // The cast keeps the low eight bits, so 255 becomes -1, the reverse of putByte's
                // mask.
                result.paramsByte[k] = (byte) b.getInt(k);
            }
            return result;
        } catch (JSONException e) {
            return null;
        }
    }
}
