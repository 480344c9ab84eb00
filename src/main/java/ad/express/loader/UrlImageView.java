package ad.express.loader;

import android.content.Context;

import androidx.appcompat.widget.AppCompatImageView;

import ad.image.loader.AdManager;
import ad.image.loader.LoadRequest;

public class UrlImageView extends AppCompatImageView {
    public String imageUrl;
    public int defaultType = 1;
    public int imageType;

    public UrlImageView(Context context) {
        super(context);
    }

    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        if (imageUrl != null) {
            LoadRequest loader;
            if (imageType == defaultType) {
                loader = AdManager.getInstance(this).getLoader().findAd(imageUrl);
            } else {
                loader = (LoadRequest) ((LoadRequest) AdManager.getInstance(this).findAd(imageUrl).getAdItem()).getAdLoader();
            }
            loader.attachTo(this);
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
