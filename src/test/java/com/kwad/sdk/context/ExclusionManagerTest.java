package com.kwad.sdk.context;

import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.kwad.sdk.service.ServiceProvider;
import com.kwad.sdk.service.a.h;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class ExclusionManagerTest {
    @After
    public void tearDown() {
        ServiceProvider.put(h.class, null);
    }

    // The exclusion part's key in the app config is a hidden string (empty here).
    @Test
    public void selectsTheExclusionPartOfTheAppConfig() throws Exception {
        final JSONObject part = new JSONObject().put("rules", 1);
        final JSONObject root = new JSONObject().put("", part);
        final AtomicReference<Object> selected = new AtomicReference<>();
        final CountDownLatch done = new CountDownLatch(1);
        ServiceProvider.put(h.class, (fallback, mapper) -> {
            selected.set(mapper.apply(root));
            done.countDown();
            return (JSONObject) selected.get();
        });
        ExclusionManager.loadConfig();
        assertTrue(done.await(5, TimeUnit.SECONDS));
        assertSame(part, selected.get());
    }
}
