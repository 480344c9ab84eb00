/*
 * Fetches images by key, where the key is also the download URL, and hands each waiting caller its
 * own result on the main thread. fetchImage checks the disk path cache first and passes hits to
 * DiskLoadTask. On a miss it records the callback in pendingCallbacks, so later requests for the
 * same key only join that set, and it enqueues an OkHttp request. The response is decoded,
 * downsampled when large and written to disk by writeDiskCache, sometimes after recompression;
 * then notifyBitmapLoaded or notifyFailure posts to the main handler, answers every waiting
 * callback and removes the key. Static helpers at the end expose private state and methods to
 * callers such as DiskLoadTask.
 */
package app.image.bitmap.loader;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Bitmap.Config;
import android.graphics.BitmapFactory;
import android.graphics.BitmapFactory.Options;
import android.util.LruCache;

import com.xfm.og.StringDecoder;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.ref.SoftReference;
import java.net.URLEncoder;
import java.text.DecimalFormat;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArraySet;
import java.util.concurrent.Future;
import java.util.regex.Pattern;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import com.bumptech.glide.Glide;
import app.assetconfig.reflect.HashUtils;
import app.assetconfig.reflect.LogUtil;
import app.assetconfig.reflect.MainThread2;
import app.core.singleton.SingletonBase;
import app.task.TaskExecutor;
import app.util.crypto.StringDecryptKt;

public class BitmapLoader extends SingletonBase {
    /**
     * Turns the raw factor from computeSampleSize into the value used as inSampleSize: factors up
     * to 8 are rounded up to a power of two, larger ones up to a multiple of 8. For example a raw
     * 7 becomes 8 through 1, 2, 4, 8, a raw 14 becomes (14 + 7) / 8 * 8 = 16, and a raw 0 or 1
     * stays 1.
     */
    public static int calculateSampleSize(final BitmapFactory.Options opts, final int pref_w, final int pref_h) {
        int candidate = computeSampleSize(opts, pref_w, pref_h);
        int result;
        if (candidate <= 8) {
            result = 1;
            while (result < candidate) {
                result <<= 1;
            }
        } else {
            candidate += 7;
            final int j = candidate / 8;
            result = j * 8;
        }
        return result;

    }

    /**
     * maxSide is a side limit and maxArea a pixel-count limit, with -1 meaning no limit. c1 is the
     * factor that brings the pixel count under maxArea; c2 is the smaller of width and height
     * divided by maxSide, rounded down. When c2 is below c1 the result is c1; otherwise it is c2,
     * or c1 when only maxArea is given, or 1 when neither is. Example: 4000x3000 with maxArea
     * 262144 gives c1 = ceil(sqrt(45.78)) = 7 and c2 = 128, so 7 is returned.
     */
    private static int computeSampleSize(final BitmapFactory.Options options, final int maxSide, final int maxArea) {
        final double w = (double) options.outWidth;
        final double h = (double) options.outHeight;
        final int c1 = (maxArea == -1) ? 1 : ((int) Math.ceil(Math.sqrt(w * h / maxArea)));
        final int c2 = (maxSide == -1) ? 128 : ((int) Math.min(Math.floor(w / maxSide), Math.floor(h / maxSide)));

        if (c2 < c1) {
            return c1;
        }

        if ((maxArea == -1) && (maxSide == -1)) {
            return 1;
        }
        if (maxSide == -1) {
            return c1;
        } else {
            return c2;
        }
    }

    /**
     * Creates the cache directory when it is absent. Because this runs before every write, the
     * clearing branch only fires while this instance has recorded no path yet, and it then deletes
     * every file directly inside, none of which diskPathCache could point to.
     */
    private void prepareCacheDir(File cacheDir) {
        if (!cacheDir.exists()) {
            cacheDir.mkdirs();
        } else if (this.diskPathCache.size()== 0) {
            File[] files = cacheDir.listFiles();
            if (files != null && files.length > 0) {
                for (File file : files) {
                    file.delete();
                }
            }
        }
    }

