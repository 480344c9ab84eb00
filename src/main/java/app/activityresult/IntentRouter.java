/*
 * Routes one Request2 to its targets. dispatch hands a request that has a module to a Dispatcher2
 * from AppHelper. Otherwise resolveAndLaunch waits for TaskQueueRunner's first stage, builds a map
 * from requests to ResolveCandidates, and dispatches each entry before NavigationHelper.navigate.
 * The map comes from an Intent in the request bundle, resolved by the package manager, or from
 * route candidates filtered by queryCandidates. All resolved requests share one RequestBuilder
 * holding the listener, and cloneForIndex gives each of several matches its own request.
 */
package app.activityresult;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Parcelable;
import android.util.SparseArray;

import androidx.annotation.NonNull;

import com.xfm.og.StringDecoder;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import app.framework.core.support.Logger2;
import app.common.UriUtils;
import app.entry.AppHelper;
import app.routing.CandidateQuery;
import app.util.crypto.StringDecryptKt;

public class IntentRouter {

    public Request2 request;
    public ResultListener listener;

    public static ResultListener getListener(IntentRouter router) {

        return router.listener;
    }

    // With several matches each candidate gets its own copy of the request.
    public static Request2 cloneForIndex(Request2 oldRequest, boolean isMulti, int priority, int index) {

        // With one candidate the original request is returned, and its priority becomes the passed
        // value. With several, the original gets -1 and a new request is parsed from the same URI.
        // That new request shares the original's bundle, extras, context, lifecycle and module
        // objects by reference.
        oldRequest.priority = isMulti ? -1 : priority;
        if (isMulti) {
            Request2 request = Request2.parse(oldRequest.getUri().toString());
            request.bundle = oldRequest.bundle;
            request.extras = oldRequest.extras;
            request.context = oldRequest.context;
            request.lifecycle = oldRequest.lifecycle;
            request.module = oldRequest.module;
            request.startTime = oldRequest.startTime;
            // The id is the original id, then a fixed separator, then the index, so matches 0 and
            // 1 of one request get distinct ids.
            request.requestId = oldRequest.getRequestId() + StringDecryptKt.decrypt2(new byte[]{}, 210) + index;
            request.priority = priority;
            return request;
        } else {
            return oldRequest;
        }
    }

    public static Map getResolveMap(IntentRouter router) {

        return router.resolveMap();
    }

    public static Request2 getRequest(IntentRouter ir) {

        return ir.request;
    }

    @NonNull
    public static IntentRouter create(Request2 request, ResultListener listener) {

        IntentRouter ir = new IntentRouter();
        ir.request = request;
        ir.listener = listener;
        return ir;
    }

    /**
     * Orders by descending priority, and on equal priority a preferred candidate comes first.
     * Example: priorities 5 and 3 give 3 - 5 = -2, so the priority-5 candidate sorts ahead.
     */
    public static class RouteComparator implements Comparator<ResolveCandidate> {

        @Override
        public int compare(ResolveCandidate o1, ResolveCandidate o2) {

            int pRet = o2.getPriority() - o1.getPriority();

            if (pRet == 0 && !o1.isPreferred() && o2.isPreferred()) pRet = 1;
            if (pRet == 0 && o1.isPreferred() && !o2.isPreferred()) pRet = -1;

            return pRet;
        }
    }

