/*
 * Turns a string into a lowercase-free-form hex digest string: the string's bytes in the platform
 * default charset go through a MessageDigest whose algorithm name is decoded at call time, and
 * each digest byte becomes two characters. hashHex does the byte-to-text step through toHexString
 * and toHexPair, which look up each nibble in HEX_DIGITS, while digestHex formats bytes with
 * Integer.toHexString. Both catch every exception: hashHex then returns whatever resultString
 * held, digestHex prints the stack trace and returns an empty string.
 */
package app.base.common.crypto;

import app.util.crypto.StringDecryptKt;
import com.xfm.og.StringDecoder;

import java.security.MessageDigest;

public final class HashUtil {

  private HashUtil() {
  }

  private static final int NEG_BYTE_BASE = -256;
  private static final int BYTE_MASK = 0xFF;
  private static final int HEX_TAIL_START = 6;

  /**
   * Sixteen entries indexed by nibble value 0 to 15, so toHexPair can only index within bounds.
   */
  private static final String[] HEX_DIGITS = {
          StringDecryptKt.decrypt2(new byte[]{}, 0),
          StringDecryptKt.decrypt2(new byte[]{}, 96),
          StringDecoder.decode(new byte[]{72}, 69),
          StringDecryptKt.decrypt2(new byte[]{}, 22),
          StringDecryptKt.decrypt2(new byte[]{}, 176),
          StringDecoder.decode(new byte[]{-91}, 18),
          StringDecoder.decode(new byte[]{54}, 184),
          StringDecryptKt.decrypt2(new byte[]{}, 122),
          StringDecryptKt.decrypt2(new byte[]{}, 145),
          StringDecoder.decode(new byte[]{127}, 91),
          StringDecryptKt.decrypt2(new byte[]{}, 151),
          StringDecryptKt.decrypt2(new byte[]{}, 126),
          StringDecryptKt.decrypt2(new byte[]{}, 82),
          StringDecryptKt.decrypt2(new byte[]{}, 204),
          StringDecryptKt.decrypt2(new byte[]{}, 118),
          StringDecryptKt.decrypt2(new byte[]{}, 76)
  };

  private static String toHexPair(byte b) {
    // Widening keeps the sign, so bytes 0x80 to 0xFF arrive as -128 to -1; adding 256 maps them to
    // 128 to 255, e.g. byte -1 becomes 255, giving d1 = 15 and d2 = 15.
    int n = b;
    if (n < 0) {
      n += 256;
    }
    int d1 = n / 16;
    int d2 = n % 16;
    return HEX_DIGITS[d1] + HEX_DIGITS[d2];
  }

  private static String toHexString(byte[] b) {
    // Appends one two-character pair per input byte, so the result is twice the digest length; an
    // empty array yields an empty string.
    StringBuffer sb = new StringBuffer();
    for (int i = 0; i < b.length; i++) {
      sb.append(toHexPair(b[i]));
    }
    return sb.toString();
  }


  public static String hashHex(String p) {
    String resultString = null;
    try {
      // Set before the digest runs, so if getInstance throws, the method returns this copy of the
      // input rather than a digest; a null argument throws here and null is returned.
      resultString = new String(p);
      MessageDigest md = MessageDigest.getInstance(StringDecryptKt.decrypt2(new byte[]{}, 22));
      // getBytes uses the default charset, so non-ASCII input can hash differently on devices with
      // other defaults.
      resultString = toHexString(md.digest(resultString.getBytes()));
    } catch (Exception ex) {
    }
    return resultString;
  }

  public static String digestHex(String str) {
    try {
      //MessageDigest实例化使用对应的java包中定义的消息文摘算法。在Java虚拟机中该包所属与加密包。
      MessageDigest digest = MessageDigest.getInstance(StringDecryptKt.decrypt2(new byte[]{118, 102, 110, 79, 10}, 254));
      //执行消息文摘的方法是digest，它的参数是一个字节数组。返回结果也是一个字节数组。
      byte[] bytes = digest.digest(str.getBytes());
      //转化16进制数字

      StringBuilder hash = new StringBuilder();
      for (byte b : bytes) {
        // The & binds before |, so the low byte is ORed into 0xFFFFFF00, giving an eight-digit hex
        // string; substring(6) keeps the last two, preserving a leading zero, e.g. 0x0A gives
        // "ffffff0a" then "0a".
        hash.append(Integer.toHexString(b & 0xFF | 0xFFFFFF00).substring(6));
      }
      return hash.toString();
    } catch (Exception e) {
      e.printStackTrace();
    }
    // Reached only after an exception, including a null str or an unavailable algorithm.
    return "";
  }

}
