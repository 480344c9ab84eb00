/*
 * Hashes a string with MessageDigest and returns the digest as lowercase hex; the three digest
 * methods differ only in the algorithm name they request. Each takes the text's bytes in the
 * platform default charset, passes the digest to toHex, and turns any exception, such as an
 * unsupported algorithm, into an empty string.
 */
package app.crypto.aes

import app.util.crypto.decrypt2
import com.xfm.og.StringDecoder
import java.security.MessageDigest

/**
 * 工具类：文本哈希计算
 * 功能：提供多种哈希算法的文本摘要计算，结果以十六进制字符串返回
 */
object MessageDigestUtils {


    fun digestText(text: String): String {

        val result = try {
            val md = MessageDigest.getInstance(
                decrypt2(byteArrayOf(), 165)
            )
            val digest = md.digest(text.toByteArray())
            //转成字符串

            toHex(digest);

        } catch (e: Exception) {

            e.printStackTrace();

            ""

        }

        return result;

    }

    fun toHex(bArray: ByteArray): String {
        val sb = StringBuilder()
        for (b in bArray) {
            // Masking with 0xFF turns the signed byte into 0..255, so -1 becomes "ff" rather than
            // "ffffffff"; a value below 16, such as 10, yields the single digit "a" and gets a
            // prefix first to keep two characters per byte.
            val sTemp = Integer.toHexString(0xFF and b.toInt())
            if (sTemp.length < 2) sb.append(decrypt2(byteArrayOf(), 65))
            sb.append(sTemp)
        }
        return sb.toString()
    }


    fun digestTextDefault(hexText: String): String {

        val result = try {
            val md = MessageDigest.getInstance(
                StringDecoder.decode(byteArrayOf(), 237)
            )
            val digest = md.digest(hexText.toByteArray())
            //转成字符串
            toHex(digest);
        } catch (e: Exception) {
            e.printStackTrace();
            ""
        }

        return result;

    }

    fun digestTextAlt(text: String): String {

        val result = try {
            val md = MessageDigest.getInstance(
                decrypt2(byteArrayOf(), 96)
            )
            val digest = md.digest(text.toByteArray())
            //转成字符串
            toHex(digest);
        } catch (e: Exception) {
            e.printStackTrace();
            ""
        }

        return result;
    }


}
