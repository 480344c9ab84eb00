/*
 * Carries out a resolved route for a request according to its route type: 1 starts an Activity, 2
 * creates a Fragment, 3 creates a View and 4 runs a RouteHandler callback, while any other type
 * does nothing. Results are written onto the shared RequestBuilder through its attached,
 * targetClass, fragment and view fields. The Activity and callback paths hand the request to
 * DispatchScheduler.dispatchDelayed when the resolver allows it and a listener exists, and
 * otherwise close it through RequestTracker.handleResult. The Fragment and View paths always close
 * it through handleResult.
 */
package app.activityresult;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.activity.result.ActivityResultLauncher;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.xfm.og.StringDecoder;

import app.util.crypto.StringDecryptKt;
import app.router.core.model.ObjectFactory;
import app.activityresult.ResolveCandidate;
import app.framework.core.support.Logger2;
import app.router.core.util.ThreadHelper;

public class NavigationHelper {


    /**
     * Logs the request id and resolver tag, then picks the route path; the listener is only passed
     * on to the Activity and callback paths.
     */
    public static void navigate(Request2 request, ResolveCandidate resolver, RequestBuilder builder, ResultListener listener) {
        Logger2.getInstance().log(StringDecoder.decode(new byte[]{}, 254), request.getRequestId(), resolver.getLogTag());

        // 路由类型：1 Activity，2 Fragment，3 View，4 回调
        switch (resolver.getRouteType()) {
            case 1: startActivity(request, resolver, builder, listener); break;
            case 2: createFragment(request, resolver, builder); break;
            case 3: createView(request, resolver, builder); break;
            case 4: navigateWithCallback(request, resolver, builder, listener); break;

        }
    }

    /**
     * Builds the intent, launches it through the first launcher that applies, then applies
     * transition animations and either schedules or closes the request.
     */
    private static void startActivity(Request2 request, ResolveCandidate resolver, RequestBuilder builder, ResultListener listener) {
        Context context = request.getContext();
        Intent intent = resolver.getIntent();
        // A ready-made intent from the resolver is used as it is; otherwise an explicit target
        // class is preferred over a class name.
        if (intent == null) {
            intent = new Intent();
            Class<?> targetClass = resolver.getTargetClass();
            if (targetClass != null) {

                intent.setClass(context, targetClass);
            } else {

                intent.setClassName(context, resolver.getClassName());
            }
        }
        // setFlags replaces every flag the intent had, so it must run before NEW_TASK is added
        // below, or that flag would be lost.
        if (request.getBundle().containsKey(StringDecoder.decode(new byte[]{}, 20))) {
            int flags = request.getInt(StringDecoder.decode(new byte[]{}, 91));
            intent.setFlags(flags);
        }
        boolean isActivityContext = context instanceof Activity;
        // Starting an Activity from a non-Activity context, such as an application context,
        // requires FLAG_ACTIVITY_NEW_TASK.
        if (!isActivityContext)

            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

        intent.putExtra(StringDecoder.decode(new byte[]{}, 103), request.getRequestId());

        // Bundle extras are copied after the request id, so a bundle entry under the same key
        // would replace it.
        intent.putExtras(request.getBundle());

        ActivityResultLauncher<Intent> launcher = request.resultLauncher;

        // 未指定时使用默认 requestCode 1024
        boolean usesOptions = request.getBundle().containsKey(StringDecryptKt.decrypt2(new byte[]{}, 240));
        // Example: with the options key absent the request code is 1024; with it present, the int
        // read from the bundle is used instead.
        int requestCode = usesOptions ? request.getInt(StringDecryptKt.decrypt2(new byte[]{}, 67)) : 1024;

        // Launch precedence is a registered ActivityResultLauncher first, then a
        // ResultListener.Adapter on an Activity, then a result-expecting start with options, and
        // last a plain start that returns no result.
        if (launcher != null) {

            launcher.launch(intent);
        } else if (isActivityContext && listener instanceof ResultListener.Adapter) {

            ActivityResultDispatcher.startActivityForResult((Activity) context, intent, requestCode, (ResultListener.Adapter) listener);
        } else if (isActivityContext && usesOptions) {

            // The options passed here are a Bundle read back from the intent's own extras, or null
            // when no such extra exists.
            ActivityCompat.startActivityForResult((Activity) context, intent, requestCode, intent.getBundleExtra(StringDecoder.decode(new byte[]{}, 127)));
        } else {

            ContextCompat.startActivity(context, intent, intent.getBundleExtra(StringDecoder.decode(new byte[]{}, 36)));
        }
        int[] anim = request.getIntArray(StringDecryptKt.decrypt2(new byte[]{}, 225));
        // Only applied for an Activity context and an array of exactly two ids, used as the enter
        // and exit animations; it runs right after the start call, as overridePendingTransition
        // requires.
        if (isActivityContext && anim != null && anim.length == 2) {
            ((Activity) context).overridePendingTransition(anim[0], anim[1]);

        }

        // Set after whichever launch branch above ran.
        builder.attached = true;

        // If the resolver does not allow it, or there is no listener, the request is closed at
        // once instead of being dispatched later.
        if (resolver.isAllowed() && listener != null) {
            Logger2.getInstance().logEvent(StringDecryptKt.decrypt2(new byte[]{}, 139), request.getRequestId());
            DispatchScheduler.dispatchDelayed(request, builder);
        } else {

            RequestTracker.handleResult(request, StringDecoder.decode(new byte[]{}, 122));
        }

    }


