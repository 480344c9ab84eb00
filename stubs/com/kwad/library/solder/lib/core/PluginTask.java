// Stand-in for the ad SDK's one plug-in task (update and load) and its state; a subclass makes the plug-in object.
package com.kwad.library.solder.lib.core;

import com.kwad.library.solder.lib.ext.PluginError;
import com.kwad.library.solder.lib.update.PluginSource;
import com.kwad.library.solder.lib.update.PluginVersion;

import java.util.ArrayList;
import java.util.List;

public abstract class PluginTask {
    private final PluginSource pluginSource;
    private PluginEnvironment environment;
    private volatile int state;
    private volatile boolean canceled;
    private String version;
    private String pluginUrl;
    private String localPath;
    private String installPath;
    private String step;
    private String message;
    private PluginError error;
    private PluginInfo plugin;
    private int retryCount;
    private final List<PluginVersion> localVersions = new ArrayList<>();

    public PluginTask(PluginSource pluginSource) {
        this.pluginSource = pluginSource;
        this.version = pluginSource.version;
        this.pluginUrl = pluginSource.downloadUrl;
    }

    /** The plug-in object that loads the file at the url. */
    public abstract PluginInfo createPlugin(String pluginUrl);

    public String getId() {
        return pluginSource.pluginId;
    }

    public String getPluginId() {
        return pluginSource.pluginId;
    }

    public PluginSource getPluginSource() {
        return pluginSource;
    }

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public String getMd5() {
        return pluginSource.sign;
    }

    public String getDownloadUrl() {
        return pluginSource.downloadUrl;
    }

    public String getPluginUrl() {
        return pluginUrl;
    }

    public void setPluginUrl(String pluginUrl) {
        this.pluginUrl = pluginUrl;
    }

    public boolean isAssetPlugin() {
        return pluginSource.builtIn;
    }

    public String getAssetPath() {
        return pluginSource.builtIn ? pluginSource.downloadUrl : null;
    }

    public boolean shouldClearOld() {
        return false;
    }

    public List<PluginVersion> getLocalVersions() {
        return localVersions;
    }

    public int getRetryCount() {
        return retryCount;
    }

    public void setRetryCount(int retryCount) {
        this.retryCount = retryCount;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public boolean isCanceled() {
        return canceled;
    }

    public void cancel() {
        canceled = true;
    }

    public PluginEnvironment getEnvironment() {
        return environment;
    }

    public void setEnvironment(PluginEnvironment environment) {
        this.environment = environment;
    }

    public void setStep(String step) {
        this.step = step;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }

    public PluginError getError() {
        return error;
    }

    public void setError(PluginError error) {
        this.error = error;
    }

    public void setInstallPath(String installPath) {
        this.installPath = installPath;
    }

    public String getInstallPath() {
        return installPath;
    }

    public void setLocalPath(String localPath) {
        this.localPath = localPath;
    }

    public PluginInfo getPlugin() {
        return plugin;
    }

    public void setPlugin(PluginInfo plugin) {
        this.plugin = plugin;
    }
}
