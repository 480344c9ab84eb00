package com.kwad.sdk.core.network.proxy;

import com.kwad.sdk.core.network.http.HttpRequester;
import com.kwad.sdk.export.proxy.AdHttpProxy;
import com.kwad.sdk.export.proxy.AdHttpResponseListener;

import java.io.IOException;
import java.io.OutputStream;

/** The HTTP proxy used when the host hands in none: downloads through OkHttp (HttpRequester). */
public class DefaultHttpProxy implements AdHttpProxy {
    @Override
    public boolean downloadUrlToStream(String url, OutputStream outputStream, long rangeLimit, boolean rangeDownload,
            AdHttpResponseListener listener) throws IOException {
        return HttpRequester.downloadUrlToStream(url, outputStream, rangeLimit, rangeDownload, listener);
    }
}
