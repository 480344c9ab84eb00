package app.common;

import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

/** Helpers for the router's uris. */
public final class UriUtils {
    /** The key under which a request keeps the path it was routed by. */
    public static final String ROUTE_PATH = "route_path";

    private UriUtils() {
    }

    public static boolean isEmpty(String text) {
        return TextUtils.isEmpty(text);
    }

    /** scheme://host/path without the query, or "" for no uri. */
    public static String pathOf(Uri uri) {
        if (uri == null) {
            return "";
        }
        String scheme = uri.getScheme() == null ? "" : uri.getScheme() + "://";
        String host = uri.getHost() == null ? "" : uri.getHost();
        String path = uri.getPath() == null ? "" : uri.getPath();
        return scheme + host + path;
    }

    /** Keeps the routed path in the request's bundle. */
    public static void record(Bundle bundle, String path) {
        if (bundle != null) {
            bundle.putString(ROUTE_PATH, path);
        }
    }
}
