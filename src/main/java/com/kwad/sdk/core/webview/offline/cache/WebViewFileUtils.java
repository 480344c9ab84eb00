/*
 * Builds file paths under an app-private cache directory and extracts zip archives into a chosen
 * directory. Every path helper and createCacheFile first call getCacheDir, which takes the
 * context's files directory (or a path built from the package name when that is null), appends a
 * fixed subdirectory name and creates it on demand. The two URL helpers parse with Uri, log any
 * throwable and fall back to an empty string. unzip streams entries one by one and writes each
 * file under the target directory.
 */
package com.kwad.sdk.core.webview.offline.cache;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;

import com.kwad.sdk.core.log.Logger2;
import com.kwad.sdk.crash.utils.IoUtils;
import com.xfm.og.GfKj;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

import app.util.crypto.oooO000;

public final class WebViewFileUtils {
    /**
     * Joins fileName to the cache directory with the platform separator, so a name "a.js" becomes
     * cacheDir/a.js.
     */
    public static String getFilePath(Context context, String fileName) {
        String cacheDir = getCacheDir(context);
        if (TextUtils.isEmpty(cacheDir)) {
            return null;
        } else {
            return cacheDir + File.separator + fileName;
        }
    }

    /**
     * Same join as getFilePath, plus a fixed suffix on the name, so a file and its temporary copy
     * get different paths.
     */
    public static String getTempFilePath(Context context, String fileName) {
        String cacheDir = getCacheDir(context);
        if (TextUtils.isEmpty(cacheDir)) {
            return null;
        } else {
            return cacheDir + File.separator + fileName + GfKj.oooO000(new byte[]{}, 199);
        }
    }

    public static String getSubDirFile(Context context, String fileName) {
        String cacheDir = getCacheDir(context);
        if (TextUtils.isEmpty(cacheDir)) {
            return null;
        } else {
            return cacheDir + File.separator + fileName;
        }
    }

    /**
     * Returns a path one level deeper: a fixed name inside a folder called fileName under the
     * cache directory.
     */
    public static String getNestedPath(Context context, String fileName) {
        String cacheDir = getCacheDir(context);
        if (TextUtils.isEmpty(cacheDir)) {
            return null;
        } else {
            String separator = File.separator;
            return cacheDir + separator + fileName + separator + GfKj.oooO000(new byte[]{}, 93);
        }
    }

    private static File getFilesRoot(Context context) {
        File filesDir = context.getFilesDir();
        // getFilesDir can return null, so a path is built from the package name between two fixed
        // parts instead.
        if (filesDir == null) {
            String path = oooO000.oooO000(new byte[]{}, 207) + context.getPackageName() + GfKj.oooO000(new byte[]{}, 143);
            filesDir = new File(path);
        }
        return filesDir;
    }

    /**
     * Creating the directory here means any path returned by the helpers has an existing parent,
     * unless mkdirs fails, whose result is ignored.
     */
    private static String getCacheDir(Context context) {
        String path = getFilesRoot(context) + File.separator + GfKj.oooO000(new byte[]{}, 203);
        File file = new File(path);
        if (!file.exists()) {
            file.mkdirs();
        }
        return path;
    }

    /**
     * Returns a fixed-name file inside the cache directory, creating it when absent; createNewFile
     * can throw IOException to the caller.
     */
    public static File createCacheFile(Context context) throws IOException {
        String cacheDir = getCacheDir(context);
        if (TextUtils.isEmpty(cacheDir)) {
            return null;
        } else {
            mkdirsIfAbsent(cacheDir);
            File file = new File(cacheDir, oooO000.oooO000(new byte[]{}, 236));
            if (!file.exists()) {
                file.createNewFile();
            }
            return file;
        }
    }

    public static String getQueryParam(String url) {
        String queryParameter;
        try {
            Uri parse = Uri.parse(url);
            // Uri.getQueryParameter returns null when the parameter is absent, so callers can get
            // null as well as an empty string.
            queryParameter = parse.getQueryParameter(GfKj.oooO000(new byte[]{}, 188));
        } catch (Throwable e) {
            Logger2.e(GfKj.oooO000(new byte[]{}, 84), GfKj.oooO000(new byte[]{}, 18) + url);
            queryParameter = "";
        }
        return queryParameter;
    }

    /**
     * Keeps the text of the last path segment before the first occurrence of a fixed marker; the
     * segment must also contain a second fixed string, otherwise the result stays empty.
     */
    public static String getFileNameFromUrl(String url) {
        String fileName = "";
        try {
            Uri parse = Uri.parse(url);
            List<String> pathSegments = parse.getPathSegments();
            String lastSegment = null;
            if (pathSegments != null) {
                if (pathSegments.size() > 0) {
                    lastSegment = pathSegments.get(pathSegments.size() - 1);
                }
            }
            if (!TextUtils.isEmpty(lastSegment) && lastSegment.contains(oooO000.oooO000(new byte[]{}, 75))) {
                fileName = lastSegment.substring(0, lastSegment.indexOf(GfKj.oooO000(new byte[]{}, 255)));
            }
        } catch (Throwable e) {
            Logger2.e(GfKj.oooO000(new byte[]{}, 61), oooO000.oooO000(new byte[]{}, 158) + url);
        }
        return fileName;
    }

    /**
     * Returns true when the directory already exists, otherwise whatever mkdirs reports.
     */
    private static boolean mkdirsIfAbsent(String path) {
        File file = new File(path);
        if (!file.exists()) {
            return file.mkdirs();
        }
        return true;
    }

    /**
     * Entries are read in archive order and files are written directly under targetDir; entries
     * before one that fails the path check stay extracted.
     */
    public static void unzip(Context context, String zipPath, String targetDir) throws IOException {
        ZipInputStream zipInputStream = new ZipInputStream(new FileInputStream(zipPath));
        while (true) {
            ZipEntry nextEntry = zipInputStream.getNextEntry();
            if (nextEntry == null) {
                break;
            }
            String name = nextEntry.getName();
            File entryFile = new File(targetDir, name);
            String canonicalPath = entryFile.getCanonicalPath();
            String targetPath = new File(targetDir).getCanonicalPath();
            // Stop at entries that resolve outside the target directory
            if (!canonicalPath.equals(targetPath) && !canonicalPath.startsWith(targetPath + File.separator)) {
                break;
            }
            if (nextEntry.isDirectory()) {
                // Zip directory names end with a slash, so the last character is dropped, e.g.
                // "img/" becomes "img"; names containing a fixed marker are not created here.
                if (!name.contains(GfKj.oooO000(new byte[]{}, 47))) {
                    new File(targetDir + File.separator + name.substring(0, name.length() - 1)).mkdirs();
                }
            } else {
                // Parent directories are created first because entries may list a file before its
                // folder; FileOutputStream truncates any existing file.
                File outputFile = new File(targetDir + File.separator + name);
                if (!outputFile.exists()) {
                    outputFile.getParentFile().mkdirs();
                    outputFile.createNewFile();
                }
                FileOutputStream fileOutputStream = new FileOutputStream(outputFile);
                // read returns -1 at the end of the current entry, not of the whole archive, so
                // each file copy stops at its own boundary.
                byte[] buffer = new byte[1024];
                while (true) {
                    int read = zipInputStream.read(buffer);
                    if (read == -1) {
                        break;
                    }
                    fileOutputStream.write(buffer, 0, read);
                    fileOutputStream.flush();
                }
                IoUtils.closeQuietly(fileOutputStream);
            }
        }
        IoUtils.closeQuietly(zipInputStream);
    }
}
