/*
 * Image loader callback that stores the loaded cover's height-to-width ratio on the owning
 * NativeAdBinder. A failed load is ignored and leaves the ratio as it was.
 */
package ad.nativeexpress;

import android.graphics.Bitmap;

import app.image.bitmap.loader.ImageLoader;

public class ImageLoadCallback implements ImageLoader.LoadCallback {

    public final NativeLoadListener loadListener;

    public ImageLoadCallback(final NativeLoadListener loadListener) {
        this.loadListener = loadListener;
    }

    @Override
    public void onLoadSuccess(String url, Bitmap bitmap) {
        if (bitmap != null) {
            if (bitmap.getWidth() != 0) {
                // A null bitmap or zero width is skipped to avoid dividing by zero. For example, a
                // 1280x720 cover gives 720/1280 = 0.5625.
                NativeAdBinder.setImageRatio(loadListener.binder, ((float)bitmap.getHeight() / (float)bitmap.getWidth()));
            }
        }
    }

    @Override
    public void onLoadFail(String imgUrl, String errCode) {

    }
}
