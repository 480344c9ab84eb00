// Stand-in for the ad SDK's ad-landing launcher under its obfuscated name: opens an ad by its options, and keeps creative-id listeners.
package com.kwad.components.core.e.d;

import android.content.Context;

import com.kwad.sdk.core.response.model.AdTemplate;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class a {
    private static final List<Object> LISTENERS = new CopyOnWriteArrayList<>();
    private static volatile a_2 lastOptions;

    /** Options of one launch. */
    public static class a_2 {
        public final Context context;
        public AdTemplate adTemplate;
        public int from;
        public boolean flagP;
        public boolean flagN;
        public boolean flagS;

        public a_2(Context context) {
            this.context = context;
        }

        public a_2 aB(AdTemplate adTemplate) {
            this.adTemplate = adTemplate;
            return this;
        }

        public a_2 aj(int from) {
            this.from = from;
            return this;
        }

        public a_2 ap(boolean value) {
            this.flagP = value;
            return this;
        }

        public a_2 an(boolean value) {
            this.flagN = value;
            return this;
        }

        public a_2 as(boolean value) {
            this.flagS = value;
            return this;
        }
    }

    /** Launches the ad of the options; the landing page itself is the host's (not rebuilt), the options are kept. */
    public static int a(a_2 options) {
        lastOptions = options;
        return options == null || options.adTemplate == null ? 0 : 1;
    }

    public static a_2 getLastOptions() {
        return lastOptions;
    }

    public static void a(Object listener) {
        if (listener != null) {
            LISTENERS.add(listener);
        }
    }

    public static void b(Object listener) {
        LISTENERS.remove(listener);
    }
}
