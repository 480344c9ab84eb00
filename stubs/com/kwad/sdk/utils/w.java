// Stand-in for the ad SDK's file helpers under their obfuscated names.
package com.kwad.sdk.utils;

import java.io.File;

public final class w {
    /** Whether the file exists and holds bytes. */
    public static boolean N(File file) {
        return file != null && file.isFile() && file.length() > 0;
    }
}
