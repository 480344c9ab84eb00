/*
 * Reversibly scrambles a 64-bit value and carries it as Base64 text of its eight big-endian bytes.
 * format runs encrypt, which applies 32 rounds in alternating blocks of eight leftRound and eight
 * rightRound steps over four 16-bit words. parse Base64-decodes the text and runs decrypt, which
 * applies mixForward and mixBackward from round 31 down to 0. Each inverse step undoes its round
 * because sboxRoundA undoes sboxRoundB for the same index, whatever the SBOX entries are, so
 * parse(format(x)) returns x. The only state is the key array, read at positions (index*4 + j) %
 * 10, so it needs at least ten entries.
 */
package com.kwad.components.core.codec;

import com.kwad.sdk.core.crypto.Base64Codecs;

import java.nio.ByteBuffer;

import app.util.crypto.StringDecryptKt;

public final class BlockCipher {

    /**
     * Round-key values; each round reads four of them, cycling through positions 0 to 9.
     */
    private final int[] key;

    private BlockCipher(int[] key) {
        this.key = key;
    }

    public static BlockCipher of(int[] key) {
        return new BlockCipher(key);
    }

    public final long parse(String s) {
        byte[] input = Base64Codecs.getDecoder().decode(s);
        // Anything that does not decode to exactly eight bytes is rejected with a RuntimeException
        // whose message ends with the input text.
        if (input == null || (long) input.length != 8) {
            throw new RuntimeException(new StringBuilder(StringDecryptKt.decrypt2(new byte[]{}, 175)).append(s).toString());
        }

        // ByteBuffer reads big-endian, which matches the putLong in format.
        long code = ByteBuffer.wrap(input).getLong();
        return decrypt(code, key);
    }

    public final String format(long code) {
        long encrypt = encrypt(code, key);
        byte[] bytes = ByteBuffer.allocate(8).putLong(encrypt).array();
        return Base64Codecs.getEncoder().encodeToString(bytes);
    }

    // sboxRoundB 的逆变换
    private static long sboxRoundA(int index, int[] key, long v0) {
        int v = (int) (v0 >>> 8);
        // For index 2 this reads key[1], key[0], key[9], key[8], the reverse of sboxRoundB's
        // order.
        int k0 = key[(index * 4 + 3) % 10];
        int k1 = key[(index * 4 + 2) % 10];
        int k2 = key[(index * 4 + 1) % 10];
        int k3 = key[(index * 4 + 0) % 10];

        // Each step recomputes the SBOX input that sboxRoundB used and XORs its output back out,
        // so the S-box itself never has to be inverted; the result has the original high and low
        // bytes again.
        int t = MultiInv.SBOX[k0 ^ v] ^ (int) (v0 & 0xFF);
        v ^= MultiInv.SBOX[t ^ k1];
        t ^= MultiInv.SBOX[v ^ k2];
        v ^= MultiInv.SBOX[t ^ k3];

        return (long) ((long) v << 8 | (long) t);
    }

    // 以 4 个轮密钥字节对 16 位字做 4 次 S 盒替换
    private static long sboxRoundB(int index, int[] key, long v0) {
        int v = (int) (v0 & 0xFF);
        // For index 2 this reads key[8], key[9], key[0], key[1]; index 31 reads key[4] to key[7].
        int k0 = key[(index * 4 + 0) % 10];
        int k1 = key[(index * 4 + 1) % 10];
        int k2 = key[(index * 4 + 2) % 10];
        int k3 = key[(index * 4 + 3) % 10];

        // Four alternating steps between the low byte v and the high byte t, each XORing one half
        // with the SBOX output for the other half and a key value.
        int t = MultiInv.SBOX[k0 ^ v] ^ (int) (v0 >>> 8);
        v ^= MultiInv.SBOX[t ^ k1];
        t ^= MultiInv.SBOX[v ^ k2];
        v ^= MultiInv.SBOX[t ^ k3];

        return (long) ((long) t << 8 | (long) v);
    }

