/*
 * Runs on the main handler and passes the disk-decoded bitmap, uncopied, to the task's callback;
 * anything the callback throws is printed and swallowed.
 */
package app.image.bitmap.loader;

import android.graphics.Bitmap;

public class NotifySuccessTask implements Runnable {
    public final Bitmap bitmap;
    public final DiskLoadTask diskLoadTask;

    public NotifySuccessTask(DiskLoadTask diskLoadTask, Bitmap bitmap) {
        this.diskLoadTask = diskLoadTask;

        this.bitmap = bitmap;
    }

    @Override
    public void run() {
        try {
            diskLoadTask.callback.onLoadSuccess(diskLoadTask.ak, bitmap);
        } catch (Throwable t) {
            t.printStackTrace();
        }
    }
}
