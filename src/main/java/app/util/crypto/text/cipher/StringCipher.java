package app.util.crypto.text.cipher;

import com.xfm.og.StringDecoder;

/** Hidden-string helper under another name: it calls {@link StringDecoder}, which decodes nothing. */
public final class StringCipher {
    private StringCipher() {
    }

    public static String decrypt2(byte[] bytes, int key) {
        return StringDecoder.decode(bytes, key);
    }
}
