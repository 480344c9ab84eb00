// Stand-in for the GDT SDK's manager: holds the app id once the SDK is initialized and a plug-in manager that loads no plug-in.
package com.qq.e.comm.managers;

import android.text.TextUtils;

import com.qq.e.comm.pi.POFactory;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class ManagerHub {
    public static final ExecutorService EXECUTOR = Executors.newSingleThreadExecutor();
    private static final ManagerHub INSTANCE = new ManagerHub();
    private final PluginManager pluginManager = new PluginManager();
    private volatile String appId;

    public static ManagerHub getInstance() {
        return INSTANCE;
    }

    /** Called by GDTAdSdk's init. */
    public void initialize(String appId) {
        this.appId = appId;
    }

    public boolean isInitialized() {
        return !TextUtils.isEmpty(appId);
    }

    public String getAppId() {
        return appId;
    }

    public PluginManager getPluginManager() {
        return pluginManager;
    }

    /** Stand-in for the SDK's plug-in manager: no plug-in is loaded; its factory answers placeholders. */
    public static final class PluginManager {
        private final POFactory factory = new POFactory();

        public POFactory getPOFactory() {
            return factory;
        }
    }
}
