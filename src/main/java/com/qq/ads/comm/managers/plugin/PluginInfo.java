/*
 * Pairs an info file with a plugin file and checks that they belong together. loadInfo reads the
 * text of pluginFile, splits it into a version number and a signature, and accepts it only when
 * SignatureVerifier matches that signature against the digest of infoFile. On newer Android
 * targets it can also lock infoFile read-only. matchesFiles moves both files to given locations.
 */
package com.qq.ads.comm.managers.plugin;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import java.io.File;

import app.util.crypto.StringDecryptKt;

public class PluginInfo {
    public final File infoFile;
    /**
     * Set to whatever was read, even when verification later fails; signature and version are only
     * set on success.
     */
    public String rawContent;
    public final File pluginFile;
    public String signature;
    public int version;

    public PluginInfo(File infoFile, File pluginFile) {
        this.infoFile = infoFile;
        this.pluginFile = pluginFile;
    }

    public boolean loadInfo(Context context, boolean makeReadOnly) {
        try {
            String readFileToString = null;
            if (this.pluginFile.exists()) {
                if (this.infoFile.exists()) {
                    readFileToString = PluginFileUtil.readFileToString(this.pluginFile);
                    this.rawContent = readFileToString;
                }

                // If either file is missing or the text is empty, the method returns false and
                // leaves signature and version unchanged.
                if (TextUtils.isEmpty(readFileToString)) {
                    return false;
                }
                // The content holds the version and the signature.
                String[] split = this.rawContent.split(StringDecryptKt.decrypt2(new byte[]{}, 127));
                // Any other number of parts, for example a text with no separator or more than
                // one, is rejected.
                if (split.length == 2) {
                    String str = split[1];
                    // A version that does not parse becomes 0 instead of failing the load.
                    int parseIntOr = parseIntOr(split[0], 0);
                    if (SignatureVerifier.getInstance().verifyFile(str, this.infoFile)) {
                        this.signature = str;
                        this.version = parseIntOr;
                        // The read-only step applies only when the device runs API 34 or higher,
                        // the app targets API 34 or higher, and the caller asks for it.
                        if (Build.VERSION.SDK_INT >= 34 && context != null && context.getApplicationInfo() != null && context.getApplicationInfo().targetSdkVersion >= 34 && makeReadOnly) {
                            if (this.infoFile.canWrite() || this.infoFile.canExecute()) {
                                return this.infoFile.setReadOnly();
                            }
                            // A file that is already neither writable nor executable counts as
                            // locked as long as it can still be read.
                            return this.infoFile.canRead();
                        }
                        return true;
                    }
                }
            }
        } catch (Throwable ignored) {
        }
        return false;
    }

    public String getRawContent() {
        return this.rawContent;
    }

    public String getSignature() {
        return this.signature;
    }

    public int getVersion() {
        return this.version;
    }

    public final int parseIntOr(String str, int defaultValue) {
        try {
            return Integer.parseInt(str);
        } catch (Throwable ignored) {
            return defaultValue;
        }
    }

    public boolean matchesFiles(File file, File file2, Context context) {
        // The checks short-circuit: the plugin file is only moved if the info file is already in
        // place or its move succeeded, and a null target returns false without moving anything.
        return file != null && file2 != null && (file.equals(this.infoFile) || PluginFileUtil.moveFile(this.infoFile, file, context, true)) && (file2.equals(this.pluginFile) || PluginFileUtil.moveFile(this.pluginFile, file2, context, false));
    }
}
