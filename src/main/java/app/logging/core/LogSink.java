/*
 * Receives each log call; the level constants match android.util.Log priorities.
 */
package app.logging.core;

public interface LogSink {
    int ASSERT = 7;
    int DEBUG = 3;
    int ERROR = 6;
    int INFO = 4;
    int VERBOSE = 2;
    int WARN = 5;

    void write(int logLevel, String tag, String text, Throwable tr);
}
