/*
 * Provides one shared loader, obtained through the SingletonBase registry, that hands image
 * requests to BitmapLoader and relays its success or failure to the caller's LoadCallback with the
 * same url, bitmap and error message.
 */
package app.image.bitmap.loader;

import android.content.Context;
import android.graphics.Bitmap;

import com.xfm.og.StringDecoder;

import app.core.singleton.SingletonBase;

public class ImageLoader extends SingletonBase {

    private static final String tag = StringDecoder.decode(new byte[]{}, 137);

    /**
     * Returns null if the registry fails to construct the class, so a value is not guaranteed on
     * first use.
     */
    public static ImageLoader getDefault() {
        return (ImageLoader) SingletonBase.getInstance(ImageLoader.class);
    }

    /**
     * Wraps the caller's callback in a BitmapLoader.LoadCallback so callers depend only on this
     * class's own interface.
     */
    public void loadBitmapWithSize(Context context,
                                   String url,
                                   int priority,
                                   final LoadCallback callback) {

        BitmapLoader.getDefault().fetchImage(context, url, new BitmapLoader.LoadCallback() {
            @Override
            public void onLoadSuccess(String url,
                                      Bitmap bm) {
                callback.onLoadSuccess(url, bm);
            }

            @Override
            public void onLoadFail(String url,
                                   String errMsg) {
                callback.onLoadFail(url, errMsg);
            }
        });
    }

    public void loadBitmap(Context context,
                           String url,
                           final LoadCallback callback) {

        BitmapLoader.getDefault().fetchImage(context, url, new BitmapLoader.LoadCallback() {
            @Override
            public void onLoadSuccess(String url,
                                      Bitmap bm) {
                callback.onLoadSuccess(url, bm);
            }

            @Override
            public void onLoadFail(String url,
                                   String errMsg) {
                callback.onLoadFail(url, errMsg);
            }
        });
    }


    /**
     * Goes through loadBitmapWithSize with priority 2, so results arrive by the same path as
     * loadBitmap.
     */
    public void loadBitmapWithDefault(Context context,
                                      String url,
                                      final LoadCallback callback) {
        loadBitmapWithSize(context, url, 2, callback);
    }

    /**
     * Receives the outcome forwarded from BitmapLoader; url is the value BitmapLoader reports,
     * which callers can match against their request.
     */
    public interface LoadCallback {
        void onLoadSuccess(String url,
                           Bitmap bm);

        void onLoadFail(String url,
                        String errMsg);
    }
}
