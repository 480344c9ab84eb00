// Stand-in for the AppLog SDK's log sink: receives each log entry.
package com.bytedance.applog.log;

public interface ILogProcessor {
    void onLog(LogInfo logInfo);
}
