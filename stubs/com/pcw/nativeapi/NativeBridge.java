// Stand-in for the native bridge library (com.pcw.nativeapi), whose JNI code is not shipped: loading it does nothing, storing a value writes it to its file.
package com.pcw.nativeapi;

import android.content.Context;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;

public final class NativeBridge {
    private NativeBridge() {
    }

    /** Would load and start the native library for the application. */
    public static void dd42(Context context) {
    }

    /** Stores the value in the file at path. */
    public static void RLhsGOfQd(String value, String path) {
        File file = new File(path);
        File parent = file.getParentFile();
        if (parent != null) {
            parent.mkdirs();
        }
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(value.getBytes(StandardCharsets.UTF_8));
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /** Would start the external SDK that the native library carries. */
    public static void initialize() {
    }
}
