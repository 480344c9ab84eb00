/*
 * Loads a plugin archive. The base file-existence check runs first, then a library directory is
 * prepared beside the plugin file. That directory is filled either from what it already holds or
 * by extracting native libraries from the archive through a temporary directory. The collected
 * files are checked against the MD5 values in pluginSource.fileHashes, and the directory is then
 * injected into a class loader's native library path. Each stage turns its failure into a
 * LoadError with its own code: 4003 for the directory, 4004 for collecting or injecting, 4001 or
 * 4008 for verification.
 */
package com.kwad.library.solder.lib;

import android.content.Context;
import android.text.TextUtils;

import com.kwad.library.solder.lib.ext.LibraryPathInjector;
import com.kwad.library.solder.lib.ext.PluginError;
import com.kwad.library.solder.lib.util.NativeLibUtils;
import com.kwad.sdk.utils.FileUtils;
import com.kwad.sdk.utils.Md5Utils;
import com.xfm.og.StringDecoder;

import java.io.File;
import java.io.IOException;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import app.util.crypto.StringDecryptKt;

public class DexPluginLoader extends FilePluginLoader {
    public DexPluginLoader(String id) {
        super(id);
    }

    /**
     * Returns without checking when there is no plugin source, no expected hashes or no file set.
     * Each entry whose expected hash is empty is ignored. An entry's key is matched against file
     * names, not full paths. Example: with hashes {"liba.so": "ab"} and a collected liba.so whose
     * MD5 is "cd", all collected files are deleted and error 4008 is thrown. A key with no
     * matching file throws 4001 and deletes nothing here.
     */
    private void verifyFiles(Set<File> files) throws PluginError.LoadError {
        if (pluginSource == null || pluginSource.fileHashes.size() <= 0 || files == null) {
            return;
        }
        for (Map.Entry<String, String> entry : pluginSource.fileHashes.entrySet()) {
            String filePath = entry.getKey();
            String checkAsset = entry.getValue();
            if (!TextUtils.isEmpty(checkAsset)) {
                boolean exists = false;
                for (File file : files) {
                    String currentAsset = Md5Utils.getFileMd5(file);
                    if (file.getName().equals(filePath)) {
                        exists = true;
                        if (!TextUtils.equals(currentAsset, checkAsset)) {
                            deleteFiles(files);
                            throw new PluginError.LoadError(new Exception(file.getName() + StringDecoder.decode(new byte[]{}, 223) + currentAsset + StringDecryptKt.decrypt(new byte[]{}, 87) + checkAsset), 4008);
                        }
                        break;
                    }
                }

                if (!exists) {
                    Exception innerExcept = new Exception(filePath + StringDecryptKt.decrypt(new byte[]{}, 43));
                    throw new PluginError.LoadError(innerExcept, 4001);
                }
            }
        }
    }

    private static void deleteFiles(Set<File> files) {
        for (File file : files) {
            FileUtils.delete(file);
        }
    }

    @Override
    public void load(Context context, String filePath) throws PluginError.LoadError {
        // The base load throws 4001 for a missing file, so the steps below can assume the plugin
        // file exists.
        super.load(context, filePath);

        new StringBuilder(StringDecoder.decode(new byte[]{}, 147)).append(getId());

        File plugin = new File(filePath);

        File optimizedDir;
        try {
            // Also stored in the inherited nativeLibDir field, which the injection step below
            // reads.
            optimizedDir = nativeLibDir = prepareOptimizedDir(plugin);
        } catch (IOException e) {
            throw new PluginError.LoadError(e, 4003);
        }

        final Set<File> files;
        try {
            files = collectFiles(context, plugin, optimizedDir);
        } catch (IOException e) {
            throw new PluginError.LoadError(e, 4004);
        }

        try {
            verifyFiles(files);
        } catch (PluginError.LoadError e) {
            // Any verification error also deletes the plugin file itself before it is rethrown.
            FileUtils.delete(plugin);
            throw e;
        }

        // Falls back to the class loader of this class when the plugin source supplies none.
        ClassLoader classLoader = pluginSource == null || pluginSource.classLoader == null ? getClass().getClassLoader() : pluginSource.classLoader;
        // Holding the Runtime monitor keeps path injections from concurrent load calls from
        // interleaving.
        synchronized (Runtime.getRuntime()) {
            try {
                LibraryPathInjector.inject(classLoader, nativeLibDir);
            }  catch (Throwable e) {
                throw new PluginError.LoadError(e, 4004);
            }
        }
    }

    /**
     * If the library directory already has entries, every entry is returned as-is and nothing is
     * extracted, so earlier output is reused and only verification can reject it. Otherwise
     * libraries are extracted into a temporary sibling directory named by config.getTempDirName().
     * Each one is copied into the library directory, and the temporary directory is removed. An
     * entry whose copy returns null is left out, so the set may be empty.
     */
    private Set<File> collectFiles(Context context, File plugin, File optimizedDir) throws IOException {
        new StringBuilder(StringDecoder.decode(new byte[]{}, 158)).append(optimizedDir);

        final Set<File> files = new HashSet<>();

        if (optimizedDir.exists()) {
            String[] fileNames = optimizedDir.list();
            if (fileNames != null && fileNames.length > 0) {
                for (int i = 0; i < fileNames.length; i++) {
                    String fileName = fileNames[i];
                    files.add(new File(new StringBuilder().append(optimizedDir.getAbsolutePath()).append(File.separator).append(fileName).toString()));
                }
                return files;
            }
        }

        final File updateDir = new File(optimizedDir.getParentFile(), config.getTempDirName());
        FileUtils.ensureDir(updateDir);
        for (String entryName : NativeLibUtils.extractLibs(plugin, updateDir)) {
            new StringBuilder(StringDecoder.decode(new byte[]{}, 5)).append(entryName);
            File file = NativeLibUtils.copyLib(updateDir, entryName, optimizedDir);
            if (file != null) {
                files.add(file);
            }
        }

        FileUtils.delete(updateDir);

        return files;
    }

    private File prepareOptimizedDir(File plugin) throws IOException {
        // The library directory is a sibling of the plugin file, named by config.getLibDirName(),
        // and is created when absent.
        final File optimizedDir = new File(plugin.getParentFile(), config.getLibDirName());
        FileUtils.ensureDir(optimizedDir);
        return optimizedDir;
    }
}
