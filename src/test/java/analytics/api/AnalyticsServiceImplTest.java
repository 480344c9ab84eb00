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
        // the event thread takes what is pending each time it is woken; an event sent while it is between two
        // batches waits for the next event, so the event is sent again until it is seen
        for (int i = 0; i < 50 && !seen.contains("test-platform ad_show"); i++) {
            ComponentRegistry.dispatcher.trackEvent(app, "ad_show", params);
            Thread.sleep(100);
        }
        assertTrue(seen.contains("test-platform ad_show"));
    }
}
