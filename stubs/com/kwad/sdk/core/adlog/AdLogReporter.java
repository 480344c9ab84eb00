// Stand-in for the ad SDK's AdLogReporter: only the members that this project's kwad code calls.
package com.kwad.sdk.core.adlog;

import org.json.JSONObject;

import com.kwad.sdk.core.log.Logger2;

import com.kwad.sdk.core.response.model.AdTemplate;

import com.kwad.sdk.core.response.base.BaseModel;

public class AdLogReporter extends BaseModel {

    public static class AdLogResult extends BaseModel {
        public int code;
        public String msg;
    }

    /** Logs a download event of an ad (the ad-log server is not rebuilt). */
    public static void reportDownload(AdTemplate adTemplate, String element, int scene, JSONObject extra) {
        Logger2.d("AdLogReporter", "download " + element + " scene " + scene + (adTemplate == null ? "" : " llsid " + adTemplate.llsid));
    }

    /** Logs a failed download of an ad (the ad-log server is not rebuilt). */
    public static void reportDownloadFailed(AdTemplate adTemplate, String element, int scene, JSONObject extra) {
        Logger2.d("AdLogReporter", "download failed " + element + " scene " + scene + (adTemplate == null ? "" : " llsid " + adTemplate.llsid));
    }

    /** Logs an ad's show with its log builder's fields (the ad-log server is not rebuilt). */
    public static void reportAdShow(AdTemplate adTemplate, JSONObject extra, Object logBuilder) {
        log("show", adTemplate);
    }

    /** Logs an ad's click with its log builder's fields (the ad-log server is not rebuilt). */
    public static void reportAdClick(AdTemplate adTemplate, JSONObject extra, Object logBuilder) {
        log("click", adTemplate);
    }

    /** Logs that an ad's reward was verified (the ad-log server is not rebuilt). */
    public static void reportRewardVerify(AdTemplate adTemplate, boolean neoScan) {
        log("reward verify neo " + neoScan, adTemplate);
    }

    private static void log(String what, AdTemplate adTemplate) {
        Logger2.d("AdLogReporter", what + (adTemplate == null ? "" : " llsid " + adTemplate.llsid));
    }

    public static void reportInteraction(AdTemplate adTemplate) {
        log("interaction", adTemplate);
    }

    public static void reportShow(AdTemplate adTemplate, int itemId, JSONObject extra) {
        log("show " + itemId, adTemplate);
    }

    /** Logs an action of an ad (the ad-log server is not rebuilt). */
    public static void reportAction(AdTemplate adTemplate, int actionType) {
        log("action " + actionType, adTemplate);
    }

    public static void reportAction(AdTemplate adTemplate, int actionType, JSONObject extra) {
        log("action " + actionType, adTemplate);
    }

    public static void reportAction(AdTemplate adTemplate, String element, int actionType, JSONObject extra) {
        log("action " + actionType + " " + element, adTemplate);
    }

    public static void reportBackgroundAction(AdTemplate adTemplate, String element, int actionType) {
        log("background action " + actionType + " " + element, adTemplate);
    }

    public static void reportBackPressed(AdTemplate adTemplate) {
        log("back pressed", adTemplate);
    }

    public static void reportDialogClose(AdTemplate adTemplate) {
        log("dialog close", adTemplate);
    }

    public static void reportItemClick(AdTemplate adTemplate, int itemId) {
        log("item click " + itemId, adTemplate);
    }

    public static void reportSmallAppJumpFail(AdTemplate adTemplate, int reason) {
        log("small app jump fail " + reason, adTemplate);
    }

    public static void reportItemShow(AdTemplate adTemplate, int itemId, JSONObject extra) {
        log("item show " + itemId, adTemplate);
    }
}
