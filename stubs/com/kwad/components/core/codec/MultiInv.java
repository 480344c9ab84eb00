// Stand-in for the ad SDK's MultiInv: the S-box of the id cipher, each byte's multiplicative inverse in GF(2^8) (polynomial 0x11B; 0 maps to 0).
package com.kwad.components.core.codec;

public final class MultiInv {
    public static final int[] SBOX = new int[256];

    static {
        for (int i = 1; i < 256; i++) {
            for (int j = 1; j < 256; j++) {
                if (multiply(i, j) == 1) {
                    SBOX[i] = j;
                    break;
                }
            }
        }
    }

    private static int multiply(int a, int b) {
        int product = 0;
        while (b != 0) {
            if ((b & 1) != 0) {
                product ^= a;
            }
            a <<= 1;
            if ((a & 0x100) != 0) {
                a ^= 0x11B;
            }
            b >>= 1;
        }
        return product;
    }

    private MultiInv() {
    }
}
