/*
 * Loads a plugin archive from a file path on top of the base DexPluginLoader: after the base load,
 * it creates an optimized-code directory beside the archive, builds a PluginClassLoader2 over the
 * archive, then loads the plugin's Resources through ResourcesHook. Directory and resource
 * failures surface as PluginError.LoadError with codes 4002 and 4006. The two getters return what
 * load stored, so they give null until load has succeeded.
 */
package com.kwad.library.plugin;

import android.content.Context;
import android.content.res.Resources;
import android.os.Build;

import com.kwad.library.plugin.loader.HostClassLoader;
import com.kwad.library.plugin.loader.PluginClassLoader2;
import com.kwad.library.resource.hook.ResourcesHook;
import com.kwad.library.solder.lib.DexPluginLoader;
import com.kwad.library.solder.lib.config.PluginSource;
import com.kwad.library.solder.lib.ext.PluginError;
import com.kwad.sdk.utils.FileUtils;
import com.xfm.og.StringDecoder;

import dalvik.system.BaseDexClassLoader;

import java.io.File;
import java.io.IOException;

import app.log.AppLog2;
import app.util.crypto.StringDecryptKt;

public final class PluginLoader extends DexPluginLoader {
    private PluginClassLoader2 classLoader;
    private Resources pluginResources;

    public PluginLoader(String str) {
        super(str);
    }

    /**
     * The first argument is the optimized directory and the second the archive; native libraries
     * come from libDir, and the parent-first lists from the plugin source are passed through
     * unchanged.
     */
    private PluginClassLoader2 createClassLoader(File file, File file2) {
        // Below API 26 the optimized directory is only used when it is readable and writable
        if (Build.VERSION.SDK_INT < 26) {
            if (!file.canRead()) {
                file.setReadable(true);
            }
            if (!file.canWrite()) {
                file.setWritable(true);
            }
            if (!file.canRead() || !file.canWrite()) {
                // A null directory leaves the choice of optimized-code location to
                // BaseDexClassLoader.
                file = null;
            }
        }
        // The cast requires this class to have been loaded by a BaseDexClassLoader, otherwise a
        // ClassCastException is thrown here.
        HostClassLoader hostClassLoader = new HostClassLoader((BaseDexClassLoader) PluginLoader.class.getClassLoader());
        PluginSource source = this.pluginSource;
        return new PluginClassLoader2(hostClassLoader, file2.getAbsolutePath(), file, this.libDir.getAbsolutePath(), source.parentFirstClasses, source.parentFirstPackages);
    }

    private File createOptDir(File file) throws IOException {
        // The directory sits next to the archive, named by pluginInfo, so each plugin gets its own
        // optimized-code directory.
        File file2 = new File(file.getParentFile(), this.pluginInfo.getOptDirName());
        FileUtils.ensureDirectory(file2);
        return file2;
    }

    @Override
    public final void load(Context context, String str) throws PluginError.LoadError {
        super.load(context, str);
        File file = new File(str);
        File createOptDir;
        try {
            createOptDir = createOptDir(file);
        } catch (IOException e2) {
            throw new PluginError.LoadError(e2, 4002);
        }
        try {
            // Android 14 rejects writable dynamically loaded code files for apps targeting API 34,
            // so both paths are made read-only; the context check and the catch-all keep a failure
            // here from aborting the load.
            if (Build.VERSION.SDK_INT >= 34 && context != null && context.getApplicationInfo().targetSdkVersion >= 34) {
                file.setReadOnly();
                createOptDir.setReadOnly();
            }
        } catch (Throwable unused) {
        }
        this.classLoader = createClassLoader(createOptDir, file);
        try {
            // A null context also fails here, and the resulting exception is reported as LoadError
            // 4006.
            this.pluginResources = ResourcesHook.loadResources(context, context.getResources(), str);
        } catch (Exception e) {
            AppLog2.stackTraceToString(e);
            throw new PluginError.LoadError(e, 4006);
        }
        StringBuilder sb = new StringBuilder(StringDecoder.decode(new byte[0], 228));
        sb.append(this.classLoader);
        sb.append(StringDecryptKt.decrypt2(new byte[0], 54));
        sb.append(this.pluginResources);
    }

    public final Resources getResources() {
        return this.pluginResources;
    }

    public final PluginClassLoader2 getPluginClassLoader() {
        return this.classLoader;
    }
}