    /**
     * Picks the unit by thresholds of 1024, 1024 squared and 1024 cubed and divides down before
     * formatting with the pattern, so 2048 becomes 2048 / 1024 = 2 followed by the suffix for the
     * second range; 0 returns the preset string unformatted.
     */
    private static String formatFileSize(long size) {
        DecimalFormat df = new DecimalFormat(StringDecoder.decode(new byte[]{}, 193));
        String result = StringDecoder.decode(new byte[]{}, 49);
        if (size == 0) {
            return result;
        } else if (size < 1024) {
            result = df.format((double) size) + StringDecryptKt.decrypt2(new byte[]{}, 64);
        } else if (size < 1024 * 1024) {
            result = df.format((double) size / 1024) + StringDecoder.decode(new byte[]{}, 133);
        } else if (size < 1024 * 1024 * 1024) {
            result = df.format((double) size / (1024 * 1024)) + StringDecryptKt.decrypt2(new byte[]{}, 6);
        } else {
            result = df.format((double) size / (1024 * 1024 * 1024)) + StringDecoder.decode(new byte[]{}, 72);
        }

        return result;
    }

    /**
     * A recorded path counts as a hit only if its file still decodes to a bitmap, so a deleted or
     * corrupt file makes fetchImage download again; the check decodes the whole file.
     */
    private boolean hasDiskCache(String ak) {
        return this.diskPathCache.get(ak) != null && BitmapFactory.decodeFile(this.diskPathCache.get(ak)) != null;
    }


    /**
     * Disk hits are decoded off the caller's thread by DiskLoadTask. This callback is not added to
     * pendingCallbacks, so it is answered alone. Without a recorded path the failure is reported
     * at once on the calling thread.
     */
    private void loadFromDisk(String ak, LoadCallback callback) {
        if (this.diskPathCache != null && this.diskPathCache.get(ak) != null) {
            TaskExecutor.getInstance().submit(new DiskLoadTask(this, ak, callback));
        } else {
            callback.onLoadFail(ak, StringDecoder.decode(new byte[]{}, 59));
        }
    }


    /**
     * Receives the result for a key; callbacks registered on the download path are called on the
     * main handler, and each success there gets its own bitmap copy.
     */
    public interface LoadCallback {
        void onLoadSuccess(String ak, Bitmap bitmap);

        void onLoadFail(String ak, String msg);
    }


    /**
     * Dropping the key lets the next fetchImage for it start a new download instead of joining a
     * finished one.
     */
    private void removePending(String ak) {
        this.pendingCallbacks.remove(ak);
    }

    /**
     * Does nothing when the key is not pending. Otherwise, on the main thread, every waiting
     * callback gets the message, then the set is emptied and the key removed, so a retry starts
     * fresh.
     */
    private void notifyFailure(final String ak, final String message) {
        if (this.pendingCallbacks.containsKey(ak)) {
            MainThread2.getHandler().post(new Runnable() {
                @Override
                public void run() {
                    // 失败通知
                    CopyOnWriteArraySet<LoadCallback> callbacks = pendingCallbacks.get(ak);
                    if (callbacks != null && callbacks.size() > 0) {
                        for (LoadCallback cb : callbacks) {
                            cb.onLoadFail(ak, message);
                        }
                        callbacks.clear();
                    }
                    removePending(ak);
                }
            });
        }
    }

