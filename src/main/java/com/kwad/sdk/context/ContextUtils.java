/*
 * Strips ResContext wrapper layers from Android contexts and finds the Application context behind
 * them. unwrapContextIfNeed peels one layer. If the result is still wrapped, it builds and gathers
 * one exception through a service and keeps peeling, up to ten more times.
 * getApplicationContextSafe starts from that unwrapped context and follows getApplicationContext
 * until it reaches an Application. Wrapping and destroy are handed to Wrapper.
 */
package com.kwad.sdk.context;

import android.app.Application;
import android.content.Context;

import com.kwad.sdk.api.core.ResContext;
import com.kwad.sdk.api.loader.Wrapper;
import com.kwad.sdk.service.ServiceProvider;
import com.xfm.og.StringDecoder;

public final class ContextUtils {

    /**
     * Precondition: hostContext must be a ResContext, or the cast throws ClassCastException, so
     * callers check isResContext first.
     */
    public static Context unwrapResContext(Context hostContext) {
        return ((ResContext) hostContext).getDelegatedContext();
    }

    public static boolean isResContext(Context hostContext) {
        return hostContext instanceof ResContext;
    }

    /**
     * Returns the first Application it finds. After ten steps without one, it returns the last
     * context reached, which may not be an Application.
     */
    public static Context getApplicationContextSafe(Context context) {
        Context result = unwrapContextIfNeed(context).getApplicationContext();
        if (result instanceof Application) {
            return result;
        }
        // Follow the application-context chain a bounded number of times, unwrapping ResContext layers
        for (int i = 0; i < 10; i++) {
            Context applicationContext = result.getApplicationContext();
            if (applicationContext instanceof Application) {
                return applicationContext;
            }
            // Unwrapping here means the next getApplicationContext call goes to the delegated
            // context instead of the wrapper.
            result = isResContext(applicationContext) ? unwrapResContext(applicationContext) : applicationContext;
        }
        return result;
    }

    public static void onDestroy(Context context) {
        Wrapper.onDestroy(context);
    }

    public static Context unwrapContextIfNeed(Context context) {
        if (isResContext(context)) {
            context = unwrapResContext(context);
        }
        if (!isResContext(context)) {
            return context;
        }
        // Still wrapped after one unwrap: report this once, then keep unwrapping
        RuntimeException runtimeException = null;
        // The ten-pass bound keeps a deep or cyclic wrapper chain from looping forever. A context
        // still wrapped after ten passes is returned as it is.
        for (int i = 0; i < 10; i++) {
            // The null check means the exception is built and gathered only on the first pass, not
            // once per layer.
            if (runtimeException == null) {
                boolean flag = ServiceProvider.get(com.kwad.sdk.service.a.f.class).AA();
                runtimeException = new RuntimeException(new StringBuilder(StringDecoder.decode(new byte[]{}, 180)).append(context.getClass().getName())
                        .append(StringDecoder.decode(new byte[]{}, 66))
                        .append(flag).toString());
                ServiceProvider.get(com.kwad.sdk.service.a.e.class).gatherException(runtimeException);
            }
            context = unwrapResContext(context);
            if (!isResContext(context)) {
                return context;
            }
        }
        return context;
    }

    public static Context wrapContextIfNeed(Context context) {
        return Wrapper.wrapContextIfNeed(context);
    }
}
