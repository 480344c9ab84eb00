/*
 * Turns a string payload into a self-describing envelope and back again. encryptPayload makes a
 * new random 32-hex-character key and a 16-hex-character IV. It encrypts with AesCipher using the
 * key with its halves swapped, then puts "3", the unswapped key and the IV in front of the Base64
 * ciphertext. decryptPayload cuts these fixed-width fields back out, swaps the key halves again
 * and decrypts. encryptJsonObject stores either that envelope with marker 3 or the plain JSON text
 * with marker 0. Random bytes come from SecureRandom, which prefers the strong instance on Android
 * O and later.
 */
package com.bytedance.sdk.openadsdk.api.plugin.crypto;

import android.os.Build;
import android.text.TextUtils;

import com.bytedance.JProtect;
import com.xfm.og.StringDecoder;

import java.security.SecureRandom;
import java.util.Random;

import app.util.crypto.StringDecryptKt;

import org.json.JSONObject;

public class PayloadCodec {


    /**
     * 加密 json
     *
     * @return "3"+KEY+iv+data，加密失败时为 null
     */
    @JProtect
    public static String encryptPayload(String payload) {
        if (TextUtils.isEmpty(payload)) {
            return payload;
        }
        String data = null, vector = null, key = null, rawKey = null;
        // Holds 32 hex characters (16 random bytes), or null if generation failed; a null makes
        // swapHalves return null as well.
        rawKey = generateKey();
        // the cipher key is the generated key with its halves swapped
        key = swapHalves(rawKey, 32);
        vector = generateIv();
        // If either the key or the IV is null, data stays null and the method returns null.
        if (key != null && vector != null) {
            data = AesCipher.encrypt(payload, vector, key);
        }
        // Layout: "3" sits at index 0, the raw key at 1 to 32, the IV at 33 to 48, and the
        // ciphertext from 49 on, which matches the cuts decryptPayload makes.
        return data == null ? null : "3" + rawKey + vector + data;
    }

    public static String decryptPayload(String rawData) {
        // A string shorter than 49 characters (1 + 32 + 16) is returned unchanged; the leading "3"
        // is not checked.
        if (TextUtils.isEmpty(rawData) || rawData.length() < 49) {
            return rawData;
        }
        String data = null, vector = null, key = null;

        // layout: "3" + KEY(32) + iv(16) + data
        data = rawData.substring(1, 33);
        // The substring is always 32 characters, so swapHalves gives the same swapped cipher key
        // that encryptPayload used.
        key = swapHalves(data, 32);
        vector = rawData.substring(33, 49);
        data = rawData.substring(49);
        if (vector != null && key != null) {
            data = AesCipher.decrypt(data, vector, key);
        }

        // Null if decryption failed.
        return data;
    }

    private static SecureRandom createSecureRandom() {
        // getInstanceStrong is only called on API 26 and later; if it throws, a default
        // SecureRandom is used.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            try {
                return SecureRandom.getInstanceStrong();
            } catch (Throwable throwable) {
                return new SecureRandom();
            }
        } else {
            return new SecureRandom();
        }
    }


    /**
     * 生成IV参数
     */

    public static String generateIv() {
        // 8 random bytes give 16 hex characters; the length check also catches a null from
        // randomHex.
        String result = randomHex(8);
        if (result == null || result.length() != 16) return null;
        return result;
    }



    @JProtect
    public static JSONObject encryptJsonObject(JSONObject json) {
        // A new object is always returned; a null json gives an empty object.
        JSONObject result = new JSONObject();
        if (json == null) return result;
        try {
            String encryptStr = PayloadCodec.encryptPayload(json.toString());
            // A JSONObject's text is at least "{}", so encryption is always tried; a null from
            // encryptPayload takes the plain-text branch.
            if (!TextUtils.isEmpty(encryptStr)) {

                result.put(StringDecoder.decode(new byte[]{}, 46), encryptStr);
                // Marker 3 matches the "3" prefix of the envelope, and marker 0 marks unencrypted
                // content.
                result.put(StringDecryptKt.decrypt2(new byte[]{}, 66), 3);
            } else {
                result.put(StringDecryptKt.decrypt2(new byte[]{}, 233), json.toString());
                result.put(StringDecoder.decode(new byte[]{}, 102), 0);
            }

        } catch (Throwable throwable) {
            // If a put throws, the plain text is written again with marker 0; a second failure is
            // ignored and the result may be only partly filled.
            try {
                result.put(StringDecoder.decode(new byte[]{}, 31), json.toString());
                result.put(StringDecoder.decode(new byte[]{}, 188), 0);
            } catch (Throwable e) {

            }
        }
        return result;
    }


    /**
     * length counts bytes, so the hex string is twice as long. Any Exception, such as a negative
     * length, returns null.
     */
    public static String randomHex(int length) {
        Random random = createSecureRandom();
        try {
            byte[] data = new byte[length];
            random.nextBytes(data);

            return HexEncoder.toHex(data);
        } catch (Exception e) {
        }
        return null;
    }

    /**
     * 生成KEY
     */
    public static String generateKey() {
        // 16 random bytes give 32 hex characters.
        String result = randomHex(16);
        if (result == null || result.length() != 32) return null;
        return result;
    }


    /**
     * 拼接KEY
     */
    public static String swapHalves(String key, int keySize) {
        // A null key, or one whose length is not keySize, returns null.
        if (key == null || key.length() != keySize) return null;

        // With keySize 32, l1 is 16, so characters 16 to 31 come before 0 to 15. With an odd size
        // such as 5, l1 is 2 and "abcde" becomes "cdeab".
        int l1 = keySize / 2;

        return key.substring(l1, keySize)
                + key.substring(0, l1);
    }

}
