/*
 * Turns strings into lowercase-free hexadecimal digests through MessageDigest, with algorithm
 * names produced at run time. Both methods hash the bytes from getBytes(), which uses the platform
 * default charset. digestHex encodes each digest byte through the HEX_CHARS table, high nibble
 * first, and returns null on failure. hashFixedAlgorithm formats each byte with
 * Integer.toHexString and returns an empty string on failure.
 */
package app.assetconfig.reflect;

import app.util.crypto.text.codec.StringCipher;

import com.xfm.og.StringDecoder;

import java.security.MessageDigest;

/**
 * hash utils
 */
public final class HashUtils {
    private HashUtils() { }

    private static final int SIGN_MASK = 0xffffff00;
    private static final int BYTE_MASK = 0x000000ff;
    private static final int HEX_PREFIX_LEN = 6;
    private static final String[] HEX_CHARS = {StringCipher.decrypt(new byte[]{}, 162), StringDecoder.decode(new byte[]{65}, 110),
            StringCipher.decrypt(new byte[]{}, 76), StringCipher.decrypt(new byte[]{}, 178), StringDecoder.decode(new byte[]{-54}, 127),
            StringDecoder.decode(new byte[]{37}, 226), StringDecoder.decode(new byte[]{20}, 49), StringDecoder.decode(new byte[]{71}, 142), StringCipher.decrypt(new byte[]{}, 201),
            StringDecoder.decode(new byte[]{-37}, 209), StringDecoder.decode(new byte[]{-31}, 172), StringCipher.decrypt(new byte[]{}, 168), StringDecoder.decode(new byte[]{-31}, 65), StringCipher.decrypt(new byte[]{}, 86),
            StringDecoder.decode(new byte[]{-109}, 35), StringDecoder.decode(new byte[]{92}, 229)};

    /**
     * @Description：to hex
     */
    private static String byteToHex(byte b) {
        int value = b;
        // Java bytes are signed, so negative values are shifted into 0..255. For example, -1
        // becomes 255, which gives table indices 15 and 15.
        if (value < 0) {
            value += 256;
        }
        int i1 = value / 16;
        int i2 = value % 16;
        return HEX_CHARS[i1] + HEX_CHARS[i2];
    }

    private static String bytesToHex(byte[] bytes) {

        StringBuffer hex = new StringBuffer();
        // digest
        int digestLen = bytes.length;
        for (int i = 0; i < digestLen; i++) {
            hex.append(byteToHex(bytes[i]));
        }
        return hex.toString();

    }

    public static String digestHex(String def) {
        String ret = null;
        try {
            ret = new String(def);
            MessageDigest md = MessageDigest.getInstance(StringCipher.decrypt(new byte[]{}, 71));
            byte[] mds = md.digest(ret.getBytes());
            ret = bytesToHex(mds);
        } catch (Exception e) {
        }
        return ret;
    }

    /**
     * @Description：hashes the string and returns the digest as lowercase hex,
     * or an empty string on failure
     */
    public static String hashFixedAlgorithm(String def) {
        try {
            byte[] encodeBytes = MessageDigest.getInstance(StringDecoder.decode(new byte[]{-5, -65, -120}, 67)).digest(def.getBytes());
            StringBuilder result = new StringBuilder();
            for (byte tmp : encodeBytes) {
                // Adding a byte value in 0..255 to 0xffffff00 always gives an eight-digit hex
                // string whose last two digits are that byte. For 0x0a the string is "ffffff0a",
                // and substring(6) keeps "0a" with its leading zero.
                result.append(Integer.toHexString(SIGN_MASK + (tmp & BYTE_MASK)).substring(HEX_PREFIX_LEN));
            }
            return result.toString();
        } catch (Exception ignore) {
            ignore.printStackTrace();
            return "";
        }

    }
}
