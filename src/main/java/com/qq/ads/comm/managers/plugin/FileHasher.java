/*
 * Computes message digests of files and strings and renders them as hex text. byteToHex maps each
 * byte to two entries of a 16-entry digit table, and toHex joins them. hashFile streams a file
 * through the digest and returns an empty string when the file is null or missing or when an
 * Exception occurs. hashString digests the bytes of a string.
 */
package com.qq.ads.comm.managers.plugin;

import com.xfm.og.StringDecoder;

import java.io.File;
import java.io.FileInputStream;
import java.security.MessageDigest;

import app.util.crypto.StringDecryptKt;

public class FileHasher {
    /**
     * The table is indexed by nibble value from 0 to 15, so it must keep exactly sixteen entries
     * in ascending digit order.
     */
    public static final String[] HEX_DIGITS = {
            StringDecryptKt.decrypt2(new byte[]{}, 249),
            StringDecoder.decode(new byte[]{}, 236),
            StringDecoder.decode(new byte[]{}, 25),
            StringDecoder.decode(new byte[]{}, 5),
            StringDecoder.decode(new byte[]{}, 152),
            StringDecryptKt.decrypt2(new byte[]{}, 103),
            StringDecryptKt.decrypt2(new byte[]{}, 150),
            StringDecoder.decode(new byte[]{}, 184),
            StringDecryptKt.decrypt2(new byte[]{}, 131),
            StringDecryptKt.decrypt2(new byte[]{}, 122),
            StringDecryptKt.decrypt2(new byte[]{}, 213),
            StringDecoder.decode(new byte[]{}, 221),
            StringDecoder.decode(new byte[]{}, 174),
            StringDecryptKt.decrypt2(new byte[]{}, 113),
            StringDecoder.decode(new byte[]{}, 194),
            StringDecryptKt.decrypt2(new byte[]{}, 169)};

    /**
     * The output holds two table entries per input byte, so a 16-byte digest gives 32 characters.
     */
    public static String toHex(byte[] bytes) {
        StringBuffer stringBuffer = new StringBuffer();
        for (int i = 0; i < bytes.length; i++) {
            stringBuffer.append(byteToHex(bytes[i]));
        }
        return stringBuffer.toString();
    }

    public static String byteToHex(byte b) {
        int i = b;
        // Java bytes are signed, so adding 256 maps -128..-1 onto 128..255; for example -1 becomes
        // 255, which splits into 15 and 15.
        if (i < 0) {
            i += 256;
        }

        // The high nibble comes first: 60 gives 60 / 16 = 3 and 60 % 16 = 12.
        return HEX_DIGITS[i / 16] + HEX_DIGITS[i % 16];
    }

    public static String hashFile(File file) {
        FileInputStream fileInputStream = null;
        if (file != null) {
            if (file.exists()) {
                try {
                    MessageDigest instance = MessageDigest.getInstance(StringDecoder.decode(new byte[]{}, 227));
                    FileInputStream openedStream = new FileInputStream(file);
                    try {
                        // The file is read in 16 KiB chunks, so large plugin files never need to
                        // fit in memory.
                        byte[] buffer = new byte[16384];
                        while (true) {
                            int read = openedStream.read(buffer);
                            if (read <= 0) {
                                break;
                            }

                            instance.update(buffer, 0, read);
                        }
                        String hex = toHex(instance.digest());
                        try {
                            openedStream.close();
                        } catch (Exception ignored) {
                        }

                        return hex;
                    } catch (Exception e) {
                        fileInputStream = openedStream;

                        if (fileInputStream != null) {
                            try {
                                fileInputStream.close();
                            } catch (Exception ignored) {
                            }
                        }
                        return "";
                    } catch (Throwable t) {
                        fileInputStream = openedStream;

                        if (fileInputStream != null) {
                            try {
                                fileInputStream.close();
                            } catch (Exception ignored) {
                            }
                        }
                        throw t;
                    }
                } catch (Exception ignored) {
                } catch (Throwable t) {
                    throw t;
                }
            }
        }
        return "";
    }

    public static String hashString(String str) {
        String result = null;
        try {
            // A null input throws here and is caught, so the method returns null. If the digest or
            // charset lookup fails afterwards, result still holds the copy and the input text
            // comes back unchanged.
            result = new String(str);
            result = toHex(MessageDigest.getInstance(StringDecryptKt.decrypt2(new byte[]{}, 44))
                    .digest(result.getBytes(StringDecryptKt.decrypt2(new byte[]{}, 193))));
        } catch (Exception ignored) {
        }
        return result;
    }
}
