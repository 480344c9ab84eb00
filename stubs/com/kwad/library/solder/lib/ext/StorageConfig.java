// Stand-in for the ad SDK's plug-in storage settings: folder and file names, update policy and the task executor.
package com.kwad.library.solder.lib.ext;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class StorageConfig {
    private final String dirName;
    private final ExecutorService executor;
    private boolean forceUpdate;
    private boolean overwriteDownload;

    public StorageConfig(String dirName) {
        this.dirName = dirName;
        this.executor = Executors.newFixedThreadPool(2);
    }

    public String getDirName() {
        return dirName;
    }

    public String getFileName() {
        return "base.apk";
    }

    public String getFileSuffix() {
        return ".apk";
    }

    public String getTempDirName() {
        return "temp";
    }

    public String getLibDirName() {
        return "lib";
    }

    public String getOptDirName() {
        return "dex";
    }

    public boolean isForceUpdate() {
        return forceUpdate;
    }

    public void setForceUpdate(boolean forceUpdate) {
        this.forceUpdate = forceUpdate;
    }

    public boolean isOverwriteDownload() {
        return overwriteDownload;
    }

    public void setOverwriteDownload(boolean overwriteDownload) {
        this.overwriteDownload = overwriteDownload;
    }

    public ExecutorService getExecutor() {
        return executor;
    }
}
