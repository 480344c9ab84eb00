// Stand-in for the AppLog (bytedance) SDK's log hook.
package com.bytedance.applog;

public interface ILogger {
    void log(String message, Throwable throwable);
}
