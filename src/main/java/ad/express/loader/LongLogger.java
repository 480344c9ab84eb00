/*
 * Writes a message to the Android info log, breaking messages longer than 4000 characters into
 * chunks whose tags carry each chunk's start offset.
 */
package ad.express.loader;

import android.util.Log;

import app.util.crypto.StringDecryptKt;
import com.xfm.og.StringDecoder;

public class LongLogger {

    private static final int MAX_LENGTH = 4000;

    // 超长日志按 MAX_LENGTH 分段输出
    public static void logLong(String tag, String longMsg) {
        // For 9000 characters the chunks start at 0, 4000 and 8000; the first two get one tag
        // suffix and the last, 8000 to 9000, another. A message of exactly 4000 characters takes
        // the else branch and is logged under a fixed tag instead of the caller's; a null message
        // throws.
        if (longMsg.length() > MAX_LENGTH) {
            for (int i = 0; i < longMsg.length(); i += MAX_LENGTH) {
                String spilt;
                String logTag;
                if (i + MAX_LENGTH < longMsg.length()) {
                    spilt = longMsg.substring(i, i + MAX_LENGTH);
                    logTag = tag + StringDecoder.decode(new byte[]{}, 208) + i;
                } else {
                    spilt = longMsg.substring(i, longMsg.length());
                    logTag = tag + StringDecryptKt.decrypt(new byte[]{}, 125) + i;
                }
                Log.i(logTag, spilt);
            }
        } else {
            Log.i(StringDecoder.decode(new byte[]{}, 70), longMsg);
        }
    }
}
