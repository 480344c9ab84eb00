/*
 * Prepares an interstitial ad template's material before it is shown and returns whether that
 * worked. It reads the material URL from the template and reports the start of loading. It then
 * caches the material in the way the configured size selects and records download size, type and
 * status on the template. A missing URL is reported as a failure and returns false without
 * touching those download fields. A failed download sets status 2 and passes the error message
 * both to the report helper and to the real-time reporter.
 */
package com.kwad.components.ad.interstitial.a;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.kwad.components.ad.interstitial.report.b;
import com.kwad.sdk.core.response.adinfo.e;
import com.kwad.sdk.core.response.model.AdTemplate;
import com.kwad.sdk.core.videocache.f;
import com.kwad.sdk.service.ServiceProvider;
import com.kwad.sdk.utils.w;
import com.xfm.og.StringDecoder;

import java.io.File;

public final class a {
    // Caches the ad's material as configured and records the download result on the template.
    public static boolean s(@NonNull AdTemplate templateIndexModule) {
        String materialUrl = com.kwad.sdk.core.response.b.a.K(e.el(templateIndexModule));
        if (TextUtils.isEmpty(materialUrl)) {
            b.eg().b(templateIndexModule, StringDecoder.decode(new byte[]{}, 64));
            return false;
        }
        // Reached only with a non-empty URL, so the empty-URL case above reports through b()
        // alone.
        b.eg().x(templateIndexModule);
        int cacheSizeKb = com.kwad.sdk.core.config.e.Bd();
        boolean success;
        String errorMsg = "";
        long fileSize = 0;
        // Negative: disk cache; positive: video cache of that many KB; zero: nothing is cached.
        if (cacheSizeKb < 0) {
            // The cached file is looked up first, and when w.N accepts it no download is attempted
            // and errorMsg stays empty.
            File file = com.kwad.sdk.core.diskcache.b.a.FS().bU(materialUrl);
            if (w.N(file)) {
                success = true;
            } else {
                com.kwad.sdk.core.network.a.a.a_2 downloadResult = new com.kwad.sdk.core.network.a.a.a_2();
                success = com.kwad.sdk.core.diskcache.b.a.FS().a(materialUrl, downloadResult);
                errorMsg = downloadResult.msg;
            }
            // The size comes from the handle obtained before any download, so a null handle leaves
            // the recorded size at 0.
            if (file != null) {
                fileSize = file.length();
            }
            templateIndexModule.setDownloadSize(fileSize);
            templateIndexModule.setDownloadType(2);
        } else if (cacheSizeKb > 0) {
            com.kwad.sdk.core.network.a.a.a_2 downloadResult = new com.kwad.sdk.core.network.a.a.a_2();
            // A Fk() value of 1 or 2 selects c.a.b with a last argument of 0 or 1; any other value
            // falls back to bn.
            f cache = com.kwad.sdk.core.config.e.Fk() == 1 ? com.kwad.sdk.core.videocache.c.a.b(ServiceProvider.getContext(), 1, 0) : com.kwad.sdk.core.config.e.Fk() == 2 ? com.kwad.sdk.core.videocache.c.a.b(ServiceProvider.getContext(), 1, 1) : com.kwad.sdk.core.videocache.c.a.bn(ServiceProvider.getContext());
            // An entry the cache already holds (eI true) counts as success without downloading;
            // otherwise the limit passed is cacheSizeKb * 1024, e.g. 512 KB gives 524288 bytes.
            success = cache.eI(materialUrl) ? true : cache.a(materialUrl, cacheSizeKb * 1024, downloadResult, null);
            errorMsg = downloadResult.msg;
            // The cast to long comes before the multiplication, so the recorded size is computed
            // in long arithmetic.
            templateIndexModule.setDownloadSize(((long) cacheSizeKb) * 1024);
            templateIndexModule.setDownloadType(3);
        } else {
            templateIndexModule.setDownloadSize(0);
            templateIndexModule.setDownloadType(1);
            // Nothing is fetched on this path, so it always succeeds.
            success = true;
        }
        if (success) {
            templateIndexModule.setDownloadStatus(1);
        } else {
            templateIndexModule.setDownloadStatus(2);
            b.eg().b(templateIndexModule, errorMsg);
            com.kwad.components.ad.interstitial.report.realtime.InterstitialRealTimeReporter.getInstance();
            com.kwad.components.ad.interstitial.report.realtime.InterstitialRealTimeReporter.reportErrorMessage(errorMsg, templateIndexModule);
        }
        return success;
    }
}
