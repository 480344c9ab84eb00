// Stand-in for the ad SDK's url helper: adds the client time to an ad url when the ad asks for it.
package com.kwad.sdk.utils;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;

public class UrlUtils {
    public static String processUrl(Context context, String url, boolean addClientTime) {
        if (TextUtils.isEmpty(url) || !addClientTime) {
            return url;
        }
        return Uri.parse(url).buildUpon()
                .appendQueryParameter("clientTime", String.valueOf(System.currentTimeMillis()))
                .build().toString();
    }
}
