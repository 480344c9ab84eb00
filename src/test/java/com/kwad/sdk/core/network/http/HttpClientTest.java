package com.kwad.sdk.core.network.http;

import static org.junit.Assert.assertNotNull;

import java.util.HashMap;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class HttpClientTest {
    // A form post with no fields still sends its request and answers with a response.
    @Test
    public void postsAnEmptyFormWithoutThrowing() {
        assertNotNull(HttpClient.doPost("http://localhost/", null, new HashMap<String, String>()));
    }
}
