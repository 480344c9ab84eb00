/*
 * Copies the plugin bundled in the app's assets into a target file and writes a version record to
 * a second file. It lists the plugin asset directory and looks up the marker asset by binary
 * search, logging and throwing with the listing if it is absent. Otherwise it clears old plugin
 * directories, writes the version record, then copies the asset either as is or XOR-decoded when a
 * custom key is configured. After a successful copy the target may be made read-only, and any
 * false result along the way ends in an exception.
 */
package com.qq.ads.comm.managers.plugin;

import android.content.Context;
import android.content.res.AssetManager;
import android.text.TextUtils;

import com.qq.e.comm.constants.CustomPkgConstants;
import com.qq.e.comm.constants.Sig;
import com.qq.e.comm.managers.status.SDKStatus;
import com.qq.e.comm.util.GDTLogger;
import com.xfm.og.StringDecoder;

import java.io.Closeable;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.Charset;
import java.util.Arrays;

import app.util.crypto.StringDecryptKt;

public class AssetPluginExtractor {
    /**
     * Close failures are swallowed so that cleanup in a finally block cannot mask the exception
     * that is already propagating.
     */
    public static void closeQuietly(Closeable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (IOException ignored) {
            }
        }
    }

    public static void copyAssetPlugin(Context context, File file, File versionFile) throws Throwable {
        InputStream inputStream = null;
        FileOutputStream fileOutputStream = null;
        boolean copyStreamToFile;
        AssetManager assets = context.getAssets();
        try {
            String[] assetNames = assets.list(PluginFileUtil.getPluginSubdirName());

            int binarySearch = Arrays.binarySearch(assetNames, PluginFileUtil.getMarkerFileName());

            if (binarySearch < 0) {
                // The message lists the assets that were found, or uses a fixed text when the
                // directory is empty, so the log shows what the package actually contained.
                String join = (assetNames == null || assetNames.length <= 0)
                        ? StringDecryptKt.decrypt2(new byte[]{}, 206)
                        : TextUtils.join(StringDecoder.decode(new byte[]{}, 21), assetNames);
                StringBuilder sb = new StringBuilder();

                sb.append(StringDecryptKt.decrypt2(new byte[]{}, 235));
                sb.append(join);
                String message = sb.toString();
                GDTLogger.e(message);

                throw new Exception(message);
            }
            String assetPath = PluginFileUtil.getPluginSubdirName() + File.separator + PluginFileUtil.getMarkerFileName();
            // A null signature becomes empty so that the record still has the form version,
            // separator, signature.
            String curVer = Sig.ASSET_PLUGIN_SIG;
            if (curVer == null) {
                curVer = "";
            }
            // Old plugin directories are cleared before the new version record and plugin file are
            // written.
            PluginFileUtil.clearOldPluginDirs(context);
            StringBuilder curVerSig = new StringBuilder();
            curVerSig.append(SDKStatus.getBuildInPluginVersion());
            curVerSig.append(StringDecoder.decode(new byte[]{}, 181));
            curVerSig.append(curVer);
            // The version record is written before the plugin bytes, so it is already on disk if
            // the copy later fails.
            PluginFileUtil.writeStringToFile(curVerSig.toString(), versionFile);
            if (TextUtils.isEmpty(CustomPkgConstants.getAssetPluginXorKey())) {
                copyStreamToFile = PluginFileUtil.copyStreamToFile(assets.open(assetPath), file);
            } else {
                inputStream = assets.open(assetPath);
                // A previous extraction may have left this file read-only through
                // setReadOnlyIfNeeded, and it has to be writable before it is reopened for output.
                if (!file.canWrite()) {
                    file.setWritable(true);
                }
                fileOutputStream = new FileOutputStream(file);
                byte[] xorKey = CustomPkgConstants.getAssetPluginXorKey().getBytes(Charset.forName(StringDecryptKt.decrypt2(new byte[]{}, 72)));
                int length = xorKey.length;
                byte[] buffer = new byte[1024];
                // position counts bytes across all reads, not within one buffer, so the 64-byte
                // boundary holds even when it falls inside a later chunk.
                int position = 0;
                int keyIndex = 0;
                while (true) {
                    int read = inputStream.read(buffer);
                    if (read <= 0) {
                        break;
                    }
                    // The first 64 bytes are stored as they are; the rest is XOR-encoded with the key.
                    for (int j = 0; j < read; j++) {
                        int next = position + 1;
                        if (position >= 64) {
                            // keyIndex only advances past the first 64 bytes, so byte 64 uses
                            // key[0]; with a 4-byte key, byte 70 uses key[6 % 4] = key[2].
                            buffer[j] = (byte) (buffer[j] ^ xorKey[keyIndex % length]);
                            keyIndex++;
                        }
                        position = next;
                    }
                    fileOutputStream.write(buffer, 0, read);
                }
                copyStreamToFile = true;
            }
            if (copyStreamToFile) {
                // A false result here is handled like a failed copy and leads to the exception
                // below.
                copyStreamToFile = PluginFileUtil.setReadOnlyIfNeeded(file, context);
            }
        } catch (Throwable t) {
            GDTLogger.e(StringDecoder.decode(new byte[]{}, 241), t);
            // The throwable is logged and rethrown unchanged; the finally block still closes both
            // streams.
            throw t;
        } finally {
            closeQuietly(inputStream);
            closeQuietly(fileOutputStream);
        }
        if (!copyStreamToFile) {
            throw new Exception(StringDecryptKt.decrypt2(new byte[]{}, 74));
        }
    }
}
