// Stand-in for the ad SDK's image loader: hands each load on to Glide.
package com.kwad.sdk.core.imageloader;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.kwad.sdk.core.response.model.AdTemplate;

public final class KSImageLoader {
    private KSImageLoader() {
    }

    public static void loadImage(ImageView view, String url, AdTemplate adTemplate) {
        if (view != null) {
            Glide.with(view).load(url).into(view);
        }
    }

    public static void loadCircleIcon(ImageView view, String url, Drawable placeholder) {
        if (view != null) {
            Glide.with(view).load(url).placeholder(placeholder).circleCrop().into(view);
        }
    }

    public static void loadAppIcon(ImageView view, String url, AdTemplate adTemplate, int radius) {
        if (view != null) {
            Glide.with(view).load(url).transform(new RoundedCorners(Math.max(1, radius))).into(view);
        }
    }
}
