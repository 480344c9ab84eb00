package com.bytedance.sdk.openadsdk.api.plugin.crypto;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class PayloadCodecTest {
    /**
     * The cipher, key and charset names are hidden strings (they decode to ""), so no cipher can be made:
     * a failed encrypt gives no frame (the caller then sends the payload unencrypted, marked 0),
     * and decrypting a frame whose cipher text cannot be read gives null.
     */
    @Test
    public void failedCipherGivesNoFrameWithHiddenAlgorithmNames() {
        assertNull(PayloadCodec.encryptPayload("{\"a\":1}"));
        assertNull(PayloadCodec.decryptPayload("3" + PayloadCodec.generateKey() + PayloadCodec.generateIv() + "null"));
    }

    @Test
    public void passesEmptyAndShortPayloadsThrough() {
        assertEquals("", PayloadCodec.encryptPayload(""));
        assertEquals("3abc", PayloadCodec.decryptPayload("3abc"));
    }
}