    /**
     * The file name is a hash of the key, so writing the same key again overwrites one file. The
     * path goes into diskPathCache only after the bytes are written; on IOException the error is
     * logged, nothing is recorded and the key stays uncached. Since diskPathCache keeps at most
     * 500 entries, older keys fall out of it while their files stay on disk.
     */
    private void writeDiskCache(Context context, String ak, byte[] bytes) {
        File outDir = context.getDir(StringDecryptKt.decrypt2(new byte[]{}, 16), Context.MODE_PRIVATE);
        prepareCacheDir(outDir);
        try {
            String md5_ = HashUtils.hashFixedAlgorithm(ak);
            File outputImage = new File(outDir.getAbsolutePath(), md5_);
            LogUtil.debugMessage(StringDecoder.decode(new byte[]{}, 231), StringDecoder.decode(new byte[]{}, 102) + outputImage.getAbsolutePath());
            FileOutputStream fos = new FileOutputStream(outputImage);
            fos.write(bytes);
            LogUtil.debugMessage(StringDecryptKt.decrypt2(new byte[]{}, 155), StringDecoder.decode(new byte[]{}, 171) + formatFileSize(outputImage.length()));
            fos.flush();
            fos.close();
            diskPathCache.put(ak, outputImage.getAbsolutePath());
        } catch (IOException e) {
            LogUtil.debugMessage(StringDecoder.decode(new byte[]{}, 75), StringDecryptKt.decrypt2(new byte[]{}, 128) + e.getMessage());
        }

    }

    /**
     * Produces the bytes for the disk cache and returns the bitmap to show, which is the input or,
     * for a resampled alpha image, the downsampled copy. Images with alpha stay PNG; the others go
     * through the JPEG loop.
     */
    private Bitmap compressAndCache(Context context, int quality, String ak, Bitmap bitmap) {
        Bitmap real_bitmap_bmp = bitmap;
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        try {
            if (bitmap.hasAlpha()) {
                LogUtil.debugMessage(StringDecoder.decode(new byte[]{}, 117), StringDecoder.decode(new byte[]{}, 19));
                bitmap.compress(Bitmap.CompressFormat.PNG, quality, baos);

                // Above 80 KiB of PNG output the image is decoded again from those bytes with a
                // sample size for a 65536-pixel area and RGB_565 config, then recompressed.
                // Example: 1024x1024 gives ceil(sqrt(16)) = 4, so a 256x256 bitmap.
                if (baos.toByteArray().length > 80 * 1024) {
                    LogUtil.debugMessage(StringDecryptKt.decrypt2(new byte[]{}, 144), StringDecryptKt.decrypt2(new byte[]{}, 65) + formatFileSize(baos.toByteArray().length));
                    Options decodeBounds = new Options();
                    decodeBounds.inJustDecodeBounds = true;
                    BitmapFactory.decodeStream(new ByteArrayInputStream(baos.toByteArray()), null, decodeBounds);
                    decodeBounds.inSampleSize = calculateSampleSize(decodeBounds, -1, 65536);
                    decodeBounds.inJustDecodeBounds = false;
                    decodeBounds.inPreferredConfig = Config.RGB_565;
                    real_bitmap_bmp = BitmapFactory.decodeStream(new ByteArrayInputStream(baos.toByteArray()), null, decodeBounds);
                    baos.reset();
                    real_bitmap_bmp.compress(Bitmap.CompressFormat.PNG, quality, baos);
                }
            } else {
                // On entry the stream is empty, so the first pass runs only because quality is
                // exactly 90. From there quality drops by 5 while the output exceeds 80 KiB; the
                // last quality tried is 10, after which quality 5 ends the loop.
                LogUtil.debugMessage(StringDecryptKt.decrypt2(new byte[]{}, 209), StringDecryptKt.decrypt2(new byte[]{}, 153));
                // 循环判断如果压缩后图片是否大于80kb,大于继续压缩
                while (baos.toByteArray().length > 80 * 1024 && quality > 5 || quality == 90) {
                    baos.reset(); // 重置baos即清空baos
                    // 第一个参数 ：图片格式 ，第二个参数： 图片质量，100为最高，0为最差 ，第三个参数：保存压缩后的数据的流
                    bitmap.compress(Bitmap.CompressFormat.JPEG, quality, baos);

                    // 每次都减少5
                    quality -= 5;
                }
            }

            // Both branches end here, so the disk copy is always the recompressed form, never the
            // downloaded bytes.
            writeDiskCache(context, ak, baos.toByteArray());

            baos.close();
        } catch (IOException e) {
            e.printStackTrace();
        }

        return real_bitmap_bmp;
    }

