/*
 * Reads one key's cached file on a worker thread and hands the decoded bitmap to the single
 * callback that loadFromDisk passed in. Success is posted to the main handler through
 * NotifySuccessTask, while failures are reported directly on the worker thread. The path is looked
 * up again in the loader's diskPathCache at each use.
 */
package app.image.bitmap.loader;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.xfm.og.StringDecoder;

import java.io.File;

import app.assetconfig.reflect.LogUtil;
import app.assetconfig.reflect.MainThread2;
import app.task.Task;
import app.util.crypto.StringDecryptKt;

public class DiskLoadTask extends Task {
    @Override
    public void performWork() {
        final File file = new File((String) BitmapLoader.getDiskPathCache(bitmapLoader).get(ak));
        if (file.exists()) {
            try {
                LogUtil.debugMessage(StringDecoder.decode(new byte[]{}, 249), StringDecoder.decode(new byte[]{}, 196) + (String) BitmapLoader.getDiskPathCache(bitmapLoader).get(ak));
                Bitmap bitmap = null;
                bitmap = BitmapFactory.decodeFile((String) BitmapLoader.getDiskPathCache(bitmapLoader).get(ak));
                LogUtil.debugMessage(StringDecryptKt.decrypt2(new byte[]{}, 243), StringDecryptKt.decrypt2(new byte[]{}, 141) + (bitmap == null));
                // A null decode throws at getByteCount, so the catch below reports it as a
                // failure.
                LogUtil.debugMessage(StringDecryptKt.decrypt2(new byte[]{}, 203), StringDecoder.decode(new byte[]{}, 228) + bitmap.getByteCount() + StringDecoder.decode(new byte[]{}, 248) + BitmapLoader.formatBytes(bitmap.getByteCount()));

                if (bitmap != null) {
                    final Bitmap finalBitMap = bitmap;
                    MainThread2.getHandler().post(new NotifySuccessTask(this, finalBitMap));
                }
            } catch (Throwable t) {
                // Runs on the worker thread, unlike the success path.
                callback.onLoadFail(ak, StringDecoder.decode(new byte[]{}, 148));
                t.printStackTrace();
            }
        } else {
            // A missing file is reported at once, without posting to the main thread.
            callback.onLoadFail(ak, StringDecoder.decode(new byte[]{}, 124));
        }
    }

    public final String ak;
    public final BitmapLoader.LoadCallback callback;
    public final BitmapLoader bitmapLoader;

    public DiskLoadTask(BitmapLoader bitmapLoader, String ak, BitmapLoader.LoadCallback callback) {
        this.bitmapLoader = bitmapLoader;
        this.ak = ak;
        this.callback = callback;
    }
}
