package com.belbevik.stub;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

/**
 * Backend stand-in, me tab (see the README).
 */
class UsersRoutes {

    static void register(Backend b) {
        b.route("/v1/app/config/baseconfig", r -> Backend.ok(FeedRoutes.local(r, b.data.get("base_config"))));
        b.route("/v1/app/advert/module", r -> Backend.ok(FeedRoutes.local(r, b.data.getAsJsonObject("adverts").get(String.valueOf(r.param("moduleid"))))));
        b.route("/v1/member/functions", r -> Backend.ok(FeedRoutes.local(r, b.data.get("my_functions"))));
        b.route("/v1/member/invite", r -> {
            if (r.user() == null) return Backend.fail("请先登录");
            String id = r.user().get("id").getAsString(), code = r.param("invitecode");
            JsonElement inviter = b.data.getAsJsonObject("invite_codes").get(String.valueOf(code));
            JsonObject invites = b.data.getAsJsonObject("invites");
            if (inviter == null) return Backend.fail("邀请码不存在");
            if (invites.has(id)) return Backend.fail("您已填写过邀请码");
            invites.addProperty(id, code);
            JsonObject answer = Backend.ok(null);
            answer.addProperty("msg", "邀请成功");
            return answer;
        });
        b.route("/v1/member/pushkey", r -> {
            JsonObject key = r.body.deepCopy();
            key.add("user", r.user() == null ? null : r.user().get("id"));
            b.list("push_keys").add(key);
            return Backend.ok(key);
        });
        b.route("/v1/member/history", r -> mine(b, r, "browse_records", "user", null));
        b.route("/v1/member/follows", r -> mine(b, r, "follows", "user", "follow"));
        b.route("/v1/member/fans", r -> mine(b, r, "follows", "follow", "user"));
    }

    /** The user's rows of a list (its id in "by"), or the users they name in "other". */
    private static Object mine(Backend b, Backend.Request r, String list, String by, String other) {
        if (r.user() == null) return Backend.fail("请先登录");
        JsonArray found = new JsonArray();
        for (JsonElement row : b.list(list)) {
            if (!row.getAsJsonObject().get(by).equals(r.user().get("id"))) continue;
            if (other == null) found.add(row);
            else {
                JsonObject u = b.findUser("id", row.getAsJsonObject().get(other).getAsString()), person = new JsonObject();
                person.add("id", u.get("id"));
                person.add("nickname", u.get("nickname"));
                found.add(person);
            }
        }
        return Backend.ok(found);
    }
}
