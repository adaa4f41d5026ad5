/*
 * Wraps the org.json getters so that a missing or mistyped key never throws to the caller. Instead
 * the stack trace is logged and a fallback is returned: -1 for numbers, null for strings, objects
 * and arrays, and the caller's default for booleans. The envelope helpers use these getters for
 * the ErrorCode, ErrorMessage and Data keys.
 */
package com.ralmelin.eoojoke.content.json;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class JsonUtils {
    /**
     * A -1 from this getter cannot be told apart from a real stored -1.
     */
    public static int getInt(JSONObject json, String property) {
        try {
            return json.getInt(property);
        } catch (JSONException e) {
            e.printStackTrace();
            return -1;
        }
    }

    /**
     * Follows the same rule as getInt: a missing or non-numeric value returns -1.
     */
    public static long getLong(JSONObject json, String property) {
        try {
            return json.getLong(property);
        } catch (JSONException e) {
            e.printStackTrace();
            return -1;
        }
    }

    public static String getString(JSONObject json, String property) {
        try {
            return json.getString(property);
        } catch (JSONException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Unlike the other getters, the fallback is chosen by the caller. For example, chats pass
     * false and replies pass true.
     */
    public static boolean getBoolean(JSONObject json, String property, boolean def) {
        try {
            return json.getBoolean(property);
        } catch (JSONException e) {
            e.printStackTrace();
            return def;
        }
    }


    public static String getErrorCode(JSONObject json) {
        return getString(json, "ErrorCode");
    }

    public static String getErrorMessage(JSONObject json) {
        return getString(json, "ErrorMessage");
    }

    /**
     * The int from getInt is boxed, so this result is never null. A missing Data gives -1.
     */
    public static Integer getData(JSONObject json) {
        return getInt(json, "Data");
    }

    public static JSONObject getDataObject(JSONObject json) {
        try {
            return json.getJSONObject("Data");
        } catch (JSONException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Returns null when Data is absent or is not an array. The parsers check for this before
     * looping.
     */
    public static JSONArray getDataArray(JSONObject json) {
        try {
            return json.getJSONArray("Data");
        } catch (JSONException e) {
            e.printStackTrace();
            return null;
        }
    }

}
