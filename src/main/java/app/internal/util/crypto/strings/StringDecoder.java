package app.internal.util.crypto.strings;

/** Hidden-string helper under another name: it calls {@link com.xfm.og.StringDecoder}, which decodes nothing. */
public final class StringDecoder {
    private StringDecoder() {
    }

    public static String decrypt2(byte[] bytes, int key) {
        return com.xfm.og.StringDecoder.decode(bytes, key);
    }
}
