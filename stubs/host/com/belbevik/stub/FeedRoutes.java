package com.belbevik.stub;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.Base64;

/**
 * Backend stand-in endpoints of the news feeds: a channel's widget rows (data "feeds", by cateid),
 * ten a page, with the data's own paths ("/img.png") made addresses on this server; the picture.
 */
class FeedRoutes {
    private static final int PAGE = 10;
    private static final byte[] PNG = Base64.getDecoder().decode(
            "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAAAAAA6fptVAAAACklEQVR4nGM4AwAAzgDN1GaQsAAAAABJRU5ErkJggg==");

    static void register(Backend b) {
        b.route("/img.png", r -> PNG);
        b.route("/v2/app/widget/entry/index", r -> {
            JsonArray rows = b.data.getAsJsonObject("feeds").getAsJsonArray(r.param("cateid"));
            JsonArray infos = new JsonArray();
            int page = r.intParam("page", 1);
            for (int i = (page - 1) * PAGE; rows != null && i < Math.min(rows.size(), page * PAGE); i++) {
                infos.add(rows.get(i));
            }
            JsonObject result = new JsonObject();
            result.add("infos", infos);
            return Backend.ok(JsonParser.parseString(result.toString().replace("\"/", "\"http://" + r.header("Host") + "/")));
        });
    }
}
