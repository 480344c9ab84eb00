/*
 * Base plugin loader step that only checks the plugin path: load throws LoadError 4001 when the
 * file does not exist.
 */
package com.kwad.library.solder.lib;

import android.content.Context;

import com.kwad.library.solder.lib.core.PluginInfo;
import com.kwad.library.solder.lib.ext.PluginError;
import com.xfm.og.StringDecoder;

import java.io.File;

import app.util.crypto.StringDecryptKt;

public class FilePluginLoader extends PluginInfo {
    public FilePluginLoader(String id) {
        super(id);
    }

    /**
     * Only a missing file throws. A file whose absolute path lacks the expected prefix is still
     * accepted.
     */
    private static void checkFile(File file) throws PluginError.LoadError {
        if (!file.exists()) {
            throw new PluginError.LoadError(StringDecoder.decode(new byte[]{}, 90), 4001);
        } else if (!file.getAbsolutePath().trim().startsWith(StringDecoder.decode(new byte[]{}, 135))) {
            new StringBuilder(StringDecryptKt.decrypt(new byte[]{}, 49)).append(file.getAbsolutePath());
        }
    }

    @Override
    public void load(Context context, String filePath) throws PluginError.LoadError {
        new StringBuilder(StringDecoder.decode(new byte[]{}, 248)).append(filePath);
        File file = new File(filePath);
        checkFile(file);
    }
}
