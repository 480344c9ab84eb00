/*
 * Holds eighteen static configuration strings, filled once when the class is first loaded. Most
 * are produced by one of two byte-decoding helpers, each given a byte array and an integer; the
 * rest start as null. All fields are public and non-final, so any code can read them directly or
 * overwrite them after class initialization.
 */
package app.push.config;

import com.xfm.og.StringDecoder;

import app.util.crypto.StringDecryptKt;

public class PushConfig {

    /**
     * The helper chosen (decrypt2 or decode) and its integer argument differ per field, so both
     * must be kept together when a value is changed.
     */
    public static String configKey01 = StringDecryptKt.decrypt2(new byte[]{}, 59);
    public static String configKey02 = StringDecryptKt.decrypt2(new byte[]{}, 227);
    public static String configKey03 = StringDecryptKt.decrypt2(new byte[]{}, 185);
    public static String configKey04 = StringDecryptKt.decrypt2(new byte[]{}, 122);
    public static String configKey05 = StringDecoder.decode(new byte[]{}, 73);
    /**
     * Fields left null get no decoded value here and stay null unless assigned elsewhere.
     */
    public static String configKey06 = null;
    public static String configKey07 = StringDecoder.decode(new byte[]{}, 84);
    public static String configKey08 = StringDecryptKt.decrypt2(new byte[]{}, 61);
    public static String configKey09 = StringDecryptKt.decrypt2(new byte[]{}, 175);
    public static String configKey10 = StringDecoder.decode(new byte[]{}, 251);

    public static String configKey11 = null;

    public static String configKey12 = null;

    public static String configKey13 = StringDecryptKt.decrypt2(new byte[]{}, 46);
    public static String configKey14 = StringDecoder.decode(new byte[]{}, 174);
    public static String configKey15 = StringDecryptKt.decrypt2(new byte[]{}, 17);
    public static String configKey16 = StringDecoder.decode(new byte[]{}, 22);
    public static String configKey17 = StringDecoder.decode(new byte[]{}, 93);
    public static String configKey18 = StringDecoder.decode(new byte[]{}, 111);
}
