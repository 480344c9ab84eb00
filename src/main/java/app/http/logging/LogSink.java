package app.http.logging;

import sdk.core.report.AdInfo2;

public interface LogSink {

    LogSink DEFAULT = new LogSink() {
        @Override
        public void log(int priority, String tag, String message) {
            AdInfo2.getInstance().log(message, priority, null);
        }
    };

    void log(int priority, String tag, String message);
}
