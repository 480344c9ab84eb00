package com.xfm.og;

import java.nio.charset.StandardCharsets;

/**
 * The hidden-string helper that the code calls with an empty byte array and a key.
 * It decodes nothing: it gives back the bytes that it is handed, as text.
 * Every other hidden-string name in the tree calls it.
 */
public final class StringDecoder {
    private StringDecoder() {
    }

    public static String decode(byte[] bytes, int key) {
        return new String(bytes, StandardCharsets.UTF_8);
    }

    public static String decrypt(byte[] bytes, int key) {
        return decode(bytes, key);
    }

    public static String decrypt2(byte[] bytes, int key) {
        return decode(bytes, key);
    }
}
