/*
 * Extracts a string stored as a trailer at the end of a file by working backwards from the end. It
 * checks the final bytes against MAGIC, reads the two-byte length just before them, then reads and
 * decodes that many bytes before the length. readComment drives the seeks, readLittleEndianShort
 * decodes the length and matchesMagic does the comparison, and each call reopens the file.
 */
package com.bytedance.hume.readapk.zipcomment;

import com.xfm.og.StringDecoder;

import java.io.DataInput;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.io.UnsupportedEncodingException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

import app.util.crypto.StringDecryptKt;

public class ApkCommentReader {

    public static final byte[] MAGIC = {};

    /**
     * Reads data stored at the end of the file. The layout is: data bytes, then a
     * little-endian short holding their length, then the magic bytes.
     * Returns "" if the magic or the length does not match, null on read errors.
     */
    public static String readComment(File apkFile) {
        RandomAccessFile r = null;
        String result = null;
        try {
            r = new RandomAccessFile(apkFile, StringDecoder.decrypt2(new byte[] {114}, 40));
            final long apkFileLength = r.length();

            final byte[] magicBytes = new byte[MAGIC.length];

            // The magic occupies the last MAGIC.length bytes, so reading starts there.
            long magicStartPos = apkFileLength - MAGIC.length;
            r.seek(magicStartPos);
            r.readFully(magicBytes);
            if (!matchesMagic(magicBytes)) {
                return "";
            }

            long dataLengthPos = magicStartPos - 2;
            r.seek(dataLengthPos);
            short commentLength = readLittleEndianShort(r);
            // The length is a signed short, so stored values from 32768 up read as negative and
            // are rejected along with zero, which caps the data at 32767 bytes.
            if (commentLength <= 0) {
                return "";
            }

            // If the length is larger than the bytes before it, this position goes negative, seek
            // throws IOException and the method returns null.
            long dataStartPos = dataLengthPos - commentLength;
            r.seek(dataStartPos);
            byte[] dataBytes = new byte[commentLength];
            r.readFully(dataBytes);

            result = new String(dataBytes, StringDecryptKt.decrypt2(new byte[] {}, 183));
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // Closing in finally also releases the file on the early empty-string returns.
            if (r != null) {
                try {
                    r.close();
                } catch (IOException ignored) {
                    ignored.printStackTrace();
                }
            }
        }

        return result;
    }

    private static short readLittleEndianShort(DataInput in) throws IOException {
        byte[] bytes = new byte[2];
        in.readFully(bytes);
        ByteBuffer buffer = ByteBuffer.wrap(bytes);
        // For example, bytes 0x2C, 0x01 give 0x012C, which is 300.
        return buffer.order(ByteOrder.LITTLE_ENDIAN).getShort(0);
    }

    private static boolean matchesMagic(byte[] bytes) {
        if (bytes.length != MAGIC.length) {
            return false;
        }

        for (int i = 0; i < MAGIC.length; i++) {
            if (bytes[i] != MAGIC[i]) {
                return false;
            }
        }

        return true;
    }
}