    /**
     * Only pending keys are served. On the main thread each callback receives its own mutable
     * RGB_565 copy, so it may keep or change it; a null copy or an exception reports failure to
     * that callback alone. When callbacks were waiting, the source bitmap is recycled afterwards,
     * so the caller must not touch it once it has been handed in.
     */
    private void notifyBitmapLoaded(final String ak, final Bitmap bitmap) {
        if (this.pendingCallbacks.containsKey(ak)) {
            MainThread2.getHandler().post(new Runnable() {
                @Override
                public void run() {
                    CopyOnWriteArraySet<LoadCallback> callbacks = pendingCallbacks.get(ak);
                    if (callbacks != null && callbacks.size() > 0) {
                        for (LoadCallback cb : callbacks) {
                            try {
                                Bitmap dup = bitmap.copy(Bitmap.Config.RGB_565, true);
                                if (dup != null) {
                                    cb.onLoadSuccess(ak, dup);
                                } else {
                                    cb.onLoadFail(ak, StringDecryptKt.decrypt2(new byte[]{}, 63));
                                }
                            } catch (Exception e) {
                                cb.onLoadFail(ak, StringDecryptKt.decrypt2(new byte[]{}, 106));
                            }
                        }
                        callbacks.clear();
                        if (bitmap != null && !bitmap.isRecycled()) { // 清理资源)
                            bitmap.recycle();
                        }
                    }
                    // 通知已经给过
                    removePending(ak);
                }
            });
        }
    }

    /**
     * Returns a tier size in megabytes from the VM's maximum heap, which is measured once and kept
     * in maxMemoryMb. The tier is the smallest of 128, 256, 512 and 1024 that is at least the
     * heap, else 2048; for example a 384 MB heap gives 512.
     */
    private int computeMemoryCacheSize() {
        // 以M为单位
        if (this.maxMemoryMb == 0) {
            this.maxMemoryMb = (float) (Runtime.getRuntime().maxMemory() * 1.0 / (1024 * 1024));
        }

        int cacheSize = smallSize;
        if (this.maxMemoryMb <= smallSize) {
            cacheSize = smallSize;
        } else if (this.maxMemoryMb <= mediumSize) {
            cacheSize = mediumSize;
        } else if (this.maxMemoryMb <= largeSize) {
            cacheSize = largeSize;
        } else if (this.maxMemoryMb <= xlargeSize) {
            cacheSize = xlargeSize;
        } else {
            cacheSize = maxSize;
        }
        return cacheSize;
    }

    /**
     * True when the compiled pattern occurs anywhere in the string; fetchImage applies it only to
     * the part of the key after the last separator.
     */
    public boolean needsEncoding(String url) {
        if (Pattern.compile(StringDecoder.decode(new byte[]{}, 65)).matcher(url).find()) {
            return true;
        }
        return false;
    }

    private static final String DECODED_TEXT = StringDecryptKt.decrypt2(new byte[]{}, 138);

    /**
     * 81920 bytes, the same 80 KiB limit that compressAndCache uses.
     */
    private static final int MAX_COMPRESSED_BYTES = 5 * 16384;
    /**
     * 65536 pixels; LARGE_SAMPLE_AREA is 262144, the area limit applied to downloads.
     */
    private static final int SAMPLE_AREA = 256 * 256;
    private static final int LARGE_SAMPLE_AREA = SAMPLE_AREA * 4;


    /**
     * Returns the shared instance held by SingletonBase.
     */
    public static BitmapLoader getDefault() {
        return (BitmapLoader) SingletonBase.getInstance(BitmapLoader.class);
    }


