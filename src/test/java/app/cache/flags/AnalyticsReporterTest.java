package app.cache.flags;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import app.event.bridge.AnalyticsManager;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class AnalyticsReporterTest {

    @Test
    public void eventsReachEveryRegisteredBridgeAndTheStartIsTold() {
        List<String> umeng = new ArrayList<>();
        List<String> solar = new ArrayList<>();
        List<String> started = new ArrayList<>();
        AnalyticsManager.getInstance().setPlatform("umeng", (appKey, event) -> umeng.add(appKey + ":" + event));
        AnalyticsManager.getInstance().setPlatform("solar", (appKey, event) -> solar.add(appKey + ":" + event));
        AnalyticsManager.getInstance().setTrackingListener(started::add);

        AnalyticsReporter.logEvent("app_open", Collections.singletonMap("from", "icon"));
        AnalyticsReporter.trackEvent("tab_click", null);
        AnalyticsManager.getInstance().init();

        assertEquals(List.of("umeng:app_open", "umeng:tab_click"), umeng);
        assertEquals(List.of("solar:app_open", "solar:tab_click"), solar);
        assertEquals(1, started.size());
    }
}
