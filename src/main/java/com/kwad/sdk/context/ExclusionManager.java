/*
 * Loads a rule set once in the background and uses it to decide whether a given context is
 * excluded. loadConfig installs an empty config at once, then fills it from a sub-object of the
 * app config data. isExcluded reads that shared static config. It needs both a match on the
 * context's class name and a class/method match in some frame of the current thread's stack. Until
 * loadConfig's task sets the config, it is null and isExcluded returns false.
 */
package com.kwad.sdk.context;

import android.content.Context;

import com.ksad.json.annotation.KsJson;
import com.kwad.sdk.service.ServiceProvider;
import com.kwad.sdk.utils.ao;
import com.kwad.sdk.utils.bg;
import com.xfm.og.StringDecoder;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicBoolean;

import app.util.crypto.StringDecryptKt;

import org.json.JSONObject;

public final class ExclusionManager {
    /**
     * Lets only the first loadConfig call schedule the load task, even when several threads call
     * it at once.
     */
    private static final AtomicBoolean loaded = new AtomicBoolean(false);
    /**
     * Null until the background task sets it; shared by every caller of isExcluded.
     */
    private static ExclusionConfig config;

    public static void loadConfig() {
        // getAndSet checks and marks in one atomic step. Later calls return here even if the first
        // load failed.
        if (loaded.getAndSet(true)) {
            return;
        }
        com.kwad.sdk.utils.h.execute(new bg() {
            @Override
            public final void doTask() {
                // An empty config is set before the fetch. If the fetch or parse throws,
                // isExcluded then finds no usable lists and returns false.
                setConfig(new ExclusionConfig());
                try {
                    JSONObject json = ServiceProvider.get(com.kwad.sdk.service.a.h.class)
                            .getAppConfigData(null, new com.kwad.sdk.f.b() {
                                @Override
                                public final Object apply(Object root) {
                                    // Picks a named sub-object out of the root app config. A null
                                    // root yields null.
                                    return selectConfig((JSONObject) root);
                                }

                                private static JSONObject selectConfig(JSONObject json) {
                                    if (json != null) {
                                        return json.optJSONObject(StringDecryptKt.decrypt2(new byte[]{}, 142));
                                    }
                                    return null;
                                }
                            });
                    // Fills the config object that is already installed instead of replacing it.
                    // Any failure here or in the fetch is caught and ignored.
                    getConfig().parseJson(json);
                } catch (Throwable ignored) {
                }
            }
        });
    }

    public static ExclusionConfig getConfig() {
        return config;
    }

    public static ExclusionConfig setConfig(ExclusionConfig cfg) {
        config = cfg;
        return cfg;
    }

    /**
     * True only when both rule lists are set, the context class matches a listed name
     * and a frame of the current stack matches a class/method rule.
     */
    public static boolean isExcluded(Context context) {
        if (config == null) {
            return false;
        }
        // If either list fails the ao.H check, the method returns false before any class or stack
        // matching.
        if (ao.H(config.classNames) || ao.H(config.stackRules)) {
            return false;
        }
        if (!matchesClassName(context, config)) {
            return false;
        }
        // The trace holds the frames of this call and of every caller, so a rule can match
        // anywhere in the caller chain.
        StackTraceElement[] stack = Thread.currentThread().getStackTrace();
        for (StackTraceElement el : stack) {
            if (matchesStackElement(el, config)) {
                return true;
            }
        }
        return false;
    }

    private static boolean matchesClassName(Context context, ExclusionConfig cfg) {
        String cn = context.getClass().getName();
        // Loops over a copy of the list, so a concurrent change to the config's list cannot
        // disturb the iteration.
        CopyOnWriteArrayList<String> list = new CopyOnWriteArrayList<>(cfg.classNames);
        for (String n : list) {
            // On the first name that ao.a matches, the method logs and returns true without
            // checking the rest.
            if (ao.a(n, cn)) {
                com.kwad.sdk.core.d.c.d(StringDecryptKt.decrypt2(new byte[]{}, 156), StringDecoder.decode(new byte[]{}, 203));
                return true;
            }
        }
        return false;
    }

    private static boolean matchesStackElement(StackTraceElement el, ExclusionConfig cfg) {
        String c = el.getClassName();
        String m = el.getMethodName();
        CopyOnWriteArrayList<ExclusionConfig.ExclusionRule> rules = new CopyOnWriteArrayList<>(cfg.stackRules);
        for (ExclusionConfig.ExclusionRule r : rules) {
            String rc = r.className;
            String rm = r.methodName;
            // Both the class and the method of one rule must match the same frame.
            if (ao.a(rc, c) && ao.a(rm, m)) {
                com.kwad.sdk.core.d.c.d(StringDecoder.decode(new byte[]{}, 206), StringDecoder.decode(new byte[]{}, 239));
                return true;
            }
        }
        return false;
    }

    /**
     * Mapped from JSON through the annotation. classNames holds context class names and stackRules
     * holds class/method pairs for stack frames.
     */
    @KsJson
    public static class ExclusionConfig extends com.kwad.sdk.core.response.a.a {
        public List<String> classNames;
        public List<ExclusionRule> stackRules;

        @KsJson
        public static class ExclusionRule extends com.kwad.sdk.core.response.a.a {
            public String className;
            public String methodName;
        }
    }
}
