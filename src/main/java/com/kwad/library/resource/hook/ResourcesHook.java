/*
 * Builds a Resources object for a separate APK path and caches it by that path. loadResources
 * holds one lock while it checks the cache and, on a miss, calls buildResources. buildResources
 * creates a new AssetManager and adds the APK path and the host package path to it; on API 21+ it
 * also adds extra paths taken from the host ApplicationInfo. createResources then matches the
 * runtime class name of the host context's Resources against a chain of encoded names and hands
 * the AssetManager to the matching nested loader. Each named loader first tries a specific
 * Resources class, then FallbackLoader, and finally a plain Resources.
 */
package com.kwad.library.resource.hook;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.res.AssetManager;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;
import android.util.DisplayMetrics;

import androidx.annotation.NonNull;

import com.kwad.library.solder.lib.SolderLog;
import com.kwad.sdk.utils.ReflectUtils;
import com.xfm.og.StringDecoder;

import java.lang.reflect.InvocationTargetException;
import java.util.HashMap;
import java.util.Map;

import app.util.crypto.StringDecryptKt;

public final class ResourcesHook {
    /**
     * Maps an APK path to the Resources built for it. Entries are never removed, so each path
     * keeps one Resources for the life of the process. The map is read and written only inside
     * cacheLock.
     */
    private static Map<String, Resources> resourceCache = new HashMap<>();
    /**
     * Guards resourceCache. The whole build runs under this lock, so concurrent callers for the
     * same path build it only once.
     */
    private static final Object cacheLock = new Object();

