package app.event.bridge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import androidx.test.core.app.ApplicationProvider;
import app.assetconfig.reflect.PrefsStore;
import app.assetconfig.reflect.ShadowMMKV;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class, shadows = ShadowMMKV.class, instrumentedPackages = "com.tencent.mmkv")
public class StatsFacadeTest {

    @Test
    public void trackedEventsAreTimedAndHandedToTheListenerOthersAreDropped() {
        PrefsStore.init4(ApplicationProvider.getApplicationContext());
        StatsFacade stats = StatsFacade.getInstance();
        List<String> told = new ArrayList<>();
        stats.registerListener((name, params) -> told.add(name + params));
        stats.setTrackedKeys(new ArrayList<>(List.of("open_calendar")));

        HashMap<String, String> params = new HashMap<>();
        params.put("from", "tab");
        long before = System.currentTimeMillis();
        stats.logEvent("open_calendar", params);
        stats.logEvent("open_weather", params);

        assertEquals(List.of("open_calendar{from=tab}"), told);
        // The event's flag and time are kept under two hidden prefixes, both "" here: the time, written last, stays.
        assertTrue(stats.readLong("open_calendar") >= before);
        assertFalse(stats.readBoolean("open_calendar"));
        assertEquals(-1, stats.readLong("open_weather"));
    }
}
