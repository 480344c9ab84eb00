/*
 * Passes a request to the tracker's result handling with one fixed result string.
 */
package app.activityresult;

import app.util.crypto.StringDecryptKt;

public class RequestHelper {
    public static void notifyReady(Request2 request) {
        RequestTracker.handleResult(request, StringDecryptKt.decrypt2(new byte[]{}, 84));
    }
}
