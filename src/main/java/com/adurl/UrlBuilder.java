package com.adurl;

import android.net.Uri;

import com.adquery.QueryBuilder;

/** The request parameters of a banner at its place on the screen, and the slot key of a banner id. */
public final class UrlBuilder {
    private UrlBuilder() {
    }

    public static String buildUrl(String adId, int width, int height, int x, int y, int gravity) {
        return QueryBuilder.build(adId, x, y, width, height, gravity);
    }

    public static String encodeSlot(String adId) {
        return Uri.encode(adId);
    }
}
