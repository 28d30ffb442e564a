package com.belbevik.core.util;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonPrimitive;
import com.google.gson.JsonSerializer;
import com.google.gson.reflect.TypeToken;

import java.util.List;

public class GsonTransform {
    /** Whole numbers parsed as Double are written back as the server sent them: 123, not 123.0. */
    private static final Gson GSON = new GsonBuilder()
            .registerTypeAdapter(Double.class, (JsonSerializer<Double>) (src, type, context) ->
                    src == Math.rint(src) && !Double.isInfinite(src) ? new JsonPrimitive(src.longValue()) : new JsonPrimitive(src))
            .create();

    /**
     * Converts a parsed list (maps, or beans) to a List of clazz by a JSON round trip; null stays null.
     */
    public static <T> List<T> performTransform(Object src, Class<T> clazz) {
        if (src == null) {
            return null;
        }
        return GSON.fromJson(GSON.toJsonTree(src), TypeToken.getParameterized(List.class, clazz).getType());
    }
}
