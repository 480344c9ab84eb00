package app.platform;

/**
 * Declares the log listener contract.
 */
public interface LogListener {
    void onEvent(int event, String key, String value);

    void onLog(String level, int action, String from, String to);
}
