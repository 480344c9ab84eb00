package analytics.session;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import androidx.test.core.app.ApplicationProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.Collections;
import java.util.HashMap;

import app.assetconfig.reflect.PrefsStore;
import app.assetconfig.reflect.ShadowMMKV;
import app.crypto.aes.ApplicationHolder;
import app.data.store.DataStore;

/**
 * The analytics agent's event rules. Its tables, SQL and JSON keys are hidden strings (all ""), so an event that
 * passes the rules is not stored here; and with the allow-list setting read as "" the allow list is always on.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class, shadows = ShadowMMKV.class, instrumentedPackages = "com.tencent.mmkv")
public class AdCallbackBridgeTest {

    @Test
    public void eventsAreHeldBeforeStartThenFilteredByTheRules() {
        Application app = ApplicationProvider.getApplicationContext();
        ApplicationHolder.INSTANCE.init(app);
        PrefsStore.init4(app);
        PrefsStore.putString2(ConfigManager.KEY_ALLOWED, "ad_shown,ad_click");
        PrefsStore.putString2(ConfigManager.KEY_HELD, "ad_click");
        AdCallbackBridge agent = AdCallbackBridge.getInstance();
        agent.initWithApplication(app);

        // before the agent has started, an allowed event waits in the store
        agent.trackEvent("ad_shown", new HashMap<>());
        assertEquals(1, DataStore.getInstance().eventLog.size());

        agent.init(app);
        agent.trackEvent("page_open", new HashMap<>());   // not on the allow list: dropped
        agent.trackEvent("ad_click", new HashMap<>());    // held back: counted, not sent
        agent.trackEvent("ad_shown", new HashMap<>());    // passes the rules
        assertEquals(Collections.singletonMap("ad_click", 1), ConfigManager.getInstance().heldCounts);
        assertEquals(1, DataStore.getInstance().eventLog.size());

        // with tracking switched off nothing is counted
        PrefsStore.putInt2(DataStore.KEY_TRACKING, 0);
        assertTrue(agent.shouldFilterEvent("ad_click", new HashMap<>()));
        assertEquals(Collections.singletonMap("ad_click", 1), ConfigManager.getInstance().heldCounts);
    }
}
