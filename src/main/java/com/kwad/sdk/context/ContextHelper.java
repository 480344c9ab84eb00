/*
 * Resolves the host Application and converts Context objects between their raw form and two
 * wrapped forms: DelegatedContext when HostContextHelper is enabled, and ContextUtils resource
 * contexts otherwise. It also builds LayoutInflaters on the wrapped context. The static
 * application cache is shared by findApplication, getApplication2 and setApplication, and a filled
 * cache is returned without further lookup. Wrapping and unwrapping are skipped unless the SDK is
 * initialized and AppContextService has hooking enabled. Each wrap or unwrap result is checked
 * afterwards, and an unexpected kind is reported through ServiceProvider rather than thrown.
 */
package com.kwad.sdk.context;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.ContextWrapper;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.kwad.sdk.SdkState;
import com.kwad.sdk.core.lifecycle.ActivityMonitor;
import com.kwad.sdk.core.log.Logger2;
import com.kwad.sdk.service.ServiceProvider;
import com.kwad.sdk.service.api.AppContextService;
import com.kwad.sdk.utils.ReflectUtils;
import com.xfm.og.StringDecoder;

import app.util.crypto.StringDecryptKt;

public final class ContextHelper {
    /**
     * Cached application. setApplication only fills it while it is null, but getApplication2
     * overwrites it with its possibly wrapped result, so later findApplication calls return that
     * value directly.
     */
    private static Application application;

    /**
     * 确保SDK已初始化。返回false表示未初始化，如果未初始化，则上报异常
     */
    private static boolean ensureSdkInitialized() {
        // A missing initialization is only reported, never thrown; each caller decides whether to
        // continue, and getApplication2 ignores the result.
        if (!SdkState.getInstance().isInitialized()) {
            ServiceProvider.reportSdkCaughtException(new RuntimeException(StringDecryptKt.decrypt(new byte[]{}, 30)));
            return false;
        }
        return true;
    }

    /**
     * Looks the application up even when the SDK is not initialized, optionally passes it through
     * HostContextHelper wrapping, and stores the outcome in the cache before returning it.
     */
    public static Application getApplication2() {
        ensureSdkInitialized();
        Application app = findApplication();
        if (HostContextHelper.isEnabled()) {
            app = (Application) HostContextHelper.wrapContextIfNeed(app);
        }
        application = app;
        return application;
    }

    /**
     * Tries sources in order: the cache, the ServiceProvider context itself, that context's
     * application context, a kind-specific unwrap, ActivityMonitor, the base of a plain
     * ContextWrapper, then the reflective fallback.
     */
    private static Application findApplication() {
        if (application != null) {
            return application;
        }
        Context appContext = ServiceProvider.getContext();
        if (appContext instanceof Application) {
            application = (Application) appContext;
            return application;
        }
        Context appContext2 = appContext.getApplicationContext();
        if (appContext2 instanceof Application) {
            application = (Application) appContext2;
            return application;
        }
        // The unwrap route depends on the wrapper kind: delegated contexts go through
        // HostContextHelper, resource contexts through ContextUtils, and anything else just asks
        // for its application context again.
        Context context = null;
        if (isDelegatedContext(appContext2)) {
            context = HostContextHelper.getApplicationContextSafe(appContext2);
        } else if (ContextUtils.isResContext(appContext2)) {
            context = ContextUtils.getApplicationContextSafe(appContext2);
        } else {
            context = appContext.getApplicationContext();
        }
        if (context instanceof Application) {
            application = (Application) context;
        } else {
            // ActivityMonitor's application takes priority; the ContextWrapper base is consulted
            // only when the monitor has none.
            Application app = ActivityMonitor.getInstance().getApplication();
            if (app != null) {
                application = app;
            } else if (context instanceof ContextWrapper) {
                Context baseContext = ((ContextWrapper) context).getBaseContext();
                if (baseContext != null) {
                    baseContext = baseContext.getApplicationContext();
                }
                if (baseContext instanceof Application) {
                    application = (Application) baseContext;
                }
            }
        }
        if (application == null) {
            application = findApplicationFallback();
        }
        // toApplication returns null after reporting when nothing found above is an Application,
        // so callers of findApplication can receive null.
        application = toApplication(application);
        return application;
    }

    /**
     * Two reflective static-field reads; the second runs only when the first yields null.
     */
    private static Application findApplicationFallback() {
        Application app = (Application) ReflectUtils.getStaticField(StringDecryptKt.decrypt(new byte[]{}, 84),
                StringDecryptKt.decrypt(new byte[]{}, 194));
        if (app != null) {
            return app;
        }
        Application app2 = (Application) ReflectUtils.getStaticField(StringDecoder.decode(new byte[]{}, 182),
                StringDecryptKt.decrypt(new byte[]{}, 84));
        return app2;
    }

    /**
     * Inflates through getLayoutInflater, so the layout is built against the wrapped context when
     * hooking is active.
     */
    public static View inflateView(Context context, @LayoutRes int layoutId, @Nullable ViewGroup root, boolean attachToRoot) {
        return getLayoutInflater(context).inflate(layoutId, root, attachToRoot);
    }

