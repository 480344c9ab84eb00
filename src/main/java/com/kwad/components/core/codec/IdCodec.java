/*
 * Turns numeric ids into text and back through one shared BlockCipher, with encode stripping a
 * decoded suffix.
 */
package com.kwad.components.core.codec;

import com.xfm.og.StringDecoder;

public final class IdCodec {

    public static long decode(String s) {
        return getCipher().parse(s);
    }

    public static String encode(long id) {
        String s = getCipher().format(id);
        // If the text ends with the decoded suffix, every occurrence of the second decoded string
        // is removed.
        if (s.endsWith(StringDecoder.decode(new byte[]{119}, 61))) {
            return s.replace(StringDecoder.decode(new byte[]{61}, 176), "");
        }
        return s;
    }

    private static BlockCipher getCipher() {
        return InstanceHolder.getInstance();
    }

    /**
     * Built once, when getInstance first loads this holder.
     */
    private static final class InstanceHolder {

        private static final BlockCipher instance =
                BlockCipher.of(new int[]{});

        /**
         * 获取实现类实例
         */
        public static BlockCipher getInstance() {
            return instance;
        }

    }

}
