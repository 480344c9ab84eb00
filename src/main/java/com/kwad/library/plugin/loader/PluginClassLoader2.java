/*
 * Class loader for a plugin's dex code that mixes two delegation orders. Names on the parent-first
 * class list, or under a parent-first package, go through the standard parent-first
 * ClassLoader.loadClass; every other name is looked up in the plugin's own dex before falling back
 * to the parent. Native libraries are searched in the plugin's library path first, then in the
 * parent loader when that is a BaseDexClassLoader.
 */
package com.kwad.library.plugin.loader;

import android.os.Build;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.xfm.og.StringDecoder;

import dalvik.system.BaseDexClassLoader;

import java.io.File;
import java.util.Iterator;
import java.util.List;

import app.log.AppLog2;
import app.util.crypto.StringDecryptKt;

public final class PluginClassLoader2 extends BaseDexClassLoader {
    private final List<String> parentFirstClasses;
    private final List<String> parentFirstPackages;
    private final ClassLoader parentLoader;

    public PluginClassLoader2(ClassLoader classLoader, String str, @Nullable File file, String str2, List<String> list, List<String> list2) {
        super(str, file, str2, classLoader);
        this.parentLoader = classLoader;
        this.parentFirstClasses = list;
        this.parentFirstPackages = list2;
        // Walks up to the root of the parent chain only so its class name can be logged.
        while (classLoader.getParent() != null) {
            classLoader = classLoader.getParent();
        }
        AppLog2.logVerboseLegacy(StringDecryptKt.decrypt2(new byte[0], 219), new StringBuilder(StringDecryptKt.decrypt2(new byte[0], 57)).append(classLoader.getClass().getName()).toString());
    }

    @Override // dalvik.system.BaseDexClassLoader, java.lang.ClassLoader
    public final String findLibrary(String str) {
        String findLibrary = super.findLibrary(str);
        // A null or empty result from the plugin's own library path triggers the fallback; if the
        // parent is not a BaseDexClassLoader, that empty result is returned as is.
        if (TextUtils.isEmpty(findLibrary)) {
            ClassLoader classLoader = this.parentLoader;
            if (classLoader instanceof BaseDexClassLoader) {
                StringBuilder sb = new StringBuilder(StringDecoder.decode(new byte[0], 158));
                sb.append(str);
                sb.append(StringDecryptKt.decrypt2(new byte[0], 36));
                return ((BaseDexClassLoader) classLoader).findLibrary(str);
            }
        }
        return findLibrary;
    }

    @Override // java.lang.ClassLoader
    public final Class<?> loadClass(String str, boolean z) throws ClassNotFoundException {
        List<String> list = this.parentFirstClasses;
        if (list != null && list.contains(str)) {
            AppLog2.logVerboseLegacy(StringDecoder.decode(new byte[0], 78), new StringBuilder(StringDecryptKt.decrypt2(new byte[0], 52)).append(str).append(StringDecoder.decode(new byte[0], 174)).toString());
            return super.loadClass(str, z);
        }
        List<String> list2 = this.parentFirstPackages;
        if (list2 != null) {
            Iterator<String> it = list2.iterator();
            while (it.hasNext()) {
                // A package entry matches when the name starts with the entry followed by the
                // string from decrypt2, so entries are compared as prefixes.
                if (str.startsWith(it.next() + StringDecryptKt.decrypt2(new byte[0], 78))) {
                    return super.loadClass(str, z);
                }
            }
        }
        // Returning a class this loader already defined keeps a repeated request from defining it
        // a second time.
        Class<?> findLoadedClass = findLoadedClass(str);
        if (findLoadedClass != null) {
            return findLoadedClass;
        }
        try {
            return findClass(str);
        } catch (ClassNotFoundException e) {
            try {
                // Only reached when the plugin dex lacks the class, so plugin classes shadow
                // same-named parent classes.
                return getParent().loadClass(str);
            } catch (ClassNotFoundException e2) {
                // addSuppressed exists from API 19, where the plugin's lookup failure is attached
                // to the parent's exception that is thrown.
                if (Build.VERSION.SDK_INT >= 19) {
                    e2.addSuppressed(e);
                }
                throw e2;
            }
        }
    }
}
