package app.util.crypto.strings.codec;

import com.xfm.og.StringDecoder;

/** Hidden-string helper under another name: it calls {@link StringDecoder}, which decodes nothing. */
public final class AndroidUtils {
    private AndroidUtils() {
    }

    public static String decrypt(byte[] bytes, int key) {
        return StringDecoder.decode(bytes, key);
    }
}
