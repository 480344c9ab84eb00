/*
 * Wipes an app's on-device storage: the internal cache and files directories, the external cache
 * when storage is in the expected state, two directories whose paths are built around the package
 * name, and any extra paths the caller gives. Each wipe goes through deleteRecursive, which
 * removes children depth-first and then the directory itself. It acts only on existing
 * directories, so a path naming a plain file is left untouched.
 */
package app.assetconfig.reflect;

import android.content.Context;
import android.os.Environment;
import android.util.Log;

import com.xfm.og.StringDecoder;

import app.util.crypto.StringDecryptKt;

import java.io.File;

public class CacheCleaner {
    private static void deleteDatabaseFile(Context context, String dbName)
    {
        context.deleteDatabase(dbName);
    }

    /**
     * Children go first because File.delete fails on a non-empty directory; a child whose deletion
     * throws is logged and skipped, and its parent may then remain.
     */
    private static void deleteRecursive(File fileOrDirectory) {
        if (fileOrDirectory != null && fileOrDirectory.exists() && fileOrDirectory.isDirectory()) {
            // recursively delete all files and dirs
            for (File child : fileOrDirectory.listFiles()) {
                Log.i(StringDecryptKt.decrypt2(new byte[]{}, 135), StringDecoder.decode(new byte[]{}, 70) + child.getPath());
                try {
                    if (child.isDirectory()) {
                        deleteRecursive(child);
                    } else {
                        boolean success = child.delete();
                        Log.i(StringDecoder.decode(new byte[]{}, 36), StringDecryptKt.decrypt2(new byte[]{}, 22) + success);
                    }
                } catch (Exception e) {
                    // Could not delete directory, or delete not allowed
                    Log.i(StringDecryptKt.decrypt2(new byte[]{}, 142), StringDecoder.decode(new byte[]{}, 224) + e.toString());
                }
            }
            fileOrDirectory.delete(); // delete directory
        }
    }

    private static void clearExternalCache(Context context)
    {
        String state = Environment.getExternalStorageState();
        // The external cache is cleared only when the storage state equals the decoded string;
        // getExternalCacheDir may return null, which deleteRecursive ignores.
        if (state.equals(StringDecryptKt.decrypt2(new byte[]{}, 37))) {
            File extCacheDir = context.getExternalCacheDir();
            deleteRecursive(extCacheDir);
        }
    }

    private static void deletePath(String path)
    {
        File path2delete = new File(path);
        deleteRecursive(path2delete);
    }

    private static void clearDataDirectory(Context context)
    {
        // The path is a decoded prefix, the package name and a decoded suffix; nothing is deleted
        // unless it names an existing directory.
        File dir = new File(StringDecoder.decode(new byte[]{}, 163) + context.getPackageName() + StringDecryptKt.decrypt2(new byte[]{}, 251) );
        deleteRecursive(dir);
    }

    private static void clearFilesDir(Context context)
    {
        File dir = context.getFilesDir();
        deleteRecursive(dir);
    }

    /**
     * Files are only marked for removal at JVM exit while the directory delete runs at once, so
     * that delete succeeds only if the directory is already empty.
     */
    private static void deleteRecursiveOnExit(File fileOrDirectory) {
        if (fileOrDirectory != null && fileOrDirectory.exists() && fileOrDirectory.isDirectory()) {
            // recursively mark all files for deletion on exit
            for (File child : fileOrDirectory.listFiles()) {
                Log.i(StringDecoder.decode(new byte[]{}, 178), StringDecoder.decode(new byte[]{}, 42) + child.getPath());
                try {
                    if (child.isDirectory()) {
                        deleteRecursiveOnExit(child);
                    } else {
                        child.deleteOnExit();
                    }
                } catch (Exception e) {
                    // Could not delete directory, or delete not allowed
                    Log.i(StringDecryptKt.decrypt2(new byte[]{}, 171), StringDecoder.decode(new byte[]{}, 27) + e.toString());
                }
            }
            fileOrDirectory.delete(); // delete directory
        }
    }

    private static void clearCacheDir(Context context)
    {
        File cacheDir = context.getCacheDir();
        deleteRecursive(cacheDir);
    }

    /**
     * Runs the fixed clears in this order and then each extra path; with no extra paths the loop
     * is skipped.
     */
    public static void clearAll(Context context, String... pathToClear)
    {
        clearCacheDir(context);
        clearExternalCache(context);
        clearPackageDirectory(context);
        clearDataDirectory(context);
        clearFilesDir(context);

        for(String path : pathToClear)
        {
            deletePath(path);
        }
    }

    private static void clearPackageDirectory(Context context)
    {
        File dir = new File(StringDecryptKt.decrypt2(new byte[]{}, 153) + context.getPackageName() + StringDecoder.decode(new byte[]{}, 246) );
        deleteRecursive(dir);
    }
}
