/*
 * Represents one routed request: a URI, a numeric id drawn from a counter shared by all instances,
 * and the context, lifecycle and launcher used while it is dispatched. The constructor also stores
 * the URI string in the builder's bundle. start fills in a context and hands the request to
 * IntentRouter together with the result listener.
 */
package app.activityresult;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import androidx.activity.result.ActivityResultLauncher;
import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;

import com.xfm.og.StringDecoder;

import java.util.concurrent.atomic.AtomicInteger;

import app.entry.AppHelper;
import app.entry.ModuleToken;

public class Request2 extends BundleBuilder<Request2> {
    /**
     * getAndIncrement hands out ids 0, 1, 2 and so on in creation order.
     */
    public static final AtomicInteger idCounter = new AtomicInteger(0);
    public Context context;

    public String requestId;
    @NonNull
    public Uri uri;

    public ModuleToken module;
    public Handler2.Callback2 handlerCallback;

    public ActivityResultLauncher<Intent> resultLauncher;
    public Lifecycle lifecycle;
    public int priority;
    public long startTime;
    public boolean cancelled;

    public Request2(@NonNull Uri uri) {
        this.uri = uri;
        this.requestId = String.valueOf(idCounter.getAndIncrement());
        String uriStr = uri.toString();
        putString(StringDecoder.decode(new byte[]{}, 25), uriStr);
    }

    public static Request2 parse(String str) {
        // A null string yields a request for Uri.EMPTY rather than failing.
        return new Request2(str == null ? Uri.EMPTY : Uri.parse(str));
    }

    public Context getContext() {
        return this.context;
    }

    @NonNull
    public Uri getUri() {
        return this.uri;
    }

    public String getRequestId() {
        return this.requestId;
    }

    public void start(Context context, ResultListener resultListener) {
        // Falls back to the application context from AppHelper when none is given.
        if (context == null) {
            context = AppHelper.getContext();
        }
        this.context = context;
        IntentRouter.create(this, resultListener).dispatch();
    }
}
