package app.security.strings.codec.internal;

import com.xfm.og.StringDecoder;

/** Hidden-string helper under another name: it calls {@link StringDecoder}, which decodes nothing. */
public final class TextDecoder {
    private TextDecoder() {
    }

    public static String decode(byte[] bytes, int key) {
        return StringDecoder.decode(bytes, key);
    }
}
