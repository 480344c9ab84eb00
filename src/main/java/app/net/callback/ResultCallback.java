/*
 * Callback that reports whether an operation succeeded, with a message.
 */
package app.net.callback;

public interface ResultCallback {
    void onResult(boolean success, String message);
}
