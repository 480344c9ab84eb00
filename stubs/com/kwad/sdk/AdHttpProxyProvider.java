// Stand-in for the ad SDK's holder of the HTTP proxy that the host app hands in.
package com.kwad.sdk;

import com.kwad.sdk.export.proxy.AdHttpProxy;

public final class AdHttpProxyProvider {
    private static volatile AdHttpProxy httpProxy;

    public static void setHttpProxy(AdHttpProxy proxy) {
        httpProxy = proxy;
    }

    public static AdHttpProxy getHttpProxy() {
        return httpProxy;
    }
}
