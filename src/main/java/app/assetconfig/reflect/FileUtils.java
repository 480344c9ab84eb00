/*
 * Static helpers that read app assets, plain files and class-path resources as strings, and that
 * write, create, inspect and delete files. Read methods return an empty string when the target is
 * missing or an IOException occurs, so callers test for emptiness instead of catching exceptions.
 * readFile, deleteRecursively and createFile each check existence through exists2 first. readAsset
 * opens a stream only after assetExists has found the name in its directory listing. No method
 * keeps state between calls.
 */
package app.assetconfig.reflect;

import android.content.Context;
import android.content.res.AssetManager;
import android.os.Build;
import android.os.Environment;
import android.text.TextUtils;

import app.core.singleton.SingletonBase;
import app.util.crypto.text.codec.StringCipher;

import com.xfm.og.StringDecoder;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

public class FileUtils extends SingletonBase {

    private static final int BUFFER_SIZE = 1024;

    private static final String ROOT_DIR = StringDecoder.decode(new byte[]{}, 50);

    /**
     * read asset
     *
     * @param filePath
     */
    public static String readAsset(String filePath, Context context) {
        // The listing check comes first, so a missing asset returns an empty string instead of
        // failing on open.
        if (assetExists(filePath, context)) {
            InputStream is;
            try {
                is = context.getAssets().open(filePath);
                // The buffer is sized by available() and filled by a single read() call.
                int size = is.available();
                byte[] buffer = new byte[size];
                is.read(buffer);
                is.close();
                // From KitKat on, the bytes are decoded as UTF-8. Older releases look up a charset
                // by a name produced by StringCipher.
                return (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT)
                        ? new String(buffer, StandardCharsets.UTF_8)
                        : new String(buffer, Charset.forName(StringCipher.decrypt(new byte[]{}, 101)));
            } catch (IOException e) {
                e.printStackTrace();
                return "";
            }
        }
        return "";
    }

    /**
     * Determine whether the file exists in the assets directory
     *
     * @param asset path of the file relative to the assets directory
     * @return True if the file exists in the assets directory, otherwise
     * false is returned
     */
    public static boolean assetExists(String asset, Context context) {
        // TextUtils.isEmpty covers both null and empty, so neither case reaches substring or list.
        if (TextUtils.isEmpty(asset)) {
            return false;
        }

        String parent = "";
        String child;
        AssetManager assetManager = context.getAssets();
        // When lastIndexOf finds the separator past index 0, the text before it is the directory
        // to list and the text after it is the name to match. A path without a separator, or with
        // one only at index 0, lists the assets root and matches the whole path.
        if (asset.lastIndexOf(StringCipher.decrypt(new byte[]{}, 243)) > 0) {
            parent = asset.substring(0, asset.lastIndexOf(StringCipher.decrypt(new byte[]{}, 4)));
            child = asset.substring(asset.lastIndexOf(StringCipher.decrypt(new byte[]{}, 76)) + 1, asset.length());
        } else {
            child = asset;
        }
        try {
            // AssetManager.list returns only the direct entries of one directory, so a match needs
            // an exact name there. A null listing counts as not found.
            String s[] = assetManager.list(parent);
            if (s != null) {
                for (String cur : s) {
                    if (cur.equals(child)) {
                        return true;
                    }
                }
            }
        } catch (IOException e) {
            // A failed listing is logged and reported as absent.
            e.printStackTrace();
        }

        return false;
    }

    public static void writeFile(String filename, String content) {

        try {
            // The write happens only when the storage state equals the decrypted string; otherwise
            // the call does nothing. The file is truncated because append is false. Any exception,
            // including one from a null content, is printed and swallowed.
            if (Environment.getExternalStorageState().equals(StringCipher.decrypt(new byte[]{}, 129))) {
                File file = new File(filename);
                FileOutputStream fos = new FileOutputStream(file, false);
                fos.write(content.getBytes(StringCipher.decrypt(new byte[]{}, 216)));
                fos.close();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * read file
     */
    public static String readFile(String filePath) {

        String str = "";

        // A missing, null or empty path yields the empty string without opening anything.
        if (!exists2(filePath)) {
            return str;
        }
        // read file
        FileInputStream fin = null;
        byte[] buffer = null;
        try {
            File file = new File(filePath);
            fin = new FileInputStream(file);
            int length = fin.available();
            buffer = new byte[length];
            fin.read(buffer);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            try {
                if (fin != null) {
                    fin.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        // buffer stays null when opening or sizing the file throws, which leaves the result empty.
        if (buffer != null) {
            str = (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT)
                    ? new String(buffer, StandardCharsets.UTF_8)
                    : new String(buffer, Charset.forName(StringCipher.decrypt(new byte[]{}, 111)));
        }
        return str;
    }

    public static boolean isDirectory(String path) {
        if (TextUtils.isEmpty(path)) {
            return false;
        }
        File file = new File(path);
        return file.exists() && file.isDirectory();
    }

    /**
     * Children are deleted before their directory because File.delete fails on a non-empty
     * directory. Results of child deletions are ignored: the return value reflects only the final
     * delete of path, and a missing path gives false.
     */
    public static boolean deleteRecursively(String path) {
        if (exists2(path)) {
            File file = new File(path);
            if (file.isFile()) {
                return file.delete();
            } else if (file.isDirectory()) {
                File[] childFiles = file.listFiles();
                if (childFiles != null) {
                    for (File f : childFiles) {
                        deleteRecursively(f.getPath());
                    }
                }
                return file.delete();
            }
        }

        return false;
    }

    /**
     * A plain file has a null listFiles result, so it counts as not a non-empty directory.
     */
    public static boolean isNonEmptyDir(String path) {
        File file = new File(path);
        if (file.exists()) {
            File[] childFiles = file.listFiles();
            return null != childFiles && childFiles.length > 0;
        }
        return false;
    }

    public static String readResource(String resourceFileName, Context context) {
        if (context == null) {
            return "";
        }
        // The lookup goes through the class loader of the context's class, so the name refers to a
        // class-path resource, not an asset.
        InputStream inputStream = context.getClass().getClassLoader().getResourceAsStream(resourceFileName);
        if (null == inputStream) {
            return "";
        }
        StringBuilder data = new StringBuilder();
        BufferedReader reader = new BufferedReader(new InputStreamReader(inputStream));
        try {
            // readLine strips line breaks, so a multi-line resource comes back joined into one
            // line. The loop ends when ready() reports no buffered input.
            while (reader.ready()) {
                data.append(reader.readLine());
            }
            reader.close();
        } catch (IOException e) {
            return "";
        }

        return data.toString();
    }

    /**
     * file exists.
     */
    public static boolean exists2(String path) {
        if (TextUtils.isEmpty(path))
            return false;

        File file = new File(path);

        return file.exists();
    }

    public static String getFilesDirPath(Context context) {
        return context.getFilesDir().getAbsolutePath();
    }

    /**
     * Returns false both when the file already exists and when creation fails, for example when
     * createNewFile throws because the parent directory is missing.
     */
    public static boolean createFile(String filePath) {
        if (exists2(filePath))
            return false;

        try {
            File file = new File(filePath);
            return file.createNewFile();
        } catch (IOException e) {
            e.printStackTrace();
        }

        return false;
    }

    public static String getExternalFilesDirPath(Context context) {
        // getExternalFilesDir returns null when shared storage is unavailable, and that case maps
        // to an empty string.
        File sdFile = context.getExternalFilesDir(null);
        if (null != sdFile) {
            return sdFile.getAbsolutePath();
        }
        return "";
    }
}
