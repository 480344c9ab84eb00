package analytics.api;

import static org.junit.Assert.assertTrue;

import android.app.Application;

import androidx.test.core.app.ApplicationProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.HashMap;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import ads.bridge.core.AdSdkManager;
import app.assetconfig.reflect.PrefsStore;
import app.assetconfig.reflect.ShadowMMKV;
import app.crypto.aes.ApplicationHolder;
import app.event.bridge.AnalyticsManager;
import app.logging.registry.ComponentRegistry;

/** An event handed to the registered analytics service goes through the manager's event thread to the tracking platforms. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class, shadows = ShadowMMKV.class)
public class AnalyticsServiceImplTest {

    @Test
    public void eventsReachTheTrackingPlatforms() throws Exception {
        Application app = ApplicationProvider.getApplicationContext();
        ApplicationHolder.INSTANCE.init(app);
        PrefsStore.init4(app);
        AdSdkManager.getInstance().init(app);
        List<String> seen = new CopyOnWriteArrayList<>();
        AnalyticsManager.getInstance().setPlatform("test-platform", (appKey, event) -> seen.add(appKey + " " + event));

        assertTrue(ComponentRegistry.dispatcher instanceof AnalyticsServiceImpl);
        ComponentRegistry.dispatcher.init(app);
        HashMap<String, String> params = new HashMap<>();
        params.put("slot", "home");
        // the event thread takes what is pending each time it is woken, or at once when events wait
        ComponentRegistry.dispatcher.trackEvent(app, "ad_show", params);
        assertTrue(await(seen, "test-platform ad_show"));

        // an event sent while the thread is still handing on the previous one is not left waiting for a later event
        CountDownLatch busy = new CountDownLatch(1), release = new CountDownLatch(1);
        AnalyticsManager.getInstance().setPlatform("busy-platform", (appKey, event) -> {
            if (event.equals("ad_click")) {
                busy.countDown();
                try {
                    release.await(5, TimeUnit.SECONDS);
                } catch (InterruptedException ignored) {
                }
            }
        });
        ComponentRegistry.dispatcher.trackEvent(app, "ad_click", params);
        assertTrue(busy.await(5, TimeUnit.SECONDS));
        ComponentRegistry.dispatcher.trackEvent(app, "ad_close", params);
        release.countDown();
        assertTrue(await(seen, "test-platform ad_close"));
    }

    private static boolean await(List<String> seen, String event) throws InterruptedException {
        for (int i = 0; i < 50 && !seen.contains(event); i++) Thread.sleep(100);
        return seen.contains(event);
    }
}
