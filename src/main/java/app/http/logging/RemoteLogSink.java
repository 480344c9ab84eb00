/*
 * Logs through an AppLog2 logger whose tag is a decoded prefix plus the given tag; Log.INFO goes
 * to logErrorLine, and any other priority goes to logVerboseLine.
 */
package app.http.logging;

import android.util.Log;

import app.log.AppLog2;

import com.xfm.og.StringDecoder;

public class RemoteLogSink implements LogSink {
    @Override
    public void log(int priority, String tag, String message) {
        AppLog2.TagLogger logger = AppLog2.getLogger(StringDecoder.decode(new byte[]{}, 97) + tag);
        if (priority != Log.INFO) {
            logger.logVerboseLine(message);
        } else {
            logger.logErrorLine(message);
        }
    }
}
