package ad.banner.express;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.test.core.app.ApplicationProvider;

import com.bytedance.sdk.openadsdk.CSJAdError;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.velmetro.HeadlineAdAdapter;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.HashMap;

import ad.base.controller.ActivityHost;
import ad.base.controller.ContentHost;
import ad.base.controller.AdItem;
import ad.base.controller.ConfigStore;
import ad.base.controller.OverlayAdManager;
import ads.bridge.core.AdSdkManager;
import ads.nativead.view.NativeAdData;
import app.crypto.aes.ApplicationHolder;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class CsjAdLoadersTest {
    private Activity activity;

    @Before
    public void setUp() {
        Application app = ApplicationProvider.getApplicationContext();
        ApplicationHolder.INSTANCE.init(app);
        AdSdkManager.getInstance().init(app);
        OverlayAdManager.getInstance().applicationOnCreate(app);
        activity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    private ActivityHost host() {
        return new ContentHost(activity);
    }

    @After
    public void tearDown() {
        TTAdSdk.loadError = null;
        TTAdSdk.placeholderImageUrl = null;
    }

    private static AdItem request(String type) {
        return request(type, "csj");
    }

    private static AdItem request(String type, String source) {
        HashMap<String, String> values = new HashMap<>();
        values.put("type", type);
        values.put("source", source);
        values.put("adId", "901");
        return new AdItem(values);
    }

    private static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    private static void click(View root, String text) {
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText())) {
            root.performClick();
        } else if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) click(((ViewGroup) root).getChildAt(i), text);
        }
    }

    @Test
    public void rewardVideoLoadsShowsRewardsAndCloses() {
        RewardVideoManager manager = new RewardVideoManager();
        AdItem item = request("reward");

        manager.loadAd(item);
        idle(2100);
        assertEquals(AdItem.STATE_LOADED, item.getState());

        manager.showAd(item, host());
        idle(10);
        assertEquals(AdItem.STATE_SHOWING, item.getState());
        Dialog screen = ShadowDialog.getLatestDialog();
        click(screen.getWindow().getDecorView(), "Ad");
        click(screen.getWindow().getDecorView(), "Close");
        idle(10);

        assertTrue(item.isRewarded());
        assertEquals(AdItem.STATE_DONE, item.getState());
    }

    @Test
    public void rewardVideoReportsTheErrorWhenNoAdComes() {
        TTAdSdk.loadError = new CSJAdError(20001, "no ad");
        AdItem item = request("reward");

        new RewardVideoManager().loadAd(item);
        idle(2100);

        assertEquals(AdItem.STATE_FAILED, item.getState());
        assertEquals("20001", item.getErrorCode());
    }

    @Test
    public void fullScreenVideoLoadsShowsAndCloses() {
        FullScreenVideoLoader loader = new FullScreenVideoLoader();
        AdItem item = request("fullscreen");

        loader.loadFullScreenAd(item);
        idle(10);
        assertEquals(AdItem.STATE_LOADED, item.getState());

        loader.showFullScreenAd(item, host());
        idle(10);
        assertEquals(AdItem.STATE_SHOWING, item.getState());
        click(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "Close");
        idle(10);

        assertEquals(AdItem.STATE_CLOSED, item.getState());
    }

    @Test
    public void fullScreenVideoReportsTheErrorWhenNoAdComes() {
        TTAdSdk.loadError = new CSJAdError(40006, "no ad");
        AdItem item = request("fullscreen");

        new FullScreenVideoLoader().loadFullScreenAd(item);
        idle(10);

        assertEquals(AdItem.STATE_FAILED, item.getState());
        assertEquals("40006", item.getErrorCode());
    }

    @Test
    public void splashLoadsShowsAndClosesThroughTheHeadlineAdapter() {
        HeadlineAdAdapter adapter = new HeadlineAdAdapter();
        ConfigStore source = new ConfigStore();
        assertTrue(source.load("{\"value\":\"ad-csj\",\"appId\":\"csj-app\"}"));
        adapter.loadAdSource(source);
        assertEquals("csj-app", AdSdkManager.getInstance().getAppId());
        assertTrue(adapter.init(activity));
        SplashAdController controller = SplashAdController.getInstance();
        // the adapter matches the type against hidden names (all "" here), the splash's first: a type "" is a splash
        AdItem item = request("");

        adapter.loadAD(item);
        idle(10);
        assertEquals(AdItem.STATE_LOADED, item.getState());

        adapter.openAD(item, host());
        idle(10);
        assertEquals(AdItem.STATE_SHOWING, item.getState());
        click(controller.splashRootView, "Close");
        idle(10);

        assertEquals(AdItem.STATE_DONE, item.getState());
        assertTrue(controller.splashRootView.getParent() == null);
    }

    @Test
    public void splashReportsTheErrorWhenNoAdComes() {
        TTAdSdk.loadError = new CSJAdError(20001, "no ad");
        AdItem item = request("splash");

        SplashAdController.getInstance().loadSplashAd2(item);
        idle(10);

        assertEquals(AdItem.STATE_FAILED, item.getState());
        assertEquals("20001", item.getErrorCode());
    }

    @Test
    public void bannerLoadsRendersShowsAndClosesOnDislike() {
        BannerAdLoader loader = new BannerAdLoader();
        AdItem item = request("banner", "gdt");

        loader.showBannerAd(item, host());
        idle(10);
        assertEquals(AdItem.STATE_SHOWING, item.getState());
        View banner = (View) loader.bannerViews.get(item.getKey());
        click(banner, "Close");

        assertEquals(AdItem.STATE_CLOSED, item.getState());
        assertTrue(banner.getParent() == null || !banner.isAttachedToWindow());
    }

    @Test
    public void csjBannerPreloadIsKeptAndShownFromIt() {
        BannerAdLoader loader = new BannerAdLoader();
        AdItem item = request("banner");

        loader.requestBanner(item);
        idle(10);
        TTNativeExpressAd ad = loader.bannerAds.get(item.getKey());
        // the stand-in's ad holds no price; its key is a hidden string ("" here)
        ad.getMediaExtraInfo().put("", 100);
        loader.showBannerAd(item, host());
        idle(10);

        assertEquals(AdItem.STATE_SHOWING, item.getState());
        assertTrue(((View) loader.bannerViews.get(item.getKey())).isAttachedToWindow());
    }

    @Test
    public void bannerReportsTheErrorWhenNoAdComes() {
        TTAdSdk.loadError = new CSJAdError(20001, "no ad");
        AdItem item = request("banner", "gdt");

        new BannerAdLoader().showBannerAd(item, host());
        idle(10);

        assertEquals(AdItem.STATE_FAILED, item.getState());
        assertEquals("20001", item.getErrorCode());
    }

    @Test
    public void nativeAdLoadsAndIsShownInItsView() {
        TTAdSdk.placeholderImageUrl = "http://localhost/icon.png";
        NativeAdManager manager = new NativeAdManager();
        AdItem item = request("native");

        manager.loadNativeAd2(item, host());
        idle(10);

        assertEquals(AdItem.STATE_SHOWING, item.getState());
        assertTrue(((View) manager.adContainers.get(item.getAdKey())).isAttachedToWindow());
    }

    @Test
    public void feedAdIsShownInItsView() {
        NativeAdManager manager = new NativeAdManager();
        AdItem item = request("native");
        manager.width = 500;
        manager.feedViews.put(item.getAdKey(), new NativeAdData(activity, item));

        manager.showFeedAd(item, host());

        assertTrue(((View) manager.adContainers.get(item.getAdKey())).isAttachedToWindow());
    }

    @Test
    public void nativeAdReportsTheErrorWhenNoAdComes() {
        TTAdSdk.loadError = new CSJAdError(20001, "no ad");
        AdItem item = request("native");

        new NativeAdManager().loadNativeAd2(item, host());
        idle(10);

        assertEquals(AdItem.STATE_FAILED, item.getState());
        assertEquals("20001", item.getErrorCode());
    }
}
