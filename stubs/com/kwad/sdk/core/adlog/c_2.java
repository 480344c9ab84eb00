// Stand-in for the ad SDK's ad-log reports under their obfuscated names: the ad-log server is not rebuilt, so each report goes to the SDK's log.
package com.kwad.sdk.core.adlog;

import com.kwad.sdk.core.log.Logger2;
import com.kwad.sdk.core.response.model.AdTemplate;

import org.json.JSONObject;

public final class c_2 {
    private c_2() {
    }

    private static void log(String what, AdTemplate adTemplate) {
        Logger2.d("AdLog", what + (adTemplate == null ? "" : " llsid " + adTemplate.llsid));
    }

    public static void b(AdTemplate adTemplate, int actionType, JSONObject extra) {
        log("action " + actionType, adTemplate);
    }

    public static void e(AdTemplate adTemplate, JSONObject extra, com.kwad.sdk.core.adlog.c.b item) {
        log("play item " + item.cM, adTemplate);
    }

    public static void h(AdTemplate adTemplate, int result, int scene) {
        log("jump " + result + " scene " + scene, adTemplate);
    }

    public static void i(AdTemplate adTemplate, JSONObject extra) {
        log("skip to end", adTemplate);
    }

    public static void j(AdTemplate adTemplate, JSONObject extra) {
        log("close dialog show", adTemplate);
    }

    public static void k(AdTemplate adTemplate, JSONObject extra) {
        log("close dialog cancel", adTemplate);
    }

    public static void p(AdTemplate adTemplate, int actionType) {
        log("action " + actionType, adTemplate);
    }
}
