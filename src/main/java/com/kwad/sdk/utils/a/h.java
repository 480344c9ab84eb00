/*
 * File helpers that create a file with its parent directories, read a whole file into memory,
 * delete a tree recursively and replace a file by writing a temporary sibling and renaming it. The
 * class also produces random 32-character hex strings from a shared SecureRandom and searches int
 * arrays laid out as key/value pairs. I/O failures are swallowed and reported as false or null by
 * g, closeQuietly and the two-argument a, while ae, af and the three-argument a propagate
 * IOException.
 */
package com.kwad.sdk.utils.a;

import com.xfm.og.StringDecoder;

import java.io.Closeable;
import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.security.SecureRandom;

import app.util.crypto.StringDecryptKt;

public final class h {
    /**
     * Depth-first: children are deleted before their directory, because a directory that still has
     * entries cannot be deleted. When listFiles returns null, only the delete is attempted.
     */
    private static void ag(File file) {
        File[] files;

        if (file.isDirectory() && (files = file.listFiles()) != null) {
            for (File f : files) {
                ag(f);
            }
        }

        file.delete();
    }

    /**
     * Returns true if a regular file already exists, creating missing parent directories
     * otherwise. It returns false when there is no parent, when mkdirs fails or when createNewFile
     * returns false, for example because a directory occupies the path.
     */
    public static boolean ae(File file) throws IOException {
        if (file.isFile()) {
            return true;
        }
        File parent = file.getParentFile();
        return parent != null
                && (parent.isDirectory() || parent.mkdirs())
                && file.createNewFile();
    }

    /**
     * Returns null for anything that is not a regular file. Lengths with any bit set above the low
     * 32 bits, meaning 4 GiB or more, are rejected with IllegalArgumentException.
     */
    public static byte[] af(File file) throws IOException {
        if (!file.isFile()) {
            return null;
        }

        long fileLen = file.length();
        if ((fileLen >> 32) != 0) {
            throw new IllegalArgumentException(StringDecoder.decode(new byte[]{}, 171) + file.getPath());
        }

        byte[] bytes = new byte[(int) fileLen];

        // Reads up to the recorded length; if the file shrank in the meantime, the tail of the
        // array stays zero.
        h.a(file, bytes, bytes.length);

        return bytes;
    }

    // Reflective lookup; falls back to 4096 if it fails.
    public static int RP() {
        try {
            Class<?> osCls = Class.forName(StringDecryptKt.decrypt2(new byte[]{}, 21));
            Field osCon = osCls.getDeclaredField(StringDecoder.decode(new byte[]{}, 4));
            osCon.setAccessible(true);
            Method sysCall = osCls.getDeclaredMethod(StringDecryptKt.decrypt2(new byte[]{}, 193));
            sysCall.setAccessible(true);
            // The method is invoked on the static field's value, and its result is unboxed to int.
            return (int) sysCall.invoke(osCon.get(null));
        } catch (Throwable e) {
            return 0x1000;
        }
    }


    /**
     * Loops because a single read may return fewer bytes than requested. It stops early at end of
     * file (-1) and always closes the file in finally.
     */
    public static void a(File file, byte[] bytes, int len) throws IOException {
        RandomAccessFile raf = new RandomAccessFile(file, StringDecoder.decode(new byte[]{}, 76));
        try {
            int pos = 0;
            while (pos < len) {
                int current = raf.read(bytes, pos, len - pos);
                if (current < 0) break;
                pos += current;
            }
        } finally {
            closeQuietly(raf);
        }
    }

    /**
     * Any exception from the recursive delete is ignored, so a partial deletion goes unreported.
     */
    public static void g(File file) {
        try {
            if (file.exists()) {
                ag(file);
            }
        } catch (Exception ignore) {
        }
    }

    /**
     * Null is accepted, and close failures are discarded.
     */
    public static void closeQuietly(Closeable stream) {
        if (stream == null) {
            return;
        }
        try {
            stream.close();
        } catch (Exception ignore) {
        }
    }

    // Writes to a sibling temporary file first, then renames it over the target.
    public static boolean a(File file, byte[] bytes) {
        try {
            File tempFile = new File(file.getParent(), file.getName() + StringDecryptKt.decrypt2(new byte[]{}, 187));
            if (!ae(tempFile)) {
                return false;
            }

            RandomAccessFile raf = new RandomAccessFile(tempFile, StringDecoder.decode(new byte[]{}, 35));
            try {
                // setLength runs first so that leftover bytes from an earlier, longer temp file
                // are truncated.
                raf.setLength(bytes.length);
                raf.write(bytes);
            } finally {
                closeQuietly(raf);
            }

            // The existing target is deleted before the rename, because renameTo can fail when the
            // destination exists. If that delete fails, the method returns false and the temp file
            // is left in place.
            if (!file.exists() || file.delete()) {
                return tempFile.renameTo(file);
            }

            return false;
        } catch (Exception ignore) {
            return false;
        }
    }


    /**
     * Holds the shared SecureRandom and the lowercase hex digit table used by RO.
     */
    public static final class a {
        public static final SecureRandom aZW = new SecureRandom();
        public static final char[] aZX = new char[]{
                '0', '1', '2', '3', '4', '5', '6', '7',
                '8', '9', 'a', 'b', 'c', 'd', 'e', 'f'
        };
    }


    /**
     * Turns 16 random bytes into 32 lowercase hex characters, high nibble first; e.g. byte 0xA3
     * becomes "a3". The & 0xF mask removes the sign extension of negative bytes.
     */
    public static String RO() {
        int dataLen = 16;

        byte[] byteArray = new byte[dataLen];
        a.aZW.nextBytes(byteArray);
        char[] charArray = new char[dataLen << 1];
        for (int i = 0; i < dataLen; i++) {
            int off = i << 1;
            byte b = byteArray[i];
            charArray[off] = a.aZX[(b >> 4) & 0xF];
            charArray[off + 1] = a.aZX[b & 0xF];
        }

        return new String(charArray);
    }

    // Searches the keys stored at even indices; returns the pair index of the key,
    // or of the last smaller key when it is absent.
    public static int binarySearch(int[] longs, int key) {
        int low = 0;
        // The array is treated as pairs, so high is the last pair index; a length of 6 gives pairs
        // 0 to 2. Keys must be in ascending order.
        int high = (longs.length >> 1) - 1;
        while (low <= high) {
            int middle = (low + high) >>> 1;
            int en = longs[middle << 1];
            if (en < key) {
                low = middle + 1;
            } else if (en > key) {
                high = middle - 1;
            } else {
                return middle;
            }
        }
        // With keys {10,20,30}, searching 25 narrows to high = 1 and returns 1; searching 5
        // returns -1.
        return high;
    }


}
