package ad.nativeexpress;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.os.Looper;
import android.util.SparseArray;

import java.time.Duration;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.test.core.app.ApplicationProvider;

import com.mxw.sjtdzt.R;
import com.qq.e.ads.banner2.UnifiedBannerView;
import com.qq.e.ads.nativ.NativeUnifiedADData;
import com.qq.e.comm.managers.GDTAdSdk;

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
import ad.base.controller.OverlayAdManager;
import ads.bridge.core.AdSdkManager;
import ad.express.loader.UrlImageView;
import ad.nativeview.util.AdViewHelper;
import ad.nativeview.util.IdRes2;
import ads.nativead.view.NativeAdData;
import ads.nativead.view.ViewBinder;

import java.util.ArrayList;
import java.util.Collections;

/** The GDT ad managers load an ad through the SDK, show it, report its callbacks to the request, and its failure. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class, shadows = ShadowMMKV.class)
public class GdtAdManagersTest {
    private Activity activity;
    private ViewGroup content;

    @Before
    public void setUp() {
        Application app = ApplicationProvider.getApplicationContext();
        AdSdkManager.getInstance().init(app);
        OverlayAdManager.getInstance().applicationOnCreate(app);
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        content = activity.findViewById(android.R.id.content);
    }

    @After
    public void tearDown() {
        GDTAdSdk.failLoads = false;
    }

    private static AdItem request(String type) {
        AdItem item = new AdItem();
        item.isValidKey("{\"type\":\"" + type + "\",\"source\":\"gdt\",\"adId\":\"gdt-unit\"}");
        return item;
    }

    private ActivityHost host() {
        return new ContentHost(activity);
    }

    private View lastShown() {
        return content.getChildAt(content.getChildCount() - 1);
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void interstitialLoadsShowsAndClosesOnItsClick() {
        InterstitialAdManager manager = new InterstitialAdManager();
        AdItem item = request("interstitial");
        manager.loadAd(item);
        idle();
        assertTrue(item.getState() != AdItem.STATE_FAILED && item.getState() != AdItem.STATE_PENDING);

        int before = content.getChildCount();
        manager.showAd(item, host());
        assertEquals(before + 1, content.getChildCount());
        assertTrue(item.isExposed());

        lastShown().performClick();
        assertEquals(AdItem.STATE_CLOSED, item.getState());
        assertEquals(before, content.getChildCount());
    }

    @Test
    public void rewardVideoRewardsAndCloses() {
        AdView manager = new AdView();
        AdItem item = request("reward");
        manager.loadAd(item);
        idle();
        assertTrue(item.getState() != AdItem.STATE_FAILED);

        manager.showAd(item, host());
        assertTrue(item.isRewarded());
        View ad = lastShown();
        ad.performClick();
        ad.performClick();
        assertEquals(AdItem.STATE_CLOSED, item.getState());
    }

    @Test
    public void bannerShowsInTheHostAndClosesOnTheSdksClose() {
        BannerAdManager manager = new BannerAdManager();
        AdItem item = request("banner");
        int before = content.getChildCount();
        manager.showAd(item, host());
        idle();
        assertEquals(before + 1, content.getChildCount());
        assertTrue(item.isExposed());

        ViewGroup banner = (ViewGroup) lastShown();
        banner.getChildAt(0).performLongClick();
        assertEquals(before, content.getChildCount());
    }

    @Test
    public void biddingBannersLoadedTogetherEachRecordTheirOwnBannersExtraInfo() {
        BannerAdManager manager = new BannerAdManager();
        AdItem first = request("banner");
        first.prepareBidding();
        AdItem second = request("banner");
        second.prepareBidding();
        manager.loadAd(first);
        manager.loadAd(second);
        // the extra info's keys are hidden strings, so each is ""
        ((UnifiedBannerView) BannerAdManager.getBannerViewCache(manager).get(first.getId())).getExtraInfo().put("", "first");
        ((UnifiedBannerView) BannerAdManager.getBannerViewCache(manager).get(second.getId())).getExtraInfo().put("", "second");
        idle();
        assertEquals("first", first.getExtra(""));
        assertEquals("second", second.getExtra(""));
    }

    @Test
    public void biddingReportsOfARequestWithNoStoredAdPassQuietly() {
        BannerAdManager manager = new BannerAdManager();
        AdItem item = request("banner");
        manager.clearTimeOutAd(item);
        manager.reportWin(new SparseArray(), item);
    }

    @Test
    public void splashShowsInTheHostOnceLaidOutAndLeavesWhenTheSdkDismissesIt() {
        SplashAdManager manager = SplashAdManager.getInstance();
        AdItem item = request("splash");
        manager.loadAd(item);
        idle();
        int before = content.getChildCount();
        manager.showAd(item, host());
        assertEquals(before + 1, content.getChildCount());

        idle();
        assertTrue(item.isExposed());
        // the SDK dismisses its splash after five seconds
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(5100));
        assertEquals(AdItem.STATE_CLOSED, item.getState());
        assertEquals(before, content.getChildCount());
    }

    @Test
    public void nativeExpressAdIsReadyReportsItsExposureAndIsReleasedOnItsClose() {
        AdItem item = request("native");
        new NativeExpressAdLoader().loadAd(item);
        idle();
        View view = item.getAdData().getMediaView();
        content.addView(view);
        assertTrue(item.isExposed());
        view.performLongClick();
        assertEquals(AdItem.STATE_DONE, item.getState());
    }

    @Test
    public void nativeAdLoadsWithItsLogoAndReportsItsExposureOnceRegistered() {
        AdItem item = request("native");
        new NativeAdBinder().loadAd(item);
        idle();
        NativeAdData data = item.getAdData();
        // the logo is the drawable that the code names by number (0x7f080154, native_ad_logo)
        assertEquals(16, data.getLogoBitmap().getWidth());

        FrameLayout root = new FrameLayout(activity);
        content.addView(root);
        data.addChildView(new ViewBinder.Builder(root).build(), new ArrayList<View>(Collections.singletonList(root)), null);
        idle();
        // shown; with no ad policy registered the exposure is not counted as valid
        assertEquals(AdItem.STATE_SHOWING, item.getState());
    }

    @Test
    public void imageAdViewHoldsTheAdsViewAndItsImage() {
        NativeAdData data = new NativeAdData(activity, request("native"));
        View view = AdViewHelper.createImageAdView(data, "http://localhost/ad.png", 1);
        assertEquals(1, ((FrameLayout) view.findViewById(IdRes2.adContainer)).getChildCount());
        UrlImageView image = view.findViewById(IdRes2.adImage);
        assertEquals("http://localhost/ad.png", image.imageUrl);
        assertEquals(1, image.imageType);
    }

    @Test
    public void extraInfoImageWithNoIntegerTypeBecomesTheMediaView() {
        NativeAdData data = new NativeAdData(activity, request("native"));
        NativeUnifiedADData ad = new NativeUnifiedADData();
        // the entries' names are hidden strings, so here the image URL is also read as its type: a text, not an Integer
        ad.getExtraInfo().put("", Collections.singletonMap("", "http://localhost/ad.png"));
        AdViewHelper.bindExtraInfo(data, ad);
        UrlImageView image = data.getMediaView().findViewById(IdRes2.adImage);
        assertEquals("http://localhost/ad.png", image.imageUrl);
        assertEquals(0, image.imageType);
    }

    @Test
    public void nativePopupCoversTheActivityUntilItsCountdownIsTappedOrItsImageFails() {
        NativeAdPopup popup = new NativeAdPopup();
        int before = content.getChildCount();
        popup.loadAd("gdt-unit", "gdt-app", "");
        assertEquals(before + 1, content.getChildCount());
        lastShown().findViewById(R.id.lzp).performClick();
        assertEquals(before, content.getChildCount());
        assertFalse(popup.isLoading);

        // an ad whose image can't be loaded (the stand-in's has none) takes its popup away
        popup.loadAd("gdt-unit", "gdt-app", "");
        idle();
        assertEquals(before, content.getChildCount());
        assertFalse(popup.isLoading);
    }

    @Test
    public void failedLoadsReachTheRequestWithTheSdksError() {
        GDTAdSdk.failLoads = true;
        AdItem interstitial = request("interstitial");
        new InterstitialAdManager().loadAd(interstitial);
        AdItem reward = request("reward");
        new AdView().loadAd(reward);
        AdItem splash = request("splash");
        SplashAdManager.getInstance().loadAd(splash);
        idle();

        for (AdItem item : new AdItem[]{interstitial, reward, splash}) {
            assertEquals(AdItem.STATE_FAILED, item.getState());
            assertEquals("5004", item.getErrorCode());
        }
        assertFalse(interstitial.isExposed());
        assertNull(reward.getAdData());
    }
}
