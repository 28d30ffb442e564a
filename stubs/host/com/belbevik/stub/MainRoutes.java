package com.belbevik.stub;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonPrimitive;

import java.util.UUID;

/**
 * Backend stand-in endpoints of the splash and main screens, on data "launch_ads", "theme",
 * "politics", "columns" and "media_keys": the startup ads in turn (those weighing more than the
 * last shown first), the server's bottom navigation (the skin), a media key issued per call, the
 * politics settings and a category's sub-columns. The tabs' lists are feeds (FeedRoutes).
 */
class MainRoutes {

    static void register(Backend b) {
        b.route("/v1/app/advert/diagram", r -> {
            JsonArray later = new JsonArray(), rest = new JsonArray();
            for (JsonElement ad : b.list("launch_ads")) {
                (ad.getAsJsonObject().get("weight").getAsInt() > r.intParam("weight", 0) ? later : rest).add(ad);
            }
            later.addAll(rest);
            return Backend.ok(FeedRoutes.local(r, later));
        });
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
