// Stand-in for the ad SDK's FileUtils: only the members that this project's kwad code calls.
package com.kwad.sdk.utils;

import java.io.BufferedInputStream;

import java.io.OutputStream;
import java.io.InputStream;
import java.io.IOException;
import java.io.FileOutputStream;
import java.io.FileInputStream;
import java.io.File;
import android.content.Context;
public class FileUtils {

    public static boolean delete(File file) {
        return file != null && file.exists() && file.delete();
    }

    public static boolean delete(String path) {
        return path != null && delete(new File(path));
    }

    public static void deleteRecursively(File file) {
        if (file == null || !file.exists()) {
            return;
        }
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                deleteRecursively(child);
            }
        }
        file.delete();
    }

    public static void deleteRecursively(String path) {
        if (path != null) {
            deleteRecursively(new File(path));
        }
    }

    public static void ensureDir(File dir) throws IOException {
        if (!dir.isDirectory() && !dir.mkdirs()) {
            throw new IOException("cannot create " + dir);
        }
    }

    public static void ensureDirectory(File dir) throws IOException {
        ensureDir(dir);
    }

    public static boolean fileExists(String path) {
        return path != null && new File(path).isFile();
    }

    public static boolean pathExists(String path) {
        return path != null && new File(path).exists();
    }

    public static boolean isValidFile(File file) {
        return file != null && file.isFile() && file.length() > 0;
    }

    /** The path of the named folder in the app's files folder (made when missing). */
    public static String getStoragePath(Context context, String name) {
        File dir = new File(context.getFilesDir(), name);
        dir.mkdirs();
        return dir.getAbsolutePath();
    }

    public static void copyFile(File from, File to) throws IOException {
        try (InputStream in = new FileInputStream(from)) {
            copy(in, to);
        }
    }

    public static void copyAsset(Context context, String assetPath, File to) throws IOException {
        try (InputStream in = context.getAssets().open(assetPath)) {
            copy(in, to);
        }
    }

    /** Writes what is left of [in] to [to], making its folder; [in] stays open. */
    public static void copy(InputStream in, File to) throws IOException {
        File parent = to.getParentFile();
        if (parent != null) {
            parent.mkdirs();
        }
        try (OutputStream out = new FileOutputStream(to)) {
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) > 0) {
                out.write(buffer, 0, n);
            }
        }
    }

    public static BufferedInputStream openInputStream(String path) {
        try {
            return new BufferedInputStream(new FileInputStream(path));
        } catch (IOException | RuntimeException e) {
            return null;
        }
    }

    /** True for an existing file or folder that is not empty. */
    public static boolean isFileValid(String path) {
        if (path == null) {
            return false;
        }
        File file = new File(path);
        if (file.isDirectory()) {
            String[] children = file.list();
            return children != null && children.length > 0;
        }
        return file.isFile() && file.length() > 0;
    }

    public static boolean deleteFile(File file) {
        return delete(file);
    }

    public static boolean existsFile(File file) {
        return file != null && file.exists();
    }
}
