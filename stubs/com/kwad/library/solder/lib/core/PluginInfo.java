// Stand-in for the ad SDK's one plug-in: its id, version, checksum and files; a loader subclass loads it from a file.
package com.kwad.library.solder.lib.core;

import android.content.Context;

import com.kwad.library.solder.lib.config.PluginSource;
import com.kwad.library.solder.lib.ext.PluginError;
import com.kwad.library.solder.lib.ext.StorageConfig;

import java.io.File;

public abstract class PluginInfo {
    private String id;
    private String version;
    private String md5;
    private String filePath;
    private String installPath;
    private boolean loaded;
    protected PluginSource pluginSource;
    protected StorageConfig config = new StorageConfig("plugins");
    protected StorageConfig pluginInfo = config;
    protected File nativeLibDir;
    protected File libDir;

    public PluginInfo(String id) {
        this.id = id;
    }

    public abstract void load(Context context, String filePath) throws PluginError.LoadError;

    public PluginInfo withSource(PluginSource source) {
        this.pluginSource = source;
        return this;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public String getMd5() {
        return md5;
    }

    public void setMd5(String md5) {
        this.md5 = md5;
    }

    public String getFilePath() {
        return filePath;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    public String getInstallPath() {
        return installPath;
    }

    public void setInstallPath(String installPath) {
        this.installPath = installPath;
    }

    public boolean isLoaded() {
        return loaded;
    }

    public void setLoaded(boolean loaded) {
        this.loaded = loaded;
    }
}
