/*
 * Contract for handlers that process a request, with a completion callback.
 */
package app.activityresult;

import androidx.annotation.NonNull;

public interface Handler2 {

    public interface Callback2 {
        void onComplete();
    }

    void handle(@NonNull Request2 request2);
}
