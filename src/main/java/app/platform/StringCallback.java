package app.platform;

/**
 * Declares the string message callback contract.
 */
public interface StringCallback {
    void onMessage(String message);
}
