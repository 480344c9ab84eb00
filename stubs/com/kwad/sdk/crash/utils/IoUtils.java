// Stand-in for the ad SDK's IoUtils: only the members that this project's kwad code calls.
package com.kwad.sdk.crash.utils;

import java.net.HttpURLConnection;

import java.io.Closeable;

public class IoUtils {
    public static void closeQuietly(Closeable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (Exception ignored) {
            }
        }
    }

    public static void disconnect(HttpURLConnection connection) {
        if (connection != null) {
            connection.disconnect();
        }
    }
}
