// Stand-in for the ad SDK's adds a native-library folder to a class loader's search path (reflection on the platform loader; no-op when it is not a platform loader).
package com.kwad.library.solder.lib.ext;

import java.io.File;

public class LibraryPathInjector {
    public static void inject(ClassLoader classLoader, File libDir) throws Exception {
        if (classLoader == null || libDir == null) {
            return;
        }
        Class<?> baseDex = Class.forName("dalvik.system.BaseDexClassLoader");
        if (!baseDex.isInstance(classLoader)) {
            return;
        }
        java.lang.reflect.Method add = baseDex.getMethod("addNativePath", java.util.Collection.class);
        add.invoke(classLoader, java.util.Collections.singletonList(libDir.getAbsolutePath()));
    }
}
