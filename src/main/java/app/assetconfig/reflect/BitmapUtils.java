/*
 * Static helpers that encode bitmaps to PNG bytes, shrink or stretch them, decode them from files
 * and resources, and fetch images or files over HTTP. Both download methods run the request on a
 * new single-thread executor and block the caller on a one-count latch until the worker finishes,
 * so they act synchronously. downloadBitmap passes its result back through the shared static
 * cachedBitmap, so concurrent calls share one slot.
 */
package app.assetconfig.reflect;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.util.TypedValue;

import com.xfm.og.StringDecoder;

import app.util.crypto.StringDecryptKt;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class BitmapUtils {
    /**
     * Written by cacheBitmap and read back by downloadBitmap; it keeps its last value until
     * overwritten, so a download that stores nothing returns whatever was there before.
     */
    private static Bitmap cachedBitmap;

    private BitmapUtils() {}

    public static byte[] toPngBytes(Bitmap bitmap, boolean shouldRecycle)
    {
        ByteArrayOutputStream os = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.PNG, pngQuality, os);

        // Recycling only after compress matters, since a recycled bitmap's pixels can no longer be
        // encoded.
        if (shouldRecycle) { bitmap.recycle(); } // 回收掉

        byte[] bytes = os.toByteArray();
        try
        {
            os.close();
        } catch (Exception e) {
            e.printStackTrace();
        }

        return bytes;
    }

    public static String downloadToFile(String url, final String fileName)
    {
        final CountDownLatch latch = new CountDownLatch(1);

        ExecutorService threadPool = Executors.newSingleThreadExecutor();

        final File file = new File(fileName);

        threadPool.execute(new Runnable() {
            @Override
            public void run() {
                HttpURLConnection conn = null;
                InputStream is = null;
                FileOutputStream fos = null;
                int len = -1;
                byte[] buf = new byte[1024];
                try {
                    // The target file is opened, and so created or truncated, before the request,
                    // so it exists even when the server does not answer 200.
                    fos = new FileOutputStream(file);
                } catch (FileNotFoundException e) {
                    e.printStackTrace();
                }
                try {
                    URL myURL = new URL(url);
                    conn = (HttpURLConnection) myURL.openConnection();
                    conn.setReadTimeout(timeoutMillis);
                    conn.setConnectTimeout(timeoutMillis);
                    conn.setRequestMethod(StringDecryptKt.decrypt2(new byte[]{}, 250));

                    // Only status 200 copies the body; any other status leaves the file empty and
                    // still releases the latch.
                    if (conn.getResponseCode() == 200) {
                        is = conn.getInputStream();

                        while ((len = is.read(buf)) > 0) {
                            fos.write(buf, 0, len);
                        }
                    }
                    // Both the success and exception paths count down, so latch.await below does
                    // not wait forever on a failed request.
                    latch.countDown();
                } catch (Exception e) {
                    e.printStackTrace();
                    latch.countDown();
                } finally {
                    if (null != conn)
                        conn.disconnect();
                    if (null != is) {
                        try {
                            is.close();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                }
            }
        });

        try {
            latch.await();
        } catch (InterruptedException e1) {
            e1.printStackTrace();
        }

        // The path is returned even when the download failed, so this value alone does not show
        // success.
        return file.getAbsolutePath();
    }

    private static final int timeoutMillis = 10 * 1000; // 最大超时时间，单位毫秒
    private static final int maxBytes = 32 * 1024;
    private static final float scaleStep = 0.1f;
    private static final int pngQuality = 100;  // PNG 100表示最高质量，非压缩质量
    /**
     * Shrinks a bitmap by re-encoding downscaled copies until its PNG fits maxBytes. The first
     * factor is the square root of maxBytes over the current PNG size, since pixel count grows
     * with the square of the scale. Example: a 131072-byte PNG gives sqrt(32768 / 131072) = 0.5;
     * if that still encodes too large, later passes try 0.4, 0.3 and so on, and once the factor is
     * at or below 0.1 it is halved each pass. An input that already fits is returned unchanged.
     */
    public static Bitmap compressToLimit(Bitmap bitmap) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();

        String tag = StringDecoder.decode(new byte[]{}, 111);
        LogUtil.debugMessage(tag, StringDecryptKt.decrypt2(new byte[]{}, 161));

        int originalWidth = bitmap.getWidth();
        int originalHeight = bitmap.getHeight();
        out.reset();
        bitmap.compress(Bitmap.CompressFormat.PNG, pngQuality, out);

        float startScale = (float) Math.sqrt((double) maxBytes / out.toByteArray().length);
        Bitmap compressedBitmap = bitmap;
        Matrix matrix = null;
        while (out.toByteArray().length > maxBytes && startScale > 0) {
            matrix = new Matrix();
            matrix.postScale(startScale, startScale);

            // Each pass scales the full original rather than the previous copy, so scaling errors
            // do not build up across passes.
            compressedBitmap = Bitmap.createBitmap(bitmap, 0, 0,
                    originalWidth, originalHeight, matrix, true);

            tag = StringDecoder.decode(new byte[]{}, 232) + startScale + StringDecryptKt.decrypt2(new byte[]{}, 173) +
                    originalWidth + StringDecoder.decode(new byte[]{}, 148) + originalHeight + StringDecoder.decode(new byte[]{}, 6) + out.toByteArray().length;

            LogUtil.debugMessage(StringDecryptKt.decrypt2(new byte[]{}, 20), tag);

            // The buffer is reset so its size reflects only the newest copy, which the loop
            // condition reads.
            out.reset();
            compressedBitmap.compress(Bitmap.CompressFormat.PNG, pngQuality, out);

            if (startScale > scaleStep) {
                startScale -= scaleStep; // 每次把图片尺寸缩小一点点
            } else {
                startScale = startScale * 0.5f; // 每次把图片尺寸缩小一半
            }
        }

        tag = StringDecryptKt.decrypt2(new byte[]{}, 127);
        LogUtil.debugMessage(tag, StringDecoder.decode(new byte[]{}, 211));

        return compressedBitmap;
    }

    /**
     * Same blocking pattern as downloadToFile, but the body is decoded straight from the stream
     * into cachedBitmap; a non-200 status or an exception leaves the previous cached bitmap in
     * place.
     */
    public static Bitmap downloadBitmap(String url) {
        final CountDownLatch latch = new CountDownLatch(1);
        ExecutorService threadPool = Executors.newSingleThreadExecutor();

        threadPool.execute(new Runnable() {
            @Override
            public void run() {
                HttpURLConnection conn = null;
                InputStream is = null;
                try {
                    URL myURL = new URL(url);
                    conn = (HttpURLConnection) myURL.openConnection();
                    conn.setReadTimeout(timeoutMillis);
                    conn.setConnectTimeout(timeoutMillis);
                    conn.setRequestMethod(StringDecryptKt.decrypt2(new byte[]{}, 53));

                    if (conn.getResponseCode() == 200) {
                        is = conn.getInputStream();
                        // decodeStream returns null for undecodable data, and that null is stored
                        // as well.
                        cacheBitmap(BitmapFactory.decodeStream(is));
                    }
                    latch.countDown();
                } catch (Exception e) {
                    e.printStackTrace();
                    latch.countDown();
                } finally {
                    if (null != conn)
                        conn.disconnect();
                    if (null != is) {
                        try {
                            is.close();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                }
            }
        });

        try {
            latch.await();
        } catch (InterruptedException e1) {
            e1.printStackTrace();
        }
        // Read only after await, so the CountDownLatch orders the worker's write before this read.
        return cachedBitmap;
    }


    /**
     * Yields null for a null path, a missing file or undecodable data; the stream is closed in
     * finally and close failures are ignored.
     */
    public static Bitmap decodeFile(String path)
    {
        if (null == path)
            return null;

        Bitmap ret = null;

        FileInputStream is = null;
        try {
            is = new FileInputStream(path);
            ret = BitmapFactory.decodeStream(is);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } finally {
            try {
                if (null != is) is.close();
            } catch (IOException e) {
            }
        }

        return ret;
    }

    /**
     * Any exception, such as an unknown resId, is swallowed and yields null; TypedValue only
     * receives the resource's metadata.
     */
    public static Bitmap decodeResource(Resources res, int resId) {
        Bitmap result = null;
        TypedValue value = new TypedValue();
        InputStream inputStream = null;
        try {
            inputStream = res.openRawResource(resId, value);
            result = BitmapFactory.decodeStream(inputStream);
        } catch (Exception e) {
        } finally {
            try {
                if (null != inputStream)
                    inputStream.close();
            } catch (IOException e) {
            }
        }
        return result;
    }

    public static Bitmap cacheBitmap(Bitmap bitmap) {
        cachedBitmap = bitmap;
        return cachedBitmap;
    }

    /**
     * Stretches to exactly newWidth by newHeight with separate x and y factors, so aspect ratio is
     * not kept: 200x100 to 50x50 gives 0.25 across and 0.5 down.
     */
    public static Bitmap scaleBitmap(Bitmap origin, int newWidth, int newHeight) {
        int height = origin.getHeight();
        int width = origin.getWidth();
        float scaleWidth = ((float) newWidth) / width;    // 实现填充到限定框
        float scaleHeight = ((float) newHeight) / height; // 实现填充到限定框
        Matrix matrix = new Matrix();
        matrix.postScale(scaleWidth, scaleHeight);
        Bitmap newBM = Bitmap.createBitmap(origin, 0, 0, width, height, matrix, true);
        int newWidth2 = newBM.getWidth();
        int newHeight2 = newBM.getHeight();
        return newBM;
    }
}
