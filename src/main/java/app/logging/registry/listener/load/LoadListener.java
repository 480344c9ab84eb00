package app.logging.registry.listener.load;

/** Told when a lifecycle service has loaded. */
public interface LoadListener {
    void onSuccess();

    void onFailure(int code, String message);
}
