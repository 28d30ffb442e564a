/*
 * Keeps each host's cookies as a set of cookie strings under the host name in one MMKV instance.
 * add merges a response's cookies into that set, get returns the unexpired ones that match a url,
 * and removeAllCookie empties every host. The public methods are synchronized, so the
 * read-merge-write in add is not interleaved with another call.
 */
package com.belbevik.core.net.cookie;

import com.tencent.mmkv.MMKV;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import okhttp3.Cookie;
import okhttp3.HttpUrl;

/**
 * Cookies kept with MMKV, one set per host, so a session outlives an app restart. Expired
 * cookies are dropped when read.
 */
public class PersistentCookieStore {
    private static final String ID = "cookies";

    private MMKV store() {
        return MMKV.mmkvWithID(ID);
    }

    public synchronized void add(HttpUrl url, List<Cookie> cookies) {
        Set<String> saved = new HashSet<>();
        for (Cookie old : read(url)) {
            boolean replaced = false;
            for (Cookie cookie : cookies) {
                // A stored cookie is replaced by any incoming cookie of the same name, even one
                // already expired. So a server sending an expired "sid" removes the stored "sid",
                // and the expiry check below keeps the new one out.
                replaced |= cookie.name().equals(old.name());
            }
            if (!replaced) saved.add(old.toString());
        }
        for (Cookie cookie : cookies) {
            if (cookie.expiresAt() > System.currentTimeMillis()) saved.add(cookie.toString());
        }
        store().encode(url.host(), saved);
    }

    public synchronized List<Cookie> get(HttpUrl url) {
        List<Cookie> cookies = new ArrayList<>();
        for (Cookie cookie : read(url)) {
            if (cookie.matches(url)) cookies.add(cookie);
        }
        return cookies;
    }

    private List<Cookie> read(HttpUrl url) {
        List<Cookie> cookies = new ArrayList<>();
        Set<String> saved = store().decodeStringSet(url.host(), new HashSet<>());
        for (String text : saved) {
            Cookie cookie = Cookie.parse(url, text);
            if (cookie != null && cookie.expiresAt() > System.currentTimeMillis()) cookies.add(cookie);
        }
        return cookies;
    }

    public synchronized void removeAllCookie() {
        store().clearAll();
    }
}
