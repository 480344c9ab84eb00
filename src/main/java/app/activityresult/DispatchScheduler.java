/*
 * Schedules deferred request handling on one background HandlerThread, which is started lazily and
 * shared through the static handler. dispatchDelayed reads the request's startTime as a delay in
 * milliseconds. It then posts a task that passes the request to RequestTracker.handleResult when
 * that delay elapses.
 */
package app.activityresult;

import android.os.Handler;
import android.os.HandlerThread;

import com.xfm.og.StringDecoder;

import app.framework.core.support.Logger2;
import app.framework.core.support.SafeExecutor;
import app.util.crypto.StringDecryptKt;

public class DispatchScheduler {

    public static Handler handler;

    public static void ensureHandler() {
        if (handler == null) {
            synchronized (DispatchScheduler.class) {
                // The second check inside the lock keeps two racing callers from each starting a
                // thread.
                if (handler == null) {
                    HandlerThread t = new HandlerThread(StringDecryptKt.decrypt2(new byte[]{}, 77));
                    t.start();
                    handler = new Handler(t.getLooper());
                }
            }
        }
    }

    public static void dispatchDelayed(Request2 request, RequestBuilder cb) {

        long delay = request.startTime;
        // A zero or negative startTime schedules nothing and starts no thread.
        if (delay <= 0) return;

        ensureHandler();
        Logger2.getInstance().log(StringDecoder.decode(new byte[]{}, 44), request.getRequestId(), delay);
        handler.postDelayed(() -> SafeExecutor.runSafely(() -> {
            RequestTracker.handleResult(request, StringDecryptKt.decrypt2(new byte[]{}, 187));
        }), delay);
    }
}
