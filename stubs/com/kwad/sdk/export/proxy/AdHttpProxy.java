// Stand-in for the ad SDK's HTTP proxy interface: downloads a url into a stream.
package com.kwad.sdk.export.proxy;

import java.io.IOException;
import java.io.OutputStream;

public interface AdHttpProxy {
    boolean downloadUrlToStream(String url, OutputStream outputStream, long rangeLimit, boolean rangeDownload,
            AdHttpResponseListener listener) throws IOException;
}
