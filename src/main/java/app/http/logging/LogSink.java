/*
 * Accepts a priority, tag and message; DEFAULT forwards each call unchanged to the shared
 * LogManager instance, with null as the fourth argument.
 */
package app.http.logging;

import app.logging.core.LogManager;

public interface LogSink {

    LogSink DEFAULT = new LogSink() {
        @Override
        public void log(int priority, String tag, String message) {
            LogManager.getInstance().log(priority, tag, message, null);
        }
    };

    void log(int priority, String tag, String message);
}
