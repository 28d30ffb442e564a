package com.belbevik.stub;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Random;
import java.util.UUID;

/**
 * Backend stand-in: the member endpoints. Issued codes go to the data's "sms" log ({phone, code,
 * key}), where a test reads what the user would get by SMS; a code serves once.
 */
class LoginRoutes {
    private static final Random RANDOM = new Random();

    static void register(Backend b) {
        b.route("/member/phonecode", r -> r.param("phone").matches("1\\d{10}") ? code(b, r.param("phone")) : Backend.fail("手机号格式不正确"));
        b.route("/member/remove_phonecode", r -> r.user() == null ? Backend.fail("请先登录") : code(b, r.user().get("phone").getAsString()));
        b.route("/member/login", r -> {
            String phone = r.param("phone"), password = r.param("password");
            JsonObject user = b.findUser("phone", phone);
            if (r.param("code") == null || r.param("code").isEmpty()) {
                return user != null && user.has("password") && user.get("password").getAsString().equals(password)
                        ? signIn(r, user) : Backend.fail("手机号或密码错误");
            }
            if (!use(b, phone, r)) return Backend.fail("验证码错误");
            // the first code login registers the phone
            user = user != null ? user : add(b, "phone", phone, "用户" + phone.substring(7));
            if (password != null && !password.isEmpty()) user.addProperty("password", password);
            return signIn(r, user);
        });
        b.route("/member/password", r -> r.user() == null ? Backend.fail("请先登录") : password(r, r.user(), "密码设置成功"));
        b.route("/member/forgot", r -> {
            JsonObject user = b.findUser("phone", r.param("phone"));
            return user != null && use(b, r.param("phone"), r) ? password(r, user, "密码修改成功，请登录") : Backend.fail("验证码错误");
        });
        b.route("/member/islogin", r -> r.user() == null ? Backend.fail("未登录") : Backend.ok(view(r.user())));
        b.route("/member/remove_self", r -> {
            JsonObject user = r.user();
            if (user == null || !use(b, user.get("phone").getAsString(), r)) return Backend.fail("验证码错误");
            b.list("users").remove(user);
            r.signOut();
            return Backend.ok("账号已注销");
        });
        // a platform account signs in as its own record until auth/bind gives it a phone
        b.route("/third/app", r -> {
            String openid = r.param("platform") + ":" + r.param("openid");
            JsonObject user = b.findUser("openid", openid);
            return signIn(r, user != null ? user : add(b, "openid", openid, r.param("nickname")));
        });
        b.route("/auth/bind", r -> {
            JsonObject third = r.user(), user = b.findUser("phone", r.param("phone"));
            if (third == null || !third.has("openid") || !use(b, r.param("phone"), r)) return Backend.fail("验证码错误");
            if (user == null) {
                user = third;
                user.addProperty("phone", r.param("phone"));
            } else if (user != third) {
                user.add("openid", third.get("openid"));
                b.list("users").remove(third);
            }
            return signIn(r, user);
        });
    }

    private static JsonObject code(Backend b, String phone) {
        JsonObject sms = new JsonObject(), data = new JsonObject();
        sms.addProperty("phone", phone);
        sms.addProperty("code", String.valueOf(100000 + RANDOM.nextInt(900000)));
        sms.addProperty("key", UUID.randomUUID().toString());
        b.list("sms").add(sms);
        data.add("key", sms.get("key"));
        JsonObject answer = Backend.ok(data);
        answer.addProperty("msg", "验证码已发送");
        return answer;
    }

    /** Uses up the request's code, issued to the phone under the request's key. */
    private static boolean use(Backend b, String phone, Backend.Request r) {
        for (JsonElement e : b.list("sms")) {
            JsonObject sms = e.getAsJsonObject();
            if (sms.get("phone").getAsString().equals(phone) && sms.get("code").getAsString().equals(r.param("code"))
                    && sms.get("key").getAsString().equals(r.param("key")) && !sms.has("used")) {
                sms.addProperty("used", true);
                return true;
            }
        }
        return false;
    }

    private static Object password(Backend.Request r, JsonObject user, String done) {
        String password = r.param("password");
        if (password == null || password.length() < 6 || password.length() > 16) return Backend.fail("密码为6-16位");
        user.addProperty("password", password);
        return Backend.ok(done);
    }

    private static JsonObject add(Backend b, String field, String value, String nickname) {
        int id = 1;
        for (JsonElement e : b.list("users")) id = Math.max(id, e.getAsJsonObject().get("id").getAsInt() + 1);
        JsonObject user = new JsonObject();
        user.addProperty("id", id);
        user.addProperty(field, value);
        user.addProperty("nickname", nickname);
        b.list("users").add(user);
        return user;
    }

    private static JsonObject signIn(Backend.Request r, JsonObject user) {
        r.signIn(user.get("id").getAsInt());
        return Backend.ok(view(user));
    }

    /** The user as the app gets it: no password, needPassword while none is set. */
    private static JsonObject view(JsonObject user) {
        JsonObject view = user.deepCopy();
        view.remove("password");
        view.remove("openid");
        view.addProperty("needPassword", !user.has("password"));
        return view;
    }
}
