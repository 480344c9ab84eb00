/*
 * Image view that loads a URL with Glide once it is laid out: setImageUrl stores the URL, and the
 * next onLayout starts the load and clears it, so each URL that is set leads to one request.
 */
package ad.express.loader;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;

public class UrlImageView extends AppCompatImageView {
    public String imageUrl;
    public int defaultType = 1;
    public int imageType;

    public UrlImageView(Context context) {
        super(context);
    }

    public UrlImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        if (imageUrl != null) {
            RequestBuilder<?> loader;
            // When imageType equals defaultType (1), the image loads as a bitmap; any other type
            // lets Glide choose the decoded type.
            if (imageType == defaultType) {
                loader = Glide.with(this).asBitmap().load(imageUrl);
            } else {
                loader = Glide.with(this).load(imageUrl);
            }
            loader.into(this);
            // Cleared so later layout passes do not start the request again.
            imageUrl = null;
        }
    }

    @Override
    public void onWindowVisibilityChanged(int visibility) {
        super.onWindowVisibilityChanged(visibility);
    }

    public void setImageUrl(String url) {
        imageUrl = url;
    }

    public void setImageType(int type) {
        this.imageType = type;
    }
}
