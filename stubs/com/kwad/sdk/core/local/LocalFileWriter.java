// Stand-in for the ad SDK's writer of a page's file to the app's files folder.
package com.kwad.sdk.core.local;

import android.content.Context;

import java.io.File;
import java.io.FileOutputStream;

public class LocalFileWriter {
    /** Writes the bytes under the name in the app's "download" files folder. */
    public static LocalWriteResult write(Context context, String fileName, byte[] bytes, String description) {
        if (context == null || fileName == null || bytes == null) {
            return LocalWriteResult.FAIL;
        }
        File dir = new File(context.getFilesDir(), "download");
        if (!dir.isDirectory() && !dir.mkdirs()) {
            return LocalWriteResult.FAIL;
        }
        if (dir.getUsableSpace() < bytes.length) {
            return LocalWriteResult.NO_SPACE;
        }
        try (FileOutputStream out = new FileOutputStream(new File(dir, fileName))) {
            out.write(bytes);
            return LocalWriteResult.SUCCESS;
        } catch (Exception e) {
            return LocalWriteResult.FAIL;
        }
    }
}
