/*
 * Contract for dispatching an action keyed by two strings, either with an int code or with an
 * ActionListener, against an ActivityProvider and reporting through ActionCallback; it also
 * exposes text, URL and account and session ids.
 */
package app.binding.action;

public interface ActionHandler {
    void dispatchWithCode(String str, String str2, ActivityProvider activityProvider, int i, ActionCallback actionCallback);

    void dispatchWithListener(String str, String str2, ActivityProvider activityProvider, ActionListener actionListener, ActionCallback actionCallback);

    String getMessage();

    String getSubtitle();

    String getTitle();

    String getUrl();

    void initAccountId();

    String getAccountId();

    void initSessionId();

    String getSessionId();
}
