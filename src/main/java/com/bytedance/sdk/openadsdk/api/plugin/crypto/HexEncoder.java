package com.bytedance.sdk.openadsdk.api.plugin.crypto;

import com.xfm.og.StringDecoder;

import app.util.crypto.StringDecryptKt;

public class HexEncoder {

    private static final char[] hexDigits = {
            '0', '1', '2', '3', '4', '5', '6', '7',
            '8', '9', 'a', 'b', 'c', 'd', 'e', 'f'
    };

    /**
     * Constructs an instance.
     */
    public HexEncoder() {
        // does nothing
    }

    /**
     * Converts the given array of bytes into a hexadecimal string.
     *
     * @param bytes non-null; bytes to convert
     * @return non-null; the converted string
     */
    public static String toHex(byte[] bytes) {
        if (bytes == null) {
            throw new NullPointerException(StringDecryptKt.decrypt2(new byte[]{}, 226));
        }
        return toHexRange(bytes, 0, bytes.length);
    }

    /**
     * Converts the given range of the given array of bytes into a
     * hexadecimal string.
     *
     * @param bytes non-null; bytes to convert
     * @param offset the starting offset into <code>bytes</code>
     * @param length the number of bytes to convert
     * @return non-null; the converted string
     */
    public static String toHexRange(byte[] bytes, int offset, int length) {
        if (bytes == null) {
            throw new NullPointerException(StringDecoder.decode(new byte[]{}, 67));
        }

        if ((offset < 0) || ((offset + length) > bytes.length)) {
            throw new IndexOutOfBoundsException();
        }

        StringBuilder sb = new StringBuilder(length * 2);

        for (int i = 0; i < length; i++) {
            int b = bytes[offset + i] & 0xff;
            sb.append(hexDigits[b >> 4]);
            sb.append(hexDigits[b & 0x0f]);
        }

        return sb.toString();
    }
}
