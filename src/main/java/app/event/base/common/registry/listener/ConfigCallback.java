package app.event.base.common.registry.listener;

/** Told when the ad config has been fetched (or found cached, or could not be had). */
public interface ConfigCallback {
    void onFinish();
}
