// Stand-in for the ad SDK's hook on each new HTTP connection; this build wraps nothing.
package com.kwad.sdk.core.network;

import java.net.HttpURLConnection;

public final class UrlConnectionWrapper {
    public static HttpURLConnection wrapHttpURLConnection(HttpURLConnection connection) {
        return connection;
    }
}
