/*
 * Builds commercial ad event records and hands them to ReportSender. The play, show and click
 * entry points fill a CommercialInfo with a source code and their arguments, then go through
 * reportEventIf with its flag false; download does the same with the flag true. reportEventIf
 * drops a record whose content matches a keyword from the remote config, and otherwise picks type,
 * ratio and header by the flag. reportDetail builds a ReportEvent and sends it directly. Each
 * public method catches any Throwable and passes it to reportSdkCaughtException.
 */
package com.kwad.sdk.commercial.report;

import android.text.TextUtils;

import com.ksad.json.annotation.KsJson;
import com.kwad.sdk.commercial.ReportParams;
import com.kwad.sdk.commercial.ReportBuilder;
import com.kwad.sdk.commercial.ReportSender;
import com.kwad.sdk.commercial.event.ReportEvent;
import com.kwad.sdk.core.response.model.AdTemplate;
import com.kwad.sdk.core.response.base.BaseModel;
import com.kwad.sdk.service.ServiceProvider;
import com.kwad.sdk.service.api.CommercialConfigService;
import com.kwad.sdk.utils.JsonUtils;
import com.xfm.og.StringDecoder;

import java.util.List;

import app.util.crypto.StringDecryptKt;

public final class CommercialReporter {
    /**
     * Last parsed config. It stays null until the first non-empty fetch and is kept when a later
     * fetch returns empty JSON.
     */
    private static ReportConfig config;

    /**
     * Fetches the config JSON on every call. A non-empty string is parsed and replaces the stored
     * config; an empty or null string leaves the previous value, possibly null, in place.
     */
    private static ReportConfig loadConfig() {
        String json = ServiceProvider.get(CommercialConfigService.class).getConfigJson();
        if (!TextUtils.isEmpty(json)) {
            config = JsonUtils.parseModel(json, ReportConfig::new);
        }
        return config;
    }

    /**
     * Non-forced path: with always false the record gets ratio 0.001 and the second type string.
     */
    private static void reportEvent(AdTemplate adTemplate, CommercialInfo info) {
        reportEventIf(adTemplate, false, info);
    }

    // True when the payload contains one of the configured keywords
    private static boolean isBlocked(String payload) {
        // An absent payload, config or keyword list means nothing is blocked.
        if (TextUtils.isEmpty(payload)) return false;
        ReportConfig config = loadConfig();
        if (config == null) return false;
        List<String> list = config.blockedKeywords;
        if (list == null) return false;
        for (String item : list) {
            // Plain substring match. Empty keywords are skipped because contains("") is true for
            // every string, so a list ["", "x"] blocks only payloads containing "x".
            if (!TextUtils.isEmpty(item) && payload.contains(item)) return true;
        }
        return false;
    }

    public static void reportPlayEvent(AdTemplate adTemplate, int position, String content) {
        try {
            // Source 4 marks play events; show uses 1, click 2 and download 3.
            reportEvent(adTemplate, CommercialInfo.builder()
                    .setSource(4)
                    .setPosition(position)
                    .setTag(content)
                    .withTemplate(adTemplate));
        } catch (Throwable ignore) {
            // Failures are reported and not rethrown, so callers never see an exception from
            // reporting.
            ServiceProvider.reportSdkCaughtException(ignore);
        }
    }

    public static void reportShowEvent(AdTemplate adTemplate, int position, String content) {
        try {
            reportEvent(adTemplate, CommercialInfo.builder()
                    .setSource(1)
                    .setPosition(position)
                    .setTag(content)
                    .withTemplate(adTemplate));
        } catch (Throwable ignore) {
            ServiceProvider.reportSdkCaughtException(ignore);
        }
    }

    private static void reportEventIf(AdTemplate adTemplate, boolean always, CommercialInfo info) {
        // A blocked record returns before any builder is created.
        if (isBlocked(info.content)) return;
        // always=true gives ratio 1 and the first type string; false gives ratio 0.001 and the
        // second. The header pair is the same in both cases.
        ReportSender.send(ReportBuilder.builder()
                .type(always
                        ? StringDecryptKt.decrypt(new byte[]{}, 180)
                        : StringDecryptKt.decrypt(new byte[]{}, 241))
                .ratio(always ? 1 : 0.001)
                .params(ReportParams.fromTemplate(adTemplate))
                .header(StringDecryptKt.decrypt(new byte[]{}, 89),
                        StringDecoder.decode(new byte[]{}, 35))
                .send(info));
    }

    public static void reportDetail(AdTemplate adTemplate, String pageUrl, String refer, String extra1, String extra2) {
        try {
            // Unlike the other reporters, this sends a ReportEvent with ratio 1 and never consults
            // blockedKeywords.
            ReportSender.send(ReportBuilder.builder()
                    .type(StringDecryptKt.decrypt(new byte[]{}, 189))
                    .ratio(1)
                    .params(ReportParams.fromTemplate(adTemplate))
                    .header(StringDecoder.decode(new byte[]{}, 33),
                            StringDecryptKt.decrypt(new byte[]{}, 158))
                    .send(ReportEvent.builder()
                            .setPageUrl(pageUrl)
                            .setRefer(refer)
                            .setExtra1(extra1)
                            .setExtra2(extra2)
                            .withTemplate(adTemplate)));
        } catch (Throwable ignore) {
            ServiceProvider.reportSdkCaughtException(ignore);
        }
    }

    public static void reportClickEvent(AdTemplate adTemplate, int position, String url, int button, int type) {
        try {
            // The click's button is stored in the time field and its type in the length field.
            reportEvent(adTemplate, CommercialInfo.builder()
                    .setSource(2)
                    .setPosition(position)
                    .setTag(url)
                    .setLength(type)
                    .setTime(button)
                    .withTemplate(adTemplate));
        } catch (Throwable ignore) {
            ServiceProvider.reportSdkCaughtException(ignore);
        }
    }

    public static void reportDownloadEvent(AdTemplate adTemplate, int position, String status, String content, int progress, String content2, int type) {
        try {
            // Download events take the always=true path, so they get ratio 1. Progress goes in the
            // time field and type in the length field.
            reportEventIf(adTemplate, true, CommercialInfo.builder()
                    .setSource(3)
                    .setPosition(position)
                    .setTag(status)
                    .setTagB(content)
                    .setTime(progress)
                    .setTagC(content2)
                    .setLength(type)
                    .withTemplate(adTemplate));
        } catch (Throwable ignore) {
            ServiceProvider.reportSdkCaughtException(ignore);
        }
    }

    @KsJson
    public static class ReportConfig extends BaseModel {
        /**
         * Matched as substrings against each record's content by isBlocked; null or empty entries
         * block nothing.
         */
        public List<String> blockedKeywords;
    }
}