    /**
     * Both LruCaches use the default size of one per entry, so each holds up to 500 keys whatever
     * the bitmap or path size. pendingCallbacks is concurrent because both OkHttp threads and the
     * main thread touch it.
     */
    @Deprecated
    public BitmapLoader() {
        diskPathCache = new LruCache<>(500);
        pendingCallbacks = new ConcurrentHashMap<String, CopyOnWriteArraySet<LoadCallback>>();
        memoryCache = new LruCache<String, Bitmap>(500);
    }

    /**
     * Shared client on which every download is enqueued asynchronously.
     */
    public OkHttpClient httpClient = new OkHttpClient();
    /**
     * Maps a key to the absolute path of its cached file.
     */
    private LruCache<String, String> diskPathCache;
    /**
     * A key stays present from the start of its download until its result is delivered; the set
     * collects every callback waiting on it.
     */
    private ConcurrentHashMap<String, CopyOnWriteArraySet<LoadCallback>> pendingCallbacks;
    private LruCache<String, Bitmap> memoryCache;

    /**
     * 0 means the heap has not been measured yet.
     */
    private float maxMemoryMb = 0;

    private int smallSize = 128;
    private int mediumSize = 256;
    private int largeSize = 512;
    private int xlargeSize = 1024;
    private int maxSize = 2048;