    /**
     * 加载并缓存指定路径对应的Resources对象
     */
    @NonNull
    public static Resources loadResources(Context context, Resources hostResources, String apkPath)
            throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        // The lock is held across buildResources. A second thread asking for any path waits until
        // the first build finishes instead of building a duplicate.
        synchronized (cacheLock) {
            Resources cachedResources = resourceCache.get(apkPath);
            if (cachedResources == null) {
                cachedResources = buildResources(context, hostResources, apkPath);
                // A null result becomes a RuntimeException with the path appended, and nothing is
                // cached, so a later call for the same path tries the build again.
                if (cachedResources != null) {
                    resourceCache.put(apkPath, cachedResources);
                } else {
                    throw new RuntimeException(StringDecryptKt.decrypt2(new byte[]{}, 113) + apkPath);
                }
            }
            return cachedResources;
        }
    }

    /**
     * Picks one of two method names by API level (24 and above, or below) and calls it with the
     * path. If that call throws anything, it retries once with a third name, and an exception from
     * the retry propagates. The return value is always 0, and the caller here ignores it.
     */
    private static int addAssetPath(AssetManager assetManager, String path) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        try {
            if (Build.VERSION.SDK_INT >= 24) {
                ReflectUtils.invoke(assetManager, StringDecoder.decode(new byte[]{}, 206), path);
            } else {
                ReflectUtils.invoke(assetManager, StringDecryptKt.decrypt2(new byte[]{}, 60), path);
            }
        } catch (Throwable ignore) {
            ReflectUtils.invoke(assetManager, StringDecryptKt.decrypt2(new byte[]{}, 215), path);
        }
        return 0;
    }

    /**
     * Matches on the exact runtime class name, so a subclass of the named class does not match.
     * The same rule holds for the other isResourcesType checks.
     */
    private static boolean isResourcesTypeC(Resources r) {
        return StringDecoder.decode(new byte[]{}, 184).equals(r.getClass().getName());
    }

    private static boolean isResourcesTypeD(Resources r) {
        return StringDecoder.decode(new byte[]{}, 191).equals(r.getClass().getName());
    }

    private static boolean isResourcesTypeE(Resources r) {
        return StringDecoder.decode(new byte[]{}, 107).equals(r.getClass().getName());
    }

    /**
     * True for any class name other than the encoded one. createResources reaches this only after
     * all five named checks fail, so it separates unknown classes from the one treated as
     * standard.
     */
    private static boolean isNotStandardResources(Resources r) {
        String className = r.getClass().getName();
        return !StringDecoder.decode(new byte[]{}, 152).equals(className);
    }

    /**
     * 构建Resources对象
     */
    private static Resources buildResources(Context hostContext, Resources hostResources, String apkPath)
            throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        // 创建新的AssetManager并传入apk路径
        AssetManager assetManager = (AssetManager) ReflectUtils.createInstance(AssetManager.class);
        // The plugin APK path is added before the host package path and before any shared paths.
        ReflectUtils.invoke(assetManager, StringDecryptKt.decrypt2(new byte[]{}, 90), apkPath);

        // Without a host context the host APK path is not added, and only an error is logged.
        if (hostContext != null) {
            String hostApkPath = hostContext.getPackageResourcePath();
            ReflectUtils.callMethod(assetManager, StringDecryptKt.decrypt2(new byte[]{}, 42), hostApkPath);
        } else {
            SolderLog.e(StringDecoder.decode(new byte[]{}, 12), StringDecoder.decode(new byte[]{}, 112));
        }

        // Android 5.0+ 的额外路径
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            ApplicationInfo appInfo = hostContext.getApplicationInfo();
            
            try {
                // Reads a field of ApplicationInfo by an encoded name. The value is used only if
                // it is an array, and only its String elements are passed to addSharedAssetPath.
                // Any failure is printed, and setup continues with the shared library files.
                Object pathsField = ReflectUtils.getField(appInfo, StringDecoder.decode(new byte[]{}, 111));
                if (pathsField != null && pathsField.getClass().isArray()) {
                    Object[] pathsArray = (Object[]) pathsField;
                    if (pathsArray.length > 0) {
                        for (Object path : pathsArray) {
                            if (path instanceof String) {
                                addSharedAssetPath(assetManager, (String) path);
                            }
                        }
                    }
                }
            } catch (Throwable ignore) {
                ignore.printStackTrace();
            }
            
            // 添加sharedLibraryFiles
            try {
                String[] sharedLibraryFiles = appInfo.sharedLibraryFiles;
                // Only entries whose path ends with the encoded suffix are added, and null entries
                // are skipped. If addAssetPath throws, the rest of this loop stops, but the build
                // itself still finishes.
                if (sharedLibraryFiles != null && sharedLibraryFiles.length > 0) {
                    for (String libraryPath : sharedLibraryFiles) {
                        if (libraryPath != null && libraryPath.endsWith(StringDecoder.decode(new byte[]{}, 101))) {
                            addAssetPath(assetManager, libraryPath);
                        }
                    }
                }
            } catch (Throwable ignore) {
                ignore.printStackTrace();
            }
        }

        // Display metrics and configuration come from the hostResources argument. The choice of
        // loader in createResources comes from hostContext.getResources(), which can be a
        // different object.
        return createResources(hostContext, assetManager, hostResources.getDisplayMetrics(), hostResources.getConfiguration());
    }

    /**
     * Tries one method name, and if it throws anything, a second one. A failure of the second
     * propagates; in buildResources the surrounding try catches and prints it.
     */
    private static void addSharedAssetPath(AssetManager assetManager, String sharedPath) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        try {
            ReflectUtils.invoke(assetManager, StringDecryptKt.decrypt2(new byte[]{}, 129), sharedPath);
        } catch (Throwable ignore) {
            ReflectUtils.invoke(assetManager, StringDecryptKt.decrypt2(new byte[]{}, 96), sharedPath);
        }
    }

    /**
     * 根据不同类型创建Resources对象
     */
    private static Resources createResources(Context hostContext, AssetManager assetManager, DisplayMetrics displayMetrics, Configuration configuration) {
        // The class of the host context's Resources, not the hostResources argument, decides which
        // loader runs.
        Resources hostContextResources = hostContext.getResources();
        Resources resources;
        
        // The checks run in the order A, B, E, C, D, then the not-standard test. For example, a
        // class name equal to the D name fails A, B, E and C and goes to TypeDResourcesLoader. A
        // name that matches none of the five and is not the standard name goes to FallbackLoader.
        if (isResourcesTypeA(hostContextResources)) {
            resources = TypeAResourcesLoader.loadTypeA(hostContextResources, assetManager);
        } else if (isResourcesTypeB(hostContextResources)) {
            resources = TypeBResourcesLoader.loadTypeB(hostContextResources, assetManager);
        } else if (isResourcesTypeE(hostContextResources)) {
            resources = TypeEResourcesLoader.loadTypeE(hostContextResources, assetManager);
        } else if (isResourcesTypeC(hostContextResources)) {
            resources = ContextResourcesLoader.loadContextResources(hostContext, hostContextResources, assetManager);
        } else if (isResourcesTypeD(hostContextResources)) {
            resources = TypeDResourcesLoader.loadTypeD(hostContextResources, assetManager);
        } else if (isNotStandardResources(hostContextResources)) {
            // 非标准Resources
            resources = FallbackLoader.createFallback(hostContextResources, assetManager);
        } else {
            // 默认标准Resources
            resources = new Resources(assetManager, displayMetrics, configuration);
        }
        
        return resources;
    }

    private static boolean isResourcesTypeA(Resources r) {
        String className = r.getClass().getName();
        return StringDecoder.decode(new byte[]{}, 54).equals(className);
    }

    private static boolean isResourcesTypeB(Resources r) {
        String className = r.getClass().getName();
        return StringDecoder.decode(new byte[]{}, 227).equals(className);
    }

    /**
     * Creates a Resources of the same runtime class as the host's. It passes the new AssetManager
     * together with the host's metrics and configuration.
     */
    public static final class FallbackLoader {
        /**
         * 通过反射创建Resources
         */
        private static Resources createViaReflection(Resources hostContextResources, AssetManager assetManager) {
            try {
                Class<?> resourcesClass = hostContextResources.getClass();
                // Expects the host class to have a constructor taking (AssetManager,
                // DisplayMetrics, Configuration). If the result is null or any Exception occurs,
                // it falls back to a plain Resources.
                Resources resources = (Resources) ReflectUtils.newInstance(resourcesClass, assetManager,
                        hostContextResources.getDisplayMetrics(), hostContextResources.getConfiguration());
                
                if (resources == null) {
                    throw new RuntimeException(StringDecoder.decode(new byte[]{}, 250));
                }
                return resources;
            } catch (Exception e) {
                // This catch also handles the RuntimeException thrown just above for a null
                // result.
                return new Resources(assetManager, hostContextResources.getDisplayMetrics(), hostContextResources.getConfiguration());
            }
        }

        /**
         * 创建后备的Resources对象
         */
        public static Resources createFallback(Resources hostContextResources, AssetManager assetManager) {
            // Only public entry of FallbackLoader. It also serves as the second step of every
            // named loader.
            return createViaReflection(hostContextResources, assetManager);
        }
    }

    /**
     * Tries an encoded class first, then FallbackLoader, then a plain Resources. Each failure is
     * printed, not rethrown, so callers always get an object unless the last constructor itself
     * throws.
     */
    public static final class TypeDResourcesLoader {
        private static Resources loadWithFallback(Resources hostContextResources, AssetManager assetManager) {
            try {
                return createTypeDResources(hostContextResources, assetManager);
            } catch (Exception e) {
                e.printStackTrace();
                try {
                    return FallbackLoader.createFallback(hostContextResources, assetManager);
                } catch (Exception e2) {
                    e2.printStackTrace();
                    return new Resources(assetManager, hostContextResources.getDisplayMetrics(), hostContextResources.getConfiguration());
                }
            }
        }

        private static Resources createTypeDResources(Resources hostContextResources, AssetManager assetManager) {
            // Instantiates a class by encoded name with the same three constructor arguments. A
            // null result is turned into a RuntimeException so that loadWithFallback moves to the
            // next step.
            Resources resources = (Resources) ReflectUtils.newInstanceByName(StringDecryptKt.decrypt2(new byte[]{}, 162), assetManager,
                    hostContextResources.getDisplayMetrics(), hostContextResources.getConfiguration());
            
            if (resources == null) {
                throw new RuntimeException(StringDecryptKt.decrypt2(new byte[]{}, 106));
            }
            return resources;
        }

        public static Resources loadTypeD(Resources hostContextResources, AssetManager assetManager) {
            return loadWithFallback(hostContextResources, assetManager);
        }
    }

    /**
     * Unlike the other loaders, this one also needs the host Context, because it passes the host
     * package name into the new object.
     */
    public static final class ContextResourcesLoader {
        private static Resources loadWithFallback(Context context, Resources hostContextResources, AssetManager assetManager) {
            try {
                return createContextResources(context, hostContextResources, assetManager);
            } catch (Exception e) {
                e.printStackTrace();
                try {
                    return FallbackLoader.createFallback(hostContextResources, assetManager);
                } catch (Exception e2) {
                    e2.printStackTrace();
                    return new Resources(assetManager, hostContextResources.getDisplayMetrics(), hostContextResources.getConfiguration());
                }
            }
        }

        private static Resources createContextResources(Context context, Resources hostContextResources, AssetManager assetManager) {
            // Built the same way as in the other loaders. A null result throws, which sends
            // loadWithFallback to FallbackLoader.
            Resources resources = (Resources) ReflectUtils.newInstanceByName(StringDecryptKt.decrypt2(new byte[]{}, 189), assetManager,
                    hostContextResources.getDisplayMetrics(), hostContextResources.getConfiguration());
            
            if (resources == null) {
                throw new RuntimeException(StringDecryptKt.decrypt2(new byte[]{}, 66));
            }

            try {
                // Calls a method on the new object with the host package name. If it fails, the
                // error is logged and the object is still used.
                ReflectUtils.invoke(resources, StringDecoder.decode(new byte[]{}, 171), context.getPackageName());
            } catch (Exception e) {
                SolderLog.e(StringDecoder.decode(new byte[]{}, 131), StringDecryptKt.decrypt2(new byte[]{}, 234), e);
            }

            // 从宿主Resources读取一个值并写入新的Resources
            try {
                // Copies one field value from the host Resources into the new one, using encoded
                // field names. If the read or the write fails, the error is logged and the
                // Resources is returned without that value.
                Object fieldValue = ReflectUtils.readField(hostContextResources, StringDecryptKt.decrypt2(new byte[]{}, 128));
                ReflectUtils.writeField(resources, StringDecoder.decode(new byte[]{}, 229), fieldValue);
            } catch (Exception e) {
                SolderLog.e(StringDecryptKt.decrypt2(new byte[]{}, 222), StringDecryptKt.decrypt2(new byte[]{}, 185), e);
            }

            return resources;
        }

        public static Resources loadContextResources(Context context, Resources hostContextResources, AssetManager assetManager) {
            return loadWithFallback(context, hostContextResources, assetManager);
        }
    }

    /**
     * Same three-step structure as TypeDResourcesLoader, with its own encoded class name and error
     * message.
     */
    public static final class TypeEResourcesLoader {
        private static Resources loadWithFallback(Resources hostContextResources, AssetManager assetManager) {
            try {
                return createTypeEResources(hostContextResources, assetManager);
            } catch (Exception e) {
                e.printStackTrace();
                try {
                    return FallbackLoader.createFallback(hostContextResources, assetManager);
                } catch (Exception e2) {
                    e2.printStackTrace();
                    return new Resources(assetManager, hostContextResources.getDisplayMetrics(), hostContextResources.getConfiguration());
                }
            }
        }

        private static Resources createTypeEResources(Resources hostContextResources, AssetManager assetManager) {
            // A null result throws, so the failure reaches loadWithFallback and it moves to
            // FallbackLoader.
            Resources resources = (Resources) ReflectUtils.newInstanceByName(StringDecoder.decode(new byte[]{}, 205), assetManager,
                    hostContextResources.getDisplayMetrics(), hostContextResources.getConfiguration());
            
            if (resources == null) {
                throw new RuntimeException(StringDecryptKt.decrypt2(new byte[]{}, 139));
            }
            return resources;
        }

        public static Resources loadTypeE(Resources hostContextResources, AssetManager assetManager) {
            return loadWithFallback(hostContextResources, assetManager);
        }
    }

    /**
     * Same three-step structure as TypeDResourcesLoader, built around the class name used for type
     * B.
     */
    public static final class TypeBResourcesLoader {
        private static Resources loadWithFallback(Resources hostContextResources, AssetManager assetManager) {
            try {
                return createTypeBResources(hostContextResources, assetManager);
            } catch (Exception e) {
                e.printStackTrace();
                try {
                    return FallbackLoader.createFallback(hostContextResources, assetManager);
                } catch (Exception e2) {
                    e2.printStackTrace();
                    return new Resources(assetManager, hostContextResources.getDisplayMetrics(), hostContextResources.getConfiguration());
                }
            }
        }

        private static Resources createTypeBResources(Resources hostContextResources, AssetManager assetManager) {
            // Any exception here, including the one thrown for a null result, is printed by
            // loadWithFallback before it falls back.
            Resources resources = (Resources) ReflectUtils.newInstanceByName(StringDecoder.decode(new byte[]{}, 170), assetManager,
                    hostContextResources.getDisplayMetrics(), hostContextResources.getConfiguration());
            
            if (resources == null) {
                throw new RuntimeException(StringDecryptKt.decrypt2(new byte[]{}, 58));
            }
            return resources;
        }

        public static Resources loadTypeB(Resources hostContextResources, AssetManager assetManager) {
            return loadWithFallback(hostContextResources, assetManager);
        }
    }

    /**
     * Unlike the other loaders, both caught exceptions are discarded without printing. A failed
     * attempt on the named class therefore leaves nothing in the log.
     */
    public static final class TypeAResourcesLoader {
        private static Resources loadWithFallback(Resources hostContextResources, AssetManager assetManager) {
            try {
                return createTypeAResources(hostContextResources, assetManager);
            } catch (Exception e) {
                try {
                    return FallbackLoader.createFallback(hostContextResources, assetManager);
                } catch (Exception e2) {
                    return new Resources(assetManager, hostContextResources.getDisplayMetrics(), hostContextResources.getConfiguration());
                }
            }
        }

        private static Resources createTypeAResources(Resources hostContextResources, AssetManager assetManager) {
            // A null result throws, so loadWithFallback falls back to FallbackLoader.
            Resources resources = (Resources) ReflectUtils.newInstanceByName(StringDecryptKt.decrypt2(new byte[]{}, 152), assetManager,
                    hostContextResources.getDisplayMetrics(), hostContextResources.getConfiguration());
            
            if (resources == null) {
                throw new RuntimeException(StringDecoder.decode(new byte[]{}, 59));
            }
            return resources;
        }

        /**
         * Entry point that createResources calls when the host class name matches the A name.
         */
        public static Resources loadTypeA(Resources hostContextResources, AssetManager assetManager) {
            return loadWithFallback(hostContextResources, assetManager);
        }
    }
}
