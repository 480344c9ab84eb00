package ad.express.loader;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import androidx.test.core.app.ApplicationProvider;

import com.baidu.mobads.sdk.api.BaiduAd;
import com.baidu.mobads.sdk.api.ExpressInterstitialAd;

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

/** The Baidu ad managers load an ad, show it, report its callbacks and its failure, and report the bidding result. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class, shadows = ShadowMMKV.class)
public class BaiduAdManagersTest {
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
        BaiduAd.failLoads = false;
    }

    private static AdItem request(String type, boolean bidding) {
        AdItem item = new AdItem();
        item.isValidKey("{\"type\":\"" + type + "\",\"source\":\"baidu\",\"adId\":\"bd-unit\",\"bidding\":"
                + (bidding ? 1 : 0) + "}");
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
}
