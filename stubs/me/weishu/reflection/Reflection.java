// Stand-in for the FreeReflection library (not served): lifts the hidden-API limits for the whole app through
// VMRuntime.setHiddenApiExemptions where the runtime has it; answers 0 on success, -1 otherwise.
package me.weishu.reflection;

import android.content.Context;

import java.lang.reflect.Method;

public final class Reflection {
    public static int unseal(Context context) {
        try {
            Class<?> runtimeClass = Class.forName("dalvik.system.VMRuntime");
            Object runtime = runtimeClass.getDeclaredMethod("getRuntime").invoke(null);
            Method exemptions = runtimeClass.getDeclaredMethod("setHiddenApiExemptions", String[].class);
            exemptions.invoke(runtime, (Object) new String[]{"L"});
            return 0;
        } catch (Throwable e) {
            return -1;
        }
    }
}
