/*
 * Receives an operation's outcome as a success flag plus a message.
 */
package app.databinding.callbacks;

public interface ResultCallback {

    public void onResult(boolean success, String msg);
}
