// Stand-in for the Umeng crash SDK's callback that adds the app's own text to a crash report.
package com.umeng.umcrash;

public interface UMCrashCallback {
    String onCallback();
}
