package com.stringguard.decode;

/** Hidden-string helper under another name: it calls {@link com.xfm.og.StringDecoder}, which decodes nothing. */
public final class StringDecoder {
    private StringDecoder() {
    }

    public static String decode(byte[] bytes, int key) {
        return com.xfm.og.StringDecoder.decode(bytes, key);
    }
}
