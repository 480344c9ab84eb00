package app.ads.view2;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.app.Application;
import android.view.View;
import android.widget.FrameLayout;

import androidx.test.core.app.ApplicationProvider;

import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import ad.banner.express.IdRes2;
import ad.base.controller.AdItem;
import ad.express.loader.UrlImageView;
import ads.bridge.core.AdSdkManager;
import ads.nativead.view.NativeAdData;
import app.assetconfig.reflect.ShadowMMKV;

/** The banner item view (layout and ids named by number) shows the ad's image; its title follows the ad's setting. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class, shadows = ShadowMMKV.class)
public class AdViewFactoryTest {
    @Test
    public void bannerItemShowsTheAdsImage() {
        Application app = ApplicationProvider.getApplicationContext();
        AdSdkManager.getInstance().init(app);
        Robolectric.buildActivity(Activity.class).setup();
        NativeAdData data = new NativeAdData(app, new AdItem());
        data.addImages(Collections.singletonList("http://localhost/ad.png"));

        AdViewFactory.attachAdView(data, 1);
        View view = data.getMediaView();
        FrameLayout container = view.findViewById(IdRes2.adContainer);
        assertEquals("http://localhost/ad.png", ((UrlImageView) container.getChildAt(0)).imageUrl);
        assertEquals(1, ((UrlImageView) view.findViewById(IdRes2.adImage)).imageType);
        // the setting's name and the value that hides the title are hidden strings (""), so the title is hidden
        assertEquals(View.INVISIBLE, view.findViewById(IdRes2.adTitle).getVisibility());
    }
}
