// Stand-in for the ad SDK's connection setup: the user agent and the timeouts of its HTTP connections.
package com.kwad.sdk.core.network;

import java.net.HttpURLConnection;

public final class ConnectionHelper {
    public static void setup(HttpURLConnection connection) {
        connection.setRequestProperty("User-Agent", getUserAgent());
        connection.setConnectTimeout(10000);
        connection.setReadTimeout(10000);
    }

    public static String getUserAgent() {
        String agent = System.getProperty("http.agent");
        return agent == null ? "" : agent;
    }

    /** The SDK's common request header; this build adds none. */
    public static String getCommonHeaderValue() {
        return "";
    }

    /** The SDK's extra request header; this build adds none. */
    public static String getExtraHeaderValue() {
        return "";
    }
}
