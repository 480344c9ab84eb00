// Stand-in for the CSJ/Pangle feed ad (a placeholder native ad).
package com.bytedance.sdk.openadsdk;

import android.content.Context;

public class TTFeedAd extends TTNativeAd {
    TTFeedAd(Context context, String imageUrl) {
        super(context, imageUrl);
    }
}
