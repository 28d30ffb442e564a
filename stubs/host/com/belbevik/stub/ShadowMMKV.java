package com.belbevik.stub;

import com.tencent.mmkv.MMKV;
import com.tencent.mmkv.MMKVLogLevel;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.annotation.Resetter;
import org.robolectric.util.ReflectionHelpers;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLong;

/**
 * In-memory MMKV for Robolectric: libmmkv.so in the AAR is built for Android (bionic) and cannot be
 * loaded by the JVM. Shadows the private natives, so every public MMKV method works unchanged.
 * Enabled for every run in robolectric.properties (instrumentedPackages=com.tencent.mmkv, shadows=...).
 */
@Implements(value = MMKV.class, isInAndroidSdk = false)
public class ShadowMMKV {
    private static final Map<String, Long> HANDLES = new ConcurrentHashMap<>();
    private static final Map<Long, Map<String, Object>> STORES = new ConcurrentHashMap<>();
    private static final AtomicLong NEXT = new AtomicLong(1);
    @RealObject
    private MMKV realMMKV;

    @Resetter
    public static void reset() {
        HANDLES.clear();
        STORES.clear();
        ReflectionHelpers.setStaticField(MMKV.class, "rootDir", null);
    }

    private static long handle(String id) {
        return HANDLES.computeIfAbsent(id, k -> {
            long h = NEXT.getAndIncrement();
            STORES.put(h, new ConcurrentHashMap<>());
            return h;
        });
    }

    // a handle from before a reset (an earlier test's screen) gets a store of its own
    private static Map<String, Object> store(long h) { return STORES.computeIfAbsent(h, k -> new ConcurrentHashMap<>()); }

    @Implementation
    protected static String doInitialize(String rootDir, String cacheDir, MMKV.LibLoader loader, MMKVLogLevel logLevel, boolean wantLogReDirecting) {
        ReflectionHelpers.setStaticField(MMKV.class, "rootDir", rootDir);
        return rootDir;
    }

    @Implementation protected static long getDefaultMMKV(int mode, String cryptKey) { return handle("mmkv.default"); }
    @Implementation protected static long getMMKVWithID(String id, int mode, String cryptKey, String rootPath) { return handle(id); }
    @Implementation protected static long getMMKVWithIDAndSize(String id, int size, int mode, String cryptKey) { return handle(id); }
    @Implementation protected static boolean checkProcessMode(long handle) { return true; }
    @Implementation protected static void setLogLevel(int level) { }
    @Implementation protected static void setCallbackHandler(boolean logReDirecting, boolean hasCallback) { }
    @Implementation protected static void setWantsContentChangeNotify(boolean notify) { }

    private static boolean put(long h, String k, Object v) {
        if (v == null) store(h).remove(k); else store(h).put(k, v);
        return true;
    }

    @SuppressWarnings("unchecked")
    private static <T> T get(long h, String k, T def) {
        Object v = store(h).get(k);
        return v == null ? def : (T) v;
    }

    @Implementation protected boolean encodeBool(long h, String k, boolean v) { return put(h, k, v); }
    @Implementation protected boolean decodeBool(long h, String k, boolean d) { return get(h, k, d); }
    @Implementation protected boolean encodeInt(long h, String k, int v) { return put(h, k, v); }
    @Implementation protected int decodeInt(long h, String k, int d) { return get(h, k, d); }
    @Implementation protected boolean encodeLong(long h, String k, long v) { return put(h, k, v); }
    @Implementation protected long decodeLong(long h, String k, long d) { return get(h, k, d); }
    @Implementation protected boolean encodeFloat(long h, String k, float v) { return put(h, k, v); }
    @Implementation protected float decodeFloat(long h, String k, float d) { return get(h, k, d); }
    @Implementation protected boolean encodeDouble(long h, String k, double v) { return put(h, k, v); }
    @Implementation protected double decodeDouble(long h, String k, double d) { return get(h, k, d); }
    @Implementation protected boolean encodeString(long h, String k, String v) { return put(h, k, v); }
    @Implementation protected String decodeString(long h, String k, String d) { return get(h, k, d); }
    @Implementation protected boolean encodeSet(long h, String k, String[] v) { return put(h, k, v == null ? null : v.clone()); }
    @Implementation protected String[] decodeStringSet(long h, String k) { String[] v = get(h, k, null); return v == null ? null : v.clone(); }
    @Implementation protected boolean encodeBytes(long h, String k, byte[] v) { return put(h, k, v == null ? null : v.clone()); }
    @Implementation protected byte[] decodeBytes(long h, String k) { byte[] v = get(h, k, null); return v == null ? null : v.clone(); }
    @Implementation protected boolean containsKey(long h, String k) { return store(h).containsKey(k); }
    @Implementation protected long count(long h) { return store(h).size(); }
    @Implementation protected void removeValueForKey(long h, String k) { store(h).remove(k); }
    @Implementation protected void sync(boolean sync) { }
    @Implementation protected void clearAll() { store(ReflectionHelpers.<Long>getField(realMMKV, "nativeHandle")).clear(); }
}
