package ads.bridge.core;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import app.config.xml.RemoteConfig;

/** The ad core's entry point: application and current activity, the remote ad config and its listeners, device ids. */
public final class AdSdkManager {

    public interface ConfigListener {
        void onConfigEvent(ConfigEvent event, ConfigEventType type);
    }

    public interface StateListener {
        void onStateChanged(ConfigEventType type, ConfigEvent event);
    }

    public interface OnIdsReadyListener {
        void onIdsReady(String androidId, String openAdId);
    }

    private static final AdSdkManager INSTANCE = new AdSdkManager();

    private Application application;
    private WeakReference<Activity> lastActivity = new WeakReference<>(null);
    private String appId;
    private RemoteConfig adConfig;
    private final Bundle primaryInfo = new Bundle();
    private final List<ConfigListener> configListeners = new ArrayList<>();
    private final List<StateListener> stateListeners = new ArrayList<>();
    private OnIdsReadyListener idsReadyListener;
    private String channel;

    private AdSdkManager() {
    }

    public static AdSdkManager getInstance() {
        return INSTANCE;
    }

    public static AdSdkManager getInstance4() {
        return INSTANCE;
    }

    public void init(String appId) {
        this.appId = appId;
    }

    public void init(Application application) {
        if (this.application == application) {
            return;
        }
        this.application = application;
        application.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                lastActivity = new WeakReference<>(activity);
            }

            @Override
            public void onActivityStarted(Activity activity) {
            }

            @Override
            public void onActivityResumed(Activity activity) {
                lastActivity = new WeakReference<>(activity);
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                if (lastActivity.get() == activity) {
                    lastActivity = new WeakReference<>(null);
                }
            }
        });
    }

    public boolean isInitialized() {
        return getApplication() != null;
    }

    public Application getApplication() {
        if (application == null) {
            try {
                Application current = (Application) Class.forName("android.app.ActivityThread")
                        .getMethod("currentApplication").invoke(null);
                if (current != null) {
                    init(current);
                }
            } catch (Exception ignored) {
            }
        }
        return application;
    }

    public Context getContext() {
        return getApplication();
    }

    public Activity getLastActivity() {
        getApplication();
        return lastActivity.get();
    }

    public Activity getActivity() {
        return getLastActivity();
    }

    public String getAppId() {
        return appId;
    }

    /** The remote ad config, read once from the bundled or downloaded config. */
    public RemoteConfig getAdConfig() {
        if (adConfig == null && getContext() != null) {
            setAdConfig(RemoteConfig.load(getContext()));
        }
        return adConfig;
    }

    public void setAdConfig(RemoteConfig config) {
        adConfig = config;
        if (config != null) {
            for (ConfigListener listener : new ArrayList<>(configListeners)) {
                listener.onConfigEvent(ConfigEvent.LOADED, ConfigEventType.REMOTE);
            }
        }
    }

    public void addConfigListener(ConfigListener listener) {
        configListeners.add(listener);
    }

    public void addStateListener(StateListener listener) {
        stateListeners.add(listener);
    }

    /** Tells the state listeners that a switch of the config was opened or closed. */
    public void notifyState(ConfigEventType type, ConfigEvent event) {
        for (StateListener listener : new ArrayList<>(stateListeners)) {
            listener.onStateChanged(type, event);
        }
    }

    public void onConfigReset() {
        adConfig = null;
    }

    public void clearCache() {
        adConfig = null;
        primaryInfo.clear();
    }

    /** Turns the active ads off: the state listeners hear ACTIVE closed. */
    public void stopAllAds() {
        notifyState(ConfigEventType.ACTIVE, ConfigEvent.CLOSE);
    }

    public Bundle getPrimaryInfo() {
        return primaryInfo;
    }

    public void setOnIdsReadyListener(OnIdsReadyListener listener) {
        idsReadyListener = listener;
    }

    public void setOpenAdIds(String androidId, String openAdId, int source) {
        primaryInfo.putString("android_id", androidId);
        primaryInfo.putString("oaid", openAdId);
        if (idsReadyListener != null) {
            idsReadyListener.onIdsReady(androidId, openAdId);
        }
    }

    /** Keeps the attribution ids (channel, ad id) that a report names. */
    public void reportLoadError(String first, String second, int code) {
        primaryInfo.putString(first, second);
    }

    public void onChannelChanged(String channel) {
        this.channel = channel;
    }

    public boolean isChannelDefault() {
        return channel == null || channel.isEmpty();
    }

    public void sendMessage(Object message) {
        primaryInfo.putString("message", String.valueOf(message));
    }
}
