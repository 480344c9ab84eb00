/*
 * Writes a tagged message to java.util.logging under a Logger named by the tag: Log.INFO goes out
 * at INFO, and every other priority goes out at WARNING.
 */
package app.http.logging;

import android.util.Log;

import java.util.logging.Level;
import java.util.logging.Logger;

public class JulLogSink {

    public JulLogSink() {
        throw new UnsupportedOperationException();
    }

    public static void log(int priority, String tag, String message) {
        Logger logger = Logger.getLogger(tag);
        if (priority != Log.INFO) {
            logger.log(Level.WARNING, message);
        } else {
            logger.log(Level.INFO, message);
        }
    }
}
