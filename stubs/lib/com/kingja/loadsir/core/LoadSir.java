package com.kingja.loadsir.core;

import android.view.View;

import com.kingja.loadsir.callback.Callback;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Stand-in for LoadSir (com.kingja.loadsir is not served by any registry here): holds the
 * registered state pages and wraps a view in a LoadService that swaps them in.
 */
public class LoadSir {
    private static LoadSir loadSir = new LoadSir();
    final Map<Class<? extends Callback>, Callback> callbacks = new LinkedHashMap<>();

    public static LoadSir getDefault() {
        return loadSir;
    }

    public static Builder beginBuilder() {
        return new Builder();
    }

    public LoadService register(Object target) {
        return new LoadService((View) target, callbacks);
    }

    public static class Builder {
        private final Map<Class<? extends Callback>, Callback> callbacks = new LinkedHashMap<>();

        public Builder addCallback(Callback callback) {
            callbacks.put(callback.getClass(), callback);
            return this;
        }

        public void commit() {
            LoadSir sir = new LoadSir();
            sir.callbacks.putAll(callbacks);
            loadSir = sir;
        }
    }
}
