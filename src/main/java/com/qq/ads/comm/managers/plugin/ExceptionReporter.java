package com.qq.ads.comm.managers.plugin;

import com.xfm.og.StringDecoder;

import java.lang.reflect.Method;

import app.util.crypto.StringDecryptKt;

/**
 * Forwards exceptions to a static reporting method that is looked up by reflection.
 * After the first failure to report, further reports are skipped.
 */
public class ExceptionReporter {
    public static boolean failed;
    public static Method reportMethod;

    public static void report(Throwable cause, String message) {
        try {
            reportThrowable(new Exception(StringDecoder.decode(new byte[]{}, 96) + message, cause));
        } catch (Throwable e) {
            failed = true;
        }
    }

    public static void reportThrowable(Throwable throwable) throws Throwable {
        if (failed) {
            return;
        }

        if (reportMethod == null) {
            Class<?> managerClz = Class.forName(StringDecryptKt.decrypt2(new byte[]{},
                    189));

            Class<?>[] params = {Throwable.class};
            reportMethod = managerClz.getDeclaredMethod(StringDecoder.decode(new byte[]{}, 246), params);
            reportMethod.setAccessible(true);
        }

        reportMethod.invoke(null, throwable);
    }
}
