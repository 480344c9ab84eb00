/*
 * Singleton front end for logging: each log call goes first, whole, to an optional LogSink set
 * through setSink, then to its own LogPrinter in pieces of at most about 3000 characters.
 * setEnabled and addAllowedTags pass settings to the printer; the tag list lands in static state
 * shared by every LogPrinter.
 */
package app.logging.core;

import android.text.TextUtils;

import java.util.Arrays;
import java.util.List;
import java.util.concurrent.locks.ReentrantLock;

public class LogManager {
    private LogPrinter printer = new LogPrinter();
    private LogSink sink;

    private LogManager() {
    }

    /**
     * The field is volatile so a thread that sees it non-null without taking the lock also sees a
     * fully built object; the second null check under the lock lets only one instance be created.
     */
    private static volatile LogManager instance;

    private static ReentrantLock lock = new ReentrantLock();

    public static LogManager getInstance() {
        if (instance == null) {
            lock.lock();
            if (instance == null) {
                instance = new LogManager();
            }
            lock.unlock();
        }
        return instance;
    }

    public void setEnabled(boolean enabled) {
        if (printer != null) {
            printer.setEnabled(enabled);
        }
    }

    public void setSink(LogSink sink) {
        this.sink = sink;
    }

    public void addAllowedTags(List<String> tagsList) {
        LogPrinter.addAllowedTags(tagsList);
    }

    /**
     * Null bytes or len below 1 give null; len at or beyond the array length decodes the whole
     * array; otherwise the first len bytes are decoded with the platform charset and the last
     * character is dropped.
     */
    public String unpack(byte[] bytes, int len) {
        if (bytes != null && len >= 1) {
            if (len >= bytes.length) {
                return new String(bytes);
            }
            byte[] newBytes = Arrays.copyOf(bytes, len);
            String result = new String(newBytes);
            return result.substring(0, result.length() - 1);
        }
        return null;
    }

    public void log(final int logLevel, final String tag, final String message,Throwable tr) {
        // The sink gets the message unsplit, even when it is null or empty, before the printer's
        // own checks.
        if (sink != null) {
            sink.write(logLevel, tag, message,tr);
        }
        if (printer != null) {
            if (message != null && !TextUtils.isEmpty(message)) {
                // 按 3000 字符分段输出，最后一段带上余下的全部内容
                final int size = 3000;
                int len = message.length();
                // For 7500 characters count is 2, giving 0–3000 and 3000–7500; for 2999 characters
                // count is 0 and the message goes out in one write.
                int count = len / size;
                if (count >= 1) {
                    for (int i = 0; i < count; i++) {
                        String subMsg;
                        if (i == count - 1) {
                            subMsg = message.substring(i * size);
                        } else {
                            subMsg = message.substring(i * size, (i + 1) * size);
                        }
                        printer.write(logLevel, tag, subMsg,tr);
                    }
                } else {
                    printer.write(logLevel, tag, message,tr);
                }
            }
        }
    }
}
