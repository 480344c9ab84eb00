/*
 * Converts strings to and from Base64 text through Base64Codec using the platform default charset.
 * decode returns "" when Base64Codec yields null.
 */
package app.assetconfig.reflect;

public final class StringCodec {
    private StringCodec() {
    }

    public static String encode(String value) {
        return Base64Codec.encode(value.getBytes());
    }

    public static String decode(String value) {
        byte[] decode = Base64Codec.decode(value);
        String str = "";
        if (decode != null) {
            str = new String(decode);
        }
        return str;
    }
}
