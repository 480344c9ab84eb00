// Stand-in for the ad SDK's openers of an ad's app under their obfuscated names: by its click url, or by its package.
package com.kwad.sdk.utils;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.kwad.sdk.core.response.adinfo.AdTemplateHelper;
import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.core.response.model.AdTemplate;

public final class e {
    private e() {
    }

    /** Opens the url when an app takes it. */
    public static boolean a(Context context, String url, AdTemplate adTemplate) {
        if (context == null || TextUtils.isEmpty(url)) {
            return false;
        }
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        if (intent.resolveActivity(context.getPackageManager()) == null) {
            return false;
        }
        context.startActivity(intent);
        return true;
    }

    /** Opens the ad's installed app by its package. */
    public static boolean i(Context context, AdTemplate adTemplate) {
        AdInfo adInfo = AdTemplateHelper.getAdInfo(adTemplate);
        if (context == null || adInfo == null || adInfo.adBaseInfo == null || TextUtils.isEmpty(adInfo.adBaseInfo.appPackageName)) {
            return false;
        }
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(adInfo.adBaseInfo.appPackageName);
        if (intent == null) {
            return false;
        }
        context.startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        return true;
    }
}
