/*
 * Tracks a group of requests until each one has a result, then reports the group to a
 * ResultListener. A static map links each pending request id to the RequestBuilder whose tracker
 * owns it. handleResult and deliverResult record results per id, notify a StateListener with a
 * state code and drop ids as they resolve. When the result count equals the group size, finish
 * removes the main id, calls the listener and detaches the lifecycle observer. A destroyed
 * lifecycle forces a result for a main request that is still pending.
 */
package app.activityresult;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

import com.xfm.og.StringDecoder;

import java.util.Collection;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import app.framework.core.support.Logger2;
import app.assetconfig.reflect.MainThread2;
import android.text.TextUtils;
import app.entry.AppHelper;
import app.util.crypto.StringDecryptKt;

public class RequestTracker {

    /**
     * Shared by all trackers and keyed by request id; an id stays here only while its result is
     * outstanding.
     */
    public static final Map<String, RequestBuilder> pendingBuilders = new ConcurrentHashMap<>();

    /**
     * Holds only the requests from the constructor's collection; the main request is included only
     * if the caller put it there.
     */
    public final Map<String, Request2> requestsById = new ConcurrentHashMap<>();

    /**
     * Maps request id to result string; the group finishes when its size matches requestsById.
     */
    public final Map<String, String> results = new ConcurrentHashMap<>();

    @NonNull
    public Request2 request;

    public final ResultListener callback;

    public final StateListener listener;

    /**
     * Forces a result only if the main id is still pending when ON_DESTROY arrives, so the group
     * can still finish.
     */
    public final LifecycleObserver lifecycleObserver = new LifecycleEventObserver() {
        @Override public void onStateChanged(@NonNull LifecycleOwner source, @NonNull Lifecycle.Event event) {
            if (event == Lifecycle.Event.ON_DESTROY && getPendingBuilders().containsKey(request.getRequestId())) {
                Logger2.getInstance().warn(StringDecryptKt.decrypt2(new byte[]{}, 17), request.getRequestId());
                handleResult(request, StringDecoder.decode(new byte[]{}, 158));
            }
        }
    };

    static {
        // Decoded values are discarded.
        StringDecryptKt.decrypt2(new byte[]{}, 216);
        StringDecoder.decode(new byte[]{}, 198);
        StringDecryptKt.decrypt2(new byte[]{}, 10);
        StringDecryptKt.decrypt2(new byte[]{}, 234);
        StringDecryptKt.decrypt2(new byte[]{}, 18);
        StringDecoder.decode(new byte[]{}, 238);
        StringDecoder.decode(new byte[]{}, 30);
        StringDecoder.decode(new byte[]{}, 1);
    }

    /**
     * Reached from handleResult once every result is in. Observer removal is posted to the main
     * thread because Lifecycle observers are managed there.
     */
    public static synchronized void finish(@NonNull RequestBuilder builder) {
        Logger2.getInstance().debug(StringDecoder.decode(new byte[]{}, 217), builder.tracker.request.getRequestId(), builder.tracker.request.getUri(), builder.tracker.results.toString());
        // Drops the main id, which is still pending when it was not part of the collection.
        pendingBuilders.remove(builder.tracker.request.getRequestId());
        if (builder.tracker.callback != null) {
            builder.tracker.callback.onResult(builder);
        }
        if (builder.tracker.request.lifecycle != null) {
            MainThread2.post(new Runnable() {
                @Override
                public void run() {
                    builder.tracker.request.lifecycle.removeObserver(builder.tracker.lifecycleObserver);
                }
            });
        }
        Logger2.getInstance().debug(StringDecoder.decode(new byte[]{}, 67));
    }

    /**
     * Returns the live static map, not a copy.
     */
    public static Map getPendingBuilders() {
        return pendingBuilders;
    }

    @Nullable
    public static RequestBuilder pendingRequestBuilder(@Nullable String str) {
        if (TextUtils.isEmpty(str)) {
            return null;
        }
        return pendingBuilders.get(str);
    }

