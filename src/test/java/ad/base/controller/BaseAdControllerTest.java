package ad.base.controller;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import app.page.lifecycle.PageLifecycleListener;

/** The ad controller hands a load request to the agent of its kind, after the set delay. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class BaseAdControllerTest {

    @Test
    public void aLoadWithADelayReachesItsAgentOnceTheDelayHasPassed() {
        final List<AdItem> prepared = new ArrayList<>();
        BaseAdController controller = new BaseAdController() {
            @Override
            public String getName() {
                return "test";
            }

            @Override
            public void checkAD(AdItem adPageWrapper) {
            }
        };
        // the kinds are hidden strings (""), so a request of kind "" goes to the first one, the interstitial agent
        controller.baseIntersitialAgent = new PageLifecycleListener() {
            @Override
            public void onPrepare(AdItem adItem) {
                prepared.add(adItem);
            }

            @Override
            public void onCreate(AdItem adItem) {
            }

            @Override
            public void onStart(AdItem adItem) {
            }

            @Override
            public void onStop(AdItem adItem) {
            }

            @Override
            public void onDestroy5(AdItem adItem) {
            }

            @Override
            public void onRestart(AdItem adItem) {
            }
        };
        controller.setDelayLoadAdTime(1);
        AdItem item = new AdItem();
        controller.loadAD(item);
        assertTrue(prepared.isEmpty());

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(Collections.singletonList(item), prepared);
    }
}
