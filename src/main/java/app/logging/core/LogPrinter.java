/*
 * Writes log lines to android.util.Log under a fixed tag prefix. write drops calls with an empty
 * tag and shortens long tags on older systems. A call is dropped only when its tag is not in the
 * static allowed set, the printer is disabled, and Log.isLoggable reports neither the fallback tag
 * nor the call's tag as loggable. When the fallback tag is loggable, the caller's class, method
 * and line are put before the text.
 */
package app.logging.core;

import android.os.Build;
import android.text.TextUtils;
import android.util.Log;

import app.util.crypto.StringDecryptKt;
import com.xfm.og.StringDecoder;

import java.util.HashMap;
import java.util.List;

public class LogPrinter implements LogSink {

    private String tagPrefix = StringDecoder.decode(new byte[]{}, 84);
    private String fallbackTag = StringDecoder.decode(new byte[]{}, 96);
    private boolean enabled = true;
    /**
     * Used as a set: only keys are read, the values are ignored, and adding a tag twice just
     * overwrites the entry.
     */
    private static HashMap<String, String> allowedTags = new HashMap<>();

    public static void addAllowedTags(List<String> tagsList) {
        if (tagsList != null && tagsList.size() > 0) {
            for (int i = 0; i < tagsList.size(); i++) {
                allowedTags.put(tagsList.get(i), "");
            }
        }
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    @Override
    public void write(int logLevel, String tag, String msg,Throwable tr) {
        if (TextUtils.isEmpty(tag)){
            return;
        }

        // 旧系统上标签超过 23 字节时换成固定标签
        if (Build.VERSION.SDK_INT <= 25) {
            // Older Log versions reject tags longer than 23 characters; getBytes counts bytes in
            // the default charset, so multi-byte characters use up more of the limit.
            int maxTagSize = 23;
            if (tag.getBytes().length > maxTagSize) {
                tag = StringDecryptKt.decrypt(new byte[]{}, 38);
            }
        }

        boolean isLogAble = Log.isLoggable(fallbackTag,logLevel);
        boolean isTagLogAble = Log.isLoggable(tag,logLevel);
        if (allowedTags != null) {
            boolean contains = allowedTags.containsKey(tag);
            // Any one of these lets the line through: the tag is allowed, the printer is enabled,
            // or either tag is loggable at this level.
            if (!contains && !enabled && !isLogAble && !isTagLogAble) return;
        }
        if (isLogAble) {
            // 取调用方所在的栈帧，把类名、方法名和行号加到消息前
            StackTraceElement stackTraceElement = Thread.currentThread().getStackTrace()[5];
            String className = stackTraceElement.getClassName();
            String funcName = stackTraceElement.getMethodName();
            int lineNumber  = stackTraceElement.getLineNumber();
            String classNameDelimiter = StringDecryptKt.decrypt(new byte[]{},126);
            // Keeps the text after the last delimiter; if the delimiter is absent, lastIndexOf
            // gives -1 and the full class name is kept.
            className = className.substring(className.lastIndexOf(classNameDelimiter) + 1);
            StringBuilder stringBuilder = new StringBuilder();
            String classMethodSeparator = StringDecoder.decode(new byte[]{},11);
            stringBuilder.append(className).append(classMethodSeparator).append(funcName);
            String lineNumberPrefix = StringDecryptKt.decrypt(new byte[]{}, 70);
            stringBuilder.append(lineNumberPrefix).append(lineNumber);
            String messagePrefix = StringDecryptKt.decrypt(new byte[]{}, 186);
            stringBuilder.append(messagePrefix).append(msg);
            msg = stringBuilder.toString();
        }
        // The prefix is added after the length check, so the final tag can be longer than the
        // value that passed it.
        tag = tagPrefix + tag;
        switch (logLevel) {
            case 2:
                Log.v(tag, msg,tr);
                break;
            case 3:
                Log.d(tag, msg,tr);
                break;
            case 4:
                Log.i(tag, msg,tr);
                break;
            case 5:
                Log.w(tag, msg,tr);
                break;
            case 6:
                Log.e(tag, msg,tr);
                break;
            // ASSERT (7) and any other level not listed are written at info level, and the
            // throwable is not passed on.
            default:
                Log.i(tag,msg);

                break;
        }
    }
}