    public final void resolveAndLaunch() {

        // Resolution starts only inside dispatchFirst's callback, which clears cancelled and
        // records the bundle under the URI path before building the map.
        TaskQueueRunner.dispatchFirst(request, new Handler2.Callback2() {

            @Override
            public void onComplete() {

                getRequest(IntentRouter.this).cancelled = false;
                UriUtils.record(getRequest(IntentRouter.this).getBundle(), UriUtils.pathOf(getRequest(IntentRouter.this).getUri()));
                Map<Request2, ResolveCandidate> resolveMap = getResolveMap(IntentRouter.this);

                // With no match the request goes straight to RequestTracker.handleResult, and
                // nothing is launched.
                if (resolveMap.isEmpty()) {
                    Logger2.getInstance().warn(StringDecryptKt.decrypt2(new byte[]{}, 96));
                    RequestBuilder cb = new RequestBuilder(getRequest(IntentRouter.this), Collections.singleton(getRequest(IntentRouter.this)), 0, getListener(IntentRouter.this));
                    cb.maxCount = 404;
                    RequestTracker.handleResult(getRequest(IntentRouter.this), StringDecoder.decode(new byte[]{}, 255));
                    return;
                }

                // One builder is shared by every resolved request and is sized by the match count.
                RequestBuilder cb = new RequestBuilder(getRequest(IntentRouter.this), resolveMap.keySet(), resolveMap.size(), getListener(IntentRouter.this));

                if (resolveMap.size() > 1) {
                    Logger2.getInstance().warn(StringDecoder.decode(new byte[]{}, 119), resolveMap.size());
                }

                // Once stop[0] is true, the remaining entries go to RequestTracker instead of
                // being dispatched.
                boolean[] stop = {false};
                for (Map.Entry<Request2, ResolveCandidate> entry : resolveMap.entrySet()) {
                    if (stop[0]) {
                        RequestTracker.handleResult(entry.getKey(), StringDecryptKt.decrypt2(new byte[]{}, 24));
                    } else {
                        TaskQueueRunner.dispatchWith(entry.getKey(), entry.getValue(), new Handler2.Callback2() {

                            @Override
                            public void onComplete() {

                                // navigate runs while the request carries a no-op handlerCallback,
                                // which is cleared as soon as navigate returns.
                                entry.getKey().handlerCallback = new Handler2.Callback2() {

                                    @Override
                                    public void onComplete() {

                                        // empty
                                    }
                                };
                                NavigationHelper.navigate(entry.getKey(), entry.getValue(), cb, getListener(IntentRouter.this));
                                entry.getKey().handlerCallback = null;
                            }
                        });
                    }
                }
            }
        });
    }

    public void dispatch() {

        Logger2.getInstance().log(StringDecryptKt.decrypt2(new byte[]{}, 48));
        Logger2.getInstance().log(StringDecryptKt.decrypt2(new byte[]{}, 166), request.getRequestId(), request.getUri(), listener != null);

        // Requests that name a module skip local resolution and go to the interceptor.
        if (request.module != null) {
            invokeInterceptor();
        } else {
            resolveAndLaunch();
        }
    }

    // Keeps every type 4 candidate plus the best single candidate of types 1 to 3.
    @NonNull
    public final List<ResolveCandidate> queryCandidates() {

        List<ResolveCandidate> rList = new ArrayList();
        List<ResolveCandidate> aList = new ArrayList<>(CandidateQuery.query(request.getUri()));

        // If the request URI starts with the home prefix stored in the bundle, type 1 candidates
        // matched by the URI path alone also join the list.
        String home = request.getString(StringDecryptKt.decrypt2(new byte[]{}, 136));
        if (!UriUtils.isEmpty(home) && request.getUri().toString().startsWith(home)) {
            for (ResolveCandidate a : CandidateQuery.query(Uri.parse(request.getUri().getPath()))) {
                if (a.getType() == 1) aList.add(a);
            }
        }

        // Sorting first means the first candidate kept for each of types 1 to 3 is the best by
        // RouteComparator. Later ones of the same type are logged and dropped, and types outside 1
        // to 4 are ignored.
        Collections.sort(aList, new RouteComparator());
        SparseArray<ResolveCandidate> nList = new SparseArray<>();

        for (ResolveCandidate a : aList) {
            if (a.getType() == 1) {
                if (nList.get(0) != null) {
                    Logger2.getInstance().warn(StringDecoder.decode(new byte[]{}, 138), a.getName());
                    continue;
                }
                nList.put(0, a);
                continue;
            }
            if (a.getType() == 2) {
                if (nList.get(1) != null) {
                    Logger2.getInstance().warn(StringDecryptKt.decrypt2(new byte[]{}, 18), a.getName());
                    continue;
                }
                nList.put(1, a);
                continue;
            }
            if (a.getType() == 3) {
                if (nList.get(2) != null) {
                    Logger2.getInstance().warn(StringDecoder.decode(new byte[]{}, 151), a.getName());
                    continue;
                }
                nList.put(2, a);
                continue;
            }
            if (a.getType() == 4) {
                rList.add(a);
                continue;
            }
        }

        // Type 1 beats type 2, which beats type 3, and the winner is appended after all type 4
        // entries. Example: the types [4 A, 2 B, 1 C, 2 D] return [A, C].
        if (nList.get(0) != null) {
            rList.add(nList.get(0));
        } else if (nList.get(1) != null) {
            rList.add(nList.get(1));
        } else if (nList.get(2) != null) {
            rList.add(nList.get(2));
        }
        return rList;
    }

