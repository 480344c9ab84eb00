package app.util.crypto.strings.decode;

import com.xfm.og.StringDecoder;

/** Hidden-string helper under another name: it calls {@link StringDecoder}, which decodes nothing. */
public final class StringDecryptor {
    private StringDecryptor() {
    }

    public static String decrypt(byte[] bytes, int key) {
        return StringDecoder.decode(bytes, key);
    }
}
