// Stand-in for the ad SDK's resource texts: the tip shown when a web card fails to load.
package com.kwad.sdk.utils;

import android.content.Context;

import com.kwad.sdk.R;

public class ResourceHelper {
    public static String getErrorTipText(Context context) {
        return context.getString(R.string.ksad_web_card_error_tip);
    }
}