    private static long leftRound(int index, int[] key, long c) {
        // 最高字 w3 经 S 盒变换为 g：新字序为 (w0 ^ g ^ 轮号, g, w2, w1)
        long v0 = c >>> 48;
        // XORing index + 1 (1 to 32) makes each round's output depend on its position.
        long v1 = c & 0xFFFFL ^ sboxRoundB(index, key, v0) ^ (long) (index + 1);

        // The old top word w3 is dropped; mixForward rebuilds it as sboxRoundA(g).
        return (sboxRoundB(index, key, v0) << 32) | (v1 << 48) | ((c >> 32 & 0xFFFFL) << 16) | (c >> 16 & 0xFFFFL);
    }

    private static long rightRound(int index, int[] key, long c) {
        // 最高字 w3 经 S 盒变换为 g：新字序为 (w0, g, w3 ^ w2 ^ 轮号, w1)
        long v0 = c >>> 48;
        // Here w3 itself, not g, is XORed into w2 with the round number; mixBackward recovers w3
        // from g first.
        long v1 = c >> 32 & 0xFFFFL ^ v0 ^ (long) (index + 1);

        return (v1 << 16)
                | ((c & 0xFFFFL) << 48 | (sboxRoundB(index, key, v0) << 32)) | (c >> 16 & 0xFFFFL);
    }

    private static long encrypt(long code, int[] key) {
        // 正向扩散 8 次
        for (int i = 0; i < 8; i++) {
            code = leftRound(i, key, code);
        }
        // 反向扩散 8 次
        for (int i = 8; i < 16; i++) {
            code = rightRound(i, key, code);
        }
        // 正向扩散 8 次
        for (int i = 16; i < 24; i++) {
            code = leftRound(i, key, code);
        }
        // 反向扩散 8 次
        for (int i = 24; i < 32; i++) {
            code = rightRound(i, key, code);
        }

        return code;
    }

    private static long mixBackward(int index, int[] key, long c) {
        // rightRound 的逆运算
        long code = c;
        // v0 is g from bits 32 to 47; sboxRoundA(g) gives back the old w3, and XORing that and the
        // round number out of bits 16 to 31 gives back w2.
        long v0 = code >> 32 & 0xFFFFL;
        long v1 = sboxRoundA(index, key, v0);
        code = (sboxRoundA(index, key, v0) ^ (code >> 16 & 0xFFFFL)) ^ (long) (index + 1);

        // Reassembles (w3, w2, w1, w0): the old w1 sits in the low word and the old w0 in the top
        // word.
        return ((code << 32) | (v1 << 48) | ((c & 0xFFFFL) << 16)) | (c >>> 48);
    }

    private static long mixForward(int index, int[] key, long c) {
        // leftRound 的逆运算
        long code = c;
        // v0 is g and v1 is w0 ^ g ^ round, so v1 ^ v0 ^ (index + 1) restores w0, sboxRoundA(g)
        // restores w3, and the two lower words shift back up.
        long v0 = code >> 32 & 0xFFFFL;
        long v1 = code >>> 48;
        code = (code & 0xFFFFL) << 16 | (sboxRoundA(index, key, v0) << 48 | ((code >> 16 & 0xFFFFL) << 32)) | (v1 ^ v0 ^ (long) (index + 1));

        return code;
    }

    private static long decrypt(long code, int[] key) {
        // 反向扩散 8 次
        for (int i = 31; i > 23; i--) {
            code = mixBackward(i, key, code);
        }
        // 正向扩散 8 次
        for (int i = 23; i > 15; i--) {
            code = mixForward(i, key, code);
        }
        // 反向扩散 8 次
        for (int i = 15; i > 7; i--) {
            code = mixBackward(i, key, code);
        }
        // 正向扩散 8 次
        for (int i = 7; i >= 0; i--) {
            code = mixForward(i, key, code);
        }

        return code;
    }

}
