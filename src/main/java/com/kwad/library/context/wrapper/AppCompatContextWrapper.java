/*
 * Wraps an AppCompat ContextThemeWrapper so that the application context, class loader, resources,
 * system services and theme are all passed through ContextWrapperUtils with a plugin package name.
 * Component callbacks and the base or delegated context go straight to the wrapped context. The
 * constructor reads the wrapped context's theme resource id by reflection, and setTheme keeps that
 * id current. getTheme builds its theme from that id and caches the result.
 */
package com.kwad.library.context.wrapper;

import android.annotation.SuppressLint;
import android.content.ComponentCallbacks;
import android.content.Context;
import android.content.res.Resources;

import androidx.appcompat.view.ContextThemeWrapper;

import com.kwad.sdk.utils.ReflectUtils;
import com.xfm.og.StringDecoder;

@SuppressLint("RestrictedApi")
public final class AppCompatContextWrapper extends ContextThemeWrapper implements ContextProxy {

    private final ContextThemeWrapper baseContext;

    private Resources.Theme cachedTheme;

    private int themeResId;
    private String pluginPackageName;

    public AppCompatContextWrapper(ContextThemeWrapper contextThemeWrapper, String pluginPackageName) {
        // The superclass is given the wrapped context's own theme id, so super.getTheme resolves
        // the same theme the wrapped context uses.
        super(contextThemeWrapper, contextThemeWrapper.getThemeResId());
        baseContext = contextThemeWrapper;
        this.pluginPackageName = pluginPackageName;
        try {
            // Read the wrapped context's theme resource id via reflection
            Object themeResource = ReflectUtils.getField(contextThemeWrapper,
                    StringDecoder.decode(new byte[]{}, 237),
                    StringDecoder.decode(new byte[]{}, 103));

            // If the reflective read fails or yields null, themeResId stays 0, and any exception,
            // including a failed cast, is swallowed.
            if (themeResource != null) {
                themeResId = (int) themeResource;
            }
        } catch (Throwable ignored) {
        }
    }

    @Override
    public Context getApplicationContext() {
        return ContextWrapperUtils.wrapApplicationContext(baseContext.getApplicationContext(), pluginPackageName);
    }

    @Override
    public Context getBaseContext() {
        // Returns the wrapped context itself, not this wrapper, so callers unwrapping the base get
        // the original context.
        return baseContext;
    }

    @Override
    public ClassLoader getClassLoader() {
        return ContextWrapperUtils.wrapClassLoader(super.getClassLoader(), pluginPackageName);
    }

    @Override
    public Context getDelegatedContext() {
        return baseContext;
    }

    @Override
    public Resources getResources() {
        return ContextWrapperUtils.wrapResources(baseContext.getResources(), pluginPackageName);
    }

    @Override
    public Object getSystemService(String name) {
        // The wrapper itself is passed so that the service can be tied to this context rather than
        // to the wrapped one.
        return ContextWrapperUtils.wrapSystemService(baseContext.getSystemService(name), name, this);
    }

    @Override
    public Resources.Theme getTheme() {
        Resources.Theme tempTheme = null;
        try {
            //会触发系统本身去查询相应的主题
            tempTheme = super.getTheme();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The theme is rebuilt only when nothing is cached yet or when super returned the very
        // object that is cached. If super threw, tempTheme is null and only the first call builds
        // a theme, starting from null.
        if ((cachedTheme == null) || (cachedTheme == tempTheme)) {
            cachedTheme = ContextWrapperUtils.createTheme(tempTheme, cachedTheme, themeResId, pluginPackageName);
        }

        return cachedTheme;
    }

    @Override
    public void registerComponentCallbacks(ComponentCallbacks callback) {
        baseContext.registerComponentCallbacks(callback);
    }

    @Override
    public void setTheme(int resId) {
        // The id is stored first so that a later rebuild in getTheme passes the id that was last
        // set.
        this.themeResId = resId;
        super.setTheme(resId);
    }

    @Override
    public void unregisterComponentCallbacks(ComponentCallbacks callback) {
        baseContext.unregisterComponentCallbacks(callback);
    }
}
