// Stand-in for the ad SDK's author icon view: shows the ad's advertiser portrait in a circle.
package com.kwad.components.ad.reward.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.kwad.components.core.widget.AuthorIconConfig;
import com.kwad.sdk.core.imageloader.KSImageLoader;
import com.kwad.sdk.core.response.adinfo.AdInfoHelper2;
import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.core.response.model.AdTemplate;

public class KsAuthorIconView extends ImageView {
    private AuthorIconConfig iconConfig;

    public KsAuthorIconView(Context context) {
        super(context);
    }

    public KsAuthorIconView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void bindAdTemplate(AdTemplate adTemplate) {
        AdInfo adInfo = AdInfoHelper2.getAdInfo(adTemplate);
        String url = adInfo.advertiserInfo == null ? null : adInfo.advertiserInfo.portraitUrl;
        KSImageLoader.loadCircleIcon(this, url, null);
    }

    public void setIconConfig(AuthorIconConfig iconConfig) {
        this.iconConfig = iconConfig;
    }
}
