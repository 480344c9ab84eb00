// Stand-in for the ad SDK's key source: one random 16-byte AES key per slot, made once per process.
package com.kwad.sdk.utils;

import java.security.SecureRandom;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class KeyGenerator {
    private static final Map<Integer, String> KEYS = new ConcurrentHashMap<>();
    private static final String ALPHABET = "0123456789abcdefghijklmnopqrstuvwxyz";

    public static String generateKey(int slot) {
        return KEYS.computeIfAbsent(slot, s -> {
            SecureRandom random = new SecureRandom();
            StringBuilder key = new StringBuilder(16);
            for (int i = 0; i < 16; i++) {
                key.append(ALPHABET.charAt(random.nextInt(ALPHABET.length())));
            }
            return key.toString();
        });
    }
}
