package com.belbevik.core.util;

import org.json.JSONArray;
import org.json.JSONObject;

public class JSONUtils {

    /**
     * The value at a dotted path, e.g. "data.ad_mine", as text; null when the json can't be read
     * or a step is missing.
     */
    public static String filterString(String json, String path) {
        try {
            Object value = new JSONObject(json);
            for (String key : path.split("\\.")) {
                if (!(value instanceof JSONObject) || ((JSONObject) value).isNull(key)) {
                    return null;
                }
                value = ((JSONObject) value).get(key);
            }
            return String.valueOf(value);
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * The array under key, or null when it is missing or not an array.
     */
    public static JSONArray filterArray(JSONObject jsonObject, String key) {
        return jsonObject == null ? null : jsonObject.optJSONArray(key);
    }
}