    /**
     * There are three cases: a decodable disk copy is read back; a key already downloading gets
     * the callback added to its set; otherwise a new set is stored before the request is enqueued,
     * so requests arriving meanwhile join it.
     */
    public void fetchImage(final Context context, final String ak, LoadCallback callback) {
        if (hasDiskCache(ak)) {
            LogUtil.debugMessage(StringDecoder.decode(new byte[]{}, 95), StringDecoder.decode(new byte[]{}, 43) + ak);
            loadFromDisk(ak, callback);
        } else if (this.pendingCallbacks.containsKey(ak)) {
            LogUtil.debugMessage(StringDecoder.decode(new byte[]{}, 199), StringDecoder.decode(new byte[]{}, 112) + ak);
            CopyOnWriteArraySet<LoadCallback> callbacks = this.pendingCallbacks.get(ak);
            if (callbacks == null) {
                callbacks = new CopyOnWriteArraySet<LoadCallback>();
            }
            callbacks.add(callback);
        } else {
            CopyOnWriteArraySet<LoadCallback> callbacks = new CopyOnWriteArraySet<LoadCallback>();
            callbacks.add(callback);
            this.pendingCallbacks.put(ak, callbacks);
            try {
                String url = ak;
                // Only the part after the last separator is URL-encoded, and only when
                // needsEncoding matches, so the rest of the URL is sent unchanged; without a
                // separator nothing is encoded.
                int fileNamePos = url.lastIndexOf(StringDecoder.decode(new byte[]{}, 211));
                if (fileNamePos >= 0) {
                    String fileNameStr = url.substring(fileNamePos + 1);
                    if (needsEncoding(fileNameStr)) {
                        String encode_filename = URLEncoder.encode(fileNameStr, StringDecoder.decode(new byte[]{}, 76));
                        url = url.substring(0, fileNamePos + 1) + encode_filename;
                    }
                }

                Request.Builder requestBuilder = new Request.Builder().get();
                Request request = requestBuilder.url(url).build();
                LogUtil.debugMessage(StringDecryptKt.decrypt2(new byte[]{}, 175), StringDecoder.decode(new byte[]{}, 218) + ak);
                LogUtil.debugMessage(StringDecryptKt.decrypt2(new byte[]{}, 157), StringDecoder.decode(new byte[]{}, 242) + url);
                // Both outcomes run on an OkHttp thread, and results reach callbacks only through
                // notifyBitmapLoaded or notifyFailure, which clear the pending key.
                this.httpClient.newCall(request).enqueue(new Callback() {
                    @Override
                    public void onFailure(Call call, IOException e) {
                        notifyFailure(ak, StringDecryptKt.decrypt2(new byte[]{}, 36) + e.getMessage());
                    }

                    @Override
                    public void onResponse(Call call, Response response) {
                        try {
                            // The first decode reads only dimensions into opt, so a sample size
                            // can be picked without decoding the full image.
                            byte[] data = response.body().bytes();
                            Options opt = new Options();
                            opt.inJustDecodeBounds = true;
                            ByteArrayInputStream is = new ByteArrayInputStream(data);
                            BitmapFactory.decodeStream(is, null, opt);
                            is.close();
                            // scale = 80k
                            int scaleFactor = data.length / MAX_COMPRESSED_BYTES - 1;
                            // scaleFactor estimates how many 80 KiB units the payload exceeds,
                            // dividing by the sample size squared when sampling applies. Example:
                            // 200000 bytes unsampled give 200000 / 81920 - 1 = 1, while 1000000
                            // bytes at sample 8 give 1000000 / 64 / 81920 - 1 = -1.
                            int samplePower = calculateSampleSize(opt, -1, LARGE_SAMPLE_AREA);
                            opt.inSampleSize = samplePower;
                            if (samplePower > 1) {
                                scaleFactor = data.length / (samplePower * samplePower) / MAX_COMPRESSED_BYTES - 1;
                            }
                            LogUtil.debugMessage(StringDecoder.decode(new byte[]{}, 247), StringDecoder.decode(new byte[]{}, 102) + formatBytes(data.length));
                            if (scaleFactor > 1) {
                                LogUtil.debugMessage(StringDecryptKt.decrypt2(new byte[]{}, 224), StringDecoder.decode(new byte[]{}, 56) + opt.inSampleSize);
                            }
                            opt.inJustDecodeBounds = false;


                            // The sampled decode with recompression runs when the image needs
                            // downsampling or the payload reaches 80 KiB. Example: 50000 bytes of
                            // a 400x300 image give sample 1 and scaleFactor -1, so they take the
                            // else branch.
                            if (samplePower >= 2 || scaleFactor >= 0) {
                                is = new ByteArrayInputStream(data);
                                Bitmap bitmap = BitmapFactory.decodeStream(is, null, opt);
                                is.close();
                                if (bitmap != null) {
                                    LogUtil.debugMessage(StringDecryptKt.decrypt2(new byte[]{}, 250), StringDecoder.decode(new byte[]{}, 57));
                                    // the compressed copy only goes to the disk cache; the decoded bitmap is delivered
                                    compressAndCache(context, 90, ak, bitmap);
                                    if (bitmap != null) {
                                        notifyBitmapLoaded(ak, bitmap);
                                        return;
                                    }
                                }
                            } else {
                                LogUtil.debugMessage(StringDecryptKt.decrypt2(new byte[]{}, 81), StringDecryptKt.decrypt2(new byte[]{}, 87));
                                // Small payloads are cached exactly as downloaded.
                                writeDiskCache(context, ak, data);
                                LogUtil.debugMessage(StringDecoder.decode(new byte[]{}, 87), StringDecoder.decode(new byte[]{}, 242) + diskPathCache.get(ak));
                                File file = new File(diskPathCache.get(ak));
                                LogUtil.debugMessage(StringDecryptKt.decrypt2(new byte[]{}, 28), file.exists() + StringDecryptKt.decrypt2(new byte[]{}, 178) + diskPathCache.get(ak) + StringDecryptKt.decrypt2(new byte[]{}, 210) + file.getTotalSpace());
                                if (BitmapFactory.decodeFile(diskPathCache.get(ak)) == null) {
                                    LogUtil.debugMessage(StringDecoder.decode(new byte[]{}, 103), StringDecryptKt.decrypt2(new byte[]{}, 251));
                                    decodeBytes(data);
                                }
                                is = new ByteArrayInputStream(data);
                                // Decoded at full size, since the payload is small.
                                Bitmap bitmap = BitmapFactory.decodeStream(is);
                                is.close();
                                if (bitmap != null) {
                                    notifyBitmapLoaded(ak, bitmap);
                                    return;
                                }
                                // As a last resort Glide loads the original key, not the encoded
                                // URL, and get blocks this OkHttp thread until it returns or
                                // throws.
                                Bitmap advBitmap = null;
                                try {
                                    Future bp = Glide.with(context).asBitmap().load(ak).submit();
                                    advBitmap = (Bitmap) bp.get();
                                } catch (Throwable t) {
                                    t.printStackTrace();
                                }
                                if (advBitmap != null) {
                                    notifyBitmapLoaded(ak, advBitmap);
                                    return;
                                }
                            }
                            // Reached when neither branch produced a bitmap.
                            notifyFailure(ak, StringDecryptKt.decrypt2(new byte[]{}, 93));
                        } catch (Throwable e) {
                            e.printStackTrace();
                            notifyFailure(ak, StringDecoder.decode(new byte[]{}, 218) + e.getMessage());
                        }
                    }
                });
            } catch (Throwable e) {
                // Setup errors, such as a URL the request builder rejects, still clear the pending
                // key through notifyFailure.
                notifyFailure(ak, StringDecoder.decode(new byte[]{}, 102) + e.getMessage());
            }
        }
    }

