// Stand-in for the ad SDK's deep link opener under its obfuscated name: opens the url with the platform, 1 when an app took it.
package com.kwad.sdk.core.download.a;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

public final class b {
    private b() {
    }

    public static int B(Context context, String url) {
        if (context == null || TextUtils.isEmpty(url)) {
            return 0;
        }
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        if (intent.resolveActivity(context.getPackageManager()) == null) {
            return 0;
        }
        context.startActivity(intent);
        return 1;
    }
}
