package app.push.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import androidx.test.core.app.ApplicationProvider;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import app.push.fence.callback.JPushModule;
import cn.jpush.android.scenarios.api.JScenarios;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class PushServiceImplTest {
    @Test
    public void initRegistersAndFenceEventsReachTheListeners() {
        Context context = ApplicationProvider.getApplicationContext();
        PushServiceImpl push = PushService.getInstance();
        assertFalse(push.isInitialized());

        push.init(context);
        assertTrue(push.isInitialized());
        List<?> status = (List<?>) push.getStatusInfo();
        StatusInfo2 info = (StatusInfo2) status.get(0);
        assertTrue(info.getInitialized());
        assertFalse(info.getRegistrationId().isEmpty());
        // the registration id stays the same for this install
        assertEquals(info.getRegistrationId(), ((StatusInfo2) ((List<?>) push.getStatusInfo()).get(0)).getRegistrationId());

        List<String> events = new ArrayList<>();
        FenceListener listener = (tag, fenceName) -> events.add(tag + "/" + fenceName);
        push.addListener(listener);
        push.addListener(listener);

        // the push SDK calls the callback that init handed it when a fence is crossed
        JScenarios.getCallBack().onScenarios(context, new JScenarios.JCallBack.Scenarios(), 0, "entered");
        assertEquals(1, events.size());
        assertTrue(events.get(0).startsWith(JPushModule.getTag() + "/"));

        push.removeListener(listener);
        JScenarios.getCallBack().onScenarios(context, new JScenarios.JCallBack.Scenarios(), 0, "left");
        assertEquals(1, events.size());
    }
}