    private static boolean isDelegatedContext(Context context) {
        return context instanceof DelegatedContext;
    }

    /**
     * Takes the inflater of originContext's base (one level down for a ContextWrapper), clones it
     * onto newContext, then clears two of the clone's fields through resetInflaterFactory.
     */
    public static LayoutInflater cloneInflaterInContext(Context originContext, Context newContext) {
        LayoutInflater inflater = LayoutInflater.from(getBaseContextOf(originContext)).cloneInContext(newContext);
        resetInflaterFactory(inflater);
        return inflater;
    }

    /**
     * Checks the context itself, then its unwrapped form, and finally falls back to
     * ActivityMonitor's current activity, which may be unrelated to the given context.
     */
    @Nullable
    public static Activity getActivity(@Nullable Context context) {
        if (context instanceof Activity) {
            return (Activity) context;
        }
        Context baseContext = unwrapContext(context);
        if (baseContext instanceof Activity) {
            return (Activity) baseContext;
        }
        ActivityMonitor.getInstance();
        return ActivityMonitor.getCurrentActivity();
    }

    /**
     * The wrapped result is expected to be a DelegatedContext when host wrapping is on and a
     * resource context otherwise. A mismatch is reported with the class name and debug flag, and
     * the context is still returned unchanged.
     */
    @NonNull
    private static Context checkWrappedContext(Context context) {
        if (HostContextHelper.isEnabled() && !isDelegatedContext(context)) {
            boolean isDebug = ServiceProvider.get(AppContextService.class).isDebugEnabled();
            ServiceProvider.reportSdkCaughtException(new RuntimeException(new StringBuilder(StringDecoder.decode(new byte[]{}, 185))
                    .append(context.getClass().getName())
                    .append(StringDecryptKt.decrypt(new byte[]{}, 3)).append(isDebug).toString()));
        } else if (!HostContextHelper.isEnabled() && !ContextUtils.isResContext(context)) {
            boolean isDebug2 = ServiceProvider.get(AppContextService.class).isDebugEnabled();
            ServiceProvider.reportSdkCaughtException(new RuntimeException(new StringBuilder(StringDecoder.decode(new byte[]{}, 180))
                    .append(context.getClass().getName())
                    .append(StringDecoder.decode(new byte[]{}, 226))
                    .append(isDebug2).toString()));
        }
        return context;
    }

    /**
     * Returns the input untouched when the SDK is uninitialized, hooking is off, or the context is
     * already raw; otherwise a single unwrap is chosen by wrapper kind.
     */
    @NonNull
    public static Context unwrapContext(Context context) {
        if (!ensureSdkInitialized()) {
            return context;
        }
        if (!ServiceProvider.get(AppContextService.class).isHookEnabled()) {
            return context;
        }
        if (isRawContext(context)) {
            return context;
        }
        Context baseContext = isDelegatedContext(context) ? HostContextHelper.unwrapHostContext(context) : ContextUtils.unwrapContextIfNeed(context);
        // The unwrapped result should be raw; a result that is still wrapped is reported but
        // returned anyway.
        return checkUnwrappedContext(baseContext);
    }

    private static Context checkUnwrappedContext(Context context) {
        if (ContextUtils.isResContext(context) || (context instanceof DelegatedContext)) {
            boolean isDebug = ServiceProvider.get(AppContextService.class).isDebugEnabled();
            ServiceProvider.reportSdkCaughtException(new RuntimeException(new StringBuilder(StringDecryptKt.decrypt(new byte[]{}, 160))
                    .append(context.getClass().getName())
                    .append(StringDecoder.decode(new byte[]{}, 96))
                    .append(isDebug).toString()));
        }
        return context;
    }

    /**
     * Returns null for anything that is not an Application, after reporting its class name (or
     * null), the debug flag and the hook flag.
     */
    private static Application toApplication(Context context) {
        Application app = null;
        if (context instanceof Application) {
            app = (Application) context;
        } else {
            boolean isDebug = ServiceProvider.get(AppContextService.class).isDebugEnabled();
            ServiceProvider.reportSdkCaughtException(new RuntimeException(new StringBuilder(StringDecoder.decode(new byte[]{}, 196)).append(context == null ? null : context.getClass().getName())
                    .append(StringDecryptKt.decrypt(new byte[]{}, 85)).append(isDebug)
                    .append(StringDecoder.decode(new byte[]{}, 117))
                    .append(ServiceProvider.get(AppContextService.class).isHookEnabled()).toString()));
        }
        return app;
    }

    /**
     * A context counts as raw when it is neither a DelegatedContext nor a ContextUtils resource
     * context.
     */
    public static boolean isRawContext(Context context) {
        return !isDelegatedContext(context) && !ContextUtils.isResContext(context);
    }

