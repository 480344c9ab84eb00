package app.sdk.core.common.event.listener;

/** Told when the install attribution has been worked out (or given up). */
public interface AttributionListener {
    void onFinish();
}