    /**
     * Uses the resolver's RouteHandler, or creates one from its ObjectFactory with a null
     * argument; with neither, the request is closed immediately on the calling thread.
     */
    public static void navigateWithCallback(Request2 request, ResolveCandidate resolver, RequestBuilder builder, ResultListener listener) {
        RouteHandler callback = resolver.getRouteHandler();

        if (callback == null) {
            ObjectFactory factory = resolver.getObjectFactory();
            if (factory != null) {
                callback = (RouteHandler) resolver.getObjectFactory().newInstance(null);
            }
        }

        if (callback != null) {
            RouteHandler finalCallback = callback;
            // The handler call, its logging and the follow-up dispatch or close all run on the
            // resolver's executor, so the outcome is only decided after onRoute returns.
            ThreadHelper.post(resolver.getExecutor(), () -> {
                if (resolver.isAllowed()) {
                    Logger2.getInstance().logEvent(StringDecoder.decode(new byte[]{}, 94), request.getRequestId());
                }
                finalCallback.onRoute(request, builder);
                if (resolver.isAllowed() && listener != null) {
                    DispatchScheduler.dispatchDelayed(request, builder);
                } else {

                    RequestTracker.handleResult(request, StringDecryptKt.decrypt2(new byte[]{}, 215));
                }

            });
        } else {
            RequestTracker.handleResult(request, StringDecryptKt.decrypt2(new byte[]{}, 141));
        }
    }


    // createFragment 实例化 Fragment 并赋值到 builder.fragment，实现基础的 Fragment 路由支持（Fragment 路由支持）
    public static void createFragment(Request2 request, ResolveCandidate resolver, RequestBuilder builder) {
        // targetClass is recorded even when no instance is made, so callers can still build the
        // Fragment themselves.
        builder.targetClass = resolver.getTargetClass();
        // The flag defaults to true, so an instance is created unless the bundle explicitly sets
        // it to false.
        boolean shouldCreateInstance = request.getBundle().getBoolean(StringDecoder.decode(new byte[]{}, 145), true);
        if (shouldCreateInstance) {
            ObjectFactory factory = resolver.getObjectFactory();
            Object target = factory != null ? resolver.getObjectFactory().newInstance(null) : null;
            // Anything other than a Fragment, including the null produced when there is no
            // factory, is ignored and builder.fragment is left untouched.
            if (target instanceof Fragment) {
                Fragment fragment = (Fragment) target;
                builder.fragment = fragment;
                // The request bundle itself becomes the Fragment's arguments.
                fragment.setArguments(request.getBundle());
            }

        }

        RequestTracker.handleResult(request, StringDecryptKt.decrypt2(new byte[]{}, 78));
    }

    // createView 实例化 View 并赋值到 builder.view，实现简单的 View 路由支持（View 路由支持）
    public static void createView(Request2 request, ResolveCandidate resolver, RequestBuilder builder) {
        builder.targetClass = resolver.getTargetClass();
        boolean shouldCreateInstance = request.getBundle().getBoolean(StringDecoder.decode(new byte[]{}, 108), true);
        if (shouldCreateInstance) {
            // Unlike the Fragment path, the factory receives the request's context, which View
            // construction needs.
            Object target = resolver.getObjectFactory() != null
                    ? resolver.getObjectFactory().newInstance(request.getContext()) : null;
            if (target instanceof View) {
                View view = (View) target;
                builder.view = view;
                // The bundle is attached as the View's tag, replacing any tag the factory set.
                view.setTag(request.getBundle());
            }
        }

        // The request is closed whether or not a View was produced.
        RequestTracker.handleResult(request, StringDecryptKt.decrypt2(new byte[]{}, 16));
    }
}
