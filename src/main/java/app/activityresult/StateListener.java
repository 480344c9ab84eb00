/*
 * Receives a request together with the integer state code computed for it.
 */
package app.activityresult;

import androidx.annotation.NonNull;

public interface StateListener {

    void onStateChanged(@NonNull Request2 request2, int i);
}
