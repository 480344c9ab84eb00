/*
 * Byte-array helpers for symmetric cipher encryption and decryption and for gzip compression.
 * crypt builds a key spec and a Cipher from decoded algorithm and transformation names, and
 * returns an empty array on any exception. gzip and gunzip wrap the data in in-memory streams,
 * copy through 1024-byte buffers and close every stream quietly, letting IOException propagate.
 * SecureRequestAdapter compresses before encrypting and decrypts before decompressing.
 */
package com.kwad.sdk.core.crypto;

import com.xfm.og.StringDecoder;
import com.kwad.sdk.crash.utils.IoUtils;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.Charset;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import app.util.crypto.StringDecryptKt;

public final class CryptoUtils {
    /**
     * Resolved once at class load from a decoded name. Charset.forName throws if the name is
     * unsupported, which fails class initialization.
     */
    public static final Charset UTF_8 = Charset.forName(StringDecoder.decode(new byte[]{}, 116));

    private static byte[] crypt(byte[] key, byte[] data, int opmode) {
        try {
            SecretKeySpec secretKeySpec = new SecretKeySpec(key, StringDecryptKt.decrypt(new byte[]{}, 180));
            Cipher cipher = Cipher.getInstance(StringDecoder.decode(new byte[]{}, 250));
            cipher.init(opmode, secretKeySpec);
            return cipher.doFinal(data);
        } catch (Exception e) {
            return new byte[0];
        }
    }

    public static byte[] gzip(byte[] data) throws IOException {
        ByteArrayInputStream in = null;
        ByteArrayOutputStream out = null;
        try {
            in = new ByteArrayInputStream(data);
            out = new ByteArrayOutputStream();
            gzipStreams(in, out);
            // gzipStreams has already closed out by this point. ByteArrayOutputStream.close has no
            // effect, so toByteArray still returns the full compressed data.
            byte[] result = out.toByteArray();
            out.flush();
            return result;
        } finally {
            IoUtils.closeQuietly(out);
            IoUtils.closeQuietly(in);
        }
    }

    private static void gzipStreams(InputStream in, OutputStream out) throws IOException {
        GZIPOutputStream gzipOutputStream = null;
        try {
            gzipOutputStream = new GZIPOutputStream(out);
            byte[] buf = new byte[1024];
            int bytesRead;
            while ((bytesRead = in.read(buf, 0, buf.length)) != -1) {
                gzipOutputStream.write(buf, 0, bytesRead);
            }
            // finish writes the remaining deflated data and the gzip trailer before the stream is
            // closed.
            gzipOutputStream.finish();
            gzipOutputStream.flush();
        } finally {
            // Closing the gzip stream also closes the underlying out.
            IoUtils.closeQuietly(gzipOutputStream);
        }
    }

    public static byte[] encrypt(byte[] key, byte[] data) {
        return crypt(key, data, Cipher.ENCRYPT_MODE);
    }

    private static void gunzipStreams(InputStream in, OutputStream out) throws IOException {
        GZIPInputStream gzipInputStream = null;
        try {
            // The constructor reads the gzip header, so empty input throws EOFException here and
            // non-gzip input throws ZipException.
            gzipInputStream = new GZIPInputStream(in);
            byte[] buf = new byte[1024];
            int bytesRead;
            while ((bytesRead = gzipInputStream.read(buf, 0, buf.length)) != -1) {
                out.write(buf, 0, bytesRead);
            }
        } finally {
            IoUtils.closeQuietly(gzipInputStream);
        }
    }

    public static byte[] decrypt(String key, byte[] data) {
        // Unlike encrypt, the key arrives as a String and is converted to bytes with UTF_8.
        return crypt(key.getBytes(UTF_8), data, Cipher.DECRYPT_MODE);
    }

    public static byte[] gunzip(byte[] data) throws IOException {
        ByteArrayInputStream in = null;
        ByteArrayOutputStream out = null;
        try {
            in = new ByteArrayInputStream(data);
            out = new ByteArrayOutputStream();
            gunzipStreams(in, out);
            byte[] result = out.toByteArray();
            out.flush();
            return result;
        } finally {
            IoUtils.closeQuietly(out);
            IoUtils.closeQuietly(in);
        }
    }
}
