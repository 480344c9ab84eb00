/*
 * Encrypts and decrypts strings with a key and an IV supplied by the caller, moving the ciphertext
 * as Base64 text. Both methods use the bytes of the key and IV strings directly and create the
 * cipher from a transformation name looked up at run time. Failures inside the try blocks return
 * null instead of throwing. PayloadCodec is the caller here and passes 32-character keys and
 * 16-character IVs.
 */
package com.bytedance.sdk.openadsdk.api.plugin.crypto;

import android.text.TextUtils;
import android.util.Base64;

import com.bytedance.JProtect;
import com.xfm.og.StringDecoder;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import app.util.crypto.StringDecryptKt;

public class AesCipher {


    /**
     * 加密
     *
     * @param data       需要加密的内容
     * @param vectorPart 向量 iv
     * @param keyPart    密钥
     * @return Base64 编码后的密文，失败时为 null
     */
    public static String encrypt(String data, String vectorPart, String keyPart) {
        // The key bytes come from getBytes() in the platform default charset. This line runs
        // before the try, so a null keyPart throws here and does not produce a null result.
        SecretKeySpec key = new SecretKeySpec(keyPart.getBytes(), StringDecryptKt.decrypt2(new byte[]{}, 87));
        String base64Str = null;
        try {

            Cipher cipher = Cipher.getInstance(StringDecryptKt.decrypt2(new byte[]{}, 105));

            // An IV length that the cipher rejects makes init throw, and the method then returns
            // null.
            IvParameterSpec zeroIv = new IvParameterSpec(vectorPart.getBytes());
            cipher.init(Cipher.ENCRYPT_MODE, key, zeroIv);

            byte[] bytes = cipher.doFinal(data.getBytes(StringDecryptKt.decrypt2(new byte[]{}, 178)));
            // Base64.DEFAULT adds line breaks to the output, and the DEFAULT decode in decrypt
            // accepts them.
            base64Str = Base64.encodeToString(bytes, Base64.DEFAULT);
        } catch (Throwable e) {
        }
        return base64Str;
    }

    /**
     * 解密
     *
     * @param rawData 待解密的内容
     */
    @JProtect
    public static String decrypt(String rawData, String vectorPart, String keyPart) {
        // Null or empty input returns null before any decoding or cipher work.
        if (TextUtils.isEmpty(rawData)) {
            return null;
        }
        String data = null;
        try {
            byte[] byteMi = Base64.decode(rawData, Base64.DEFAULT);
            SecretKeySpec key = new SecretKeySpec(keyPart.getBytes(), StringDecoder.decode(new byte[]{}, 176));
            Cipher cipher = Cipher.getInstance(StringDecryptKt.decrypt2(new byte[]{}, 122));
            IvParameterSpec zeroIv = new IvParameterSpec(vectorPart.getBytes());
            cipher.init(Cipher.DECRYPT_MODE, key, zeroIv);
            byte[] decryptedData = cipher.doFinal(byteMi);
            // The plaintext bytes are turned into a String with the platform default charset.
            data = new String(decryptedData);
        } catch (Exception e) {
        }
        // Stays null when any Exception occurs, such as malformed Base64, a wrong key or IV, or a
        // padding failure.
        return data;
    }

}
