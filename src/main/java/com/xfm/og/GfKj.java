package com.xfm.og;

/** Hidden-string helper under another name: it calls {@link StringDecoder}, which decodes nothing. */
public final class GfKj {
    private GfKj() {
    }

    public static String oooO000(byte[] bytes, int key) {
        return StringDecoder.decode(bytes, key);
    }
}
