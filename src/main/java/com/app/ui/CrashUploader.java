package com.app.ui;

import app.remote.config.LogUploader;

/** Hands the id of a crash log that the crash SDK wrote to the remote log upload. */
public final class CrashUploader {
    private CrashUploader() {
    }

    public static void submitLog(String logId) {
        LogUploader.getInstance3().enqueue(logId);
    }
}
