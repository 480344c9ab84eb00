// Stand-in for the UC crash SDK's client hooks (the SDK itself, which would call them, is not in the app).
package com.uc.crashsdk.export;

import java.io.File;

public interface ICrashClient {
    void onAddCrashStats(String type, int count, int mode);

    void onCrashRestarting(boolean success);

    String onGetCallbackInfo(String callbackType, boolean isLog);

    void onLogGenerated(File file, String type);

    File onBeforeUploadLog(File file);

    void onClientProcessLogGenerated(String process, File file, String log);
}
