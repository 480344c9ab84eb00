package com.kwad.sdk.core.crypto;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class SecureRequestAdapterTest {
    // The round trip itself cannot run here: CryptoUtils names its charset and cipher by hidden strings (empty).
    @Test
    public void aResponseThatIsNotEncryptedIsHandedOnAsItIs() {
        assertEquals("{\"result\":1}", new SecureRequestAdapter().getResponseData("{\"result\":1}"));
    }
}
