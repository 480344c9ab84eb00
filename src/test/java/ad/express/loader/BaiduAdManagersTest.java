package ad.express.loader;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.graphics.Bitmap;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.test.core.app.ApplicationProvider;

import com.baidu.mobads.sdk.api.BaiduAd;
import com.baidu.mobads.sdk.api.ExpressInterstitialAd;
import com.baidu.mobads.sdk.api.ExpressInterstitialListener;
import com.baidu.mobads.sdk.internal.Inspent;
import com.qq.e.base.IInApp;
import com.ads.adapters.ShadowConfigHelper;

import org.json.JSONObject;

import java.lang.reflect.Field;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import ad.base.controller.ActivityHost;
import ad.base.controller.ContentHost;
import ad.base.controller.AdItem;
import app.assetconfig.reflect.ShadowMMKV;
import app.crypto.aes.ApplicationHolder;
import ad.base.controller.OverlayAdManager;
import ads.bridge.core.AdSdkManager;
import ads.nativead.view.NativeAdData;
import ads.nativead.view.ViewBinder;
import app.logging.registry.ComponentRegistry;
import app.logging.registry.services.EventReporter;

/** The Baidu ad managers load an ad, show it, report its callbacks and its failure, and report the bidding result. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class, shadows = {ShadowMMKV.class, ShadowConfigHelper.class})
public class BaiduAdManagersTest {
    private Activity activity;
    private ViewGroup content;

    @Before
    public void setUp() throws Exception {
        // each load hands the ad server's answer to Inspent.emSong, which keeps the ad's ids for its show report;
        // their fields are named by hidden strings ("")
        BaiduAd.response = new JSONObject().put("", "bd-unit");
        Application app = ApplicationProvider.getApplicationContext();
        AdSdkManager.getInstance().init(app);
        OverlayAdManager.getInstance().applicationOnCreate(app);
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        content = activity.findViewById(android.R.id.content);
    }

    @After
    public void tearDown() {
        BaiduAd.failLoads = false;
        BaiduAd.ecpmLevel = "100";
        BaiduAd.response = new JSONObject();
    }

    private static AdItem request(String type, boolean bidding) {
        AdItem item = new AdItem();
        item.isValidKey("{\"type\":\"" + type + "\",\"source\":\"baidu\",\"adId\":\"bd-unit\",\"bidding\":"
                + (bidding ? 1 : 0) + "}");
        return item;
    }

    private ActivityHost host() {
        return new ContentHost(activity);
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void interstitialLoadsShowsAndClosesAfterItsClick() {
        ExpressInterstitialManager manager = new ExpressInterstitialManager();
        AdItem item = request("interstitial", false);
        manager.load(item);
        idle();
        assertEquals(AdItem.STATE_LOADED, item.getState());

        int before = content.getChildCount();
        manager.show(item, host());
        assertEquals(AdItem.STATE_SHOWING, item.getState());
        View ad = content.getChildAt(before);
        ad.performClick();
        ad.performClick();
        assertEquals(AdItem.STATE_CLOSED, item.getState());
        assertEquals(before, content.getChildCount());
    }

    @Test
    public void rewardVideoVerifiesTheRewardAndCloses() {
        RewardVideoManager manager = new RewardVideoManager();
        AdItem item = request("reward", false);
        manager.loadAd(item);
        idle();
        assertEquals(AdItem.STATE_LOADED, item.getState());

        int before = content.getChildCount();
        manager.showAd(item);
        assertTrue(item.isRewarded());
        View ad = content.getChildAt(before);
        ad.performClick();
        ad.performClick();
        assertEquals(AdItem.STATE_CLOSED, item.getState());
    }

    @Test
    public void fullScreenVideoShowsAndClosesAndAShowWithoutItsLoadFails() {
        FullScreenAdManager manager = new FullScreenAdManager();
        AdItem item = request("fullscreen", false);
        manager.loadAd(item);
        idle();
        assertEquals(AdItem.STATE_LOADED, item.getState());

        // the ad, made with the application's context, shows over the activity in front
        ViewGroup front = Robolectric.buildActivity(Activity.class).setup().get().findViewById(android.R.id.content);
        manager.showAd(item);
        assertEquals(AdItem.STATE_SHOWING, item.getState());
        View ad = front.getChildAt(front.getChildCount() - 1);
        ad.performClick();
        ad.performClick();
        assertEquals(AdItem.STATE_CLOSED, item.getState());

        AdItem notLoaded = request("fullscreen", false);
        manager.showAd(notLoaded);
        assertEquals(AdItem.STATE_FAILED, notLoaded.getState());
    }

    @Test
    public void splashShowsInItsHostAndLeavesOnItsSkip() {
        SplashAdController controller = new SplashAdController();
        AdItem item = request("splash", false);
        controller.loadAd(item);
        idle();
        assertEquals(AdItem.STATE_LOADED, item.getState());

        int before = content.getChildCount();
        controller.showAd(item, host());
        assertEquals(AdItem.STATE_SHOWING, item.getState());
        ViewGroup splash = (ViewGroup) content.getChildAt(before);
        View ad = splash.getChildAt(splash.getChildCount() - 1);
        ad.performClick();
        ad.performClick();
        idle();
        assertEquals(AdItem.STATE_CLOSED, item.getState());
        assertEquals(before, content.getChildCount());
    }

    @Test
    public void expressAdIsRenderedIntoTheRequestAndItsViewsRegistered() {
        AdItem item = request("express", false);
        new ExpressAdLoader().loadAd(item);
        idle();
        NativeAdData data = item.getAdData();
        assertNotNull(data);
        assertEquals(AdItem.STATE_LOADED, item.getState());
        content.addView(data.getMediaView());
        // the page registers the ad's views, which reports its show
        data.addChildView(null, Collections.singletonList(data.getMediaView()), null);
        assertEquals(content, data.getMediaView().getParent());
    }

    @Test
    public void biddingExpressAdWithNoPriceLevelFailsItsRequest() {
        BaiduAd.ecpmLevel = "";
        AdItem item = request("express", true);
        new ExpressAdLoader().loadAd(item);
        idle();
        assertEquals(AdItem.STATE_FAILED, item.getState());
    }

    @Test
    public void feedAdLoadsWithItsLogoAndReportsItsExposureOnceRegistered() {
        AdItem item = request("feed", false);
        new FeedAdLoader().loadAd(item);
        idle();
        NativeAdData data = item.getAdData();
        assertEquals(AdItem.STATE_LOADED, item.getState());
        // the logo is the drawable that the code names by number (0x7f08006b, ad_logo), scaled to 30 x 30
        Bitmap logo = data.getLogoBitmap();
        assertEquals(30, logo.getWidth());
        assertEquals(30, logo.getHeight());

        View view = data.getMediaView();
        content.addView(view);
        data.addChildView(new ViewBinder.Builder(view).build(), Collections.singletonList(view), null);
        idle();
        assertTrue(item.isExposed());
    }

    @Test
    public void failedLoadsReachTheRequest() {
        BaiduAd.failLoads = true;
        AdItem interstitial = request("interstitial", false);
        new ExpressInterstitialManager().load(interstitial);
        AdItem reward = request("reward", false);
        new RewardVideoManager().loadAd(reward);
        idle();

        assertEquals(AdItem.STATE_FAILED, interstitial.getState());
        assertEquals(String.valueOf(BaiduAd.NO_AD_CODE), interstitial.getErrorCode());
        assertEquals(AdItem.STATE_FAILED, reward.getState());
        assertEquals(BaiduAd.NO_AD_MESSAGE, reward.getErrorMessage());

        AdItem express = request("express", false);
        new ExpressAdLoader().loadAd(express);
        idle();
        assertEquals(AdItem.STATE_FAILED, express.getState());
    }

    @Test
    public void interstitialWithNoAdFailsAndLeavesTheCache() throws Exception {
        ExpressInterstitialManager manager = new ExpressInterstitialManager();
        AdItem item = request("interstitial", false);
        manager.load(item);
        // the SDK's "no ad" answer (onNoAd; the stand-in's failed load answers onAdFailed)
        Field listener = ExpressInterstitialAd.class.getDeclaredField("listener");
        listener.setAccessible(true);
        ((ExpressInterstitialListener) listener.get(manager.adCache.get(item.getId())))
                .onNoAd(BaiduAd.NO_AD_CODE, BaiduAd.NO_AD_MESSAGE);

        assertEquals(AdItem.STATE_FAILED, item.getState());
        assertEquals(String.valueOf(BaiduAd.NO_AD_CODE), item.getErrorCode());
        assertNull(manager.adCache.get(item.getId()));
    }

    /** A page that takes the in-app ad containers, the splash's among them. */
    public static class InAppActivity extends Activity implements IInApp {
    }

    @Test
    public void splashHelperShowsASecondSplashAfterTheFirstIsDismissed() {
        Activity page = Robolectric.buildActivity(InAppActivity.class).setup().get();
        // the window service's name is hidden, so the page's ad containers are set up here, under the splash's key
        // (hidden too: "")
        FrameLayout splashContainer = new FrameLayout(page);
        page.addContentView(splashContainer, new FrameLayout.LayoutParams(-1, -1));
        OverlayAdManager.getInstance().containersByActivity.put("" + page.hashCode(),
                new HashMap<>(Collections.singletonMap("", splashContainer)));
        // the splash's promo banner reads the device id through the app's context
        ApplicationHolder.INSTANCE.init(page.getApplication());
        SplashAdHelper helper = new SplashAdHelper();
        for (int i = 0; i < 2; i++) {
            helper.loadSplashAd("bd-unit", "bd-app", "");
            idle();
            assertTrue(helper.adContainer.isShown());
            View ad = helper.adContainer.getChildAt(helper.adContainer.getChildCount() - 1);
            ad.performClick();
            ad.performClick();
            idle();
            assertNull(helper.rootLayout.getParent());
        }
    }

    @Test
    public void biddingReportsTheLossAndTheWinToTheSdk() {
        ExpressInterstitialManager manager = new ExpressInterstitialManager();
        AdItem lost = request("interstitial", true);
        manager.load(lost);
        idle();
        ExpressInterstitialAd lostAd = manager.adCache.get(lost.getId());
        manager.discard(lost);
        assertNotNull(lostAd.getLastBidding());
        assertFalse(lostAd.isLastBiddingWon());

        AdItem won = request("interstitial", true);
        manager.load(won);
        idle();
        ExpressInterstitialAd wonAd = manager.adCache.get(won.getId());
        manager.show(won, host());
        assertTrue(wonAd.isLastBiddingWon());
    }

    @Test
    public void twoAdsReportedBeforeTheirShowsEachShowTheirOwnReport() {
        // one answer, then two ads reported before either is shown (the report's fields are hidden strings, "")
        Inspent.emSong(BaiduAd.response);
        AdItem first = request("interstitial", false);
        AdItem second = request("interstitial", false);
        Inspent.tjEvent(first, "1");
        Inspent.tjEvent(second, "2");
        List<Object> shows = new ArrayList<>();
        EventReporter dispatcher = ComponentRegistry.dispatcher;
        ComponentRegistry.dispatcher = (EventReporter) Proxy.newProxyInstance(EventReporter.class.getClassLoader(),
                new Class<?>[]{EventReporter.class}, (proxy, method, args) -> {
                    if (method.getName().equals("trackEvent")) shows.add(args[2]);
                    return null;
                });
        try {
            Inspent.tjShowEvent(first);
            Inspent.tjShowEvent(second);
        } finally {
            ComponentRegistry.dispatcher = dispatcher;
        }
        assertEquals(2, shows.size());
        assertNotSame(shows.get(0), shows.get(1));
    }
}
