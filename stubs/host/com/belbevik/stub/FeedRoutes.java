package com.belbevik.stub;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.Base64;

/**
 * Backend stand-in endpoints of the news feeds, on data "channels", "cities", "feeds" (a channel's
 * widget rows by cateid; "recommend", "circle") and "floats": the channel list (the city channel
 * shows the asked city), the city list, a channel's rows ten a page (timelines: the ten before
 * lastTime), the recommend feed (start, cnt), a page's floating entry and the rows' picture. The
 * data's own paths ("/img.png") go out as addresses on this server.
 */
class FeedRoutes {
    private static final int PAGE = 10;
    private static final byte[] PNG = Base64.getDecoder().decode(
            "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAAAAAA6fptVAAAACklEQVR4nGM4AwAAzgDN1GaQsAAAAABJRU5ErkJggg==");

    static void register(Backend b) {
        b.route("/img.png", r -> PNG);
        b.route("/v2/app/topnav/city", r -> Backend.ok(b.list("cities")));
        b.route("/v2/app/topnav", r -> {
            JsonArray channels = b.list("channels").deepCopy();
            for (JsonElement city : b.list("cities")) {
                if (city.getAsJsonObject().get("catename").getAsString().equals(r.param("city"))) {
                    for (JsonElement channel : channels) {
                        JsonObject c = channel.getAsJsonObject();
                        if ("city".equals(c.get("type").getAsString())) {
                            c.add("id", city.getAsJsonObject().get("id"));
                            c.add("param", city.getAsJsonObject().get("id"));
                            c.add("catename", city.getAsJsonObject().get("catename"));
                        }
                    }
                }
            }
            return Backend.ok(channels);
        });
        b.route("/v2/app/widget/entry/index", r -> {
            JsonArray rows = feed(b, "circle".equals(r.param("type")) ? "circle" : r.param("cateid"));
            long lastTime = Long.parseLong(r.param("lastTime") == null ? "0" : r.param("lastTime"));
            if ("timeline".equals(r.param("type")) && lastTime > 0) {
                JsonArray older = new JsonArray();
                for (JsonElement row : rows) {
                    if (row.getAsJsonObject().get("publish_at_time").getAsLong() < lastTime) older.add(row);
                }
                return infos(r, older, 0, PAGE);
            }
            return infos(r, rows, (r.intParam("page", 1) - 1) * PAGE, PAGE);
        });
        b.route("/daguan/recommend", r -> infos(r, feed(b, "recommend"), r.intParam("start", 1) - 1, r.intParam("cnt", PAGE)));
        b.route("/v1/app/float", r -> {
            for (JsonElement entry : b.list("floats")) {
                JsonObject e = entry.getAsJsonObject();
                if (e.get("page").getAsString().equals(r.param("page")) && (!e.has("id") || e.get("id").getAsString().equals(r.param("id")))) {
                    return Backend.ok(local(r, e));
                }
            }
            return Backend.ok(JsonNull.INSTANCE);
        });
    }

    private static JsonArray feed(Backend b, String cateid) {
        JsonArray rows = cateid == null ? null : b.data.getAsJsonObject("feeds").getAsJsonArray(cateid);
        return rows == null ? new JsonArray() : rows;
    }

    private static JsonObject infos(Backend.Request r, JsonArray rows, int from, int count) {
        JsonArray infos = new JsonArray();
        for (int i = Math.max(from, 0); i < Math.min(rows.size(), from + count); i++) infos.add(rows.get(i));
        JsonObject result = new JsonObject();
        result.add("infos", infos);
        return Backend.ok(local(r, result));
    }

    static JsonElement local(Backend.Request r, JsonElement json) {
        return JsonParser.parseString(json.toString().replace("\"/", "\"http://" + r.header("Host") + "/"));
    }
}
