package com.kwad.sdk.core.webview.client;

import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class AdWebViewClientTest {
    // With no time limit, no start time is needed for a page to navigate.
    @Test
    public void aPageWithoutTimeLimitMayAlwaysNavigate() {
        assertTrue(new AdWebViewClient.ClientConfig(null).setTimeLimited(false).isWithinTimeLimit());
    }
}
