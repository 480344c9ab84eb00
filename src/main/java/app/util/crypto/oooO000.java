package app.util.crypto;

import com.xfm.og.StringDecoder;

/** Hidden-string helper under another name: it calls {@link StringDecoder}, which decodes nothing. */
public final class oooO000 {
    private oooO000() {
    }

    public static String oooO000(byte[] bytes, int key) {
        return StringDecoder.decode(bytes, key);
    }
}
