// Stand-in for the ad SDK's ContextWrapperUtils: plug-in context helpers; with no plug-in loaded, the host's own objects are used.
package com.kwad.library.context.wrapper;

import android.content.Context;
import android.content.res.Resources;
import android.view.LayoutInflater;

public final class ContextWrapperUtils {
    public static Context wrapApplicationContext(Context applicationContext, String pluginPackageName) {
        return applicationContext;
    }

    public static ClassLoader wrapClassLoader(ClassLoader classLoader, String pluginPackageName) {
        return classLoader;
    }

    public static Resources wrapResources(Resources resources, String pluginPackageName) {
        return resources;
    }

    /** A layout inflater is cloned for the wrapping context; other services pass through. */
    public static Object wrapSystemService(Object service, String name, Context context) {
        if (service instanceof LayoutInflater && Context.LAYOUT_INFLATER_SERVICE.equals(name)) {
            return ((LayoutInflater) service).cloneInContext(context);
        }
        return service;
    }

    public static Resources.Theme createTheme(Resources.Theme theme, Resources.Theme cachedTheme, int themeResId, String pluginPackageName) {
        return theme != null ? theme : cachedTheme;
    }

    private ContextWrapperUtils() {
    }
}
