package ad.nativeexpress;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import androidx.test.core.app.ApplicationProvider;

import com.qq.e.comm.managers.GDTAdSdk;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import ad.base.controller.ActivityHost;
import ad.base.controller.AdItem;
import app.assetconfig.reflect.ShadowMMKV;
import ad.base.controller.OverlayAdManager;
import ads.bridge.core.AdSdkManager;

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
        return new ActivityHost() {
            @Override
            public Activity getActivity() {
                return activity;
            }

            @Override
            public ViewGroup getParent() {
                return content;
            }

            @Override
            public void showMessage(View view, String tag) {
                content.addView(view);
            }
        };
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
