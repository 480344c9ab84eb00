/*
 * Downloads a URL through an AdHttpProxy chosen once and kept in a static field. That is the
 * provider's proxy when the commercial config enables HTTP proxying, and DefaultHttpProxy
 * otherwise. download turns any exception from the proxy into a false result and copies its
 * message into DownloadResult, so callers check the boolean and read msg on failure.
 */
package com.kwad.sdk.core.network.http;

import app.log.trace.stack.format.util.ThrowableFormatter;
import app.util.crypto.StringDecryptKt;
import com.kwad.framework.build.BuildSettings;
import com.kwad.sdk.AdHttpProxyProvider;
import com.kwad.sdk.core.log.Logger2;
import com.kwad.sdk.core.network.proxy.DefaultHttpProxy;
import com.kwad.sdk.core.network.proxy.UrlConnectionProxy;
import com.kwad.sdk.export.proxy.AdHttpProxy;
import com.kwad.sdk.export.proxy.AdHttpResponseListener;
import com.kwad.sdk.service.ServiceProvider;
import com.kwad.sdk.service.api.CommercialConfigService;
import com.xfm.og.StringDecoder;

import java.io.OutputStream;

public final class ProxyDownloader {

    /**
     * Carries the exception message out of download; msg is written only on failure.
     */
    public static final class DownloadResult {
        public String msg;
    }

    /**
     * Filled on the first download; later calls reuse it even if the config flag changes.
     */
    private static AdHttpProxy proxy = null;

    /**
     * Returns false when no CommercialConfigService is registered.
     */
    private static boolean isProxyEnabled() {
        CommercialConfigService commercialConfigService = ServiceProvider.get(CommercialConfigService.class);
        if (commercialConfigService != null) {
            return commercialConfigService.isHttpProxyEnabled();
        }
        return false;
    }

    public static boolean download(
            String url,
            OutputStream outputStream,
            DownloadResult downloadResult,
            long rangeLimit,
            boolean rangeDownload,
            AdHttpResponseListener callback) {
        AdHttpProxy proxy = ProxyDownloader.proxy;
        boolean isProxyEnabled = isProxyEnabled();
        if (proxy == null) {
            Logger2.d(StringDecoder.decode(new byte[]{}, 212),
                    StringDecoder.decode(new byte[]{}, 233) + isProxyEnabled);
            if (isProxyEnabled) {
                proxy = AdHttpProxyProvider.getHttpProxy();
            } else {
                proxy = new DefaultHttpProxy();
            }
            ProxyDownloader.proxy = proxy;
        }
        if (BuildSettings.isDebug) {
            if (proxy instanceof UrlConnectionProxy) {
                Logger2.d(StringDecryptKt.decrypt2(new byte[]{}, 224), StringDecryptKt.decrypt2(new byte[]{}, 213));
            } else {
                Logger2.d(StringDecryptKt.decrypt2(new byte[]{}, 12), StringDecoder.decode(new byte[]{}, 149));
            }
        }
        boolean z = false;
        try {
            Logger2.d(StringDecryptKt.decrypt2(new byte[]{}, 185),
                    StringDecoder.decode(new byte[]{58, 85, 32, 67, 39, 118, 5, -54, -65, -95, -1, 50, 21, 12, 26, -1,
                            26, -29, 44, 105, -46, -79, 32, -128, -59, 50, 19, 66, -71, 114, -54, -128, -70}, 15)
                            + rangeLimit + StringDecryptKt.decrypt2(new byte[]{}, 2) + url);
            // z is set before the call so that an exception resets it. The proxy's own boolean
            // result is ignored, so true only means no exception was thrown.
            z = true;
            proxy.downloadUrlToStream(url, outputStream, rangeLimit, rangeDownload, callback);
        } catch (Exception e10) {
            Logger2.d(StringDecoder.decode(new byte[]{}, 141), ThrowableFormatter.toStackTraceString(e10));
            // downloadResult must be non-null whenever the proxy throws, because msg is written
            // here.
            downloadResult.msg = e10.getMessage();
            z = false;
        }
        return z;
    }
}