    /**
     * Unlike unwrapContext, this ignores the hook flag and loops. Each round removes a resource
     * wrapper, then a delegated one, for at most six rounds in all. Example: a resource context
     * around a DelegatedContext around an Activity becomes raw in the first round. If a context is
     * still wrapped after the last round, the last reached context is returned. Any Throwable is
     * reported, and the context reached so far is returned.
     */
    public static Context unwrapToBaseContext(Context context) {
        try {
            if (ContextUtils.isResContext(context)) {
                context = ContextUtils.unwrapResContext(context);
            }
            if ((context instanceof DelegatedContext)) {
                context = ((DelegatedContext) context).getDelegatedContext();
            }
            if (isRawContext(context)) {
                return context;
            }
            // peel off at most five further wrapper layers
            for (int i = 0; i < 5; i++) {
                if (ContextUtils.isResContext(context)) {
                    context = ContextUtils.unwrapResContext(context);
                }
                if ((context instanceof DelegatedContext)) {
                    context = ((DelegatedContext) context).getDelegatedContext();
                }
                if (isRawContext(context)) {
                    return context;
                }
            }
        } catch (Throwable ex) {
            ServiceProvider.reportSdkCaughtException(ex);
        }
        return context;
    }

    /**
     * The context is wrapped first. Only when the wrapped result is a resource context are two
     * fields of the inflater it provides cleared, which changes that inflater instance itself.
     */
    public static LayoutInflater getLayoutInflater(Context context) {
        LayoutInflater inflater;
        Context c = wrapContextIfNeed(context);
        if (ContextUtils.isResContext(c)) {
            inflater = LayoutInflater.from(c);
            resetInflaterFactory(inflater);
        } else {
            inflater = LayoutInflater.from(c);
        }
        return inflater;
    }

    /**
     * Removes only one wrapper layer.
     */
    private static Context getBaseContextOf(Context context) {
        return context instanceof ContextWrapper ? ((ContextWrapper) context).getBaseContext() : context;
    }

    /**
     * The framework ContextThemeWrapper is read reflectively and yields 0 when the field comes
     * back null; the AppCompat wrapper exposes a public getter; any other context yields 0.
     */
    public static int getThemeResId(Context context) {
        if (context instanceof ContextThemeWrapper) {
            Object o = ReflectUtils.getField(context,
                    StringDecoder.decode(new byte[]{}, 145),
                    StringDecryptKt.decrypt(new byte[]{}, 33));
            if (o != null) {
                return (Integer) o;
            }
            return 0;
        } else if (context instanceof androidx.appcompat.view.ContextThemeWrapper) {
            return ((androidx.appcompat.view.ContextThemeWrapper) context).getThemeResId();
        } else {
            return 0;
        }
    }

    /**
     * With the two-argument inflate, the view is attached to root whenever root is non-null.
     */
    public static View inflate(Context context, @LayoutRes int layoutId, @Nullable ViewGroup root) {
        return getLayoutInflater(context).inflate(layoutId, root);
    }

    /**
     * Delegates activity teardown to ContextUtils so it can drop any state tied to that activity.
     */
    public static void onActivityDestroy(Activity activity) {
        ContextUtils.onDestroy(activity);
    }

    /**
     * Mode 0 opens a private preferences file, and apply writes asynchronously; any failure is
     * logged and swallowed, so the value may silently not be stored.
     */
    public static void putSharedBoolean(Context context, boolean value) {
        try {
            context.getSharedPreferences(StringDecryptKt.decrypt(new byte[]{}, 177), 0).edit()
                    .putBoolean(StringDecoder.decode(new byte[]{}, 122), value).apply();
        } catch (Throwable e) {
            Logger2.printStackTrace(e);
        }
    }

    /**
     * Uses HostContextHelper wrapping when it is enabled, otherwise ContextUtils wrapping;
     * checkWrappedContext then verifies that the result has the expected kind.
     */
    @NonNull
    public static Context wrapContextIfNeed(Context context) {
        if (!ensureSdkInitialized()) {
            return context;
        }
        if (!ServiceProvider.get(AppContextService.class).isHookEnabled()) {
            return context;
        }
        Context baseContext = HostContextHelper.isEnabled() ? HostContextHelper.wrapContextIfNeed(context) : ContextUtils.wrapContextIfNeed(context);
        return checkWrappedContext(baseContext);
    }

    /**
     * Keeps any existing cached value, so calls after the cache is filled have no effect; a null
     * argument leaves the cache empty.
     */
    public static void setApplication(Application application) {
        if (ContextHelper.application == null) {
            ContextHelper.application = application;
        }
    }

    /**
     * Sets two named inflater fields to null via reflection; the same two fields are cleared for
     * cloned inflaters and for resource-context inflaters.
     */
    private static void resetInflaterFactory(LayoutInflater inflater) {
        ReflectUtils.setField(inflater, StringDecoder.decode(new byte[]{}, 234), null);
        ReflectUtils.setField(inflater, StringDecryptKt.decrypt(new byte[]{}, 242), null);
    }
}
