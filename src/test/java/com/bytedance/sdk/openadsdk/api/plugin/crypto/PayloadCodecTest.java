package com.bytedance.sdk.openadsdk.api.plugin.crypto;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class PayloadCodecTest {
    /**
     * The cipher, key and charset names are hidden strings (they decode to ""), so no cipher can be made:
     * the payload is framed as "3" + 32 hex key + 16 hex iv, the cipher text is the failed encrypt's "null",
     * and decrypting the frame gives null.
     */
    @Test
    public void framesKeyAndIvButCannotCipherWithHiddenAlgorithmNames() {
        String framed = PayloadCodec.encryptPayload("{\"a\":1}");

        assertTrue(framed, framed.matches("3[0-9a-f]{48}null"));
        assertNull(PayloadCodec.decryptPayload(framed));
    }

    @Test
    public void passesEmptyAndShortPayloadsThrough() {
        assertEquals("", PayloadCodec.encryptPayload(""));
        assertEquals("3abc", PayloadCodec.decryptPayload("3abc"));
    }
}
