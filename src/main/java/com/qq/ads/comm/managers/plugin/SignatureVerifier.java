/*
 * Checks a file digest against a signature by decrypting the signature with a public key built
 * into the code. One shared instance is created on the first getInstance call through the holder
 * class. The constructor parses the key and records in keyLoaded whether that worked. verifyFile
 * hashes the file with FileHasher and passes the result to verify, which compares it with the
 * decrypted signature text.
 */
package com.qq.ads.comm.managers.plugin;

import android.text.TextUtils;
import android.util.Base64;

import com.xfm.og.StringDecoder;

import java.io.File;
import java.security.KeyFactory;
import java.security.NoSuchAlgorithmException;
import java.security.PublicKey;
import java.security.spec.InvalidKeySpecException;
import java.security.spec.X509EncodedKeySpec;

import javax.crypto.Cipher;

import app.util.crypto.StringDecryptKt;

public class SignatureVerifier {
    public static final byte[] EMPTY_BYTES = {};
    public final boolean keyLoaded;
    public PublicKey publicKey;

    public static final class InstanceHolder {
        /**
         * The JVM initializes the holder class only on first access, so creation is lazy and
         * happens once even when several threads call getInstance.
         */
        public static final SignatureVerifier INSTANCE = new SignatureVerifier();
    }

    public static SignatureVerifier getInstance() {
        return InstanceHolder.INSTANCE;
    }

    /**
     * The signature is Base64 text; its decoded bytes are decrypted with the public key and the
     * surrounding whitespace is trimmed before the result is compared with a hex digest. null
     * means no key or a failed decryption.
     */
    public final String decrypt(String signature) {
        if (this.publicKey == null) {
            return null;
        }
        byte[] decode = Base64.decode(signature, 0);
        try {
            Cipher instance = Cipher.getInstance(new String(EMPTY_BYTES, StringDecoder.decode(new byte[]{}, 90)));
            // Mode 2 is Cipher.DECRYPT_MODE.
            instance.init(2, this.publicKey);
            return new String(instance.doFinal(decode), StringDecoder.decode(new byte[]{}, 115)).trim();
        } catch (Throwable ignored) {
            return null;
        }
    }

    public SignatureVerifier() {
        boolean loaded;
        try {
            this.publicKey = parsePublicKey(StringDecryptKt.decrypt2(new byte[]{}, 169));
            loaded = true;
        } catch (Throwable ignored) {
            loaded = false;
        }
        // If parsing failed, publicKey stays null and keyLoaded is false, so every later verify
        // call returns false.
        this.keyLoaded = loaded;
    }

    public boolean verify(String cipherText, String fileHash) {
        // FileHasher returns an empty string for missing or unreadable files, so such files are
        // rejected here.
        if (TextUtils.isEmpty(fileHash)) {
            return false;
        }
        // Without a usable public key no hash can be accepted.
        if (!this.keyLoaded) {
            return false;
        }
        String decrypt = decrypt(cipherText);
        // A null result from decrypt never equals a non-empty hash, so a failed decryption counts
        // as a mismatch.
        boolean equals = fileHash.equals(decrypt);
        StringBuilder sb = new StringBuilder();
        sb.append(StringDecryptKt.decrypt2(new byte[]{}, 204));
        sb.append(equals);
        sb.append(StringDecryptKt.decrypt2(new byte[]{}, 32));
        sb.append(fileHash);
        sb.append(StringDecryptKt.decrypt2(new byte[]{}, 206));
        sb.append(decrypt);
        return equals;
    }

    public boolean verifyFile(String cipherText, File file) {
        if (file == null || !file.exists()) {
            return false;
        }
        return verify(cipherText, FileHasher.hashFile(file));
    }

    /**
     * The key is Base64 of an X.509-encoded public key. Lookup, spec and null failures are each
     * rethrown as a plain Exception, which the constructor catches.
     */
    public final PublicKey parsePublicKey(String base64Key) throws Exception {
        try {
            return KeyFactory.getInstance(StringDecoder.decode(new byte[]{}, 34))
                    .generatePublic(new X509EncodedKeySpec(Base64.decode(base64Key, 0)));
        } catch (NoSuchAlgorithmException ignored) {
            throw new Exception(StringDecoder.decode(new byte[]{}, 79));
        } catch (InvalidKeySpecException ignored) {
            throw new Exception(StringDecryptKt.decrypt2(new byte[]{}, 97));
        } catch (NullPointerException ignored) {
            throw new Exception(StringDecryptKt.decrypt2(new byte[]{}, 27));
        }
    }
}
