package app.event.base.common.registry.listener.callback;

/** Answers one text value (such as the address that a config is fetched from). */
public interface StringCallback {
    void onResult(String value);
}
