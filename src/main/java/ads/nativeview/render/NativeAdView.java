/*
 * Extends the ad view binder contract with inflating a view from AdData, showing the ad through an
 * ActivityHost and closing it; the inherited methods are redeclared with unchanged signatures and
 * add no new requirement.
 */
package ads.nativeview.render;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import app.livedata.Callback2;
import app.ad.widget.loader.type.BannerItem;
import ad.base.controller.ActivityHost;
import ads.nativead.view.AdData;

public interface NativeAdView extends AdViewBinder {

    View inflateAdView(Context context, AdData adData);

    @Override
    void registerView(Context context, ViewGroup container, BannerItem request);

    @Override
    View createView(Context context, ViewGroup container, BannerItem request);

    @Override
    void showConsumer(ViewGroup parent, Callback2<Boolean> callback);

    /**
     * Takes an ActivityHost, unlike showConsumer, which receives the parent ViewGroup directly.
     */
    void showAd(ActivityHost activityHost);

    void closeAd();

    @Override
    View getView();

    @Override
    void setView(View view);
}