    public final void invokeInterceptor() {

        Dispatcher2 interceptor = (Dispatcher2) AppHelper.providerFor(Dispatcher2.class).get();
        // Without a provided Dispatcher2 the request is neither dispatched nor notified.
        if (interceptor == null) return;

        Request2 m = request;

        RequestBuilder cb = new RequestBuilder(m, Collections.singleton(m), -1, listener);

        // With a listener, the interceptor receives a LaunchCallback linking this router to a
        // single-request builder whose count is -1. Without one, RequestHelper.notifyReady runs at
        // once and the interceptor receives null.
        LaunchCallback callback = null;
        if (listener != null) {
            callback = new LaunchCallback(this, cb);
        } else {
            RequestHelper.notifyReady(request);
        }

        interceptor.dispatch(m, m.module, callback);
    }

    // An Intent stored in the bundle is resolved through the package manager instead of the route table.
    @NonNull
    public final Map<Request2, ResolveCandidate> resolveMap() {

        // Insertion order follows candidate order, and resolveAndLaunch dispatches entries in that
        // order.
        Map<Request2, ResolveCandidate> resolveMap = new LinkedHashMap();
        Parcelable parcel = request.getParcelable(StringDecryptKt.decrypt2(new byte[]{}, 194));

        if (parcel instanceof Intent) {
            request.getBundle().remove(StringDecoder.decode(new byte[]{}, 243));
            Intent parsed = (Intent) parcel;
            Logger2.getInstance().log(StringDecoder.decode(new byte[]{}, 70), request.getRequestId(), parsed);
            List<ResolveInfo> resolveInfoList = request.getContext().getPackageManager().queryIntentActivities(parsed, PackageManager.MATCH_DEFAULT_ONLY);
            // Activities are queried with MATCH_DEFAULT_ONLY. Any hit maps the request itself, at
            // priority 1, to a type 1 candidate carrying the Intent, and no hit leaves the map
            // empty.
            if (!resolveInfoList.isEmpty()) {
                request.priority = 1;
                Logger2.getInstance().log(StringDecoder.decode(new byte[]{}, 140), request.getRequestId(), resolveInfoList.get(0).activityInfo.name, request.priority);
                ResolveCandidate a = ResolveCandidate.create(1);
                a.setIntent(parsed);
                resolveMap.put(request, a);
            }
        } else {
            List<ResolveCandidate> aList = queryCandidates();
            int i = 0;
            // i counts only accepted candidates, but copying depends on aList.size(). So with two
            // candidates and one match, that match still gets a copy with suffix 0, and the
            // original is marked -1.
            for (ResolveCandidate a : aList) {
                if (a.matches(request.getUri(), request.getBundle())) {
                    Request2 resolution = cloneForIndex(request, aList.size() > 1, a.getType(), i);
                    Logger2.getInstance().log(StringDecryptKt.decrypt2(new byte[]{}, 111), resolution.getRequestId(), a.getName(), a.getType(), a.getPriority());
                    resolveMap.put(resolution, a);
                    i += 1;
                }
                else {
                    Logger2.getInstance().info(StringDecoder.decode(new byte[]{}, 172), a.getName(), request.getUri());
                }
            }
        }

        return resolveMap;
    }
}
