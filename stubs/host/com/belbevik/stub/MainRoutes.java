package com.belbevik.stub;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonPrimitive;

import java.util.UUID;

/**
 * Backend stand-in endpoints of the main screen, on data "theme", "politics", "columns" and
 * "media_keys": the server's bottom navigation (the skin), a media key issued per call, the
 * politics settings and a category's sub-columns. The tabs' lists are feeds (FeedRoutes).
 */
class MainRoutes {

    static void register(Backend b) {
        b.route("/v1/app/theme", r -> Backend.ok(b.data.get("theme")));
        b.route("/v1/app/media/key", r -> {
            String key = UUID.randomUUID().toString();
            b.list("media_keys").add(key);
            return Backend.ok(new JsonPrimitive(key));
        });
        b.route("/v1/osps/app/govask/config", r -> Backend.ok(b.data.get("politics")));
        b.route("/v1/app/article/cate", r -> {
            JsonElement columns = b.data.getAsJsonObject("columns").get(String.valueOf(r.param("type")));
            return columns == null ? Backend.fail("no such category") : Backend.ok(columns);
        });
    }
}