    /**
     * Registers the main id and each collection id against the builder. The lifecycle observer is
     * attached later through a main-thread post. The listener comes from AppHelper's provider and
     * may be null, which notifyState tolerates.
     */
    public RequestTracker(@NonNull Request2 request2, @NonNull Collection<Request2> collection, @NonNull RequestBuilder requestBuilder, ResultListener resultListener) {
        pendingBuilders.put(request2.getRequestId(), requestBuilder);
        this.listener = (StateListener) AppHelper.providerFor(StateListener.class).get();
        this.request = request2;
        this.callback = resultListener;
        for (Request2 activityResult : collection) {
            pendingBuilders.put(activityResult.getRequestId(), requestBuilder);
            this.requestsById.put(activityResult.getRequestId(), activityResult);
        }
        if (request2.lifecycle != null) {
            MainThread2.post(new Runnable() {
                @Override
                public void run() {
                    RequestTracker.this.observeLifecycle(request2);
                }
            });
        }
    }

    // Maps the result string to the state code passed to the listener.
    public final synchronized void notifyState(Request2 request2, String str) {
        // Reports nothing when the request is null, as happens for the main id when it is not in
        // requestsById. A string matching none of the compared values gives state 0.
        if (this.listener != null && request2 != null) {
            this.listener.onStateChanged(request2, StringDecoder.decode(new byte[]{20, 123, 13, 95, 49, 96, 7, -62, -122}, 197).equals(str) ? 1 : (StringDecoder.decode(new byte[]{}, 212).equals(str) || StringDecoder.decode(new byte[]{}, 197).equals(str)) ? 2 : 0);
        }
    }

    private void observeLifecycle(Request2 activityResult) {
        activityResult.lifecycle.addObserver(this.lifecycleObserver);
    }

    // A result for the main request is delivered to every sub-request that has none yet.
    public static synchronized void handleResult(Request2 activityResult, String str) {
        if (activityResult == null) {
            return;
        }
        String requestId = activityResult.getRequestId();
        RequestBuilder pendingRequestBuilder = pendingRequestBuilder(requestId);
        if (pendingRequestBuilder != null) {
            if (pendingRequestBuilder.tracker.request.getRequestId().equals(requestId)) {
                if (pendingRequestBuilder.tracker.requestsById.size() > 1) {
                    Logger2.getInstance().warn(StringDecoder.decode(new byte[]{}, 248), requestId);
                }
                for (String str2 : pendingRequestBuilder.tracker.requestsById.keySet()) {
                    if (!pendingRequestBuilder.tracker.results.containsKey(str2)) {
                        deliverResult(str2, str);
                    }
                }
            } else {
                deliverResult(requestId, str);
            }
            // With an empty collection both sizes are 0, so the group finishes on the first result
            // for its main id.
            if (pendingRequestBuilder.tracker.results.size() == pendingRequestBuilder.tracker.requestsById.size()) {
                finish(pendingRequestBuilder);
            }
        }
    }

    /**
     * Records a result only while the id is pending, then removes the id, so a second result for
     * the same id is dropped. Shares the class lock with handleResult and finish, so these run one
     * at a time.
     */
    public static synchronized void deliverResult(String str, String str2) {
        RequestBuilder requestBuilder = pendingBuilders.get(str);
        if (requestBuilder != null) {
            if (StringDecoder.decode(new byte[]{}, 199).equals(str2)) {
                Logger2.getInstance().warn(StringDecryptKt.decrypt2(new byte[]{}, 78), str);
            }
            requestBuilder.tracker.results.put(str, str2);
            requestBuilder.tracker.notifyState(requestBuilder.tracker.requestsById.get(str), str2);
            pendingBuilders.remove(str);
            Logger2.getInstance().debug(StringDecoder.decode(new byte[]{}, 168), str, str2);
        }
    }
}