    /**
     * Forwards with priority 2.
     */
    public void loadImage(Context context, String ak, LoadCallback callback) {
        loadImageWithMode(context, ak, 2, callback);
    }

    /**
     * Every load goes through fetchImage.
     */
    public void loadImageWithMode(Context context, final String ak, int priority, final LoadCallback callback) {
        fetchImage(context, ak, callback);
    }


    /**
     * Removes the key without notifying its callbacks.
     */
    public static void clearPending(BitmapLoader bitmapLoader, String ak) {
        bitmapLoader.removePending(ak);
    }

    /**
     * Decodes at full resolution and returns null when the bytes are not a decodable image.
     */
    public static Bitmap decodeBytes(byte[] data) {
        Options opt = new Options();
        opt.inSampleSize = 1;
        ByteArrayInputStream is = new ByteArrayInputStream(data);
        SoftReference<Bitmap> weakBitmap = new
                SoftReference<Bitmap>(BitmapFactory.decodeStream(is, null, opt));
        Bitmap bitmap = weakBitmap.get();
        try {
            is.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return bitmap;
    }

    /**
     * Raw-typed view of the private path cache, which DiskLoadTask uses to find files.
     */
    public static LruCache getDiskPathCache(BitmapLoader bitmapLoader) {
        return bitmapLoader.diskPathCache;
    }

    public static void notifyFailure(BitmapLoader bitmapLoader, String ak, String message) {
        bitmapLoader.notifyFailure(ak, message);
    }

    /**
     * Same as compressAndCache, including its disk write.
     */
    public static Bitmap compressBitmap(BitmapLoader bitmapLoader, Context context, int quality, String ak, Bitmap bitmap) {
        return bitmapLoader.compressAndCache(context, quality, ak, bitmap);
    }

    public static ConcurrentHashMap getPendingCallbacks(BitmapLoader bitmapLoader) {
        return bitmapLoader.pendingCallbacks;
    }

    /**
     * The bitmap is recycled after delivery when callbacks were waiting.
     */
    public static void deliverBitmap(BitmapLoader bitmapLoader, String ak, Bitmap bitmap) {
        bitmapLoader.notifyBitmapLoaded(ak, bitmap);
    }

    public static String formatBytes(long bytes) {
        return formatFileSize(bytes);
    }

    /**
     * Writes the bytes and records the path as writeDiskCache does.
     */
    public static void saveToDisk(BitmapLoader bitmapLoader, Context context, String ak, byte[] data) {
        bitmapLoader.writeDiskCache(context, ak, data);
    }
}
