/*
 * Contract for a share and ad bridge. It covers identity getters, ConfigKeys listener
 * registration, intent sending and starting, text sharing, readiness and enablement checks, debug
 * mode, and a TimeoutProvider. Implementations decide the order of prepare, init and start.
 */
package app.provider.bridge.delegate;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

public interface ShareController {
    String getChannelId();
    String getVersion();

    /**
     * Listeners are ConfigKeys instances, so each one receives a String and an Integer through
     * BiConsumer.accept.
     */
    void addListener(ConfigKeys listener);
    void removeListener(ConfigKeys listener);
    void sendIntent(Context context, Intent intent);
    void prepare(Context context);
    boolean isReady();
    TimeoutProvider getProvider();
    void init();
    boolean canShowAd(Activity activity);
    void setDebugMode(Context context, boolean debugMode);
    void refresh();
    void shareText(Context context, String title, String text);
    void start();
    void startIntent(Context context, Intent intent);
    void reset();
    boolean isEnabled();
}
